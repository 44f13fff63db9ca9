// Stand-in for iaik.pkcs.pkcs11.Mechanism of the IAIK PKCS#11 wrapper (mechanisms without
// parameters).
package iaik.pkcs.pkcs11;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class Mechanism {

	public static final Mechanism RSA_PKCS = new Mechanism(PKCS11Constants.CKM_RSA_PKCS);

	public static final Mechanism SHA1_RSA_PKCS = new Mechanism(PKCS11Constants.CKM_SHA1_RSA_PKCS);

	private final long codigo;

	public Mechanism(long codigo) {
		this.codigo = codigo;
	}

	public long getMechanismCode() {
		return codigo;
	}
}
