/*
 * Holds one list entry made of a code, a description and a state indicator, with the list code and
 * description read through getcodigoTipoComunicacao and gettextoDescricao. Those two accessors and
 * their setters keep a lower-case letter after get/set, while the indicator's accessors are
 * capitalised normally, so name-based access must follow each spelling. No value is checked.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoComunicacao implements IOpcaoLista {
	
	private String codigoTipoComunicacao;
	private String textoDescricao;
	private String indicadorEstado;
	
	/**
	 * Delegates to the lower-case getter, so renaming that method requires changing this call.
	 */
	public String getCodigoChoice() {
		return getcodigoTipoComunicacao();
	}
	
	public String getcodigoTipoComunicacao() {
		return codigoTipoComunicacao;
	}
	
	/**
	 * Same delegation pattern for the description text.
	 */
	public String getDescricaoChoice() {
		return gettextoDescricao();
	}
	
	public String getIndicadorEstado() {
		return indicadorEstado;
	}
	
	public String gettextoDescricao() {
		return textoDescricao;
	}
	
	public void setcodigoTipoComunicacao(String codigoTipoComunicacao) {
		this.codigoTipoComunicacao = codigoTipoComunicacao;
	}
	
	/**
	 * The only capitalised setter here; it plays no part in the list code or text.
	 */
	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}
	
	public void settextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}
}
