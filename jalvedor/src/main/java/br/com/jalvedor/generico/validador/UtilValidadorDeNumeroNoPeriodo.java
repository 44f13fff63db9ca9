/*
 * Checks a number against a closed range, so both bounds count as inside.
 */
package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeNumeroNoPeriodo {

	private UtilValidadorDeNumeroNoPeriodo() {
	}

	/** inicio <= numero <= fim. */
	public static boolean validar(int numero, int inicio, int fim) {
		// When inicio > fim, no number passes.
		return numero >= inicio && numero <= fim;
	}
}
