/*
 * Action whose executar does no work and returns null; the view's imprimirRemessaPendente builds
 * the report.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class ImprimirRemessaPendenteAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {

		return null;
	}

}
