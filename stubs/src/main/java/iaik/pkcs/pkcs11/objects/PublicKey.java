// Stand-in for iaik.pkcs.pkcs11.objects.PublicKey of the IAIK PKCS#11 wrapper: a public key object.
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class PublicKey extends Key {

	public PublicKey() {
		valorLong(PKCS11Constants.CKA_CLASS, PKCS11Constants.CKO_PUBLIC_KEY);
	}
}
