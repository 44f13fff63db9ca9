/*
 * Its only effect is to turn off form validation before running. executar does nothing and returns
 * null, so this class itself removes nothing from any list.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * Action para retirar da lista.
 *
 */
@SuppressWarnings("serial")
public class RetirarRemessaAction extends DBTPluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}
}
