/*
 * Action that only switches validation off on the form before running, then returns a fixed string
 * key; it reads and writes no other form data and calls no facade.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

/**
 * @see PluginActionAbstrato
 */
public class CarregarViewManterConvenenteAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) {
		return "DBTGERCONVEDITAR";
	}

	public void preExecutar(PluginFormAbstrato form) {
		((ManterConvenenteForm)form).setPermitirValidacao(false);
	}
}
