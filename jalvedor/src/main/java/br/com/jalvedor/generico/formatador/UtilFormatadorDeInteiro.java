/*
 * Turns int and Integer values into plain decimal text, with a null Integer giving empty text.
 */
package br.com.jalvedor.generico.formatador;

public final class UtilFormatadorDeInteiro {

	private UtilFormatadorDeInteiro() {
	}

	public static String formatar(int numero) {
		return String.valueOf(numero);
	}

	/** "" for null. */
	public static String formatar(Integer numero) {
		return numero == null ? "" : numero.toString();
	}
}
