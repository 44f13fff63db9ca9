/*
 * Holds one code/description list entry with two fields, exposed through getCodigoChoice and
 * getDescricaoChoice. Accessor names keep a lower-case letter after get/set, such as
 * getcodigoSegmentoFebraban, so any caller or mapping that finds them by name must use that exact
 * spelling.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class SegmentoFEBRABAN implements IOpcaoLista {
	
	private String codigoSegmentoFebraban;
	private String textoDescricao;
	
	/**
	 * Calls the lower-case getter; renaming it means changing this call too.
	 */
	public String getCodigoChoice() {
		return getcodigoSegmentoFebraban();
	}
	
	public String getcodigoSegmentoFebraban() {
		return codigoSegmentoFebraban;
	}
	
	public String getDescricaoChoice() {
		return gettextoDescricao();
	}
	
	public String gettextoDescricao() {
		return textoDescricao;
	}
	
	/**
	 * Null is accepted and stored.
	 */
	public void setcodigoSegmentoFebraban(String codigoSegmentoFebraban) {
		this.codigoSegmentoFebraban = codigoSegmentoFebraban;
	}
	
	public void settextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}
}
