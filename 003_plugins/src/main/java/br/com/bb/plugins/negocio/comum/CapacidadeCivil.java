/*
 * CapacidadeCivil is a plain holder for a code, a description and a state indicator. As an
 * IOpcaoLista choice it exposes the code as the key and the raw description as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class CapacidadeCivil implements IOpcaoLista {

	private String codigoCapacidadeCivil;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoCapacidadeCivil() {
		return codigoCapacidadeCivil;
	}

	public String getCodigoChoice() {
		return getCodigoCapacidadeCivil();
	}

	/**
	 * The code is not prefixed to the label, unlike Agencia, and a null description is returned as
	 * null.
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

	public void setCodigoCapacidadeCivil(String newCodigoCapacidadeCivil) {
		this.codigoCapacidadeCivil = newCodigoCapacidadeCivil;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		this.textoDescricao = newTextoDescricao;
	}
}
