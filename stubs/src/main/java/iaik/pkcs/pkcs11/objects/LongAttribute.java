// Stand-in for iaik.pkcs.pkcs11.objects.LongAttribute of the IAIK PKCS#11 wrapper (CKA_CLASS,
// CKA_KEY_TYPE, CKA_CERTIFICATE_TYPE).
package iaik.pkcs.pkcs11.objects;

public class LongAttribute extends Attribute {

	public LongAttribute(long type) {
		super(type);
	}

	public void setLongValue(long valor) {
		setValorPkcs11(Long.valueOf(valor));
	}
}
