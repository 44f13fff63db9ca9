/*
 * Action that does no work: executar returns null, and preExecutar first turns off the form's
 * validation so its validators are not applied.
 */
package br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class ImprimirMigracaoDadosDebitoAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) {
		return null;
	}

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
