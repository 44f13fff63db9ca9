/*
 * Base for one row object in a table. Subclasses supply each column's value by index and the
 * PluginTOAbstrato behind the row, while the base keeps a marked flag, false at start, and a
 * default name of "undefined".
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.negocio.to.PluginTOAbstrato;

public abstract class IObjectTableModel {
	
	private boolean marcado = false;
	
	public abstract Object getColumn(int coluna);

	public boolean isMarcado(){
		return this.marcado;
	}

	public void setMarcado(boolean marcado){
		this.marcado = marcado;
	}

	public String getName(){
		return "undefined";
	}
	
	public abstract PluginTOAbstrato getTO();
}
