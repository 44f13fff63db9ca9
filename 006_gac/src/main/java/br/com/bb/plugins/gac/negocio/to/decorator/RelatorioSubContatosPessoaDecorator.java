/*
 * Holds one contact line for the people reports' contact sub-report: a contact type and its
 * details as text, both null until set.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

/**
 * A contact line of the people report (sub-report row).
 */
public class RelatorioSubContatosPessoaDecorator extends PluginTOAbstrato {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields are plain text, and the row neither checks nor formats them.
	 */
	private String tipoContato;
	private String informacoesContato;

	public String getTipoContato() {
		return tipoContato;
	}

	public void setTipoContato(String tipoContato) {
		this.tipoContato = tipoContato;
	}

	public String getInformacoesContato() {
		return informacoesContato;
	}

	public void setInformacoesContato(String informacoesContato) {
		this.informacoesContato = informacoesContato;
	}
}
