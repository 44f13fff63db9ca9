/*
 * Opens the help page: builds the path of the help HTML under the configured program directory,
 * calls Ajuda.existe on it and hands it to AbreBrowser. The form argument is ignored and null is
 * returned.
 */
package br.com.bb.plugins.gac.apresentacao.ajuda.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.AbreBrowser;
import br.com.bb.plugins.gac.util.Ajuda;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

public class AbrirAjudarAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		AbreBrowser abreBrowser = new AbreBrowser();
		String url = ConfiguracaoProperties.getConfiguracaoProperties().getDirProg()+"/ajuda/gac/AjudaBBGestaoMax.htm";
		Ajuda.existe(url);
		abreBrowser.abreBrowser(url);
		return null;
	}
}
