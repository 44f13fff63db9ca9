/*
 * Application exception that forwards a message key and up to five string arguments unchanged to
 * ExceptionAbstrato, or wraps another ExceptionAbstrato.
 */
package br.com.bb.cdbb.excecao;

import br.com.jalvedor.generico.excecao.ExceptionAbstrato;

public class BBException extends ExceptionAbstrato {

	public BBException() {
		super();
	}

	public BBException(String key) {
		super(key);
	}

	public BBException(ExceptionAbstrato excecao) {
		super(excecao);
	}

	public BBException(String key, String arg0) {
		super(key, arg0);
	}

	public BBException(String key, String arg0, String arg1) {
		super(key, arg0, arg1);
	}

	public BBException(String key, String arg0, String arg1, String arg2) {
		super(key, arg0, arg1, arg2);
	}

	public BBException(String key, String arg0, String arg1, String arg2,
			String arg3) {
		super(key, arg0, arg1, arg2, arg3);
	}

	public BBException(String key, String arg0, String arg1, String arg2,
			String arg3, String arg4) {
		super(key, arg0, arg1, arg2, arg3, arg4);
	}

	/**
	 * Overrides the inherited message lookup and returns null whatever key or arguments were
	 * given, so callers cannot use it for text.
	 */
	public String getMessage(){
		return null;
	}
	
	/**
	 * Also returns null for every instance.
	 */
	public String getCodigoServico() {
		return null;
	}
	
	
}
