/*
 * Action with no work in executar, which returns null; its only effect is preExecutar switching
 * validation off, and the cast there requires the form to be a ManterConvenenteForm.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * @see PluginActionAbstrato
 */
public class ImprimirListaConvenenteAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}

	public void preExecutar(PluginFormAbstrato form) {
		((ManterConvenenteForm)form).setPermitirValidacao(false);
	}
}
