/*
 * Single shared factory that hands out Boolean values through Boolean.valueOf; its protected
 * constructor allows subclassing.
 */
package br.com.jalvedor.generico.fabrica;

public class BoleanoFactory {

	private static final BoleanoFactory INSTANCIA = new BoleanoFactory();

	protected BoleanoFactory() {
	}

	public static BoleanoFactory getInstance() {
		return INSTANCIA;
	}

	public Boolean novoBoolean(boolean valor) {
		return Boolean.valueOf(valor);
	}
}
