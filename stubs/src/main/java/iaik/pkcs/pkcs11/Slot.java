// Stand-in for iaik.pkcs.pkcs11.Slot of the IAIK PKCS#11 wrapper.
package iaik.pkcs.pkcs11;

public class Slot {

	private final Module module;

	private final long slotID;

	protected Slot(Module module, long slotID) {
		this.module = module;
		this.slotID = slotID;
	}

	public Module getModule() {
		return module;
	}

	public long getSlotID() {
		return slotID;
	}

	public Token getToken() {
		// Unlike IAIK, never null, even with no token present.
		return new Token(this);
	}
}
