/*
 * Checked exception raised when a column cannot be read, carrying a message key and the underlying
 * cause.
 */
package br.com.jalvedor.estrategiajdbc.excecao;

import br.com.jalvedor.generico.excecao.ExceptionAbstrato;

/** A column could not be read. */
public class EstrategiaJDBCException extends ExceptionAbstrato {

	private static final long serialVersionUID = 1L;

	public EstrategiaJDBCException(String key, Throwable causa) {
		super(key, causa);
	}
}
