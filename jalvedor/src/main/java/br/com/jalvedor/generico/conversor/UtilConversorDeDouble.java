/*
 * Parses decimal text, accepting Brazilian comma-decimal notation, and wraps doubles as
 * BigDecimal.
 */
package br.com.jalvedor.generico.conversor;

import java.math.BigDecimal;

public final class UtilConversorDeDouble {

	private UtilConversorDeDouble() {
	}

	/** "1234,56" (comma decimal, dots as thousands) or "1234.56"; null for null or blank. */
	public static Double converterParaDoubleWrapper(String texto) {
		if (texto == null || texto.isBlank()) {
			return null;
		}
		String numero = texto.trim();
		// Dots count as thousands separators only when a comma is present, so "1.234,56" becomes
		// "1234.56" while "1.5" stays 1.5.
		if (numero.indexOf(',') >= 0) {
			numero = numero.replace(".", "").replace(',', '.');
		}
		return Double.valueOf(numero);
	}

	public static BigDecimal converterParaBigDecimal(double valor) {
		return BigDecimal.valueOf(valor);
	}
}
