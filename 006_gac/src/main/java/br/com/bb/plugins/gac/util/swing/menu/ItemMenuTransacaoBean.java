package br.com.bb.plugins.gac.util.swing.menu;

import java.util.Map;

import javax.swing.JMenuItem;

/**
 * 
 * <p><b>Title:</b> ItemMenuTransacaoBean</p>
 *  <p><b>Description:</b>Classe com dados transacionais de cada login, que intermediará as informações de menuBar nos pacotes do 
 *  gac.
 *
 */
public class ItemMenuTransacaoBean extends JMenuItem {
    
    /**
     * Not shown by the menu item until setMenuText() copies it into the item text.
     */
    private String texto; //title
    private String viewName;
    private boolean separator;
	private boolean aplicarseguranca;
    private Map submenus;
    
    /**
     * <p><b>Description:</b>Construtor da classe</p>
     * 
     */
    public ItemMenuTransacaoBean() {
		super();
		// Only focus painting is set here; the text must be copied in separately through
		// setMenuText().
		setFocusPainted(true);
    }     
    
    /**
     * <p><b>Description:</b>Método que seta o texto do menu.</p>
     * 
     */
    public void setMenuText(){
    	// Copies texto into the visible menu text; later changes to texto need another call.
    	super.setText(texto);
    }
    
	/**
	 * <p><b>Description:</b>Get dos submenus transacionais.</p>
	 *
	 * @return Map
	 */
	public Map getSubmenus() {
		return submenus;
	}

	/**
	 * <p><b>Description:</b>Set dos submenus.</p>
	 *
	 * @param submenus Map
	 */
	public void setSubmenus(Map submenus) {
		this.submenus = submenus;
	}

	/**
	 * <p><b>Description:</b>Get do texto.</p>
	 *
	 * @return String
	 */
	public String getTexto() {
		return texto;
	}

	/**
	 * <p><b>Description:</b>Set do texto.</p>
	 *
	 * @param texto String
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}

	/**
	 * <p><b>Description:</b>Get do nome da view.</p>
	 *
	 * @return String
	 */
	public String getViewName() {
		return viewName;
	}

	/**
	 * <p><b>Description:</b>Set do nome da view.</p>
	 *
	 * @param viewName String
	 */
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
    
    /**
     * <p><b>Description:</b>Método que retorna o texto do menu.</p>
     * 
     * @return String
     */
    @Override
    public String toString(){
    	// Returns the stored texto, not the visible menu text, and may be null before setTexto is
    	// called.
    	return texto;
    }
	
	/**
     * <p><b>Description:</b>Get de separador presente no menu.</p>
     * 
     * @return boolean
     */
	public boolean isSeparator() {
		return separator;
	}

	/**
     * <p><b>Description:</b>Set do separador presente no menu.</p>
     * 
     * @param separator defini o valor que determina a presença de um.
     */
	public void setSeparator(boolean separator) {
		this.separator = separator;
	}

	/**
     * <p><b>Description:</b>Get da presença de um precisa de segurança.</p>
     * 
     * @return boolean
     */
	public boolean isAplicarseguranca() {
		return aplicarseguranca;
	}

	/**
     * <p><b>Description:</b>Set da necessidade de aplicar segurança.</p>
     * 
     * @param aplicarseguranca defini o valor que determina a necessidade de aplicar segurança.
     */
	public void setAplicarseguranca(boolean aplicarseguranca) {
		this.aplicarseguranca = aplicarseguranca;
	}
}
