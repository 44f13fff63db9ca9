/*
 * Shared factory for the current date, for dates built from day, month and year, and for
 * SimpleDateFormat instances.
 */
package br.com.jalvedor.generico.fabrica;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataFactory {

	private static final DataFactory INSTANCIA = new DataFactory();

	protected DataFactory() {
	}

	public static DataFactory getInstance() {
		return INSTANCIA;
	}

	/** Current date and time. */
	public Date novoDate() {
		return new Date();
	}

	/** Midnight of the day; mes counts from 1 (January), as UtilData.getMes. */
	public Date novoDate(int dia, int mes, int ano) {
		Calendar calendario = Calendar.getInstance();
		// Clearing first zeroes the time fields; without it the current hour and minutes would
		// remain in the result.
		calendario.clear();
		calendario.set(ano, mes - 1, dia);
		return calendario.getTime();
	}

	public SimpleDateFormat novoSimpleDateFormat(String padrao) {
		return new SimpleDateFormat(padrao);
	}
}
