/*
 * Equality checks for two texts or two characters; the text form treats two nulls as equal and is
 * case-sensitive.
 */
package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeStringsIguais {

	private UtilValidadorDeStringsIguais() {
	}

	/** Null-safe, case-sensitive equality. */
	public static boolean validar(String texto1, String texto2) {
		return texto1 == null ? texto2 == null : texto1.equals(texto2);
	}

	public static boolean validar(char caractere1, char caractere2) {
		return caractere1 == caractere2;
	}
}
