/*
 * Holds a person type, made of a numeric code, a description and a state indicator, and presents
 * it as a list option. The code, turned into text, is the choice code, and the description is the
 * choice text.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoPessoa implements IOpcaoLista {
	public TipoPessoa() {

	}

	public TipoPessoa(int tipoPessoa) {
		this.codigoTipoPessoa = tipoPessoa;

	}

	public String getCodigoChoice() {
		// String.valueOf on an int never returns null, so an object built with the no-argument
		// constructor gives the code "0".
		return String.valueOf(this.getCodigoTipoPessoa());
	}

	public int getCodigoTipoPessoa() {
		return codigoTipoPessoa;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getDescricaoChoice() {
		return this.getDescricao();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public void setCodigoTipoPessoa(int newCodigoTipoPessoa) {
		codigoTipoPessoa = newCodigoTipoPessoa;
	}

	public void setDescricao(String newDescricao) {
		descricao = newDescricao;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}


	private int codigoTipoPessoa;

	private String descricao;

	private String indicadorEstado;

}
