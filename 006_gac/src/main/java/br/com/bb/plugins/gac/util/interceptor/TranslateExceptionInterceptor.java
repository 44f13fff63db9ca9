/*
 * Spring throws advice that, when an advised method throws CobrancaException, sets that
 * exception's business message to the text ExceptionManager builds from an error code and its
 * macros.
 */
package br.com.bb.plugins.gac.util.interceptor;

import br.com.bb.plugins.gac.excecao.CobrancaException;
import br.com.bb.plugins.gac.excecao.ExceptionManager;

import java.lang.reflect.Method;

import org.springframework.aop.ThrowsAdvice;

/**
 * Implementação de Interceptor para tradução de mensagens de exception
 */
public class TranslateExceptionInterceptor implements ThrowsAdvice {

	/** ExceptionManager Tradução */
	private ExceptionManager exManager;
	public TranslateExceptionInterceptor(ExceptionManager exManager) {
		this.exManager = exManager;
	}

	/**
	 * Recebe a exception e translada para mensagem do ExceptionManager
	 */
	public void afterThrowing(Method m, Object[] args, Object target, CobrancaException ex) {

		String errorCode = null;
		String[] macros = null;
		
		// Only the direct cause is checked; when it is a CobrancaException its code and macros are
		// used, but the message is still set on the outer exception.
		if (ex.getCause() instanceof CobrancaException) {
			
			CobrancaException cause = (CobrancaException)ex.getCause();
			errorCode = cause.getErrorCode();
			macros = cause.getMacros();
			
		} else {
			errorCode = ex.getErrorCode();
			macros = ex.getMacros();
		}
		
		ex.setBusinessMessage(exManager.traduzir(errorCode,macros));
	}
}
