/*
 * Base for SignerCertificate implementations that keeps the owning Signer and the X.509
 * certificate fixed from construction. ICP-Brasil holder data is parsed from the certificate on
 * first request and cached. The issuer ID is derived by IcpUtils from issuer bytes each subclass
 * supplies.
 */
package br.com.bb.cdg.assinador;

import br.com.bb.cdg.assinador.util.IcpUtils;

import java.security.cert.X509Certificate;

public abstract class BaseSignerCertificate implements SignerCertificate {
    
    /** O assinador da qual o certificado foi lido. */
    private final Signer mSigner;
    
    private final X509Certificate mX509Certificate;
    
    /**
     * Cache for getIcpData; stays null until a load returns data.
     */
    private SignerIcpData mIcpData;
    
    public BaseSignerCertificate ( Signer signer, X509Certificate certificate ) {
        
        mSigner = signer;
        mX509Certificate = certificate;
    }
    
    public Signer getSigner () {
        
        return mSigner;
    }
    
    public SignerIcpData getIcpData () throws SignerException {
        
        // A null result from IcpUtils is not remembered, so a certificate without ICP data is
        // parsed again on every call; isICP depends on this null to answer false.
        if ( mIcpData == null ) {
            
            mIcpData = IcpUtils.loadCertData ( getX509Certificate () );
        }
        
        return mIcpData;
    }
    
    public boolean isICP () throws SignerException {
        
        if ( getIcpData () != null ) {
            
            return true;
        }
        
        return false;
    }
    
    public boolean isA3 () throws SignerException {
        
        return IcpUtils.isA3 ( getX509Certificate () );
    }
    
    public int getIssuerID () {
        
        return IcpUtils.buildIssuerID ( getIssuerObjectData () );
    }
    
    /**
     * Raw issuer bytes that getIssuerID passes to IcpUtils.buildIssuerID on every call.
     */
    protected abstract byte[] getIssuerObjectData ();
    
    public X509Certificate getX509Certificate () {
        
        return mX509Certificate;
    }
}
