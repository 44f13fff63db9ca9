package br.com.jalvedor.generico.conversor;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class UtilConversorDeString {

	private UtilConversorDeString() {
	}

	/** 0 for null or blank text (a missing digit or return code). */
	public static int converterParaInt(String texto) {
		// Unlike converterParaInteger below, non-numeric text throws NumberFormatException here.
		return texto == null || texto.isBlank() ? 0 : Integer.parseInt(texto.trim());
	}

	/** Null for null, blank or non-numeric text. */
	public static Integer converterParaInteger(String texto) {
		try {
			return texto == null || texto.isBlank() ? null : Integer.valueOf(texto.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Null for null, blank or non-numeric text. */
	public static Long converterParaLong(String texto) {
		try {
			return texto == null || texto.isBlank() ? null : Long.valueOf(texto.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Text without "," or "." is a fixed-width field with implied decimals ("0000012345", 2 gives
	 * 123.45); text with separators is a pt-BR amount ("R$ 1.234,5", "." for thousands, "," for
	 * decimals) brought to that scale. Null for null or blank text.
	 */
	public static BigDecimal converterParaBigDecimal(String texto, int casasDecimais) {
		if (texto == null || texto.isBlank()) {
			return null;
		}
		// Spaces anywhere are removed along with the currency sign, so "R$ 1 234,50" reads as
		// 1234,50.
		String numero = texto.replace("R$", "").replaceAll("\\s", "");
		if (numero.indexOf(',') < 0 && numero.indexOf('.') < 0) {
			// Letters left after stripping make BigInteger throw NumberFormatException.
			return new BigDecimal(new BigInteger(numero), casasDecimais);
		}
		// Every dot is dropped as a thousands mark.
		numero = numero.replace(".", "").replace(',', '.');
		// Extra decimals round half up: "1,235" with 2 places gives 1.24.
		return new BigDecimal(numero).setScale(casasDecimais, RoundingMode.HALF_UP);
	}
}
