package br.com.jalvedor.generico.conversor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class UtilConversorDeData {

	private UtilConversorDeData() {
	}

	/** "dd/MM/yyyy" text; null when blank or not a valid date. */
	public static Date converter_ddMMyyyy(String texto) {
		try {
			return converter(texto, "dd/MM/yyyy");
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Strict parse with the pattern; null for null or blank text, IllegalArgumentException for text
	 * that is not a valid date in that pattern.
	 */
	public static Date converter(String texto, String padrao) {
		if (texto == null || texto.isBlank()) {
			return null;
		}
		// A new formatter is built on each call, because SimpleDateFormat is not thread-safe.
		SimpleDateFormat formato = new SimpleDateFormat(padrao);
		// Parsing is not lenient, so day 31 of February throws instead of rolling into March.
		formato.setLenient(false);
		try {
			return formato.parse(texto.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Data invalida para o padrao " + padrao + ": " + texto, e);
		}
	}

	/** The day of the date, without the time. */
	public static java.sql.Date converterParaSqlDate(Date data) {
		if (data == null) {
			return null;
		}
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		// The time fields are cleared in the default time zone, so the result is local midnight of
		// that day.
		calendario.set(Calendar.HOUR_OF_DAY, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);
		return new java.sql.Date(calendario.getTimeInMillis());
	}

	/** A plain java.util.Date of the same instant (e.g. from a java.sql.Date). */
	public static Date converterParaUtilDate(Date data) {
		// This is always a new object, so changes to the result do not reach the argument.
		return data == null ? null : new Date(data.getTime());
	}
}
