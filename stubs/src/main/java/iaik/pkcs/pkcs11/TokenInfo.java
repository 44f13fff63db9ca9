// Stand-in for iaik.pkcs.pkcs11.TokenInfo of the IAIK PKCS#11 wrapper.
package iaik.pkcs.pkcs11;

import iaik.pkcs.pkcs11.wrapper.CK_TOKEN_INFO;
import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class TokenInfo {

	private final CK_TOKEN_INFO info;

	protected TokenInfo(CK_TOKEN_INFO info) {
		this.info = info;
	}

	public boolean isLoginRequired() {
		return (info.flags & PKCS11Constants.CKF_LOGIN_REQUIRED) != 0;
	}
}
