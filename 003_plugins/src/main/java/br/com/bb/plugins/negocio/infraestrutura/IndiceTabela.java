/*
 * Plain description of a table index: its name, its key text and whether it is unique, with
 * defaults of null, null and false.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class IndiceTabela {

	private String nome = null;
	private boolean unico = false;
	private String chave = null;

	public IndiceTabela() {
		super();
	}
	public String getChave() {
		return chave;
	}
	public String getNome() {
		return nome;
	}
	public boolean isUnico() {
		return unico;
	}
	public void setChave(String newChave) {
		chave = newChave;
	}
	public void setNome(String newNome) {
		nome = newNome;
	}
	public void setUnico(boolean newUnico) {
		unico = newUnico;
	}
}
