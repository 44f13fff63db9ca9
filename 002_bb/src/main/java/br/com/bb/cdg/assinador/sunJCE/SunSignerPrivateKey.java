/*
 * Pairs a private key read from the KeyStore with the certificate it belongs to. SunSigner
 * recognises this type and runs it with the KeyStore's own provider.
 */
package br.com.bb.cdg.assinador.sunJCE;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerKey;

import java.security.PrivateKey;

public class SunSignerPrivateKey
    implements SignerKey
{

    private final SunSignerCertificate mCertificate;
    private final PrivateKey mKey;

    public SunSignerPrivateKey(SunSignerCertificate certificate, PrivateKey key)
    {
        mCertificate = certificate;
        mKey = key;
    }

    public SignerCertificate getCertificate()
    {
        return mCertificate;
    }

    public PrivateKey getPrivateKey()
    {
        return mKey;
    }
}
