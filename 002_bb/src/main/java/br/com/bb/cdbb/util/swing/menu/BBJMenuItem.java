/*
 * A menu item that carries menu-tree data along with the Swing item: the text to show, the view it
 * opens, separator and security flags, an audit code, a link to the parent item and a map of child
 * items. The label does not follow texto on its own. setMenuText copies texto into the Swing text,
 * so call it after setTexto to change what is shown.
 */
package br.com.bb.cdbb.util.swing.menu;

import br.com.bb.cdbb.util.swing.componente.BBJEstilos;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;

public class BBJMenuItem extends JMenuItem{
	private String texto;
	private String viewName;
	private boolean separator;
	private boolean aplicarseguranca;
	/**
	 * Child items; the map is created lazily by getSubmenus.
	 */
	private Map submenus;
	private BBJEstilos estilo;
	private String codigoAuditoria; 

	private BBJMenuItem menuItemPai;
	
	/**
	 * Applies the TEXTOBARRAMENU style's font and background to every item built through this
	 * constructor.
	 */
	public BBJMenuItem(){
		super();
		this.setFocusPainted(true);
		this.estilo = BBJEstilos.TEXTOBARRAMENU;
		this.setFont(this.estilo.getFont());
		this.setBackground(this.estilo.getBackcolor());
	}

	public void setMenuText(){
		super.setText(this.texto);
	}

	public Map getSubmenus() {
		// Creates an empty map on first access, and again after setSubmenus(null), so callers can
		// add entries without a null check.
		if (this.submenus==null)
		    this.submenus = new HashMap();
		return submenus;
	}

	public void setSubmenus(Map submenus) {
		this.submenus = submenus;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
	
	/**
	 * Returns the raw texto rather than the Swing label, so it is null if texto was never set.
	 */
	public String toString(){
	    return texto;
	}

    /**
     * @return Returns the separator.
     */
    public boolean isSeparator() {
        return separator;
    }

    /**
     * @param separator The separator to set.
     */
    public void setSeparator(boolean separator) {
        this.separator = separator;
    }

    /**
     * @return Returns the aplicarseguranca.
     */
    public boolean isAplicarseguranca() {
        return aplicarseguranca;
    }

    /**
     * @param aplicarseguranca The aplicarseguranca to set.
     */
    public void setAplicarseguranca(boolean aplicarseguranca) {
        this.aplicarseguranca = aplicarseguranca;
    }

	public String getCodigoAuditoria() {
		return codigoAuditoria;
	}

	public void setCodigoAuditoria(String codigoAuditoria) {
		this.codigoAuditoria = codigoAuditoria;
	}

    /**
     * @return Retorna o menuItemPai.
     */
    public BBJMenuItem getMenuItemPai() {
        return menuItemPai;
    }
    /**
     * @param itemPai O menuItemPai a definir.
     */
    public void setMenuItemPai(BBJMenuItem itemPai) {
        menuItemPai = itemPai;
    }
}
