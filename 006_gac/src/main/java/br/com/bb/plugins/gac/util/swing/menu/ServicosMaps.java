package br.com.bb.plugins.gac.util.swing.menu;

import java.util.Map;

/**
 * <p><b>Title:</b> ServicosMaps</p>
 * <p><b>Description:</b> Classe de armazenamento de mapas de itens de serviço.
 * </p>
 *
 */
public class ServicosMaps {

	/**
	 * Null until set; the map itself is stored, so callers share it.
	 */
	private Map<String, ItemMenuServicoBean> servicosMap;
	
	public Map<String, ItemMenuServicoBean> getServicosMap() {
		return servicosMap;
	}
	public void setServicosMap(Map<String, ItemMenuServicoBean> servicosMap) {
		this.servicosMap = servicosMap;
	}
	
	
}
