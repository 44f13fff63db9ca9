// Stand-in for iaik.pkcs.pkcs11.wrapper.CK_C_INITIALIZE_ARGS of the IAIK PKCS#11 wrapper.
package iaik.pkcs.pkcs11.wrapper;

/**
 * Only flags; IAIK's class also carries the mutex callbacks.
 */
public class CK_C_INITIALIZE_ARGS {

	public long flags;
}
