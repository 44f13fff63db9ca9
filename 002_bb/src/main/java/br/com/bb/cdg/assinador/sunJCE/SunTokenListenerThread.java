/*
 * Polls the signer's KeyStore on a TaskThread and notifies listeners when its number of entries
 * changes. run fires tokenInserted once if the store already holds entries, then hands over to
 * TaskThread.run. Each process call reloads the store and compares its size before and after:
 * growth fires tokenEvent then tokenInserted, and shrinkage fires tokenEvent then tokenRemoved.
 * Listeners are merged into a single SignerTokenListener through SignerTokenEventDispatcher.
 */
package br.com.bb.cdg.assinador.sunJCE;

import br.com.bb.cdg.assinador.SignerTokenListener;
import br.com.bb.cdg.assinador.util.SignerTokenEventDispatcher;
import br.com.bb.cdg.assinador.util.TaskThread;

import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

import java.security.InvalidParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;

public class SunTokenListenerThread
    extends TaskThread
{

    private final SunSigner mSigner;
    /**
     * Holds one listener or the combination built by SignerTokenEventDispatcher; null means there
     * is nobody to notify.
     */
    private SignerTokenListener mListeners;

    /**
     * Leaves mListeners null, so process only sleeps until addListener supplies a listener.
     */
    protected SunTokenListenerThread(SunSigner signer)
    {
        super("TokenListener");
        if (signer == null)
            throw new InvalidParameterException("Assinador invalido.");
        mSigner = signer;
    }

    protected SunTokenListenerThread(SunSigner signer, SignerTokenListener stl)
    {
        super("TokenListener");
        if (signer == null)
            throw new InvalidParameterException("Assinador invalido.");
        if (stl == null)
            throw new InvalidParameterException("Listener invalido.");
        mSigner = signer;
        mListeners = stl;
    }

    protected void addListener(SignerTokenListener stl)
    {
        mListeners = SignerTokenEventDispatcher.add(mListeners, stl);
        // Calls tokenInserted on the combined mListeners, so listeners already registered are
        // notified again along with the new one.
        if (mSigner.isActive() && isRunning())
        {
            mListeners.tokenInserted(mSigner);
        }
    }

    protected void removeListener(SignerTokenListener stl)
    {
        mListeners = SignerTokenEventDispatcher.remove(mListeners, stl);
    }

    public void run()
    {
        try
        {
            // A KeyStoreException is swallowed so that polling still starts.
            if (mSigner.getKeyStore().size() > 0 && mListeners != null)
            {
                mListeners.tokenInserted(mSigner);
            }
        }
        catch (KeyStoreException ksx)
        {
            // Ignorar propositalmente
        }
        super.run();
    }

    public boolean isRunning()
    {
        // Reports running only while the signer has not been closed.
        if (mSigner.isActive() && super.isRunning())
        {
            return true;
        }
        return false;
    }

    public void process()
        throws Exception
    {
        // A 500 ms idle wait; unlike the 100 ms sleep below, its InterruptedException is not
        // caught here.
        if (mListeners == null)
        {
            Thread.sleep(500);
            return;
        }

        KeyStore ks = mSigner.getKeyStore();
        int startSize = ks.size();
        // Only the counts are compared: 2 entries before and 3 after fires tokenInserted, 3 to 2
        // fires tokenRemoved, and replacing one entry with another is not reported.
        ks.load(null, null);
        int endSize = ks.size();

        if (startSize == endSize)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException ix)
            {
                // Ignorar propositalmente
            }
            return;
        }

        mListeners.tokenEvent(mSigner);
        if (startSize < endSize)
        {
            if (mListeners != null)
                mListeners.tokenInserted(mSigner);
        }
        else
        {
            if (mListeners != null)
                mListeners.tokenRemoved(mSigner);
        }
    }

    public void processException(Exception x)
    {
        if (x instanceof PKCS11Exception)
        {
            // A PKCS11Exception with error code 400 is dropped silently; every other exception
            // goes to TaskThread's handling.
            if (((PKCS11Exception)x).getErrorCode() == 400)
            {
                return;
            }
        }
        super.processException(x);
    }

}
