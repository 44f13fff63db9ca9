package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

/**
 * Table row for one favoured account holder, with columns 0 identification, 1 name, 2 current
 * situation; any other index gives null.
 */
public class GerenciamentoDeContasCorrentesBO extends IObjectTableModel {

	private String identificacao;
	private String nome;
	private String situacao;

	public GerenciamentoDeContasCorrentesBO(String identificacao, String nome, String situacao) {
		this.identificacao = identificacao;
		this.nome = nome;
		this.situacao = situacao;
	}

	/**
	 * Fields are returned as given to the constructor; nothing here formats them.
	 */
	public Object getColumn(int column) {
		switch (column) {
			case 0:
				return identificacao;
			case 1:
				return nome;
			case 2:
				return situacao;
			default:
				break;
		}

		return null;
	}

	/**
	 * Always null: this row is built from three strings and holds no TO.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}

}
