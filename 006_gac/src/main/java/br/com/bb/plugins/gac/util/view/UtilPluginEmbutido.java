/*
 * Keeps one static map from service name to embedded plugin name. Code in this package adds and
 * removes entries, and any caller can look one up or ask whether the GSB service maps to ART.
 */
package br.com.bb.plugins.gac.util.view;

import java.util.HashMap;
import java.util.Map;

public class UtilPluginEmbutido {
	
	//MAPA MANTIDO DE FORMA ESTATICA
	private static Map<String, String> mapaServicoPluginEmbutido = new HashMap<String, String>();
	
	static void adiciona(String nomeDoServico, String nomeDoPluginEmbutido) {
		mapaServicoPluginEmbutido.put(nomeDoServico, nomeDoPluginEmbutido);

	}
	
	static void remove(String nomeDoServico) {
		mapaServicoPluginEmbutido.remove(nomeDoServico);
	}

	public static String busca(String nomeDoServico) {
		return mapaServicoPluginEmbutido.get(nomeDoServico);
	}
	
	public static boolean isPluginART() {
		// The literal goes first, so an unregistered GSB (null lookup) gives false rather than an
		// exception; case is ignored.
		return "ART".equalsIgnoreCase(busca("GSB"));
	}

}
