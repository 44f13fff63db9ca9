package br.com.bb.cdg.assinador.sunJCE;

import br.com.bb.cdg.assinador.BaseSignerCertificate;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerKey;

import java.security.cert.X509Certificate;

/**
 * 
 * Implementa o certificado, baseado em um KeyStore da JCA.<br/>
 * 
 */
public class SunSignerCertificate
    extends BaseSignerCertificate
{

    /**
     * The alias under which the certificate and its private key live in the keystore.
     */
    private final String mLabel;

    /**
     * Construtor para a classe SunSignerCertificate.
     * 
     * @param signer a instância do assinador
     * @param certificate o certificado X.509
     * @param label o label do certificado no KeyStore
     */
    public SunSignerCertificate(Signer signer, X509Certificate certificate, String label)
    {
        super(signer, certificate);
        mLabel = label;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getID()
     */
    public byte[] getID()
    {
        // Always null, so getPublicCert(label, id) with a non-null id matches none of these
        // certificates.
        return null;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getIssuerName()
     */
    public String getIssuerName()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getIssuerObjectData()
     */
    protected byte[] getIssuerObjectData()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getLabel()
     */
    public String getLabel()
    {
        return mLabel;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getPrivateKey()
     */
    public SignerKey getPrivateKey()
        throws SignerException
    {
        // Requires getSigner() to be a SunSigner. The key is fetched from the keystore again on
        // every call.
        return new SunSignerPrivateKey(this, ((SunSigner)getSigner()).getPrivateKey(this));
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getPublicKey()
     */
    public SignerKey getPublicKey()
        throws SignerException
    {
        // Built from the X.509 certificate alone; no keystore access is needed.
        return new SunSignerPublicKey(this, getX509Certificate().getPublicKey());
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.BaseSignerCertificate#getSubjectName()
     */
    public String getSubjectName()
    {
        return null;
    }

}
