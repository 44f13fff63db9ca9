package br.com.jalvedor.generico.calculadores;

import java.util.Calendar;
import java.util.Date;

public final class UtilSomadoresDeData {

	private UtilSomadoresDeData() {
	}

	/** A new date the given days later (negative goes back); the argument is not changed. */
	public static Date adicionarDias(Date data, int dias) {
		// Uses the default time zone, and the time of day is kept across a DST change. A null date
		// throws NullPointerException.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		calendario.add(Calendar.DAY_OF_MONTH, dias);
		return calendario.getTime();
	}
}
