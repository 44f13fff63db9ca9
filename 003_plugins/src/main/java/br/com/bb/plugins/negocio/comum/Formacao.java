/*
 * Formacao is a simple holder for a code, a description and a state indicator. Its code is the
 * IOpcaoLista key and its description is the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class Formacao implements IOpcaoLista {

	private String codigoFormacao;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoChoice() {
		return getCodigoFormacao();
	}

	public String getCodigoFormacao() {
		return codigoFormacao;
	}

	/**
	 * The label is the bare description; the code is not joined to it, and null stays null.
	 */
	public String getDescricaoChoice() {
		return getTextoDescricao();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setCodigoFormacao(String newCodigoFormacao) {
		this.codigoFormacao = newCodigoFormacao;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		this.textoDescricao = newTextoDescricao;
	}
}
