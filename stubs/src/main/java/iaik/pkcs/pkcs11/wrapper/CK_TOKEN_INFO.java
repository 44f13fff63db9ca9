// Stand-in for iaik.pkcs.pkcs11.wrapper.CK_TOKEN_INFO of the IAIK PKCS#11 wrapper (the token
// flags CKF_*, and the label).
package iaik.pkcs.pkcs11.wrapper;

public class CK_TOKEN_INFO {

	public char[] label;

	public long flags;
}
