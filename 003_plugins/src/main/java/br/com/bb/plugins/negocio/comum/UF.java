/*
 * Holds a state abbreviation with an optional descriptive text and a state indicator, and presents
 * it as a list option whose code and shown text are both the abbreviation.
 */
package br.com.bb.plugins.negocio.comum;

import br.com.bb.plugins.beans.IOpcaoLista;

public class UF implements IOpcaoLista {

	public UF() {

	}

	public UF(String siglaUF) {
		this.setSiglaUF(siglaUF);

	}

	/**
	 * Both constructors go through the setters, so a subclass that overrides them still sees these
	 * values.
	 */
	public UF(final String strSiglaUF, final String strDescrUF) {
		this.setSiglaUF(strSiglaUF);
		this.settextoDescricao(strDescrUF);

	}

	public String getCodigoChoice() {
		return this.getSiglaUF();
	}

	public String getDescricaoChoice() {
		// The shown text is the abbreviation, not textoDescricao, so a list shows the same value
		// as the code.
		return this.getSiglaUF();
	}

	public String getIndicadorEstado() {
		return indicadorEstado;

	}

	public String getSiglaUF() {
		return siglaUF;
	}

	public String gettextoDescricao() {
		return textoDescricao;
	}

	public void setIndicadorEstado(String newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}

	public void setSiglaUF(String newSiglaUF) {
		siglaUF = newSiglaUF;
	}

	public void settextoDescricao(String textoDescricao) {
		this.textoDescricao = textoDescricao;
	}


	private String textoDescricao;

	private String siglaUF;

	private String indicadorEstado;
}
