/*
 * A Signer that gathers several PKCS#11 modules and forwards every operation to the one currently
 * holding a token. The constructor tries each group of candidate library names, wraps the first
 * loadable name of each group in an IAIKSigner, and fails if none load. Token events from all
 * wrapped signers pass through one internal listener, which records the current signer and
 * re-publishes the events to registered listeners with this MultiSigner as source. Forwarding
 * methods work only after detectToken has run and some module has reported an inserted token;
 * close clears that state.
 */
package br.com.bb.cdg.assinador;

import br.com.bb.cdg.assinador.iaikLL.IAIKSigner;
import br.com.bb.cdg.assinador.util.SignerTokenEventDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiSigner implements Signer
{
    private static final String[] SAFESIGN_LIB = { "aetpkss1.dll" };

    private static final String[] GEMSAFE_LIB = { "gclib.dll", "pk2priv.dll", "w32pk2ig.dll" };

    private static final String[] ENTERSAFE_LIB = { "ngp11v211.dll" };

    private static final String[] ALADDIN_LIB = { "eTPkcs11.dll" };

    private static final String[] ACS_LIB = { "acospkcs11.dll" };

    private static final String[] RAINBOW_LIB = { "dkck201.dll", "dkck232.dll", "cryptoki22.dll" };

    private static final String[] SCHLUMBERGER_LIB = { "acpkcs.dll", "slbck.dll" };

    private static final String[] SAFESIGN_LINUX_LIB = { "libaetpkss.so" };

    private static final String[] ZETTA_LINUX_LIB = { "libgpkcs11.so", "libgpkcs11.so.2" };

    private static final String[] ENTERSAFE_LINUX_LIB =
    {
        "libepsng_p11.so", "libepsng_p11.so.1", "/usr/local/ngsrv/libepsng_p11.so.1"
    };

    private static final String[] ALADDIN_LINUX_LIB =
    {
        "libeTPkcs11.so", "libeToken.so", "libeToken.so.4"
    };

    private static final String[] OPENSC_LIB =
    {
        "opensc-pkcs11.so", "/usr/lib/opensc-pkcs11.so", "/usr/lib/pkcs11/opensc-pkcs11.so"
    };

    /**
     * Groups tried in this order; within a group, names are alternatives for the same module and
     * only the first that loads is used, while every group that loads adds one signer.
     */
    private static final String[][] MODULES =
    {
        SAFESIGN_LIB, GEMSAFE_LIB, ENTERSAFE_LIB, ALADDIN_LIB, ACS_LIB, RAINBOW_LIB, SCHLUMBERGER_LIB,
        SAFESIGN_LINUX_LIB, ZETTA_LINUX_LIB, ENTERSAFE_LINUX_LIB, ALADDIN_LINUX_LIB, OPENSC_LIB
    };

    /**
     * Every wrapped signer that loaded, fixed by the constructor and dropped by close.
     */
    private Signer mSigners[];

    /**
     * Signer that last reported an inserted token; null until then and after its removal or close.
     */
    private Signer mCurrentSigner;

    protected Signer getCurrentSigner ()
    {

        return mCurrentSigner;
    }

    protected void setCurrentSigner ( final Signer pCurrentSigner )
    {

        mCurrentSigner = pCurrentSigner;
    }

    public MultiSigner () throws SignerException
    {

        final ArrayList mods = new ArrayList ( MODULES.length );

        for ( int i = 0; i < MODULES.length; i++ )
        {
            for ( int j = 0; j < MODULES[i].length; j++ )
            {
                // carregarModulo returns true only when the name loaded, so a success ends the
                // search within this group.
                if ( carregarModulo ( MODULES[i][j], mods ) )
                {
                    break; // Nao tentar as demais bibliotecas dentro de MODULES[i]
                }
            }
        }

        // With nothing loaded the object is unusable, so construction fails instead of leaving
        // mSigners null.
        if ( mods.size () > 0 )
        {
            mSigners = new Signer[mods.size ()];
            mods.toArray ( mSigners );
            mods.clear ();
        }
        else
        {
            throw new SignerException ( "Nenhum modulo PKCS#11 foi encontrado." );
        }
    }

    /**
     * Returns false on any failure so the caller goes on to the next name; an IOException whose
     * message says the library file was not found returns quietly, since most names are absent on
     * any one machine, while other failures are printed.
     */
    protected boolean carregarModulo ( final String pModule, final ArrayList pMods ) throws SignerException
    {
        try
        {
            pMods.add ( new IAIKSigner ( pModule ) );
            System.out.println ( "Modulo PKCS#11 encontrado: " + pModule );
            System.out.flush ();
            return true;
        }
        catch ( final SignerException ex )
        {
            System.err.println ( "\nErro ao carregar modulo '" + pModule + "': " + ex.getMessage () );
            System.err.flush ();
            ex.printStackTrace ();
        }
        catch ( final IOException ex )
        {
            String msg = ex.getMessage ();

            if ( msg != null )
            {
                if ( msg.indexOf ( "The specified module could not be found." ) != -1 ||
                     msg.indexOf ( "cannot open shared object file: No such file or directory" ) != -1 )
                {
                    return false;
                }

                // Carriage returns and line feeds become '-' so the native error prints on a
                // single line.
                msg = msg.replace ( '\r', '-' ).replace ( '\n', '-' );
            }

            System.err.println ( "\nErro ao carregar modulo '" + pModule + "': " + msg );
            System.err.flush ();
            ex.printStackTrace ();
        }
        catch ( final Throwable ex )
        {
            String msg = ex.getMessage ();

            if ( msg != null )
            {
                msg = msg.replace ( '\r', '-' ).replace ( '\n', '-' );
            }

            System.err.println ( "\nErro ao carregar modulo '" + pModule + "': " + msg );
            System.err.flush ();
            ex.printStackTrace ();
        }

        return false;
    }

    /**
     * Shared by all wrapped signers, this listener turns their events into events of this
     * MultiSigner.
     */
    private final SignerTokenListener mListener = new SignerTokenListener ()
    {
        public void tokenEvent ( Signer pSigner )
        {

            // The no-token event is forwarded only while no signer is current, so a token held by
            // one module hides the others' empty reports.
            if ( getCurrentSigner () != null )
            {
                return;
            }

            if ( mTokenListeners != null )
            {
                mTokenListeners.tokenEvent ( MultiSigner.this );
            }
        }

        public void tokenInserted ( final Signer pSigner )
        {

            // A repeat insertion from the current signer is ignored; an insertion from any other
            // signer takes over as current, so the latest inserted token wins.
            if ( pSigner == getCurrentSigner () )
            {
                return;
            }

            setCurrentSigner ( pSigner );

            if ( mTokenListeners != null )
            {
                mTokenListeners.tokenInserted ( MultiSigner.this );
            }
        }

        public void tokenRemoved ( final Signer pSigner )
        {

            // Removals from signers that are not current are ignored; a null source counts as
            // removal of the current one.
            if ( pSigner != null && pSigner != getCurrentSigner () )
            {
                return;
            }

            if ( mTokenListeners != null )
            {
                // Listeners are told before the current signer is cleared, so while handling the
                // event they still reach the removed signer through this object.
                mTokenListeners.tokenRemoved ( MultiSigner.this );
            }

            setCurrentSigner ( null );
        }
    };

    /**
     * Registered listener chain as returned by SignerTokenEventDispatcher.add; null means nobody
     * has called detectToken yet.
     */
    private SignerTokenListener mTokenListeners;

    public boolean isActive ()
    {

        // False whenever no signer is current, so this is the check to make before the forwarding
        // methods.
        if ( ( mCurrentSigner != null ) && mCurrentSigner.isActive () )
        {
            return true;
        }

        return false;
    }

    /**
     * {@inheritDoc}
     *
     * @see br.com.bb.cdg.assinador.Signer#isLogginNeeded()
     */
    public boolean isLogginNeeded ()
    {

        // This and the forwarding methods below need a current signer; with none, dereferencing
        // mCurrentSigner throws NullPointerException.
        return mCurrentSigner.isLogginNeeded ();
    }

    /**
     * {@inheritDoc}
     *
     * @see br.com.bb.cdg.assinador.Signer#login(char[])
     */
    public void login ( final char[] pPIN ) throws SignerException
    {

        mCurrentSigner.login ( pPIN );
    }

    /**
     * {@inheritDoc}
     *
     * @throws SignerException
     * @see br.com.bb.cdg.assinador.Signer#logout()
     */
    public void logout () throws SignerException
    {

        mCurrentSigner.logout ();
    }

    public SignerCertificate[] getPublicCerts () throws SignerException
    {

        return mCurrentSigner.getPublicCerts ();
    }

    public SignerCertificate getPublicCert ( final String pKeyAlias, final byte[] pID ) throws SignerException
    {

        return mCurrentSigner.getPublicCert ( pKeyAlias, pID );
    }

    public byte[] encrypt ( final byte[] pData, final SignerKey pKey ) throws SignerException
    {

        return mCurrentSigner.encrypt ( pData, pKey );
    }

    public void encrypt ( final InputStream pDataSource, final OutputStream pOutputStream, final SignerKey pPublicKey )
        throws SignerException
    {

        mCurrentSigner.encrypt ( pDataSource, pOutputStream, pPublicKey );
    }

    public byte[] decrypt ( final byte[] pEncryptedData, final SignerKey pPrivateKey ) throws SignerException
    {

        return mCurrentSigner.decrypt ( pEncryptedData, pPrivateKey );
    }

    public void decrypt ( final InputStream pEncryptedDataSource, final OutputStream pOutputStream,
                          final SignerKey pPrivateKey ) throws SignerException
    {

        mCurrentSigner.decrypt ( pEncryptedDataSource, pOutputStream, pPrivateKey );
    }

    public byte[] sign ( final byte[] pData, final SignerCertificate pCertChain ) throws SignerException
    {

        return mCurrentSigner.sign ( pData, pCertChain );
    }

    public byte[] sign ( final InputStream pData, final SignerCertificate pCertChain ) throws SignerException
    {

        return mCurrentSigner.sign ( pData, pCertChain );
    }

    public boolean verify ( final byte[] pData, final byte[] pSignature, final SignerCertificate pCertChain )
        throws SignerException
    {

        return mCurrentSigner.verify ( pData, pSignature, pCertChain );
    }

    public boolean verify ( final InputStream pDataIn, final byte[] pSignature, final SignerCertificate pCertChain )
        throws SignerException
    {

        return mCurrentSigner.verify ( pDataIn, pSignature, pCertChain );
    }

    public void detectToken ( final SignerTokenListener pListener )
    {

        // Only the first registration subscribes the internal listener to the wrapped signers, so
        // each of them receives mListener once; later listeners just join the chain.
        final boolean starting = ( mTokenListeners == null );

        mTokenListeners = SignerTokenEventDispatcher.add ( mTokenListeners, pListener );

        if ( starting )
        {
            if ( mSigners != null )
            {
                for ( int i = 0; i < mSigners.length; i++ )
                {
                    mSigners[i].detectToken ( mListener );
                }
            }
        }
    }

    public void close ()
    {

        // Clearing the current signer first means that, after close, isActive is false and
        // forwarding calls find no signer.
        mCurrentSigner = null;

        if ( mSigners != null )
        {
            for ( int i = 0; i < mSigners.length; i++ )
            {
                mSigners[i].close ();
            }
        }

        mSigners = null;
    }
}
