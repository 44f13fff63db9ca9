/*
 * Holds one table row of three strings, banco, codagencia and descricao, for an
 * IObjectTableModel-based table, and supplies its getColumn and getTO.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class AgenciaBO extends IObjectTableModel {

	private String banco;
	private String codagencia;
	private String descricao;

	public AgenciaBO(String banco, String codagencia, String descricao) {
		this.banco = banco;
		this.codagencia = codagencia;
		this.descricao = descricao;
	}

	/**
	 * Index 0 gives banco, 1 codagencia and 2 descricao; any other index returns null.
	 */
	public Object getColumn(int column) {
		switch (column) {
			case 0:
				return this.getBanco();
			case 1:
				return this.getCodagencia();
			case 2:
				return this.getDescricao();
			default:
				break;
		}

		return null;
	}

	public String getBanco() {
		return banco;
	}


	public void setBanco(String banco) {
		this.banco = banco;
	}


	public String getCodagencia() {
		return codagencia;
	}


	public void setCodagencia(String codagencia) {
		this.codagencia = codagencia;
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
