package br.com.bb.cdg.assinador.iaikLL;

import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKR_ATTRIBUTE_TYPE_INVALID;

import iaik.pkcs.pkcs11.wrapper.CK_ATTRIBUTE;
import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

/**
 * Classe utilitária para o pacote <code>br.com.bb.cdg.assinador.iaikLL</code>.
 * 
 */
public class IAIKUtils
{
	private IAIKUtils()
	{
		// Classe não instanciável
		throw new RuntimeException("Classe n\u00e3o pode ser inst\u00e2nciada.");
        }
	
	/**
	 * Carrega (faz a leitura) do atributo de um objeto. Em caso de atributo não
	 * definido, o método retorna <code>null</code>.
	 * 
	 * @param signer
	 *            assinador
	 * @param object
	 *            handle do objeto
	 * @param attribute
	 *            atributo a ser lido
	 * @throws PKCS11Exception
	 *             caso ocorra algum erro
	 */
	public static Object loadAtributeValue(IAIKSigner signer, long object, long attribute)
	    throws PKCS11Exception
	{
		// Only CKR_ATTRIBUTE_TYPE_INVALID is turned into null. Every other PKCS#11 error is thrown
		// on to the caller.
		try
		{
			CK_ATTRIBUTE[] attributes = new CK_ATTRIBUTE[1];
			attributes[0] = new CK_ATTRIBUTE();
			attributes[0].type = attribute;

			// The signer's current session is used. Whatever getSession returns at this moment
			// decides which session reads the object.
			signer.getModule().C_GetAttributeValue(signer.getSession(), object, attributes);
			// pValue's runtime type depends on the attribute, and callers cast it themselves. For
			// example, CKA_ID gives byte[] and CKA_LABEL gives char[].
			return attributes[0].pValue;
		}
		catch (PKCS11Exception e)
        {
			if (e.getErrorCode() == CKR_ATTRIBUTE_TYPE_INVALID)
				return null;

			throw e;
        }
	}
}
