/*
 * Row object holding six strings that describe a return file, for display in an IObjectTableModel
 * table. Every field is shown, and the column order matches the constructor's parameter order.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class ArquivoRetornoBO extends IObjectTableModel {

	private String nomearquivo;
	private String numeroconvenio;
	private String numeroretorno;
	private String numeroprocesso;
	private String dataretorno;
	private String tiporetorno; 

	
	/**
	 * There is no no-argument constructor, so every row starts with all six values given here,
	 * null included.
	 */
	public ArquivoRetornoBO(String nomearquivo, String numeroconvenio,
			String numeroretorno, String numeroprocesso, String dataretorno,
			String tiporetorno) {
		this.nomearquivo = nomearquivo;
		this.numeroconvenio = numeroconvenio;
		this.numeroretorno = numeroretorno;
		this.numeroprocesso = numeroprocesso;
		this.dataretorno = dataretorno;
		this.tiporetorno = tiporetorno;
	}

	/**
	 * Index 0 gives nomearquivo, 1 numeroconvenio, 2 numeroretorno, 3 numeroprocesso, 4
	 * dataretorno and 5 tiporetorno. Any other index, including a negative one, returns null.
	 */
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return this.getNomearquivo();
		case 1:
			return this.getNumeroconvenio();
		case 2:
			return this.getNumeroretorno();
		case 3:
			return this.getNumeroprocesso();
		case 4:
			return this.getDataretorno();
		case 5:
			return this.getTiporetorno();
		default:
			break;
		}

		return null;
	}

	public String getDataretorno() {
		return dataretorno;
	}

	public void setDataretorno(String dataretorno) {
		this.dataretorno = dataretorno;
	}

	public String getNomearquivo() {
		return nomearquivo;
	}

	public void setNomearquivo(String nomearquivo) {
		this.nomearquivo = nomearquivo;
	}

	public String getNumeroconvenio() {
		return numeroconvenio;
	}

	public void setNumeroconvenio(String numeroconvenio) {
		this.numeroconvenio = numeroconvenio;
	}

	public String getNumeroprocesso() {
		return numeroprocesso;
	}

	public void setNumeroprocesso(String numeroprocesso) {
		this.numeroprocesso = numeroprocesso;
	}

	public String getNumeroretorno() {
		return numeroretorno;
	}

	public void setNumeroretorno(String numeroretorno) {
		this.numeroretorno = numeroretorno;
	}

	public String getTiporetorno() {
		return tiporetorno;
	}

	public void setTiporetorno(String tiporetorno) {
		this.tiporetorno = tiporetorno;
	}

	/**
	 * No transfer object backs this row, so this returns null.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}

}
