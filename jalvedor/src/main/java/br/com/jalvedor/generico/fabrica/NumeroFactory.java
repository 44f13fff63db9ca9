package br.com.jalvedor.generico.fabrica;

public class NumeroFactory {

	private static final NumeroFactory INSTANCIA = new NumeroFactory();

	protected NumeroFactory() {
	}

	public static NumeroFactory getInstance() {
		return INSTANCIA;
	}

	public Integer novoInteger(int valor) {
		// Integer.valueOf may return a cached instance for small values.
		return Integer.valueOf(valor);
	}

	/** Integer.valueOf: NumberFormatException for text that is not an integer. */
	public Integer novoInteger(String valor) {
		return Integer.valueOf(valor);
	}
}
