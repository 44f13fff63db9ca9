package br.com.jalvedor.generico.formatador;

public final class UtilFormatadorDeCEP {

	private UtilFormatadorDeCEP() {
	}

	/** 8 digits as "#####-###" (punctuation in the input is ignored); other text unchanged. */
	public static String formatar(String cep) {
		// "12345678" gives "12345-678"; "1234567" comes back unchanged.
		return Mascara.aplicar(cep, "#####-###");
	}
}
