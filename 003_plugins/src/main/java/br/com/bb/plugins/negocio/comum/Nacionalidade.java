/*
 * Nacionalidade holds a code, a description and a state indicator. As an IOpcaoLista choice it
 * uses the code as the key and the description as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class Nacionalidade implements IOpcaoLista
{
	private String codigoNacionalidade;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoChoice()
	{
		return getCodigoNacionalidade(); 
	}

	public String getCodigoNacionalidade() {
		return codigoNacionalidade; 
	} 

	/**
	 * The description is returned alone, without the code in front, so an unset description yields
	 * a null label.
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

	public void setCodigoNacionalidade(String newCodigoNacionalidade) {
		this.codigoNacionalidade = newCodigoNacionalidade; 
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		this.textoDescricao = newTextoDescricao; 
	}
}
