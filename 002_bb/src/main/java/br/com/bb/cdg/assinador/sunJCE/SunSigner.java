/*
 * Wraps a JCA KeyStore and treats its aliases as certificate labels. The KeyStore type comes from
 * the constructor argument, and the store is loaded with no stream or password. Signing and
 * verification use SHA1withRSA from the KeyStore's own provider. Encryption and decryption use
 * RSA/ECB/PKCS1Padding from that provider for private keys and from SunJCE for public keys, except
 * byte-array public-key decryption, which goes through Bouncy Castle. Certificates are returned as
 * SunSignerCertificate objects, which call back into getPrivateKey to fetch keys by label. Token
 * detection goes to one lazily started SunTokenListenerThread that polls the same KeyStore.
 */
package br.com.bb.cdg.assinador.sunJCE;

import br.com.bb.cdg.assinador.BaseSigner;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerKey;
import br.com.bb.cdg.assinador.SignerLoginException;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.util.encoders.Hex;

/**
 * 
 * Implementa o Assinador, baseado em um KeyStore da JCA (ex.: Windows-MY).<br/>
 * 
 */
public class SunSigner
    extends BaseSigner
{

    /**
     * Shared by every operation here and, through getKeyStore, by the listener thread. It is null
     * after close, which is exactly what isActive tests; calls that dereference it afterwards
     * throw NullPointerException.
     */
    private KeyStore mKeyStore;

    /**
     * Created by the first detectToken call and reused for every later one, so all listeners share
     * a single polling thread.
     */
    private SunTokenListenerThread mTokenListenerThread;

    /**
     * Construtor para a classe SunSigner.
     * 
     * @param configDir o tipo do KeyStore usado pelo assinador
     * @throws SignerException erro ao instanciar um SunSigner (vide causa)
     */
    public SunSigner(String configDir)
        throws SignerException
    {
        // The base class keeps the argument, and getConfigDir() hands it back as the KeyStore
        // type, e.g. "Windows-MY" in main.
        super(configDir);
        try
        {
            mKeyStore = KeyStore.getInstance(getConfigDir());
            // With a null stream and null password, the provider initialises the store from its
            // own source instead of reading a file. The listener thread repeats this same call to
            // refresh the store.
            mKeyStore.load(null, null);
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao inicializar repositório.", e);
        }
        catch (IOException e)
        {
            throw new SignerException("Erro ao ler repositório.", e);
        }
    }

    /**
     * Package-private so SunTokenListenerThread can read and reload the same instance this signer
     * uses.
     */
    KeyStore getKeyStore()
    {
        return mKeyStore;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#close()
     */
    public void close()
    {
        // Only drops the reference. isActive turns false, which also makes the listener thread's
        // isRunning report false.
        mKeyStore = null;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#encrypt(byte[], br.com.bb.cdg.assinador.SignerKey)
     */
    public byte[] encrypt(byte[] data, SignerKey key)
        throws SignerException
    {
        try
        {
            Cipher c;
            // The key's class picks the provider: a private key from the store is used with the
            // store's provider, and a certificate public key is used with SunJCE.
            if (key instanceof SunSignerPrivateKey)
            {
                c = Cipher.getInstance("RSA/ECB/PKCS1Padding", mKeyStore.getProvider());
                c.init(Cipher.ENCRYPT_MODE, ((SunSignerPrivateKey)key).getPrivateKey());
            }
            else if (key instanceof SunSignerPublicKey)
            {
                c = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
                c.init(Cipher.ENCRYPT_MODE, ((SunSignerPublicKey)key).getPublicKey());
            }
            else
            {
                throw new SignerException("Instância inválida de chave para criptografia.");
            }
            // RSA with PKCS#1 padding takes at most the modulus length minus 11 bytes in one
            // doFinal, e.g. 245 bytes for a 2048-bit key. Longer input fails, and the failure is
            // wrapped in a SignerException.
            return c.doFinal(data);
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao criptografar dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#encrypt(java.io.InputStream, java.io.OutputStream, br.com.bb.cdg.assinador.SignerKey)
     */
    public void encrypt(InputStream in, OutputStream out, SignerKey key)
        throws SignerException
    {
        try
        {
            Cipher c;
            if (key instanceof SunSignerPrivateKey)
            {
                c = Cipher.getInstance("RSA/ECB/PKCS1Padding", mKeyStore.getProvider());
                c.init(Cipher.ENCRYPT_MODE, ((SunSignerPrivateKey)key).getPrivateKey());
            }
            else if (key instanceof SunSignerPublicKey)
            {
                c = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
                c.init(Cipher.ENCRYPT_MODE, ((SunSignerPublicKey)key).getPublicKey());
            }
            else
            {
                throw new SignerException("Instância inválida de chave para criptografia.");
            }
            // The RSA cipher buffers everything written through the stream, so the same size limit
            // as the byte-array version applies to the total input.
            CipherOutputStream cout = new CipherOutputStream(out, c);
            byte[] buffer = new byte[4096];
            int size;
            while ((size = in.read(buffer)) != -1)
            {
                cout.write(buffer, 0, size);
            }
            // cout is flushed but not closed. Closing it would run doFinal itself and also close
            // the caller's stream. Instead, doFinal is called on the cipher directly and its
            // output is written to out by hand, which leaves out open for the caller.
            cout.flush();
            out.write(c.doFinal());
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao criptografar dados.", e);
        }
        catch (IOException e)
        {
            throw new SignerException("Erro ao criptografar dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#decrypt(byte[], br.com.bb.cdg.assinador.SignerKey)
     */
    public byte[] decrypt(byte[] data, SignerKey key)
        throws SignerException
    {
        try
        {
            if (key instanceof SunSignerPrivateKey)
            {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding", mKeyStore.getProvider());
                c.init(Cipher.DECRYPT_MODE, ((SunSignerPrivateKey)key).getPrivateKey());
                return c.doFinal(data);
            }
            else if (key instanceof SunSignerPublicKey)
            {
                // Byte-array decryption with a public key uses Bouncy Castle's PKCS1Encoding over
                // a raw RSAEngine. The first false sets decrypt mode and the second marks the key
                // parameters as public, so this path removes the padding from a block produced
                // with the private key. The key must be an RSAPublicKey because of the cast.
                PKCS1Encoding e = new PKCS1Encoding(new RSAEngine());
                RSAPublicKey pk = (RSAPublicKey)((SunSignerPublicKey)key).getPublicKey();
                e.init(false, new RSAKeyParameters(false, pk.getModulus(), pk.getPublicExponent()));
                return e.processBlock(data, 0, data.length);
            }
            else
            {
                throw new SignerException("Instância inválida de chave para criptografia.");
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao descriptografar dados.", e);
        }
        catch (InvalidCipherTextException e)
        {
            throw new SignerException("Erro ao descriptografar dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#decrypt(java.io.InputStream, java.io.OutputStream, br.com.bb.cdg.assinador.SignerKey)
     */
    public void decrypt(InputStream in, OutputStream out, SignerKey key)
        throws SignerException
    {
        try
        {
            Cipher c;
            if (key instanceof SunSignerPrivateKey)
            {
                c = Cipher.getInstance("RSA/ECB/PKCS1Padding", mKeyStore.getProvider());
                c.init(Cipher.DECRYPT_MODE, ((SunSignerPrivateKey)key).getPrivateKey());
            }
            else if (key instanceof SunSignerPublicKey)
            {
                // The streamed public-key variant does not use the Bouncy Castle path; it uses the
                // SunJCE cipher, with the same flush-then-doFinal handling as the streamed
                // encrypt.
                c = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE");
                c.init(Cipher.DECRYPT_MODE, ((SunSignerPublicKey)key).getPublicKey());
            }
            else
            {
                throw new SignerException("Instância inválida de chave para criptografia.");
            }
            CipherOutputStream cout = new CipherOutputStream(out, c);
            byte[] buffer = new byte[4096];
            int size;
            while ((size = in.read(buffer)) != -1)
            {
                cout.write(buffer, 0, size);
            }
            cout.flush();
            out.write(c.doFinal());
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao descriptografar dados.", e);
        }
        catch (IOException e)
        {
            throw new SignerException("Erro ao descriptografar dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#detectToken(br.com.bb.cdg.assinador.SignerTokenListener)
     */
    public void detectToken(SignerTokenListener stl)
    {
        // The first listener creates and starts the thread. Later ones are merged into it through
        // addListener, which may fire tokenInserted at once.
        if (mTokenListenerThread == null)
        {
            mTokenListenerThread = new SunTokenListenerThread(this, stl);
            mTokenListenerThread.start();
        }
        else
        {
            mTokenListenerThread.addListener(stl);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#getPublicCert(java.lang.String, byte[])
     */
    public SignerCertificate getPublicCert(String label, byte[] id)
        throws SignerException
    {
        // Keeps only aliases equal to label, compared case-sensitively. When id is not null, the
        // certificate's ID must also match. SunSignerCertificate.getID returns null, so any
        // non-null id skips every alias and ends in the not-found exception; with id null, the
        // match is by label alone, as in main.
        ArrayList list = new ArrayList();
        try
        {
            Enumeration e = mKeyStore.aliases();

            while (e.hasMoreElements())
            {
                String certLabel = (String)e.nextElement();
                if (!label.equals(certLabel)) continue;
                Certificate c = mKeyStore.getCertificate(certLabel);
                SunSignerCertificate cert = new SunSignerCertificate(this, (X509Certificate)c, certLabel);
                if (id != null)
                {
                    byte[] certId = cert.getID();
                    if (certId == null) continue;
                    if (!Arrays.equals(id, certId)) continue;
                }
                list.add(cert);
            }
        }
        catch (KeyStoreException e)
        {
            throw new SignerException("Erro ao recuperar certificados.", e);
        }

        // Exactly one match is required: none gives "not found" and more than one gives the
        // invalid-count error.
        if (list.size() == 0)
        {
            throw new SignerException("Não encontrado nenhum certificado.");
        }
        if (list.size() > 1)
        {
            throw new SignerException("Número inválido de certificados encontrados.");
        }
        return (SignerCertificate)list.get(0);
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#getPublicCerts()
     */
    public SignerCertificate[] getPublicCerts()
        throws SignerException
    {
        // Returns every alias whose certificate passes isICP, in the order the KeyStore enumerates
        // them. Unlike getPublicCert, finding nothing yields an empty array rather than an
        // exception.
        ArrayList list = new ArrayList();
        try
        {
            Enumeration e = mKeyStore.aliases();

            while (e.hasMoreElements())
            {
                String label = (String)e.nextElement();
                Certificate c = mKeyStore.getCertificate(label);
                SunSignerCertificate cert = new SunSignerCertificate(this, (X509Certificate)c, label);
                if (!cert.isICP()) continue;
                list.add(cert);
            }
        }
        catch (KeyStoreException e)
        {
            throw new SignerException("Erro ao recuperar certificados.", e);
        }

        SignerCertificate[] arr = new SignerCertificate[list.size()];
        return (SignerCertificate[])list.toArray(arr);
    }

    protected PrivateKey getPrivateKey(SunSignerCertificate cert)
        throws SignerException
    {
        try
        {
            // The entry is read with a null password. KeyStore.getKey returns null when the alias
            // holds no key, and that null passes through the cast and is returned as is.
            return (PrivateKey)mKeyStore.getKey(cert.getLabel(), null);
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao carregar a chave privada.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#isActive()
     */
    public boolean isActive()
    {
        // Reflects only whether close has been called, not whether the store still has entries.
        if (mKeyStore != null)
        {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#isLogginNeeded()
     */
    public boolean isLogginNeeded()
    {
        // The KeyStore is opened without a PIN, so callers never have to log in, and login and
        // logout do nothing.
        return false;
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#login(char[])
     */
    public void login(char[] pin)
        throws SignerLoginException, SignerException
    {
        // Não é necessário no assinador Sun
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#logout()
     */
    public void logout()
        throws SignerException
    {
        // Não é necessário no assinador Sun
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#sign(byte[], br.com.bb.cdg.assinador.SignerCertificate)
     */
    public byte[] sign(byte[] data, SignerCertificate cert)
        throws SignerException
    {
        try
        {
            // The cast requires a certificate issued by this signer:
            // SunSignerCertificate.getPrivateKey fetches the key from the store by label on every
            // call and wraps it in a SunSignerPrivateKey.
            Signature s = Signature.getInstance("SHA1withRSA", mKeyStore.getProvider());
            s.initSign(((SunSignerPrivateKey)cert.getPrivateKey()).getPrivateKey());
            s.update(data);
            return s.sign();
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao assinar dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#sign(java.io.InputStream, br.com.bb.cdg.assinador.SignerCertificate)
     */
    public byte[] sign(InputStream in, SignerCertificate cert)
        throws SignerException
    {
        try
        {
            // Feeds the stream in 4096-byte chunks until read returns -1. For the same content,
            // this gives the same signature as the byte-array sign.
            Signature s = Signature.getInstance("SHA1withRSA", mKeyStore.getProvider());
            s.initSign(((SunSignerPrivateKey)cert.getPrivateKey()).getPrivateKey());
            byte[] buffer = new byte[4096];
            int size;
            while ((size = in.read(buffer)) != -1)
            {
                s.update(buffer, 0, size);
            }
            return s.sign();
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao assinar dados.", e);
        }
        catch (IOException e)
        {
            throw new SignerException("Erro ao assinar dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#verify(byte[], byte[], br.com.bb.cdg.assinador.SignerCertificate)
     */
    public boolean verify(byte[] data, byte[] signature, SignerCertificate cert)
        throws SignerException
    {
        try
        {
            // The cast requires the SunSignerPublicKey built from the certificate's X.509 public
            // key. A signature that does not match returns false, while key, provider or encoding
            // problems become a SignerException.
            Signature s = Signature.getInstance("SHA1withRSA", mKeyStore.getProvider());
            s.initVerify(((SunSignerPublicKey)cert.getPublicKey()).getPublicKey());
            s.update(data);
            return s.verify(signature);
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao verificar assinatura dos dados.", e);
        }
    }

    /* (non-Javadoc)
     * @see br.com.bb.cdg.assinador.Signer#verify(java.io.InputStream, byte[], br.com.bb.cdg.assinador.SignerCertificate)
     */
    public boolean verify(InputStream in, byte[] signature, SignerCertificate cert)
        throws SignerException
    {
        try
        {
            // Streamed counterpart of the byte-array verify, hashing the input in 4096-byte chunks
            // before checking the signature.
            Signature s = Signature.getInstance("SHA1withRSA", mKeyStore.getProvider());
            s.initVerify(((SunSignerPublicKey)cert.getPublicKey()).getPublicKey());
            byte[] buffer = new byte[4096];
            int size;
            while ((size = in.read(buffer)) != -1)
            {
                s.update(buffer, 0, size);
            }
            return s.verify(signature);
        }
        catch (GeneralSecurityException e)
        {
            throw new SignerException("Erro ao verificar assinatura dos dados.", e);
        }
        catch (IOException e)
        {
            throw new SignerException("Erro ao verificar assinatura dos dados.", e);
        }
    }

    /**
     * @param args
     * @throws Exception 
     */
    public static void main(String[] args)
        throws Exception
    {
        // Runs a demo against Windows-MY. It takes the first ICP certificate (an empty result
        // makes sc[0] throw), looks it up again by label, round-trips sign and verify, then
        // encrypts with the public key and decrypts with the private key. getBytes uses the
        // platform default charset.
        byte[] data = ("Teste do Usuario").getBytes();

        SunSigner ss = new SunSigner("Windows-MY");

        SignerCertificate[] sc = ss.getPublicCerts();
        SignerCertificate c1 = sc[0];
        // c1.getID() is null here, so the lookup matches on label only and succeeds.
        SignerCertificate c2 = ss.getPublicCert(c1.getLabel() + "", c1.getID());
        System.out.println("Certificado: " + c2.getLabel());
        System.out.println("Assinatura: " + ss.verify(data, ss.sign(data, c1), c2));

        byte[] enc = ss.encrypt(data, c1.getPublicKey());
        System.out.println("Enc: " + new String(Hex.encode(enc)));
        byte[] dec = ss.decrypt(enc, c1.getPrivateKey());
        System.out.println("Dec: " + new String(Hex.encode(dec)));
        System.out.println("Dec: " + new String(dec));
    }

}
