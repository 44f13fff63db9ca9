/*
 * Base for rows of BBTableModelByObject: subclasses supply each column value and a TO. It adds a
 * marked flag, and the unformatted column value defaults to getColumn.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

public abstract class IObjectTableModel 
{
	private boolean marcado=false;

	public abstract Object getColumn(int coluna);
	public abstract PluginTOAbstrato getTO();
	
	public Object getColumnValueUnformat(int coluna)
	{
		return getColumn(coluna);
	}

	public boolean isMarcado() {
		return marcado;
	}

	public void setMarcado(boolean marcado) {
		this.marcado = marcado;
	}
	
	public String getName()
	{
		return "undefined";
	}
}
