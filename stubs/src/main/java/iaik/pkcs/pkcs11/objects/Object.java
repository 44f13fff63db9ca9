// Stand-in for iaik.pkcs.pkcs11.objects.Object of the IAIK PKCS#11 wrapper: a token object (its
// handle and its attributes). getInstance reads an object found on the token into the subclass
// its CKA_CLASS / CKA_CERTIFICATE_TYPE / CKA_KEY_TYPE name. A plain instance is also used as a lock.
package iaik.pkcs.pkcs11.objects;

import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.wrapper.CK_ATTRIBUTE;
import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;
import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Object {

	/**
	 * CKK_RSA is 0 in PKCS#11.
	 */
	private static final long CKK_RSA = 0L;

	private final Map<Long, Attribute> atributos = new LinkedHashMap<Long, Attribute>();

	private long objectHandle = -1;

	public Object() {
	}

	protected Attribute atributo(Attribute a) {
		Attribute existente = atributos.get(a.getType());
		if (existente != null)
			return existente;
		atributos.put(a.getType(), a);
		return a;
	}

	protected void valorLong(long tipo, long valor) {
		((LongAttribute) atributo(new LongAttribute(tipo))).setLongValue(valor);
	}

	protected Collection<Attribute> getAttributes() {
		return atributos.values();
	}

	public long getObjectHandle() {
		return objectHandle;
	}

	/** The attributes with a value, as a PKCS#11 template. */
	public CK_ATTRIBUTE[] toTemplate() {
		List<CK_ATTRIBUTE> r = new ArrayList<CK_ATTRIBUTE>();
		for (Attribute a : atributos.values()) {
			if (a.isPresent()) {
				CK_ATTRIBUTE ck = new CK_ATTRIBUTE();
				ck.type = a.getType();
				ck.pValue = a.getValorPkcs11();
				r.add(ck);
			}
		}
		return r.toArray(new CK_ATTRIBUTE[r.size()]);
	}

	private static java.lang.Object ler(Session session, long handle, long tipo) throws PKCS11Exception {
		CK_ATTRIBUTE[] t = new CK_ATTRIBUTE[] { new CK_ATTRIBUTE() };
		t[0].type = tipo;
		try {
			session.getModule().getPKCS11Module().C_GetAttributeValue(session.getSessionHandle(), handle, t);
			return t[0].pValue;
		} catch (PKCS11Exception e) {
			if (e.getErrorCode() == PKCS11Constants.CKR_ATTRIBUTE_TYPE_INVALID || e.getErrorCode() == 0x11L)
				return null; // CKR_ATTRIBUTE_SENSITIVE = 0x11
			throw e;
		}
	}

	private static long lerLong(Session session, long handle, long tipo) throws PKCS11Exception {
		java.lang.Object v = ler(session, handle, tipo);
		return v instanceof Long ? ((Long) v).longValue() : -1L;
	}

	/** Reads the token object with this handle: its class, then every attribute of that class. */
	public static Object getInstance(Session session, long objectHandle) throws TokenException {
		long classe = lerLong(session, objectHandle, PKCS11Constants.CKA_CLASS);
		Object o;
		if (classe == PKCS11Constants.CKO_CERTIFICATE) {
			o = lerLong(session, objectHandle, PKCS11Constants.CKA_CERTIFICATE_TYPE) == PKCS11Constants.CKC_X_509
					? new X509PublicKeyCertificate() : new Certificate();
		} else if (classe == PKCS11Constants.CKO_PRIVATE_KEY) {
			o = lerLong(session, objectHandle, PKCS11Constants.CKA_KEY_TYPE) == CKK_RSA ? new RSAPrivateKey()
					: new PrivateKey();
		} else if (classe == PKCS11Constants.CKO_PUBLIC_KEY) {
			o = lerLong(session, objectHandle, PKCS11Constants.CKA_KEY_TYPE) == CKK_RSA ? new RSAPublicKey()
					: new PublicKey();
		} else {
			// Classes other than certificate, private key and public key become a plain Object
			// holding only CKA_CLASS, where IAIK gives the matching subclass.
			o = new Object();
			o.valorLong(PKCS11Constants.CKA_CLASS, classe);
		}
		o.objectHandle = objectHandle;
		for (Attribute a : o.atributos.values())
			a.setValorPkcs11(ler(session, objectHandle, a.getType()));
		return o;
	}

	public String toString() {
		return getClass().getSimpleName() + "(" + objectHandle + ")";
	}
}
