/*
 * Converts between integer text, Integer and int, turning null or blank input into null or 0
 * depending on the target type.
 */
package br.com.jalvedor.generico.conversor;

public final class UtilConversorDeInteger {

	private UtilConversorDeInteger() {
	}

	/** Null for null or blank text. */
	public static Integer converterParaInteger(String texto) {
		// The text is trimmed first, and non-numeric text still throws NumberFormatException.
		return texto == null || texto.isBlank() ? null : Integer.valueOf(texto.trim());
	}

	public static Integer converterParaInteger(int valor) {
		return Integer.valueOf(valor);
	}

	/** Null for null. */
	public static String converterParaString(Integer valor) {
		return valor == null ? null : valor.toString();
	}

	public static String converterParaString(int valor) {
		return String.valueOf(valor);
	}

	/** 0 for null or blank text. */
	public static int converterParaPrimitivo(String texto) {
		// Unlike the Integer overload, blank text yields 0 rather than null, and " 7 " gives 7.
		return texto == null || texto.isBlank() ? 0 : Integer.parseInt(texto.trim());
	}

	/** 0 for null. */
	public static int converterParaPrimitivo(Integer valor) {
		return valor == null ? 0 : valor.intValue();
	}
}
