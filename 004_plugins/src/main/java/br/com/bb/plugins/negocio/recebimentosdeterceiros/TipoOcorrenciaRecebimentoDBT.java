/*
 * Holds an occurrence type as a return code, a return type code, a description and a state
 * indicator. It is exposed as a list choice keyed by the return code and labelled by the
 * description. All four fields start null.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoOcorrenciaRecebimentoDBT implements IOpcaoLista {
	private String codigoTipoRetorno;
	private String codigoRetorno;
	private String textoDescricao;
	private String indicadorEstado;

    
	public String getCodigoChoice() {
		return String.valueOf(getCodigoRetorno());
	}

	public String getCodigoRetorno() {
		return codigoRetorno;
	}
	public String getCodigoTipoRetorno() {
		return codigoTipoRetorno;
	}
	public String getDescricaoChoice() {
		return getTextoDescricao();
	}
	public String getIndicadorEstado() {
		return indicadorEstado;
	}	
	public String getTextoDescricao() {
		return textoDescricao;
	}
	/**
	 * Returns true only when the indicator is exactly "1". The indicator has no default, so it
	 * must be set before this call.
	 */
	public boolean isIndicadorEstado() {
		if(indicadorEstado.equals("1"))
			return true;
		else
			return false;
	}
	public void setCodigoRetorno(String newCodigoRetorno) {
		codigoRetorno = newCodigoRetorno;
	}
	public void setCodigoTipoRetorno(String newCodigoTipoRetorno) {
		codigoTipoRetorno = newCodigoTipoRetorno;
	}
	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}
	public void setTextoDescricao(String newTextoDescricao) {
		textoDescricao = newTextoDescricao;
	}
	}
