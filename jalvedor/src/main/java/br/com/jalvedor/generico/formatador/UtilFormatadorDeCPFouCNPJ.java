package br.com.jalvedor.generico.formatador;

public final class UtilFormatadorDeCPFouCNPJ {

	private UtilFormatadorDeCPFouCNPJ() {
	}

	/** CPF mask for 11 digits, CNPJ mask for 14, other text unchanged. */
	public static String formatar(String documento) {
		// Chaining works because a masked CPF still has 11 digits, which the CNPJ mask leaves
		// unchanged.
		return UtilFormatadorDeCNPJ.formatar(UtilFormatadorDeCPF.formatar(documento));
	}
}
