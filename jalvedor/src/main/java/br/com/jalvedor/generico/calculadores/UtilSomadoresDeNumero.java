package br.com.jalvedor.generico.calculadores;

public final class UtilSomadoresDeNumero {

	private UtilSomadoresDeNumero() {
	}

	/** Sum, a null value counting as 0 (a max() of no rows plus 1 gives 1). */
	public static Integer somar(Integer valor, int parcela) {
		// Overflow wraps, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
		return Integer.valueOf((valor == null ? 0 : valor.intValue()) + parcela);
	}

	public static Long somar(Long valor, long parcela) {
		// Same rule for Long: null counts as 0L and overflow wraps.
		return Long.valueOf((valor == null ? 0L : valor.longValue()) + parcela);
	}
}
