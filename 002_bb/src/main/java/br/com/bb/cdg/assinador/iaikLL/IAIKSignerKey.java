package br.com.bb.cdg.assinador.iaikLL;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerKey;

/**
 * Versão do {@link SignerKey} para o {@link IAIKSigner}.
 * 
 */
public class IAIKSignerKey
    implements SignerKey
{
	/** Certificado associado com a chave */
	private final SignerCertificate	mCertificate;
	/** Handle para a chave */
	private final long				mKey;
	/** Tipo da chave */
	private final boolean				mPrivate;

	/**
	 * Construtor padrão.
	 * 
	 * @param certificate
	 *            certificado
	 * @param key
	 *            handle para a chave
	 * @param priv
	 *            <code>true</code>, caso seja uma chave privada;
	 *            <code>false</code>, caso contrário
	 */
	protected IAIKSignerKey(SignerCertificate certificate, long key, boolean priv)
	{
		// The key keeps a reference to its certificate but does not check it. A null certificate
		// is accepted as given.
		mCertificate = certificate;

		mKey = key;
		mPrivate = priv;
	}
	
	/**
	 * Obtém o certificado associado com esta chave. A validade da chave está
	 * condicionada à validade do certificado.
	 * 
	 * @see SignerKey#getCertificate()
	 */
	public SignerCertificate getCertificate()
	{
		return mCertificate;
	}
	
	/**
	 * Obtém o valor do handle para a chave.
	 * 
	 * @return handle para a chave
	 */
	protected long getKey()
        {
		return mKey;
        }
	
	/**
	 * Obtém a informação de se esta chave é privada ou pública.
	 * 
	 * @return <code>true</code>, caso seja privada; <code>false</code>, caso
	 *         seja pública
	 */
	public boolean isPrivate()
        {
		return mPrivate;
        }
	
	/**
	 * Obtém a representação textual (stringificada) do objeto.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString()
        {
		// The output shows the handle number, not the key material. For example, a private key
		// with handle 5 prints "(Private Key 5)".
		return new StringBuilder("(").append(mPrivate ? "Private Key " : "Public Key ").append(mKey)
		            .append(")").toString();
        }
}
