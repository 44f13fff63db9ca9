package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeInteiro {

	private UtilValidadorDeInteiro() {
	}

	/** True when the text is one or more digits only; false for null. */
	public static boolean validar(String texto) {
		// Only digits are accepted: a minus sign, a space or an empty text gives false.
		return texto != null && texto.matches("[0-9]+");
	}
}
