// Stand-in for iaik.pkcs.pkcs11.objects.ByteArrayAttribute of the IAIK PKCS#11 wrapper.
package iaik.pkcs.pkcs11.objects;

public class ByteArrayAttribute extends Attribute {

	public ByteArrayAttribute(long type) {
		super(type);
	}

	public byte[] getByteArrayValue() {
		return (byte[]) getValorPkcs11();
	}

	public void setByteArrayValue(byte[] valor) {
		setValorPkcs11(valor);
	}
}
