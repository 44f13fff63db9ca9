// Stand-in for iaik.pkcs.pkcs11.wrapper.CK_MECHANISM of the IAIK PKCS#11 wrapper (mechanism
// CKM_* without parameter).
package iaik.pkcs.pkcs11.wrapper;

public class CK_MECHANISM {

	/**
	 * No pParameter, unlike IAIK's class.
	 */
	public long mechanism;
}
