/*
 * Base for the conversors, giving subclasses a shared non-null test.
 */
package br.com.jalvedor.generico.conversor.instancia;

public abstract class ConversorAbstrato implements IConversor {

	protected boolean isReferencia(Object objeto) {
		return objeto != null;
	}
}
