// Stand-in for iaik.pkcs.pkcs11.objects.PrivateKey of the IAIK PKCS#11 wrapper: a private key object.
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class PrivateKey extends Key {

	public PrivateKey() {
		valorLong(PKCS11Constants.CKA_CLASS, PKCS11Constants.CKO_PRIVATE_KEY);
	}
}
