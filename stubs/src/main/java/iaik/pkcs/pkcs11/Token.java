// Stand-in for iaik.pkcs.pkcs11.Token of the IAIK PKCS#11 wrapper: the token in a slot.
package iaik.pkcs.pkcs11;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

public class Token {

	private final Slot slot;

	protected Token(Slot slot) {
		this.slot = slot;
	}

	public Slot getSlot() {
		return slot;
	}

	public TokenInfo getTokenInfo() throws TokenException {
		return new TokenInfo(slot.getModule().getPKCS11Module().C_GetTokenInfo(slot.getSlotID()));
	}

	/** serialSession is always true in PKCS#11 v2; rwSession asks for a read/write session. */
	public Session openSession(boolean serialSession, boolean rwSession, Object application, Object notify)
			throws TokenException {
		long flags = PKCS11Constants.CKF_SERIAL_SESSION | (rwSession ? 0x2L : 0L); // CKF_RW_SESSION
		// notify is dropped; IAIK calls it back on session events.
		long h = slot.getModule().getPKCS11Module().C_OpenSession(slot.getSlotID(), flags, application, null);
		return new Session(this, h);
	}

	public void closeAllSessions() throws TokenException {
		slot.getModule().getPKCS11Module().C_CloseAllSessions(slot.getSlotID());
	}
}
