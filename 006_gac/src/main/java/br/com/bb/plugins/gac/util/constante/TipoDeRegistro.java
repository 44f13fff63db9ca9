package br.com.bb.plugins.gac.util.constante;

/**
 * Atributo: constantes dos tipo de registro.
 * 
 */
public final class TipoDeRegistro {

	/**
	 * The private constructor blocks instantiation. Record type codes are single letters: A for
	 * the header record, Z for the footer.
	 */
	private TipoDeRegistro() {
	}
	
	/**
	 * Método que retorna a constante String A para o tipo de registro de cabecalho.
	 * @return Constante para o tipo de registro de cabecalho.
	 */
	public static String getCabecalho() {
		// The header record type is A.
		return "A";
	}

	/**
	 * Método que retorna a constante String Z para o tipo de registro de rodape.
	 * @return Constante para o tipo de registro de rodape.
	 */
	public static String getRodape() {
		// The footer record type is Z.
		return "Z";
	}

}
