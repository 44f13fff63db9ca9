package br.com.bb.cdg.assinador.iaik;

import br.com.bb.cdg.assinador.BaseSignerCertificate;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerKey;
import br.com.bb.cdg.assinador.util.IcpUtils;

import iaik.pkcs.pkcs11.objects.Key;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

/**
 * Certificado PKCS #11 do assinador IAIK.
 * 
 */
public class IAIKSignerCertificate extends BaseSignerCertificate {

	// ///////////////////////////////////////////////////////////////////////
	// ATRIBUTOS
	// ///////////////////////////////////////////////////////////////////////

	/** Objeto do certificado. */
	private final X509PublicKeyCertificate mCertificate;

	/** Chave pública associada. */
	private IAIKSignerKey mPublicKey;

	/** Chave privada no cartão. */
	private IAIKSignerKey mPrivateKey;

	// ///////////////////////////////////////////////////////////////////////
	// CONSTRUÇÃO
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Instancia do objeto proveniente do assinador e o certificado relacionado
	 * com o token.
	 * 
	 * @param signer
	 *            Assinador de origem.
	 * @param certificate
	 *            Objeto do certificado origem.
	 * @throws SignerException
	 *             Caso ocorra algum erro ao gerar o objeto de certificado.
	 */
	protected IAIKSignerCertificate(Signer signer, X509PublicKeyCertificate certificate) throws SignerException {
		// The signer passed in must be an IAIKSigner, because getPrivateKey and getPublicKey cast
		// it to reach the token.
		super(signer, IcpUtils.parseCert(certificate.getValue().getByteArrayValue()));

		mCertificate = certificate;
	}

	// ///////////////////////////////////////////////////////////////////////
	// MÉTODOS
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * (non-Javadoc)
	 * @see br.com.bb.cdg.assinador.SignerCertificate#getPrivateKey()
	 */
	public SignerKey getPrivateKey() throws SignerException {
		// The key is looked up on the token once and then cached for the life of this certificate.
		if (mPrivateKey == null) {
			// carregando a chave privada
			Key key = ((IAIKSigner) getSigner()).getPrivateKey(this);
			mPrivateKey = new IAIKSignerKey(this, key);
		}

		return mPrivateKey;
	}

	/**
	 * (non-Javadoc)
	 * @see br.com.bb.cdg.assinador.SignerCertificate#getPublicKey()
	 */
	public SignerKey getPublicKey() throws SignerException {
		if (mPublicKey == null) {
			// carregando a chave pública
			Key key = ((IAIKSigner) getSigner()).getPublicKey(this);
			mPublicKey = new IAIKSignerKey(this, key);
		}

		return mPublicKey;
	}

	/**
	 * Recuperando o certificado do token.
	 * 
	 * @return Objeto do certificado em IAIK.
	 */
	protected X509PublicKeyCertificate getCertificate() {
		return mCertificate;
	}

	/**
	 * Label do certificado.
	 * 
	 * @return Label.
	 */
	public String getLabel() {
		char[] label = mCertificate.getLabel().getCharArrayValue();
		// A label attribute with no value gives an empty string, never null.
		return label != null ? new String(label) : "";
	}

	/**
	 * (non-Javadoc)
	 * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getIssuerObjectData()
	 */
	@Override
	protected byte[] getIssuerObjectData() {
		return getCertificate().getIssuer().getByteArrayValue();
	}

	/**
	 * Extrai o nome do cartão provém do certificado.
	 * 
	 * @return Nome do usuário.
	 */
	public String getSubjectName() {
		byte[] data = getCertificate().getSubject().getByteArrayValue();
		String subject = IcpUtils.extractFieldName(data);

		if (subject == null) {
			return null;
		}

		// Keeps only the text before the first ':'; for example "NOME:12345678901" gives "NOME".
		int pos = subject.indexOf(':');
		if (pos != -1) {
			return subject.substring(0, pos);
		}

		return subject;
	}

	/**
	 * Extrai o nome do emissor do certificado.
	 * 
	 * @return Nome do emissor.
	 */
	public String getIssuerName() {
		byte[] data = getCertificate().getIssuer().getByteArrayValue();
		return IcpUtils.extractFieldName(data);
	}

	/**
	 * Medoto para recuperar o ID do certificado no cartão.
	 * 
	 * @return Vetor de bytes.
	 */
	public byte[] getID() {
		return getCertificate().getId().getByteArrayValue();
	}

	/**
	 * Apresenta a identificação do usuário: nome + cpf.
	 * 
	 * @return String do usuário.
	 */
	@Override
	public String toString() {
		byte[] data = getCertificate().getSubject().getByteArrayValue();
		String subject = IcpUtils.extractFieldName(data);

		// Can return null when no name field is extracted from the subject.
		if (subject == null) {
			return null;
		}

		int pos = subject.indexOf(':');
		if (pos != -1) {
			String nome = subject.substring(0, pos);
			String cpf = subject.substring(pos + 1);

			// Only an 11-character value after ':' is formatted; for example "NOME:12345678901"
			// gives "NOME CPF: 123.456.789-01", and any other length returns the raw subject.
			if (cpf.length() == 11) {
				return nome + " CPF: " + cpf.substring(0, 3) + "." + cpf.substring(3, 6) + "." + cpf.substring(6, 9)
						+ "-" + cpf.substring(9);
			}
		}
		
		return subject;
	}
}
