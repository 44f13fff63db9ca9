package br.com.jalvedor.generico.validador;

/** Modulo 11 check digits of CPF and CNPJ. */
final class DigitoVerificador {

	/**
	 * Never instantiated; the two check digits are computed through the static validar only.
	 */
	private DigitoVerificador() {
	}

	/**
	 * True when the digits of the text (punctuation ignored) number {@code tamanho} and the last two
	 * are the check digits of the others; weights run from 2 up to {@code pesoMaximo}, then restart.
	 */
	static boolean validar(String texto, int tamanho, int pesoMaximo) {
		if (texto == null) {
			return false;
		}
		String digitos = texto.replaceAll("[^0-9]", "");
		if (digitos.length() != tamanho) {
			return false;
		}
		// Both check digits are checked, and the second one's sum also weighs the first check
		// digit.
		for (int posicao = tamanho - 2; posicao < tamanho; posicao++) {
			int soma = 0;
			int peso = 2;
			for (int i = posicao - 1; i >= 0; i--) {
				soma += (digitos.charAt(i) - '0') * peso;
				peso = peso == pesoMaximo ? 2 : peso + 1;
			}
			int resto = soma % 11;
			// Remainder 0 or 1 gives 0. For 529982247-25 the first sum is 295, 295 % 11 = 9, so
			// the digit is 11 - 9 = 2.
			int digito = resto < 2 ? 0 : 11 - resto;
			if (digitos.charAt(posicao) - '0' != digito) {
				return false;
			}
		}
		return true;
	}
}
