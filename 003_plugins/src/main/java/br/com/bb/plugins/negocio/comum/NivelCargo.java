/*
 * Holds one entry of a code/description list: getCodigoChoice and getDescricaoChoice expose the
 * same two fields as getCodigoNivelCargo and getTextoDescricao, and indicadorEstado rides along
 * without being used by either. Nothing is checked or converted, so unset fields read back as
 * null.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class NivelCargo implements IOpcaoLista {
	
	
	/**
	 * Protected rather than private, so classes in this package or subclasses can read and write
	 * the code and description directly, bypassing the setters.
	 */
	protected String codigoNivelCargo;
	protected String textoDescricao;
	
	/**
	 * Private, unlike the two fields above, so it is reachable only through its getter and setter.
	 */
	private String indicadorEstado;

	/**
	 * Returns the same field as getCodigoNivelCargo, so changing one changes both.
	 */
	public String getCodigoChoice() {
		return codigoNivelCargo;
	}
	
	public String getCodigoNivelCargo() {
		return codigoNivelCargo;
	}
	
	public String getDescricaoChoice() {
		return textoDescricao;
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	}

	public void setCodigoNivelCargo(String newCodigoNivelCargo) {
		codigoNivelCargo = newCodigoNivelCargo;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
}
