package br.com.jalvedor.generico.comparador;

import java.util.Date;

public final class UtilComparadorDeDataMaior {

	private UtilComparadorDeDataMaior() {
	}

	/**
	 * The later of the two dates, as the same object passed in (callers compare with ==); on a tie
	 * the second one. A null date loses to the other.
	 */
	public static Date comparar(Date data1, Date data2) {
		// When one date is null the other is returned, so two nulls give null.
		if (data1 == null || data2 == null) {
			return data1 == null ? data2 : data1;
		}
		return data1.after(data2) ? data1 : data2;
	}
}
