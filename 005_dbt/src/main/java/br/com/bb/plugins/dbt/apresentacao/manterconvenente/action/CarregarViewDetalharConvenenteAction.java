/*
 * Action that does no business work: before running it switches validation off on the form, and
 * when run it returns one fixed string key without calling a facade or changing form data.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

/**
 * @see PluginActionAbstrato
 */
public class CarregarViewDetalharConvenenteAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) {
		return "DBTGERCONVENENTEDETALHAR";
	}

	public void preExecutar(PluginFormAbstrato form) {
		((ManterConvenenteForm)form).setPermitirValidacao(false);
	}
}
