// Stand-in for iaik.pkcs.pkcs11.objects.RSAPrivateKey of the IAIK PKCS#11 wrapper: an RSA private key object.
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class RSAPrivateKey extends PrivateKey {

	/**
	 * Only the key type is set; IAIK's class also holds modulus and exponents.
	 */
	public RSAPrivateKey() {
		valorLong(PKCS11Constants.CKA_KEY_TYPE, 0); // CKK_RSA
	}
}
