/*
 * Action whose result depends on a flag already set on the form: after validation is switched off,
 * it returns one fixed key when that flag is true and an empty string when it is false.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

/**
 * @see PluginActionAbstrato
 */
public class CarregarViewManterConvenioAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		if (meuForm.isExisteConvenioConvenente())
			return "DBTGERCONVDETALHAR";
		return "";
	}

	public void preExecutar(PluginFormAbstrato form) {
		((ManterConvenenteForm)form).setPermitirValidacao(false);
	}
}
