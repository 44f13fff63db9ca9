// Stand-in for iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate of the IAIK PKCS#11 wrapper: an
// X.509 certificate object (label, id, issuer, subject and the DER value).
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class X509PublicKeyCertificate extends Certificate {

	/**
	 * Only class, certificate type, label, id, issuer, subject and value are kept and read; the
	 * IAIK class also holds the serial number and flags.
	 */
	public X509PublicKeyCertificate() {
		valorLong(PKCS11Constants.CKA_CERTIFICATE_TYPE, PKCS11Constants.CKC_X_509);
		atributo(new CharArrayAttribute(PKCS11Constants.CKA_LABEL));
		atributo(new ByteArrayAttribute(PKCS11Constants.CKA_ID));
		atributo(new ByteArrayAttribute(PKCS11Constants.CKA_ISSUER));
		atributo(new ByteArrayAttribute(PKCS11Constants.CKA_SUBJECT));
		atributo(new ByteArrayAttribute(PKCS11Constants.CKA_VALUE));
	}

	public CharArrayAttribute getLabel() {
		return (CharArrayAttribute) atributo(new CharArrayAttribute(PKCS11Constants.CKA_LABEL));
	}

	public ByteArrayAttribute getId() {
		return (ByteArrayAttribute) atributo(new ByteArrayAttribute(PKCS11Constants.CKA_ID));
	}

	public ByteArrayAttribute getIssuer() {
		return (ByteArrayAttribute) atributo(new ByteArrayAttribute(PKCS11Constants.CKA_ISSUER));
	}

	public ByteArrayAttribute getSubject() {
		return (ByteArrayAttribute) atributo(new ByteArrayAttribute(PKCS11Constants.CKA_SUBJECT));
	}

	public ByteArrayAttribute getValue() {
		return (ByteArrayAttribute) atributo(new ByteArrayAttribute(PKCS11Constants.CKA_VALUE));
	}
}
