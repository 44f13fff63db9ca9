// Stand-in for iaik.pkcs.pkcs11.wrapper.CK_ATTRIBUTE of the IAIK PKCS#11 wrapper: one template
// attribute (type CKA_* and value: Long, Boolean, byte[] or char[]).
package iaik.pkcs.pkcs11.wrapper;

public class CK_ATTRIBUTE {

	public long type;

	public Object pValue;
}
