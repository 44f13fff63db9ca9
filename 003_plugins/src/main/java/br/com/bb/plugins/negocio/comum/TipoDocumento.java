/*
 * Holds one list entry of a code and description, plus an int codigoTipoPessoaRel and a text state
 * indicator. getCodigoChoice and getDescricaoChoice read through the ordinary getters, so the
 * extra two fields never affect what the list shows. Nothing is validated.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoDocumento implements IOpcaoLista {
	private String codigoTipoDocumento;
	private String textoDescricao;
	/**
	 * Primitive int, so an unset value reads 0 rather than null and cannot be told apart from an
	 * explicit 0.
	 */
	private int codigoTipoPessoaRel;

	private String indicadorEstado;

	/**
	 * The list code is the text codigoTipoDocumento; codigoTipoPessoaRel plays no part in it.
	 */
	public String getCodigoChoice() {
		return this.getCodigoTipoDocumento();
	}

	public String getCodigoTipoDocumento() {
		return codigoTipoDocumento;
	}

	/**
	 * Returns 0 when never set.
	 */
	public int getCodigoTipoPessoaRel() {
		return codigoTipoPessoaRel;
	}

	public String getDescricaoChoice() {
		return this.getTextoDescricao();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setCodigoTipoDocumento(String newCodigoTipoDocumento) {
		codigoTipoDocumento = newCodigoTipoDocumento;
	}

	/**
	 * Any int is accepted, with no check against existing person types.
	 */
	public void setCodigoTipoPessoaRel(int newCodigoTipoPessoaRel) {
		codigoTipoPessoaRel = newCodigoTipoPessoaRel;
	}

	/**
	 * Stored as a String, unlike Plugin, whose state indicator is an int.
	 */
	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
}
