package br.com.bb.cdg.assinador.iaikLL;

import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKR_CRYPTOKI_NOT_INITIALIZED;
import static iaik.pkcs.pkcs11.wrapper.PKCS11Constants.CKR_NO_EVENT;

import br.com.bb.cdg.assinador.SignerTokenListener;
import br.com.bb.cdg.assinador.util.SignerTokenEventDispatcher;
import br.com.bb.cdg.assinador.util.TaskThread;

import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

import java.security.InvalidParameterException;

/**
 * Thread que monitora os eventos de inserção e remoção de token e notifica os
 * listeners registrados.
 */
public class IAIKTokenListenerThread
    extends TaskThread
{
	/** Assinador */
	private final IAIKSigner	mSigner;
	/** Listeners registrados */
	private SignerTokenListener	mListeners;
	
	/**
	 * Construtor sem listener inicial.
	 * 
	 * @param signer
	 *            assinador
	 */
	protected IAIKTokenListenerThread(IAIKSigner signer)
	{
		super("TokenListener");

		// The null check runs after super(), so an invalid signer is rejected only after the base
		// thread object has been built.
		if (signer == null)
			throw new InvalidParameterException("Assinador invalido.");

		mSigner = signer;
	}
	
	/**
	 * Construtor com listener inicial. Define referências para o
	 * {@link IAIKSigner} e para um {@link SignerTokenListener} inicial, sendo
	 * que nenhum dos dois pode ser nulo.
	 * 
	 * @param signer
	 *            assinador
	 * @param stl
	 *            listener
	 */
	protected IAIKTokenListenerThread(IAIKSigner signer, SignerTokenListener stl)
		{
		super("TokenListener");

		if (signer == null)
			throw new InvalidParameterException("Assinador invalido.");
		if (stl == null)
			throw new InvalidParameterException("Listener invalido.");

		mSigner = signer;
		mListeners = stl;
        }
	
	/**
	 * Registra um novo {@link SignerTokenListener}.
	 */
	protected void addListener(SignerTokenListener stl)
	{
		// The dispatcher combines listeners into a single reference. The result may be null after
		// removals, which process() treats as having no listeners.
		mListeners = SignerTokenEventDispatcher.add(mListeners, stl);

		// A late listener is told immediately about a token that is already active, but only while
		// the thread is running, so that run() does not announce it twice.
		if (mSigner.isActive() && isRunning())
			mListeners.tokenInserted(mSigner);
        }
	
	/**
	 * Remove um {@link SignerTokenListener} previamente registrado.
	 */
	protected void removeListener(SignerTokenListener stl)
	{
		mListeners = SignerTokenEventDispatcher.remove(mListeners, stl);
	}
	
	/**
	 * Define um laço de execução para leitura de eventos de token. Os eventos
	 * disparados serão capturados e os listeners notificados.
	 * 
	 * @see br.com.bb.cdg.assinador.util.TaskThread#run()
	 */
	public void run()
        {
		// On start, any token already present is announced once before the event loop begins.
		if (mSigner.isActive() && (mListeners != null))
			mListeners.tokenInserted(mSigner);

		super.run();
	}

	/**
	 * Obtém o estado de execução desta {@link Thread}. A classe disponibiliza
	 * informação se a execução deve ser interrompida.
	 */
	public boolean isRunning()
        {
		// The thread counts as not running once the signer has no module, even if the base loop
		// has not been stopped.
		if ((mSigner.getModule() != null) && super.isRunning())
			return true;

		return false;
	}

	/**
	 * Realiza o processamento dos eventos recebidos.
	 *
	 * @see br.com.bb.cdg.assinador.util.TaskThread#process()
	 */
	public void process()
	    throws Exception
	{
		// With no listeners there is no event wait. The loop just polls every 500 ms until a
		// listener is added.
		if (mListeners == null)
		{
			Thread.sleep(500);
			return;
		}
		
		try
		{
			// The flag value 1 is passed to C_WaitForSlotEvent. CKR_NO_EVENT below is how the
			// no-event case is detected.
			mSigner.getModule().C_WaitForSlotEvent(1, null);
		}
		catch (PKCS11Exception e)
		{
			// Nenhum evento disponível: aguarda antes de consultar novamente
			if (e.getErrorCode() == CKR_NO_EVENT)
			{
		        try {
			        // The loop waits 100 ms before polling again. An interrupt during this pause
			        // is swallowed and process() simply returns.
			        Thread.sleep(100);
		        }
		        catch (InterruptedException e1) {}
		        return;
	        }
			
			throw e;
        }
		
		// Listeners get a generic event before the insert or remove decision is made.
		mListeners.tokenEvent(mSigner);
		
		// The result of loadSession decides the direction of the event: a loaded session means
		// inserted, and a failed load means removed.
		if (mSigner.loadSession())
		{
			// mListeners is checked again because removeListener may have cleared it while the
			// token event was being dispatched.
			if (mListeners != null)
				mListeners.tokenInserted(mSigner);
        }
		else
		{
			// Fecha a sessão, pois o token foi removido
			mSigner.closeSession();

			if (mListeners != null)
				mListeners.tokenRemoved(mSigner);
		}
	}
	
	/**
	 * Realiza o processamento das exceções disparadas.
	 * 
	 * @see br.com.bb.cdg.assinador.util.TaskThread#processException(java.lang.Exception)
	 */
	public void processException(Exception e)
        {
		// Biblioteca PKCS#11 não inicializada: a exceção é ignorada
		if ((e instanceof PKCS11Exception) && (((PKCS11Exception) e).getErrorCode() == CKR_CRYPTOKI_NOT_INITIALIZED))
		{
			// While Cryptoki is not initialized the error is dropped, so the loop keeps running
			// instead of reporting it.
			return;
        }

		super.processException(e);
        }
}
