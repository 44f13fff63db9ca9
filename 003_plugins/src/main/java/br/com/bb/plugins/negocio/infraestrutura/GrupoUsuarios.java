package br.com.bb.plugins.negocio.infraestrutura;

/**
 * Encapsula os dados de um grupo
 */
public class GrupoUsuarios {

	
	private int codigoGrupo;
	private String textoNomeGrupo;

	/**
	 * 
	 * Obtem o codigo do grupo de usuarios
	 * 
	 * @return Código do grupo
	 * 
	 */
	public int getCodigoGrupo() {
		return this.codigoGrupo;
	}

	/**
	 * 
	 * Obtem o nome do grupo
	 * 
	 * @return Nome do grupo
	 */
	public String getTextoNomeGrupo() {
		return this.textoNomeGrupo;
	}

	/**
	 * 
	 * Define o valor do campo codigo do grupo
	 * 
	 * @param newCodigoGrupo novo valor para Codigo do grupo
	 */
	public void setCodigoGrupo(int newCodigoGrupo) {
		this.codigoGrupo = newCodigoGrupo;
	}
	
	/**
	 * 
	 * Define o valor do campo textoNomeGrupo
	 * 
	 * @param newTextoNomeGrupo novo valor para Nome do grupo
	 */
	public void setTextoNomeGrupo(String newTextoNomeGrupo) {
		this.textoNomeGrupo = newTextoNomeGrupo;
	}
}
