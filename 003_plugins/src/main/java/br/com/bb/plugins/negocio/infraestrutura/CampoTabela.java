/*
 * Plain holder for one table column: its name, its type text, whether it is part of the key, and a
 * string value, all read and written through accessors with no checks.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class CampoTabela {

	public String nomeCampo;
	public String tipoCampo;
	public boolean chave = false;
	private String valor = null;
	
	public CampoTabela() {
		super();
	}
	public CampoTabela(String nome) {
		super();
		this.nomeCampo = nome;
	}
	public String getNome() {
		return nomeCampo;
	}
	public String getTipo() {
		return tipoCampo;
	}
	public String getValor() {
		return valor;
	}
	public boolean isChave() {
		return chave;
	}
	public void setChave(boolean newChave) {
		chave = newChave;
	}
	public void setNome(String newValue) {
		nomeCampo = newValue;
	}
	public void setTipo(String newValue) {
		tipoCampo = newValue;
	}
	public void setValor(String newValor) {
		valor = newValor;
	}
}
