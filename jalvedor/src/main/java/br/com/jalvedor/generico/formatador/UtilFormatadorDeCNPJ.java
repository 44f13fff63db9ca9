package br.com.jalvedor.generico.formatador;

public final class UtilFormatadorDeCNPJ {

	private UtilFormatadorDeCNPJ() {
	}

	/** 14 digits as "##.###.###/####-##" (punctuation in the input is ignored); other text unchanged. */
	public static String formatar(String cnpj) {
		// An already formatted CNPJ gives the same text back.
		return Mascara.aplicar(cnpj, "##.###.###/####-##");
	}
}
