// Stand-in for iaik.pkcs.pkcs11.objects.Attribute of the IAIK PKCS#11 wrapper: one attribute of
// a token object or template (type CKA_* and an optional value).
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class Attribute {

	public static final Long LABEL = Long.valueOf(PKCS11Constants.CKA_LABEL);

	public static final Long ID = Long.valueOf(PKCS11Constants.CKA_ID);

	private final long type;

	private java.lang.Object valor;

	public Attribute(long type) {
		this.type = type;
	}

	public long getType() {
		return type;
	}

	public boolean isPresent() {
		return valor != null;
	}

	java.lang.Object getValorPkcs11() {
		return valor;
	}

	void setValorPkcs11(java.lang.Object valor) {
		this.valor = valor;
	}
}
