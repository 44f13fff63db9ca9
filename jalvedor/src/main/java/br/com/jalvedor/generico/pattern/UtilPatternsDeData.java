package br.com.jalvedor.generico.pattern;

public final class UtilPatternsDeData {

	private UtilPatternsDeData() {
	}

	/** Date pattern without separators, as in fixed-width files. */
	public static String getddMMyyyy() {
		// Usable with UtilConversorDeData.converter, which parses strictly.
		return "ddMMyyyy";
	}
}
