package br.com.jalvedor.generico.validador;

/** Base of the project's validators. */
public abstract class UtilValidadorAbstrato {

	/**
	 * Protected, so only a subclass can create an instance.
	 */
	protected UtilValidadorAbstrato() {
	}
}
