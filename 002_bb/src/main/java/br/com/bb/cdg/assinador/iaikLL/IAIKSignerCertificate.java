package br.com.bb.cdg.assinador.iaikLL;

import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKA_ID;
import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKA_ISSUER;
import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKA_LABEL;
import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKA_SUBJECT;
import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKA_VALUE;

import br.com.bb.cdg.assinador.BaseSignerCertificate;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerKey;
import br.com.bb.cdg.assinador.util.IcpUtils;

import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

/**
 * Versão do {@link SignerCertificate} para o {@link IAIKSigner}.
 * 
 */
public class IAIKSignerCertificate
    extends BaseSignerCertificate
{
	/** Handle para o certificado */
	private final long		mCertificate;
	/** Chave pública deste certificado */
	private IAIKSignerKey	mPublicKey;
	/** Chave privada deste certificado */
	private IAIKSignerKey	mPrivateKey;
	/** ID do certificado */
	private final byte[]	mID;
	/** Label do certificado */
	private final String	mLabel;
	/** Subject do certificado */
	private final String	mSubject;
	/** Issuer do certificado */
	private final byte[]	mIssuer;
	
	/**
	 * Construtor único. Instancia um novo {@link IAIKSignerCertificate} com
	 * base no handle do certificado informado.
	 * 
	 * @param signer
	 *            assinador
	 * @param certificate
	 *            handle do certificado
	 * @throws SignerException
	 *             caso ocorra algum erro de segurança
	 * @throws PKCS11Exception
	 *             caso ocorra algum erro no acesso ao assinador PKCS#11
	 */
	protected IAIKSignerCertificate(Signer signer, long certificate)
	    throws SignerException, PKCS11Exception
	{
		// The signer must be an IAIKSigner, otherwise the cast throws ClassCastException before
		// any field is set. The certificate bytes are read and parsed here so the base class holds
		// the decoded certificate.
		super(signer, IcpUtils.parseCert((byte[]) IAIKUtils.loadAtributeValue((IAIKSigner) signer,
		            certificate, CKA_VALUE)));

		mCertificate = certificate;

		// Each attribute is one separate C_GetAttributeValue call on the signer's current session.
		// An attribute the token does not define comes back as null.
		mID = (byte[]) IAIKUtils.loadAtributeValue((IAIKSigner) getSigner(), mCertificate,
		            CKA_ID);
		// CKA_LABEL comes back as a char array. If the token has no label the value is null, and
		// the label is then kept as an empty string.
		char[] label = (char[]) IAIKUtils.loadAtributeValue((IAIKSigner) getSigner(),
		            mCertificate, CKA_LABEL);
		mLabel = label != null ? new String(label) : "";
		mIssuer = (byte[]) IAIKUtils.loadAtributeValue((IAIKSigner) getSigner(), mCertificate,
		            CKA_ISSUER);
		byte[] data = (byte[]) IAIKUtils.loadAtributeValue((IAIKSigner) getSigner(), mCertificate,
		            CKA_SUBJECT);
		// Only the name extracted from the subject is kept, never the raw bytes. getSubjectName
		// and toString later split it at the first ':'.
		mSubject = IcpUtils.extractFieldName(data);
        }

	/**
	 * Obtém um {@link SignerKey} para a chave privada do certificado.
	 */
	public SignerKey getPrivateKey()
	    throws SignerException
	{
		// The key handle is looked up on first use and cached. Later calls return the same object
		// even if the session has changed since then.
		if (mPrivateKey == null)
		{
			// The lookup is delegated to the signer using this certificate. What happens when no
			// matching key exists depends on IAIKSigner.
			long key = ((IAIKSigner) getSigner()).getPrivateKey(this);
			mPrivateKey = new IAIKSignerKey(this, key, true);
		}

		return mPrivateKey;
        }
	
	/**
	 * Obtém um {@link SignerKey} para a chave pública do certificado.
	 */
	public SignerKey getPublicKey()
	    throws SignerException
	{
		// This is lazily cached in the same way as the private key. The two caches are independent
		// of each other.
		if (mPublicKey == null)
		{
			long key = ((IAIKSigner) getSigner()).getPublicKey(this);
			mPublicKey = new IAIKSignerKey(this, key, false);
		}

		return mPublicKey;
        }
	
	/**
	 * Obtém o handle para o certificado.
	 * 
	 * @return handle para o certificado
	 */
	protected long getCertificate()
	{
		return mCertificate;
	}
	
	/**
	 * Obtém o label do certificado.
	 * 
	 * @return label do certificado
	 */
	public String getLabel()
	{
		return mLabel;
        }
	
	/**
	 * Obtém o Issuer do certificado.
	 * 
	 * @return buffer do issuer
	 */
	protected byte[] getIssuerObjectData()
	{
		return mIssuer;
	}
	
	/**
	 * Obtém o nome do autor do certificado.
	 * 
	 * @return nome do autor
	 */
	public String getIssuerName()
	{
		// The issuer name is re-extracted from the stored bytes on every call. It is not cached.
		return IcpUtils.extractFieldName(getIssuerObjectData());
        }
	
	/**
	 * Obtém o nome do titular do certificado.
	 * 
	 * @return nome do titular
	 */
	public String getSubjectName()
	{
		// A null subject gives null here, and toString returns null in the same case.
		if (mSubject == null)
			return null;

		// Only the part before the first ':' is returned. For example, "NAME:12345678901" gives
		// "NAME".
		int pos = mSubject.indexOf(':');
		if (pos != -1)
			return mSubject.substring(0, pos);

		return mSubject;
        }
	
	/**
	 * Obtém o campo ID do certificado.
	 * 
	 * @return ID do certificado
	 */
	public byte[] getID()
	{
		return mID;
	}
	
	/**
	 * Obtém a representação textual (stringificada) deste
	 * {@link SignerCertificate}.
	 * 
	 * @return representação textual
	 */
	public String toString()
	{
		// This can return null, which breaks string concatenation callers that expect a non-null
		// toString.
		if (mSubject == null)
			return null;

		int pos = mSubject.indexOf(':');
		if (pos != -1)
		{
			String nome = mSubject.substring(0, pos);
			String cpf = mSubject.substring(pos + 1);
			// The CPF is formatted only when the text after ':' has exactly 11 characters. For
			// example, "NAME:12345678901" becomes "NAME CPF: 123.456.789-01". Any other length
			// falls through and the raw subject is returned.
			if (cpf.length() == 11)
				return new StringBuilder(nome).append(" CPF: ").append(cpf.substring(0, 3))
				            .append(".").append(cpf.substring(3, 6)).append(".").append(cpf.substring(6, 9))
				            .append("-").append(cpf.substring(9)).toString();
		}

		return mSubject;
	}
}
