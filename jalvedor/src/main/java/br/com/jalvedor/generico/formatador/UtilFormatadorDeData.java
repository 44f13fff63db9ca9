/*
 * Formats dates with a given pattern, or with the fixed day/month/year pattern or the 24-hour time
 * pattern.
 */
package br.com.jalvedor.generico.formatador;

import java.text.SimpleDateFormat;
import java.util.Date;

/** SimpleDateFormat patterns; a null date gives "". */
public final class UtilFormatadorDeData {

	private UtilFormatadorDeData() {
	}

	public static String formatar(Date data, String padrao) {
		// Each call builds its own SimpleDateFormat, so no formatter state is shared between
		// calls.
		return data == null ? "" : new SimpleDateFormat(padrao).format(data);
	}

	public static String formatar_ddMMyyyy(Date data) {
		return formatar(data, "dd/MM/yyyy");
	}

	public static String formatar_hhmm(Date data) {
		return formatar(data, "HH:mm");
	}
}
