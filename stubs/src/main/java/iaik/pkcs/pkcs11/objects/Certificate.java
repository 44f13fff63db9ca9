// Stand-in for iaik.pkcs.pkcs11.objects.Certificate of the IAIK PKCS#11 wrapper: a certificate object.
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class Certificate extends Object {

	public Certificate() {
		valorLong(PKCS11Constants.CKA_CLASS, PKCS11Constants.CKO_CERTIFICATE);
	}
}
