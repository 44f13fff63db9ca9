/*
 * Extracts the day, month and year of a date through a Calendar in the default time zone.
 */
package br.com.jalvedor.generico.data;

import java.util.Calendar;
import java.util.Date;

public final class UtilData {

	private UtilData() {
	}

	private static Calendar getCalendario(Date data) {
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		return calendario;
	}

	/** Day of the month, 1..31. */
	public static int getDia(Date data) {
		return getCalendario(data).get(Calendar.DAY_OF_MONTH);
	}

	/** Month, 1..12. */
	public static int getMes(Date data) {
		// Calendar.MONTH counts from 0, so January's 0 becomes 1.
		return getCalendario(data).get(Calendar.MONTH) + 1;
	}

	public static int getAno(Date data) {
		return getCalendario(data).get(Calendar.YEAR);
	}
}
