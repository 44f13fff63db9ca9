/*
 * GrauInstrucao stores a code, a description and a state indicator. Its code is used as the
 * IOpcaoLista key and its description as the label.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class GrauInstrucao implements IOpcaoLista {
	
	private String codigoGrauInstrucao;
	private String textoDescricao;
	private String indicadorEstado;

	public String getCodigoChoice() {
		return getCodigoGrauInstrucao();
	}

	public String getCodigoGrauInstrucao() {
		return codigoGrauInstrucao;
	}

	/**
	 * The description is passed through as is, with no code prefix, and a null description gives a
	 * null label.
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

	public void setCodigoGrauInstrucao(String newCodigoGrauInstrucao) {
		this.codigoGrauInstrucao = newCodigoGrauInstrucao;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		this.indicadorEstado = newIndicadorEstado;
	}

	public void setTextoDescricao(String newTextoDescricao) {
		this.textoDescricao = newTextoDescricao;
	}
}
