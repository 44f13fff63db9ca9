package br.com.jalvedor.generico.conversor;

public final class UtilConversorDeBoolean {

	private UtilConversorDeBoolean() {
	}

	/** "true" (any case) gives TRUE, other text FALSE; null or blank gives null. */
	public static Boolean converterParaBooleanWrapper(String texto) {
		// The text is trimmed first, so " TRUE " gives TRUE.
		return texto == null || texto.isBlank() ? null : Boolean.valueOf(texto.trim());
	}
}
