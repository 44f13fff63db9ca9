/*
 * Holds one code/description list entry, with getCodigoChoice and getDescricaoChoice routed
 * through the ordinary getters for codigoOcupacao and textoDescricao. The state indicator is
 * stored alongside but plays no part in either value, and nothing is validated.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class Ocupacao implements IOpcaoLista {
	private String codigoOcupacao;
	private String textoDescricao;
	private String indicadorEstado;

	/**
	 * Delegates to the getter rather than the field, so an override of getCodigoOcupacao in a
	 * subclass also changes the list code.
	 */
	public String getCodigoChoice() {
		return this.getCodigoOcupacao();
	}

	public String getCodigoOcupacao() {
		return codigoOcupacao;
	}

	/**
	 * Same delegation as above: an override of getTextoDescricao also changes the list
	 * description.
	 */
	public String getDescricaoChoice() {
		return this.getTextoDescricao();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setCodigoOcupacao(String newCodigoOcupacao) {
		codigoOcupacao = newCodigoOcupacao;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
}
