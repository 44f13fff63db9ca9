/*
 * NaturezaOcupacao is a plain holder for a code, a description and a state indicator. It offers
 * the code as its IOpcaoLista key and the description as its label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class NaturezaOcupacao implements IOpcaoLista
{
	private String codigoNaturezaOcupacao;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoChoice()
	{
		return getCodigoNaturezaOcupacao();
	}

	public String getCodigoNaturezaOcupacao() {
		return codigoNaturezaOcupacao;
	}  

	/**
	 * The label is only the description, with no code prefix, and a null description gives a null
	 * label.
	 */
	public String getDescricaoChoice()
	{
		return getTextoDescricao();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public String getTextoDescricao() {
		return textoDescricao;
	} 

	public void setCodigoNaturezaOcupacao(String newCodigoNaturezaOcupacao) {
		this.codigoNaturezaOcupacao = newCodigoNaturezaOcupacao;
	}   

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		this.textoDescricao = newTextoDescricao; 
	}
}
