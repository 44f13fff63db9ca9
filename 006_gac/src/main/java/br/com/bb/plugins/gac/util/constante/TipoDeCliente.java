package br.com.bb.plugins.gac.util.constante;

/**
 * Atributo: constantes dos tipos de clientes.
 * 
 */
public final class TipoDeCliente {

	/**
	 * The private constructor blocks instantiation, since the class only exposes static codes.
	 */
	private TipoDeCliente() {
	}

	/**
	 * Método que retorna a constante int do Tipo de Cliente = GAC (1).
	 * 
	 * @return Constante para o Tipo de Cliente.
	 */
	public static int getGAC() {
		// The int code 1 is GAC, matching Servicos.GAC.
		return 1;
	}

	/**
	 * Método que retorna a constante int do Tipo de Cliente DBT = (2).
	 * 
	 * @return Constante para o Tipo de Cliente.
	 */
	public static int getDBT() {
		// The int code 2 is DBT, matching Servicos.DBT.
		return 2;
	}

}
