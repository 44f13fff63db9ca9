/*
 * Action whose executar does no work on the form and returns null, the same value the other
 * actions in this package return once their processing is done.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarEditarLeiauteArquivoImportacaoAction extends
		PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}

}
