/*
 * Turns a nullable Integer into its decimal text, with empty text standing for null.
 */
package br.com.jalvedor.generico.formatador;

public final class UtilFormatadorDeString {

	private UtilFormatadorDeString() {
	}

	/** "" for null. */
	public static String formatar(Integer numero) {
		return numero == null ? "" : numero.toString();
	}
}
