package br.com.bb.cdg.assinador.iaik;

import br.com.bb.cdg.assinador.SignerTokenListener;
import br.com.bb.cdg.assinador.util.SignerTokenEventDispatcher;
import br.com.bb.cdg.assinador.util.TaskThread;

import iaik.pkcs.pkcs11.wrapper.PKCS11Constants;
import iaik.pkcs.pkcs11.wrapper.PKCS11Exception;

import java.security.InvalidParameterException;

/**
 * Thread que aguarda eventos de slot do modulo PKCS#11 e notifica os
 * listeners sobre insercao e remocao do token.
 * @see TaskThread
 */
public class IAIKTokenListenerThread extends TaskThread {

	private final IAIKSigner mSigner;
	
	private SignerTokenListener mListeners;
	
	/* Construtor sem listener inicial */
	protected IAIKTokenListenerThread(IAIKSigner signer) {
		super("TokenListener");
		
		if (signer == null){
			throw new InvalidParameterException("Assinador invalido.");
		}
		
		this.mSigner = signer;
	}
	
	/**
	 * Construtor com um listener ja ativo.
	 */
	protected IAIKTokenListenerThread(IAIKSigner signer, SignerTokenListener stl) {
		super("TokenListener");
		
		if (signer == null){
			throw new InvalidParameterException("Assinador invalido.");
		}
		
		if (stl == null){
			throw new InvalidParameterException("Listener invalido.");
		}
		
		this.mSigner = signer;
		this.mListeners = stl;		
	}

	/* adiciona o listener de eventos */
	protected void addListener(SignerTokenListener stl){
		this.mListeners = SignerTokenEventDispatcher.add(this.mListeners, stl);
		
		/*
		 * Caso o assinador ja tenha sido inicializado antes do evento de inicializacao
		 * onTokenInserted eh disparado para esta nova inscricao.
		 */
		if (this.mSigner.isActive() && this.isRunning()){
			// Only the combined listener is available here, so every listener already registered
			// is notified again, not just the new one.
			this.mListeners.tokenInserted(this.mSigner);
		}
	}
	
	/* remove um listener */
	protected void removeListener(SignerTokenListener stl){
		this.mListeners = SignerTokenEventDispatcher.remove(this.mListeners, stl);
	}
	
	/* Notifica a insercao caso o assinador ja esteja ativo antes de iniciar o laco */
	@Override
	public void run() {
		if (this.mSigner.isActive() && this.mListeners != null){
			this.mListeners.tokenInserted(this.mSigner);
		}
		
		super.run();
	}
	
	@Override
	public boolean isRunning() {
		// Without a loaded module waitForSlotEvent cannot be called, so the thread counts as not
		// running.
		if (this.mSigner.getModule() != null && super.isRunning()){
			return true;
		}
		else{
			return false;
		}
	}
	
	@Override
	public void process() throws Exception {
		// With no listeners there is nobody to notify, so the thread only sleeps 500 ms instead of
		// waiting on the module.
		if (this.mListeners == null){
			Thread.sleep(500);
			return;
		}
		
		try{
			this.mSigner.getModule().waitForSlotEvent(true, null);
		}catch(PKCS11Exception e){
			if (e.getErrorCode() == PKCS11Constants.CKR_NO_EVENT){
				// CKR_NO_EVENT means no slot changed in this poll; the 100 ms pause keeps the loop
				// from spinning, and an interrupt just ends this pass.
				try{Thread.sleep(100);return;}catch(InterruptedException ie){return;}
			}else{
				throw e;
			}
		}
		
		// tokenEvent fires for every slot event, before the session is reloaded to tell insertion
		// from removal.
		this.mListeners.tokenEvent(mSigner);
		
		if (this.mSigner.loadSession()){
			if (this.mListeners != null){
				this.mListeners.tokenInserted(this.mSigner);
			}
		}else{
			// A failed load is treated as removal, so the session is closed before listeners hear
			// tokenRemoved.
			this.mSigner.closeSession();
			if (this.mListeners != null){
				this.mListeners.tokenRemoved(this.mSigner);
			}
		}
		
	}

	@Override
	public void processException(Exception e) {
		/* ignora o erro de codigo 400 do modulo */
		if (e instanceof PKCS11Exception && 
				((PKCS11Exception)e).getErrorCode() == 400L){
			return;
		}else{
			super.processException(e);
		}
	}
}
