/*
 * EstadoCivil is a plain holder for a code, a description and a state indicator. As an IOpcaoLista
 * choice it exposes the code as the key and the description as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class EstadoCivil implements IOpcaoLista {

	private String codigoEstadoCivil;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoChoice() {
		return getCodigoEstadoCivil();
	}

	public String getCodigoEstadoCivil() {
		return codigoEstadoCivil;
	}

	/**
	 * Returns the description unchanged, without the code in front, so a null description is
	 * returned as null.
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

	public void setCodigoEstadoCivil(String newCodigoEstadoCivil) {
		this.codigoEstadoCivil = newCodigoEstadoCivil;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		this.textoDescricao = newTextoDescricao;
	}
}
