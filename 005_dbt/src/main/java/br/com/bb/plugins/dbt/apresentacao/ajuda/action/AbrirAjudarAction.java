package br.com.bb.plugins.dbt.apresentacao.ajuda.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.AbreBrowser;
import br.com.bb.plugins.gac.util.Ajuda;

/**
 * Classe de Action para abrir no navegador o HTML da Ajuda.
 */
public class AbrirAjudarAction extends PluginActionAbstrato {

	/** <p>
	 * Executa-o.
	 * </p>
	 * @param form the form
	 * @return the string
	 * @throws BBException the BB exception
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	public String executar(PluginFormAbstrato form) throws BBException {
		AbreBrowser abreBrowser = new AbreBrowser();
		String ajudaDBTZIP = "ajudadbt.zip"; 
		String paginaInicialAjudaDBT = "AjudaDebitoAutomatico.htm";
		
		// The help page is looked up inside the zip archive under the "dbt" plugin name, and the
		// resolved location is handed straight to the browser.
		String pathAjudaDBTInicial = Ajuda.procuraURL(ajudaDBTZIP, paginaInicialAjudaDBT, "dbt");
		abreBrowser.abreBrowser(pathAjudaDBTInicial);
		// The action returns null because it opens the browser instead of navigating to another
		// view.
		return null;
	}
	
}
