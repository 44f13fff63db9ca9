package br.com.jalvedor.generico.conversor;

public final class UtilConversorDeLong {

	private UtilConversorDeLong() {
	}

	/** Null for null or blank text. */
	public static Long converterParaLongWrapper(String texto) {
		// Non-numeric or out-of-range text throws NumberFormatException.
		return texto == null || texto.isBlank() ? null : Long.valueOf(texto.trim());
	}

	/** Null for null. */
	public static String converterParaString(Long valor) {
		return valor == null ? null : valor.toString();
	}
}
