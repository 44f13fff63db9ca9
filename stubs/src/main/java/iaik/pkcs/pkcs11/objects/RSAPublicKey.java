// Stand-in for iaik.pkcs.pkcs11.objects.RSAPublicKey of the IAIK PKCS#11 wrapper: an RSA public key object.
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class RSAPublicKey extends PublicKey {

	/**
	 * Only the key type is set; IAIK's class also holds modulus and public exponent.
	 */
	public RSAPublicKey() {
		valorLong(PKCS11Constants.CKA_KEY_TYPE, 0); // CKK_RSA
	}
}
