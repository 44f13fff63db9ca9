/*
 * Holds one document line for the people reports' document sub-report: the document type and its
 * number.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

/**
 * A document line of the people report (sub-report row).
 */
public class RelatorioSubDocumentosPessoaDecorator extends PluginTOAbstrato {

	private static final long serialVersionUID = 1L;

	private String tipoDocumento;
	/**
	 * A String, not a number, so any leading zeros or punctuation in the document number stay as
	 * given.
	 */
	private String numeroDocumento;

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}
}
