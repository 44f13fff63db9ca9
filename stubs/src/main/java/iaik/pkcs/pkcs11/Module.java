// Stand-in for iaik.pkcs.pkcs11.Module of the IAIK PKCS#11 wrapper (high-level API): a loaded
// PKCS#11 module, over the low-level iaik.pkcs.pkcs11.wrapper.PKCS11Implementation.
package iaik.pkcs.pkcs11;

import iaik.pkcs.pkcs11.wrapper.CK_C_INITIALIZE_ARGS;
import iaik.pkcs.pkcs11.wrapper.PKCS11;
import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;
import iaik.pkcs.pkcs11.wrapper.PKCS11Implementation;

import java.io.IOException;

public class Module {

	private final PKCS11 pkcs11;

	protected Module(PKCS11 pkcs11) {
		this.pkcs11 = pkcs11;
	}

	public static Module getInstance(String pkcs11Module) throws IOException, TokenException {
		return new Module(new PKCS11Implementation(pkcs11Module));
	}

	public PKCS11 getPKCS11Module() {
		return pkcs11;
	}

	/**
	 * The args argument is ignored: the module is always initialized with only CKF_OS_LOCKING_OK
	 * set, while the IAIK class builds the arguments from the object given.
	 */
	public void initialize(DefaultInitializeArgs args) throws TokenException {
		CK_C_INITIALIZE_ARGS a = new CK_C_INITIALIZE_ARGS();
		a.flags = PKCS11Constants.CKF_OS_LOCKING_OK;
		pkcs11.C_Initialize(a);
	}

	public Slot[] getSlotList(boolean tokenPresent) throws TokenException {
		long[] ids = pkcs11.C_GetSlotList(tokenPresent);
		Slot[] slots = new Slot[ids.length];
		for (int i = 0; i < ids.length; i++)
			slots[i] = new Slot(this, ids[i]);
		return slots;
	}

	public Slot waitForSlotEvent(boolean dontBlock, Object reserved) throws TokenException {
		return new Slot(this, pkcs11.C_WaitForSlotEvent(dontBlock ? PKCS11Constants.CKF_DONT_BLOCK : 0L, reserved));
	}

	public void finalize(Object reserved) throws TokenException {
		pkcs11.C_Finalize(reserved);
	}

	/** Unloads the module. */
	public void finalize() throws Throwable {
		pkcs11.finalize();
	}
}
