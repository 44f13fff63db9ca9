package br.com.jalvedor.generico.conversor;

public final class UtilConversorDeCharacter {

	private UtilConversorDeCharacter() {
	}

	/** First character of the text; null for null or empty text. */
	public static Character converterParaCharacter(String texto) {
		// A blank but non-empty text gives its first space, not null.
		return texto == null || texto.isEmpty() ? null : Character.valueOf(texto.charAt(0));
	}
}
