/*
 * Row object for a table of installed applications. It holds six strings set once through the only
 * constructor and changed afterwards only through setters. Five of them are shown as columns, and
 * codigo stays reachable only through its getter.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.StringUtil;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class AplicativoInstaladoBO extends IObjectTableModel {
	
	private String codigo;
	private String aplicativo;
	private String versao;
	private String datapacote;
	private String datainstalacao;
	private String usuarioinstalador;

	public AplicativoInstaladoBO(String codigo, String aplicativo,
			String versao, String datapacote, String datainstalacao,
			String usuarioinstalador) {
		this.codigo = codigo;
		this.aplicativo = aplicativo;
		this.versao = versao;
		this.datapacote = datapacote;
		this.datainstalacao = datainstalacao;
		this.usuarioinstalador = usuarioinstalador;
	}
	
	/**
	 * Index 0 gives aplicativo and 1 gives versao through StringUtil.mask with pattern "99.99.99".
	 * Index 2 gives datapacote, 3 datainstalacao and 4 usuarioinstalador. Any other index returns
	 * null.
	 */
	public Object getColumn(int column) {
		switch (column) {
		case 0:
			return this.getAplicativo();
		case 1:
			return StringUtil.mask(this.getVersao(), "99.99.99");
		case 2:
			return this.getDatapacote();
		case 3:
			return this.getDatainstalacao();
		case 4:
			return this.getUsuarioinstalador();
		default:
			break;
		}

		return null;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getAplicativo() {
		return aplicativo;
	}

	public void setAplicativo(String aplicativo) {
		this.aplicativo = aplicativo;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getDatapacote() {
		return datapacote;
	}

	public void setDatapacote(String datapacote) {
		this.datapacote = datapacote;
	}

	public String getDatainstalacao() {
		return datainstalacao;
	}

	public void setDatainstalacao(String datainstalacao) {
		this.datainstalacao = datainstalacao;
	}

	public String getUsuarioinstalador() {
		return usuarioinstalador;
	}

	public void setUsuarioinstalador(String usuarioinstalador) {
		this.usuarioinstalador = usuarioinstalador;
	}

	/**
	 * No transfer object backs this row, so this returns null.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}

}
