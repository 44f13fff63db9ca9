package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeNumeroInicialMaiorQueNumeroFinal {

	private UtilValidadorDeNumeroInicialMaiorQueNumeroFinal() {
	}

	/** inicial > fim; false when inicial is null. */
	public static boolean validar(Integer inicial, int fim) {
		// The null check comes before unboxing, and equal values give false.
		return inicial != null && inicial.intValue() > fim;
	}
}
