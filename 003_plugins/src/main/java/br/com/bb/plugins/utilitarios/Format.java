package br.com.bb.plugins.utilitarios;

/**
 * Formatação no estilo printf de um único número: new Format("%02d").form(7) dá "07".
 */
public class Format {
	private String formato;

	public Format(String formato) {
		this.formato = formato;
	}

	public String form(long valor) {
		// Only integer conversions fit the boxed Long. A pattern like %s still works, but %f
		// throws.
		return String.format(formato, valor);
	}
}
