package br.com.bb.plugins.gac.util.parserarquivo.bean;

import java.util.Map;

public class ArquivoBean extends BeanAbstrato {

	/**
	 * Mapa que contem todos os registro do arquivo.
	 * campo1 -> eh o nome do tipo de registro
	 * campo2 -> eh o bean do registro
	 */
	private Map<String, RegistroBean> mapaDeRegistros;

	/**
	 * Returns null when no record of this type name is mapped; the map itself is created on first
	 * access, so this never fails on an unset map.
	 */
	public RegistroBean getRegistro(String registro) {
		RegistroBean bean = null;
		
		bean = getMapaDeRegistros().get(registro);
		
		return bean;
	}

	/**
	 * Lazily creates an empty map when none was set, so callers always get a map they can add to.
	 */
	public Map<String, RegistroBean> getMapaDeRegistros() {
		if (!isReferencia(this.mapaDeRegistros)) {
			this.mapaDeRegistros = novoHashMap();
		}
		return mapaDeRegistros;
	}

	public void setMapaDeRegistros(Map<String, RegistroBean> mapaDeRegistros) {
		this.mapaDeRegistros = mapaDeRegistros;
	}

}
