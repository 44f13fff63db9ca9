/*
 * Holds one list entry: getCodigoChoice returns codigoSituacaoImovel and getDescricaoChoice
 * returns textoDescricao, while indicadorEstado is stored without taking part in either value. The
 * description accessors are spelled gettextoDescricao and settextoDescricao, while the code
 * accessors use normal capitalisation, so name-based lookups must match each exactly.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class SituacaoImovel implements IOpcaoLista {
	private String codigoSituacaoImovel;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoChoice() {
		return this.getCodigoSituacaoImovel();
	}

	public String getCodigoSituacaoImovel() {
		return codigoSituacaoImovel;
	}

	/**
	 * Relies on the lower-case gettextoDescricao; a rename must update this call.
	 */
	public String getDescricaoChoice() {
		return this.gettextoDescricao();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	/**
	 * Lower-case after get, unlike getCodigoSituacaoImovel; it is the only reader of
	 * textoDescricao in this class.
	 */
	public String gettextoDescricao() {
		return textoDescricao;
	}

	public void setCodigoSituacaoImovel(String newCodigoSituacaoImovel) {
		codigoSituacaoImovel = newCodigoSituacaoImovel;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	/**
	 * Paired spelling with gettextoDescricao; null and empty text are stored unchecked.
	 */
	public void settextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
}
