package br.com.jalvedor.generico.conversor;

import java.sql.Time;
import java.util.Date;

public final class UtilConversorDeTime {

	private UtilConversorDeTime() {
	}

	/** Null for null or blank text; IllegalArgumentException when the text does not fit the pattern. */
	public static Time converter(String hora, String padrao) {
		Date data = UtilConversorDeData.converter(hora, padrao);
		// With a time-only pattern, the date part is the epoch day in the default zone.
		return data == null ? null : new Time(data.getTime());
	}
}
