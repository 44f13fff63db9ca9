// Stand-in for iaik.pkcs.pkcs11.objects.Key of the IAIK PKCS#11 wrapper: a key object (label and id).
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class Key extends Object {

	/**
	 * Only label and id here; IAIK's Key has more attributes.
	 */
	public Key() {
		atributo(new CharArrayAttribute(PKCS11Constants.CKA_LABEL));
		atributo(new ByteArrayAttribute(PKCS11Constants.CKA_ID));
	}
}
