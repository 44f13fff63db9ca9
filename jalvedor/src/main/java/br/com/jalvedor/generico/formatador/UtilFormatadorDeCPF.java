package br.com.jalvedor.generico.formatador;

public final class UtilFormatadorDeCPF {

	private UtilFormatadorDeCPF() {
	}

	/** 11 digits as "###.###.###-##" (punctuation in the input is ignored); other text unchanged. */
	public static String formatar(String cpf) {
		// "12345678901" gives "123.456.789-01".
		return Mascara.aplicar(cpf, "###.###.###-##");
	}
}
