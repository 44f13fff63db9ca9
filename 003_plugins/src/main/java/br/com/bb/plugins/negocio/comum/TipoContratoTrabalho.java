/*
 * Holds one list entry: the list code comes from codigoTipoContratoTrabalho and the list text from
 * textoDescricao, both read through their ordinary getters. indicadorEstado is stored alongside
 * but used by neither. Accessors store and return values as given, so null and empty strings pass
 * straight through.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoContratoTrabalho implements IOpcaoLista {
	private String codigoTipoContratoTrabalho;
	private String textoDescricao;
	private String indicadorEstado;

	/**
	 * Uses the getter rather than the field, so a subclass override of
	 * getCodigoTipoContratoTrabalho changes the list code too.
	 */
	public String getCodigoChoice() {
		return this.getCodigoTipoContratoTrabalho();
	}

	public String getCodigoTipoContratoTrabalho() {
		return codigoTipoContratoTrabalho;
	}

	/**
	 * Same delegation for the text.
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

	/**
	 * The code is kept as text, so leading zeros are preserved.
	 */
	public void setCodigoTipoContratoTrabalho(
			String newCodigoTipoContratoTrabalho) {
		codigoTipoContratoTrabalho = newCodigoTipoContratoTrabalho;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
}
