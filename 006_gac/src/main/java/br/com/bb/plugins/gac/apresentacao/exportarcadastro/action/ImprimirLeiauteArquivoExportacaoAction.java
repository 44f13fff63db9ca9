/*
 * Action whose executar ignores the given form, does no work and returns null as its forward
 * string.
 */
package br.com.bb.plugins.gac.apresentacao.exportarcadastro.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class ImprimirLeiauteArquivoExportacaoAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		return null;
	}

}
