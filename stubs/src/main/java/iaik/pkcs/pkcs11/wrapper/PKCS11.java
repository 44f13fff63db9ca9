// Stand-in for iaik.pkcs.pkcs11.wrapper.PKCS11 of the IAIK PKCS#11 wrapper (1.2-era low-level
// API): the Cryptoki functions the callers use. Implemented by PKCS11Implementation.
package iaik.pkcs.pkcs11.wrapper;

/**
 * Declares only these Cryptoki functions; the IAIK interface also has C_SignUpdate, the C_Digest
 * functions and key generation, among others.
 */
public interface PKCS11 {

	void C_Initialize(Object pInitArgs) throws PKCS11Exception;

	void C_Finalize(Object pReserved) throws PKCS11Exception;

	long[] C_GetSlotList(boolean tokenPresent) throws PKCS11Exception;

	CK_TOKEN_INFO C_GetTokenInfo(long slotID) throws PKCS11Exception;

	long C_WaitForSlotEvent(long flags, Object pReserved) throws PKCS11Exception;

	/**
	 * notify is a plain Object here, where the IAIK interface takes a CK_NOTIFY callback.
	 */
	long C_OpenSession(long slotID, long flags, Object pApplication, Object notify) throws PKCS11Exception;

	void C_CloseSession(long hSession) throws PKCS11Exception;

	void C_CloseAllSessions(long slotID) throws PKCS11Exception;

	void C_Login(long hSession, long userType, char[] pin) throws PKCS11Exception;

	void C_Logout(long hSession) throws PKCS11Exception;

	void C_GetAttributeValue(long hSession, long hObject, CK_ATTRIBUTE[] template) throws PKCS11Exception;

	void C_FindObjectsInit(long hSession, CK_ATTRIBUTE[] template) throws PKCS11Exception;

	long[] C_FindObjects(long hSession, long maxObjectCount) throws PKCS11Exception;

	void C_FindObjectsFinal(long hSession) throws PKCS11Exception;

	void C_SignInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception;

	byte[] C_Sign(long hSession, byte[] data) throws PKCS11Exception;

	byte[] C_SignFinal(long hSession) throws PKCS11Exception;

	void C_VerifyInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception;

	void C_Verify(long hSession, byte[] data, byte[] signature) throws PKCS11Exception;

	void C_VerifyUpdate(long hSession, byte[] part) throws PKCS11Exception;

	void C_VerifyFinal(long hSession, byte[] signature) throws PKCS11Exception;

	void C_EncryptInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception;

	byte[] C_Encrypt(long hSession, byte[] data) throws PKCS11Exception;

	byte[] C_EncryptUpdate(long hSession, byte[] part) throws PKCS11Exception;

	byte[] C_EncryptFinal(long hSession) throws PKCS11Exception;

	void C_DecryptInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception;

	byte[] C_Decrypt(long hSession, byte[] data) throws PKCS11Exception;

	byte[] C_DecryptUpdate(long hSession, byte[] part) throws PKCS11Exception;

	byte[] C_DecryptFinal(long hSession) throws PKCS11Exception;

	/** Unloads the module. */
	void finalize() throws Throwable;
}
