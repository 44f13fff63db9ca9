package br.com.bb.plugins.gac.util.parserarquivo.bean;

import java.util.Map;

public class ServicoBean extends BeanAbstrato {

	/**
	 * Mapa com todos os arquivos do servico.<br>
	 * campo1 -> eh o nome do arquivo
	 * campo2 -> eh um bean com a descricao do arquivo 
	 */
	private Map<String, ArquivoBean> mapaDeArquivos;

	/**
	 * Looks up by file name despite the parameter name; returns null when no file is mapped under
	 * that key.
	 */
	public ArquivoBean getArquivoBean(String servico) {
		ArquivoBean bean = null;
		
		bean = getMapaDeArquivos().get(servico);
		
		return bean;
	}

	/**
	 * Lazily creates an empty map when none was set, so lookups never fail on an unset map.
	 */
	public Map<String, ArquivoBean> getMapaDeArquivos() {
		if (!isReferencia(this.mapaDeArquivos)) {
			this.mapaDeArquivos = novoHashMap();
		}
		return mapaDeArquivos;
	}

	public void setMapaDeArquivos(Map<String, ArquivoBean> mapaDeArquivos) {
		this.mapaDeArquivos = mapaDeArquivos;
	}

}
