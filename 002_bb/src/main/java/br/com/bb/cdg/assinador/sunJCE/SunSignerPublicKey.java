/*
 * Pairs a certificate's X.509 public key with its SunSignerCertificate. SunSigner recognises this
 * type, runs it through SunJCE or Bouncy Castle, and verify reads the key from here.
 */
package br.com.bb.cdg.assinador.sunJCE;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerKey;

import java.security.PublicKey;

public class SunSignerPublicKey
    implements SignerKey
{
    private final SunSignerCertificate mCertificate;
    private final PublicKey mKey;

    public SunSignerPublicKey(SunSignerCertificate certificate, PublicKey key)
    {
        mCertificate = certificate;
        mKey = key;
    }

    /**
     * @return the mCertificate
     */
    public SignerCertificate getCertificate()
    {
        return mCertificate;
    }

    /**
     * @return the mKey
     */
    public PublicKey getPublicKey()
    {
        return mKey;
    }

}
