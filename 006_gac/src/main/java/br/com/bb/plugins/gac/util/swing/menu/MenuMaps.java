package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJHyperLink;

import java.util.Map;

/**
 * <p><b>Title:</b> MenuMaps</p>
 * <p><b>Description:</b> Classe de armazenamento de mapas de itens de menu.
 * </p>
 *
 */
public class MenuMaps {
	
	/**
	 * Each map starts null until its setter is called; the getters return the stored map itself,
	 * so changes made by callers show up here.
	 */
	private Map<String, BBJMenuItem> menuMap;
    /**
     * Map of BBJAbaSegmento items, keyed by String.
     */
    private Map<String, BBJAbaSegmento> segmentosMap;
    /**
     * Map of BBJButtonAtalho buttons, keyed by String.
     */
    private Map<String, BBJButtonAtalho> buttonMap;
    /**
     * Map of BBJHyperLink items, keyed by String.
     */
    private Map<String, BBJHyperLink> menuInfMap;
    
	/**
     * <p><b>Description:</b>Get do mapa de menu.</p>
     * 
     * @return Map
     */
	public Map<String, BBJMenuItem> getMenuMap() {
		return menuMap;
	}
	
	/**
     * <p><b>Description:</b>Set do mapa de menu.</p>
     * 
     * @param menuMap Map
     */
	public void setMenuMap(Map<String, BBJMenuItem> menuMap) {
		this.menuMap = menuMap;
	}
	
	/**
     * <p><b>Description:</b>Get do mapa de segmentos.</p>
     * 
     * @return Map
     */
	public Map<String, BBJAbaSegmento> getSegmentosMap() {
		return segmentosMap;
	}
	
	/**
     * <p><b>Description:</b>Set do mapa de segmentos.</p>
     * 
     * @param segmentosMap Map
     */
	public void setSegmentosMap(Map<String, BBJAbaSegmento> segmentosMap) {
		this.segmentosMap = segmentosMap;
	}
	
	/**
     * <p><b>Description:</b>Get do mapa de botões de menu.</p>
     * 
     * @return Map
     */
	public Map<String, BBJButtonAtalho> getButtonMap() {
		return buttonMap;
	}
	
	/**
     * <p><b>Description:</b>Set do mapa de botões de menu.</p>
     * 
     * @param buttonMap Map
     */
	public void setButtonMap(Map<String, BBJButtonAtalho> buttonMap) {
		this.buttonMap = buttonMap;
	}
	
	/**
     * <p><b>Description:</b>Get do mapa hiperlinks de menu.</p>
     * 
     * @return Map
     */
	public Map<String, BBJHyperLink> getMenuInfMap() {
		return menuInfMap;
	}
	
	/**
     * <p><b>Description:</b>Set do mapa de hiperlinks de menu.</p>
     * 
     * @param menuInfMap Map
     */
	public void setMenuInfMap(Map<String, BBJHyperLink> menuInfMap) {
		this.menuInfMap = menuInfMap;
	}
}
