package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

/**
 * Table row of the system version tables, with columns 0 version, 1 description; any other index
 * gives null.
 */
public class VersaoSistemaBO extends IObjectTableModel {

	/**
	 * The version is text as given; nothing here parses or compares it.
	 */
	private String versao;
	private String descricao;

	public VersaoSistemaBO(String versao, String descricao) {
		this.versao = versao;
		this.descricao = descricao;
	}

	public Object getColumn(int column) {
		switch (column) {
			case 0:
				return versao;
			case 1:
				return descricao;
			default:
				break;
		}

		return null;
	}

	/**
	 * Always null: these rows hold no TO.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}

}
