/*
 * Prepares the popup for a new customer group: only validation is turned off, and executar does
 * nothing.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class CarregarPopupGrupoClientesNovoAction extends PluginActionAbstrato {
	
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}

	public String executar(PluginFormAbstrato form) {
		return null;
	}
}
