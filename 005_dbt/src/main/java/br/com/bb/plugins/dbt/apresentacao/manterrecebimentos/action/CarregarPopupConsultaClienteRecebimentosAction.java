/*
 * Prepares the client lookup popup: preExecutar turns form validation off, and executar does no
 * work and returns null.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarPopupConsultaClienteRecebimentosAction extends DBTPluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Validation is turned off because the popup opens before the user has filled in any
		// fields.
		form.setPermitirValidacao(false);
	}
	
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}


}
