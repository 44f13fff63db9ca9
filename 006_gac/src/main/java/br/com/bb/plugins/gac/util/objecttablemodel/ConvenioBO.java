/*
 * Two-column table row pairing a convenio code with its descricao.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class ConvenioBO extends IObjectTableModel {

	private String convenio;
	private String descricao;

	public ConvenioBO(String convenio, String descricao) {
		this.convenio = convenio;
		this.descricao = descricao;
	}

	/**
	 * Reads the fields directly: 0 gives convenio, 1 gives descricao, and any other index returns
	 * null.
	 */
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return convenio;
		case 1:
			return descricao;
		default:
			break;
		}

		return null;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * No transfer object backs this row, so this returns null.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}

}
