package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeCNPJ {

	private UtilValidadorDeCNPJ() {
	}

	/** 14 digits (punctuation ignored) whose two check digits match; false for null. */
	public static boolean validar(String cnpj) {
		// CNPJ weights run 2 to 9 and then restart at 2.
		return DigitoVerificador.validar(cnpj, 14, 9);
	}
}
