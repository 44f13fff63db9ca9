package br.com.jalvedor.generico.validador;

public final class UtilValidadorDeNumerosIguais {

	private UtilValidadorDeNumerosIguais() {
	}

	/** Same value; false when either is null. */
	public static boolean validar(Integer numero1, Integer numero2) {
		// Compares values, not references, so two boxed 1000s are equal.
		return numero1 != null && numero1.equals(numero2);
	}
}
