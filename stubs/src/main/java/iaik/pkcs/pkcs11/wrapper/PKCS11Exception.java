// Stand-in for iaik.pkcs.pkcs11.wrapper.PKCS11Exception of the IAIK PKCS#11 wrapper: a PKCS#11
// return value (CKR_*) other than CKR_OK.
package iaik.pkcs.pkcs11.wrapper;

import iaik.pkcs.pkcs11.TokenException;

public class PKCS11Exception extends TokenException {

	private final long errorCode;

	public PKCS11Exception(long errorCode, String message) {
		super(message != null ? message : "0x" + Long.toHexString(errorCode));
		this.errorCode = errorCode;
	}

	public long getErrorCode() {
		return errorCode;
	}
}
