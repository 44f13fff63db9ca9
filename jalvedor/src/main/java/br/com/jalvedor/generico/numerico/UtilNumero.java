package br.com.jalvedor.generico.numerico;

public final class UtilNumero {

	private UtilNumero() {
	}

	/** True when new Integer(texto) would succeed; false for null, blank or non-numeric text. */
	public static boolean isInteiro(String texto) {
		try {
			// parseInt throws NumberFormatException for null, so null lands in the false branch.
			Integer.parseInt(texto);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
