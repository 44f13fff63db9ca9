/*
 * Holds one list entry whose code is an int, converted to text only when the list asks for it
 * through getCodigoChoice; the description comes from textoDescricao. indicadorEstado is stored
 * alongside and used by neither. No value is checked.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoEmpresa implements IOpcaoLista {
	/**
	 * Primitive int, so a never-set code is 0 and the list code then reads "0", not null.
	 */
	private int codigoTipoEmpresa;
	private String textoDescricao;
	private String indicadorEstado;

	/**
	 * String.valueOf turns the int into plain decimal text with no padding: a code of 7 yields "7"
	 * and -3 yields "-3", so matching against zero-padded text codes would fail.
	 */
	public String getCodigoChoice() {
		return String.valueOf(this.getCodigoTipoEmpresa());
	}

	public int getCodigoTipoEmpresa() {
		return codigoTipoEmpresa;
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

	/**
	 * Any int is accepted, including 0 and negatives.
	 */
	public void setCodigoTipoEmpresa(int newCodigoTipoEmpresa) {
		codigoTipoEmpresa = newCodigoTipoEmpresa;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
}
