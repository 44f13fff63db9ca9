package br.com.jalvedor.generico.calculadores;

import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public final class UtilSubtratoresDeData {

	private UtilSubtratoresDeData() {
	}

	/** Whole calendar days from the first date to the second (negative when the second is earlier). */
	public static long getDiasEntreDatas(Date data1, Date data2) {
		// Local dates in the default zone are compared, so 23:59 to 00:01 the next day counts as
		// 1. A null date throws.
		ZoneId zona = ZoneId.systemDefault();
		return ChronoUnit.DAYS.between(Instant.ofEpochMilli(data1.getTime()).atZone(zona).toLocalDate(),
				Instant.ofEpochMilli(data2.getTime()).atZone(zona).toLocalDate());
	}
}
