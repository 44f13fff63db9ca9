// Stand-in for iaik.pkcs.pkcs11.objects.CharArrayAttribute of the IAIK PKCS#11 wrapper.
package iaik.pkcs.pkcs11.objects;

public class CharArrayAttribute extends Attribute {

	public CharArrayAttribute(long type) {
		super(type);
	}

	public char[] getCharArrayValue() {
		return (char[]) getValorPkcs11();
	}

	public void setCharArrayValue(char[] valor) {
		setValorPkcs11(valor);
	}
}
