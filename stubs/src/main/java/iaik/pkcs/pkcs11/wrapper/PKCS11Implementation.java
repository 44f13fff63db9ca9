// Stand-in for iaik.pkcs.pkcs11.wrapper.PKCS11Implementation of the IAIK PKCS#11 wrapper (its JNI
// library is not served by any registry). It hands every call to the JDK's own PKCS#11 wrapper
// (module jdk.crypto.cryptoki, package sun.security.pkcs11.wrapper), which loads the named PKCS#11
// module. Run time needs:
//   --add-exports jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED
//   --add-opens jdk.crypto.cryptoki/sun.security.pkcs11.wrapper=ALL-UNNAMED
// The JDK wrapper has no C_WaitForSlotEvent nor C_CloseAllSessions: the first is done by polling
// the slots with a token, the second closes the sessions opened through this object on that slot.
package iaik.pkcs.pkcs11.wrapper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PKCS11Implementation implements PKCS11 {

	private static final int FOLGA_SAIDA = 4096;

	private final sun.security.pkcs11.wrapper.PKCS11 modulo;

	private final String caminhoModulo;

	private final Map<Long, Set<Long>> sessoesPorSlot = new HashMap<Long, Set<Long>>();

	private long[] slotsComToken;

	public PKCS11Implementation(String libraryPath) throws IOException, PKCS11Exception {
		caminhoModulo = libraryPath;
		try {
			Constructor<sun.security.pkcs11.wrapper.PKCS11> c = sun.security.pkcs11.wrapper.PKCS11.class
					.getDeclaredConstructor(String.class, String.class);
			c.setAccessible(true);
			modulo = c.newInstance(libraryPath, "C_GetFunctionList");
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof IOException)
				throw (IOException) e.getCause();
			throw erro(e.getCause());
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new PKCS11Exception(PKCS11Constants.CKR_FUNCTION_FAILED,
					"Modulo PKCS#11 nao carregado (" + libraryPath + "): " + e);
		}
	}

	private static PKCS11Exception erro(Throwable t) {
		if (t instanceof sun.security.pkcs11.wrapper.PKCS11Exception) {
			sun.security.pkcs11.wrapper.PKCS11Exception e = (sun.security.pkcs11.wrapper.PKCS11Exception) t;
			PKCS11Exception r = new PKCS11Exception(e.getErrorCode(), e.getMessage());
			r.initCause(e);
			return r;
		}
		PKCS11Exception r = new PKCS11Exception(PKCS11Constants.CKR_FUNCTION_FAILED, String.valueOf(t));
		r.initCause(t);
		return r;
	}

	private static sun.security.pkcs11.wrapper.CK_ATTRIBUTE[] converter(CK_ATTRIBUTE[] modelo) {
		sun.security.pkcs11.wrapper.CK_ATTRIBUTE[] r = new sun.security.pkcs11.wrapper.CK_ATTRIBUTE[modelo.length];
		for (int i = 0; i < modelo.length; i++)
			r[i] = new sun.security.pkcs11.wrapper.CK_ATTRIBUTE(modelo[i].type, modelo[i].pValue);
		return r;
	}

	private static sun.security.pkcs11.wrapper.CK_MECHANISM converter(CK_MECHANISM m) {
		return new sun.security.pkcs11.wrapper.CK_MECHANISM(m.mechanism);
	}

	private static byte[] copia(byte[] buf, int n) {
		return n == buf.length ? buf : Arrays.copyOf(buf, n);
	}

	public void C_Initialize(Object pInitArgs) throws PKCS11Exception {
		sun.security.pkcs11.wrapper.CK_C_INITIALIZE_ARGS args = null;
		// Only flags is carried over, so mutex callbacks can't be given; any other argument, null
		// included, initializes with no arguments.
		if (pInitArgs instanceof CK_C_INITIALIZE_ARGS) {
			args = new sun.security.pkcs11.wrapper.CK_C_INITIALIZE_ARGS();
			args.flags = ((CK_C_INITIALIZE_ARGS) pInitArgs).flags;
		}
		try {
			Method m = sun.security.pkcs11.wrapper.PKCS11.class.getDeclaredMethod("C_Initialize", Object.class);
			m.setAccessible(true);
			m.invoke(modulo, args);
		} catch (InvocationTargetException e) {
			throw erro(e.getCause());
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw erro(e);
		}
	}

	public void C_Finalize(Object pReserved) throws PKCS11Exception {
		try {
			modulo.C_Finalize(pReserved);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
		// This runs only if C_Finalize succeeded, and it also drops the slot snapshot, so the next
		// C_WaitForSlotEvent only records state again.
		synchronized (sessoesPorSlot) {
			sessoesPorSlot.clear();
		}
		slotsComToken = null;
	}

	public long[] C_GetSlotList(boolean tokenPresent) throws PKCS11Exception {
		try {
			return modulo.C_GetSlotList(tokenPresent);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public CK_TOKEN_INFO C_GetTokenInfo(long slotID) throws PKCS11Exception {
		try {
			sun.security.pkcs11.wrapper.CK_TOKEN_INFO i = modulo.C_GetTokenInfo(slotID);
			// Only label and flags are copied; the IAIK wrapper fills every CK_TOKEN_INFO field,
			// such as manufacturer and model.
			CK_TOKEN_INFO r = new CK_TOKEN_INFO();
			r.label = i.label;
			r.flags = i.flags;
			return r;
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	/**
	 * Polls the list of slots with a token and returns the first slot whose presence changed since
	 * the previous call. The first call only records the state. With CKF_DONT_BLOCK and no change
	 * it throws CKR_NO_EVENT; without it, it waits for a change.
	 */
	public long C_WaitForSlotEvent(long flags, Object pReserved) throws PKCS11Exception {
		while (true) {
			long[] atual = C_GetSlotList(true).clone();
			Arrays.sort(atual);
			long[] anterior;
			synchronized (this) {
				anterior = slotsComToken;
				slotsComToken = atual;
			}
			if (anterior != null && !Arrays.equals(anterior, atual)) {
				for (long s : atual)
					if (Arrays.binarySearch(anterior, s) < 0)
						return s;
				for (long s : anterior)
					if (Arrays.binarySearch(atual, s) < 0)
						return s;
			}
			if ((flags & PKCS11Constants.CKF_DONT_BLOCK) != 0)
				throw new PKCS11Exception(PKCS11Constants.CKR_NO_EVENT, "CKR_NO_EVENT");
			try {
				// With polling, a token inserted and removed between two polls gives no event,
				// unlike a module's own C_WaitForSlotEvent. pReserved is ignored.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				throw new PKCS11Exception(PKCS11Constants.CKR_FUNCTION_FAILED, "interrompido");
			}
		}
	}

	public long C_OpenSession(long slotID, long flags, Object pApplication, Object notify) throws PKCS11Exception {
		try {
			// notify is dropped, so the module never calls back; the IAIK wrapper forwards it.
			long sessao = modulo.C_OpenSession(slotID, flags, pApplication, null);
			synchronized (sessoesPorSlot) {
				Set<Long> s = sessoesPorSlot.get(slotID);
				if (s == null)
					sessoesPorSlot.put(slotID, s = new HashSet<Long>());
				s.add(sessao);
			}
			return sessao;
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_CloseSession(long hSession) throws PKCS11Exception {
		synchronized (sessoesPorSlot) {
			for (Set<Long> s : sessoesPorSlot.values())
				s.remove(hSession);
		}
		try {
			modulo.C_CloseSession(hSession);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_CloseAllSessions(long slotID) throws PKCS11Exception {
		Long[] sessoes;
		synchronized (sessoesPorSlot) {
			Set<Long> s = sessoesPorSlot.remove(slotID);
			if (s == null)
				return;
			sessoes = s.toArray(new Long[0]);
		}
		PKCS11Exception primeiro = null;
		for (Long sessao : sessoes) {
			try {
				modulo.C_CloseSession(sessao);
			} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
				// Handles the module already closed are skipped. Other failures don't stop the
				// loop, and only the first one is thrown once every session was tried.
				if (primeiro == null && e.getErrorCode() != PKCS11Constants.CKR_SESSION_HANDLE_INVALID)
					primeiro = erro(e);
			}
		}
		if (primeiro != null)
			throw primeiro;
	}

	public void C_Login(long hSession, long userType, char[] pin) throws PKCS11Exception {
		try {
			modulo.C_Login(hSession, userType, pin);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_Logout(long hSession) throws PKCS11Exception {
		try {
			modulo.C_Logout(hSession);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_GetAttributeValue(long hSession, long hObject, CK_ATTRIBUTE[] template) throws PKCS11Exception {
		sun.security.pkcs11.wrapper.CK_ATTRIBUTE[] t = converter(template);
		try {
			modulo.C_GetAttributeValue(hSession, hObject, t);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
		for (int i = 0; i < t.length; i++)
			template[i].pValue = t[i].pValue;
	}

	public void C_FindObjectsInit(long hSession, CK_ATTRIBUTE[] template) throws PKCS11Exception {
		try {
			modulo.C_FindObjectsInit(hSession, converter(template));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public long[] C_FindObjects(long hSession, long maxObjectCount) throws PKCS11Exception {
		try {
			return modulo.C_FindObjects(hSession, maxObjectCount);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_FindObjectsFinal(long hSession) throws PKCS11Exception {
		try {
			modulo.C_FindObjectsFinal(hSession);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_SignInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception {
		try {
			modulo.C_SignInit(hSession, converter(mechanism), hKey);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_Sign(long hSession, byte[] data) throws PKCS11Exception {
		try {
			return modulo.C_Sign(hSession, data);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_SignFinal(long hSession) throws PKCS11Exception {
		try {
			return modulo.C_SignFinal(hSession, 0);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_VerifyInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception {
		try {
			modulo.C_VerifyInit(hSession, converter(mechanism), hKey);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_Verify(long hSession, byte[] data, byte[] signature) throws PKCS11Exception {
		try {
			modulo.C_Verify(hSession, data, signature);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_VerifyUpdate(long hSession, byte[] part) throws PKCS11Exception {
		try {
			modulo.C_VerifyUpdate(hSession, 0, part, 0, part.length);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_VerifyFinal(long hSession, byte[] signature) throws PKCS11Exception {
		try {
			modulo.C_VerifyFinal(hSession, signature);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_EncryptInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception {
		try {
			modulo.C_EncryptInit(hSession, converter(mechanism), hKey);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_Encrypt(long hSession, byte[] data) throws PKCS11Exception {
		// The result must fit in data.length + 4096 bytes and is trimmed by copia, whereas the
		// IAIK wrapper asks the module for the needed length.
		byte[] saida = new byte[data.length + FOLGA_SAIDA];
		try {
			return copia(saida, modulo.C_Encrypt(hSession, 0, data, 0, data.length, 0, saida, 0, saida.length));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_EncryptUpdate(long hSession, byte[] part) throws PKCS11Exception {
		byte[] saida = new byte[part.length + FOLGA_SAIDA];
		try {
			return copia(saida, modulo.C_EncryptUpdate(hSession, 0, part, 0, part.length, 0, saida, 0, saida.length));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_EncryptFinal(long hSession) throws PKCS11Exception {
		// A fixed 4096-byte buffer, so a final part longer than that does not fit.
		byte[] saida = new byte[FOLGA_SAIDA];
		try {
			return copia(saida, modulo.C_EncryptFinal(hSession, 0, saida, 0, saida.length));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public void C_DecryptInit(long hSession, CK_MECHANISM mechanism, long hKey) throws PKCS11Exception {
		try {
			modulo.C_DecryptInit(hSession, converter(mechanism), hKey);
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_Decrypt(long hSession, byte[] data) throws PKCS11Exception {
		byte[] saida = new byte[data.length + FOLGA_SAIDA];
		try {
			return copia(saida, modulo.C_Decrypt(hSession, 0, data, 0, data.length, 0, saida, 0, saida.length));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_DecryptUpdate(long hSession, byte[] part) throws PKCS11Exception {
		byte[] saida = new byte[part.length + FOLGA_SAIDA];
		try {
			return copia(saida, modulo.C_DecryptUpdate(hSession, 0, part, 0, part.length, 0, saida, 0, saida.length));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	public byte[] C_DecryptFinal(long hSession) throws PKCS11Exception {
		byte[] saida = new byte[FOLGA_SAIDA];
		try {
			return copia(saida, modulo.C_DecryptFinal(hSession, 0, saida, 0, saida.length));
		} catch (sun.security.pkcs11.wrapper.PKCS11Exception e) {
			throw erro(e);
		}
	}

	/** Unloads the PKCS#11 module (the JDK wrapper's finalize disconnects it). */
	public void finalize() throws Throwable {
		Method m = sun.security.pkcs11.wrapper.PKCS11.class.getDeclaredMethod("finalize");
		m.setAccessible(true);
		m.invoke(modulo);
	}

	public String toString() {
		return "PKCS11Implementation[" + caminhoModulo + "]";
	}
}
