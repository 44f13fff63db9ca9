/*
 * Formats numbers as pt-BR amounts with grouping and a fixed number of decimals. Every overload
 * ends in formatar(Number, int), and formatarParaMonetario adds the currency sign in front.
 */
package br.com.jalvedor.generico.formatador;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** pt-BR amounts: "1.234,56" (no currency sign, rounding half up); null gives "". */
public final class UtilFormatadorDeReal {

	private static final Locale PT_BR = new Locale("pt", "BR");

	private UtilFormatadorDeReal() {
	}

	public static String formatar(Number valor) {
		return formatar(valor, 2);
	}

	public static String formatar(double valor) {
		return formatar(valor, 2);
	}

	public static String formatar(double valor, int casasDecimais) {
		// BigDecimal.valueOf works from the double's shortest text, so 0.1 stays 0.1 rather than
		// becoming its binary expansion.
		return formatar(BigDecimal.valueOf(valor), casasDecimais);
	}

	public static String formatar(Number valor, int casasDecimais) {
		if (valor == null) {
			return "";
		}
		DecimalFormat formato = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(PT_BR));
		formato.setMinimumFractionDigits(casasDecimais);
		formato.setMaximumFractionDigits(casasDecimais);
		formato.setRoundingMode(RoundingMode.HALF_UP);
		// Doubles and floats go through their text for the same reason, so 2.675 rounds half up to
		// 2,68 rather than down to 2,67.
		Object numero = valor instanceof Double || valor instanceof Float ? new BigDecimal(valor.toString()) : valor;
		return formato.format(numero);
	}

	/** "R$ 1.234,56", read back by UtilConversorDeString.converterParaBigDecimal(texto, 2). */
	public static String formatarParaMonetario(BigDecimal valor) {
		return valor == null ? "" : "R$ " + formatar(valor);
	}
}
