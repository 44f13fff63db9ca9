// Stand-in for iaik.pkcs.pkcs11.Session of the IAIK PKCS#11 wrapper (high-level API): a session
// with a token; every call goes to the low-level PKCS11 of the module.
package iaik.pkcs.pkcs11;

import iaik.pkcs.pkcs11.objects.Key;
import iaik.pkcs.pkcs11.wrapper.CK_MECHANISM;
import iaik.pkcs.pkcs11.wrapper.PKCS11;
import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;

/**
 * Only the calls below exist; the IAIK Session also has signUpdate, signFinal, digest and key
 * generation.
 */
public class Session {

	private final Token token;

	private final long sessionHandle;

	protected Session(Token token, long sessionHandle) {
		this.token = token;
		this.sessionHandle = sessionHandle;
	}

	public Token getToken() {
		return token;
	}

	public Module getModule() {
		return token.getSlot().getModule();
	}

	public long getSessionHandle() {
		return sessionHandle;
	}

	private PKCS11 p11() {
		return getModule().getPKCS11Module();
	}

	private static CK_MECHANISM mecanismo(Mechanism m) {
		CK_MECHANISM ck = new CK_MECHANISM();
		ck.mechanism = m.getMechanismCode();
		return ck;
	}

	public void closeSession() throws TokenException {
		p11().C_CloseSession(sessionHandle);
	}

	/** userType true is the normal user (CKU_USER), false the security officer (CKU_SO). */
	public void login(boolean userType, char[] pin) throws TokenException {
		p11().C_Login(sessionHandle, userType ? PKCS11Constants.CKU_USER : 0L, pin);
	}

	public void logout() throws TokenException {
		p11().C_Logout(sessionHandle);
	}

	public void findObjectsInit(iaik.pkcs.pkcs11.objects.Object template) throws TokenException {
		p11().C_FindObjectsInit(sessionHandle, template.toTemplate());
	}

	/**
	 * Each handle becomes an object through Object.getInstance, which reads only the attributes
	 * declared by its class in this stub.
	 */
	public iaik.pkcs.pkcs11.objects.Object[] findObjects(int maxObjectCount) throws TokenException {
		long[] h = p11().C_FindObjects(sessionHandle, maxObjectCount);
		iaik.pkcs.pkcs11.objects.Object[] r = new iaik.pkcs.pkcs11.objects.Object[h.length];
		for (int i = 0; i < h.length; i++)
			r[i] = iaik.pkcs.pkcs11.objects.Object.getInstance(this, h[i]);
		return r;
	}

	public void findObjectsFinal() throws TokenException {
		p11().C_FindObjectsFinal(sessionHandle);
	}

	public void signInit(Mechanism mechanism, Key key) throws TokenException {
		p11().C_SignInit(sessionHandle, mecanismo(mechanism), key.getObjectHandle());
	}

	public byte[] sign(byte[] data) throws TokenException {
		return p11().C_Sign(sessionHandle, data);
	}

	public void verifyInit(Mechanism mechanism, Key key) throws TokenException {
		p11().C_VerifyInit(sessionHandle, mecanismo(mechanism), key.getObjectHandle());
	}

	public void verify(byte[] data, byte[] signature) throws TokenException {
		p11().C_Verify(sessionHandle, data, signature);
	}

	public void verifyUpdate(byte[] part) throws TokenException {
		p11().C_VerifyUpdate(sessionHandle, part);
	}

	public void verifyFinal(byte[] signature) throws TokenException {
		p11().C_VerifyFinal(sessionHandle, signature);
	}

	public void encryptInit(Mechanism mechanism, Key key) throws TokenException {
		p11().C_EncryptInit(sessionHandle, mecanismo(mechanism), key.getObjectHandle());
	}

	public byte[] encrypt(byte[] data) throws TokenException {
		return p11().C_Encrypt(sessionHandle, data);
	}

	public byte[] encryptUpdate(byte[] part) throws TokenException {
		return p11().C_EncryptUpdate(sessionHandle, part);
	}

	public byte[] encryptFinal() throws TokenException {
		return p11().C_EncryptFinal(sessionHandle);
	}

	public void decryptInit(Mechanism mechanism, Key key) throws TokenException {
		p11().C_DecryptInit(sessionHandle, mecanismo(mechanism), key.getObjectHandle());
	}

	public byte[] decrypt(byte[] data) throws TokenException {
		return p11().C_Decrypt(sessionHandle, data);
	}

	public byte[] decryptUpdate(byte[] part) throws TokenException {
		return p11().C_DecryptUpdate(sessionHandle, part);
	}

	public byte[] decryptFinal() throws TokenException {
		return p11().C_DecryptFinal(sessionHandle);
	}
}
