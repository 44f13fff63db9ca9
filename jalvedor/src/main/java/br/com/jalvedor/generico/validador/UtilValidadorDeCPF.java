package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeCPF {

	private UtilValidadorDeCPF() {
	}

	/** 11 digits (punctuation ignored) whose two check digits match; false for null. */
	public static boolean validar(String cpf) {
		// A maximum of 11 never restarts: the digits take weights 2 to 10, then 2 to 11.
		return DigitoVerificador.validar(cpf, 11, 11);
	}
}
