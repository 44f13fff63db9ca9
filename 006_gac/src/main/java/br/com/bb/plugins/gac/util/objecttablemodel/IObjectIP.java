package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

/**
 * Table row for a database server found on the network: column 0 address, 1 connection message;
 * any other index gives null. The column names "ip" and "mensagem" name the getters.
 */
public class IObjectIP extends IObjectTableModel {

	private String ip;
	private String mensagem;

	public IObjectIP(String ip, String mensagem) {
		this.ip = ip;
		this.mensagem = mensagem;
	}

	public Object getColumn(int column) {
		switch (column) {
			case 0:
				// Read through the getters, so this index and the column names "ip" and "mensagem"
				// give the same value.
				return this.getIp();
			case 1:
				return this.getMensagem();
			default:
				break;
		}

		return null;
	}

	public String getIp() {
		return ip;
	}

	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Always null: this row holds no TO.
	 */
	public PluginTOAbstrato getTO() {
		return null;
	}

}
