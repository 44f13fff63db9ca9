/*
 * Table row with no data: getColumn gives null for every index, and getTO returns null as well.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class PagamentoDeGuiasBO extends IObjectTableModel {

	@Override
	public Object getColumn(int column) {
		
		return null;
	}

	@Override
	public PluginTOAbstrato getTO() {
		
		return null;
	}
}
