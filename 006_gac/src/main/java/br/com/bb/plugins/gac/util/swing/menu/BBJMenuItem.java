/*
 * A menu item that carries menu metadata besides its label: a view name, separator and security
 * flags, an audit code, a parent item and a map of submenus. It takes its font and background from
 * the TEXTOBARRAMENU style when constructed. The stored texto and the label on screen stay
 * separate until setMenuText copies one into the other.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;

public class BBJMenuItem extends JMenuItem
{
	
	private String texto;
	private String viewName;
	private boolean separator;
	private boolean aplicarseguranca;
	private Map submenus;
	private BBJEstilos estilo;
	private String codigoAuditoria;
	private BBJMenuItem menuItemPai;
	
	public BBJMenuItem()
	{
		super();
		this.setFocusPainted(true);
		this.estilo = BBJEstilos.TEXTOBARRAMENU;
		this.setFont(this.estilo.getFont());
		this.setBackground(this.estilo.getBackcolor());
	}
	
	public void setMenuText()
	{
		// setTexto alone does not change the label, so call this after it for the item to show the
		// new text.
		super.setText(this.texto);
	}
	
	/**
	 * The map is created on first access, so callers can add to it without a null check. If
	 * setSubmenus stores null, the next call creates a fresh empty map.
	 */
	public Map getSubmenus()
	{
		if (this.submenus == null)
		{
			this.submenus = new HashMap();
		}
		return this.submenus;
	}
	
	public void setSubmenus(final Map submenus)
	{
		this.submenus = submenus;
	}
	
	public String getTexto()
	{
		return this.texto;
	}
	
	public void setTexto(final String texto)
	{
		this.texto = texto;
	}
	
	public String getViewName()
	{
		return this.viewName;
	}
	
	public void setViewName(final String viewName)
	{
		this.viewName = viewName;
	}
	
	@Override
	public String toString()
	{
		// Returns texto, which is null until setTexto is called.
		return this.texto;
	}
	
	public boolean isSeparator()
	{
		return this.separator;
	}
	
	public void setSeparator(final boolean separator)
	{
		this.separator = separator;
	}
	
	public boolean isAplicarseguranca()
	{
		return this.aplicarseguranca;
	}
	
	public void setAplicarseguranca(final boolean aplicarseguranca)
	{
		this.aplicarseguranca = aplicarseguranca;
	}
	
	public String getCodigoAuditoria()
	{
		return this.codigoAuditoria;
	}
	
	public void setCodigoAuditoria(final String codigoAuditoria)
	{
		this.codigoAuditoria = codigoAuditoria;
	}
	
	public BBJMenuItem getMenuItemPai()
	{
		return this.menuItemPai;
	}
	
	public void setMenuItemPai(final BBJMenuItem menuItemPai)
	{
		this.menuItemPai = menuItemPai;
	}
	
}
