// Stand-in for iaik.pkcs.pkcs11.DefaultInitializeArgs of the IAIK PKCS#11 wrapper: C_Initialize
// arguments letting the module use the operating system's locking.
package iaik.pkcs.pkcs11;

public class DefaultInitializeArgs {
}
