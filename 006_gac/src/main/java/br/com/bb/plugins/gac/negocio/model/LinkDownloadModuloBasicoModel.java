/*
 * Opens the default browser at the base-module download address kept under the "url.atualizar.gac"
 * configuration key.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilAbrirBrowserPadrao;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;

public class LinkDownloadModuloBasicoModel extends PluginModelAbstrato {

	private UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	public ConfiguracaoProperties getConfiguracaoProperties() {
		return ConfiguracaoProperties.getConfiguracaoProperties();
	}

	public void abrirLinkDownloadModuloBasico() throws BBException {
		UtilArquivoConfiguracao util = getUtilArquivoConfiguracao();
		String urlDownloadModuloBasico = util.getValorPropertie(
				"url.atualizar.gac");
		UtilAbrirBrowserPadrao.abreURL("http://" + urlDownloadModuloBasico);
	}

}
