/*
 * Action whose executar ignores the form and returns null, so running it changes no state and
 * leaves the outcome to whatever a null result means to its caller.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarViewManterDadosDebitoAction extends PluginActionAbstrato {

	

	public CarregarViewManterDadosDebitoAction() {
		super();
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}
}
