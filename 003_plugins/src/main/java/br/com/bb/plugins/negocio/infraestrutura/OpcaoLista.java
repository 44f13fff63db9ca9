/*
 * Plain code and description pair offered as a list option through IOpcaoLista.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.beans.IOpcaoLista;

public class OpcaoLista implements IOpcaoLista{
	private String Codigo;
	private String Descricao;


	public String getCodigo() {
		return Codigo;
	}

	/**
	 * The Choice getters return exactly the same values as getCodigo and getDescricao.
	 */
	public String getCodigoChoice() {
		return getCodigo();
	}

	public String getDescricao() {
		return Descricao;
	}

	public String getDescricaoChoice() {
		return getDescricao();
	}

	public void setCodigo(String newCodigo) {
		Codigo = newCodigo;
	}

	public void setDescricao(String newDescricao) {
		Descricao = newDescricao;
	}

}
