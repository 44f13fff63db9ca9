/*
 * preExecutar clears the launch-date validation flag on GerarRemessaForm, and executar returns
 * null without doing anything further. The flag therefore stays off for whatever handles this
 * request next.
 */
package br.com.bb.plugins.dbt.apresentacao.gerarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class ImprimirListaLancamentoRemessaAction extends PluginActionAbstrato {

	public void preExecutar(PluginFormAbstrato form) {
		GerarRemessaForm gerarRemessaForm = (GerarRemessaForm) form;

		// The flag is set to false, so launch dates are not checked for this request.
		gerarRemessaForm.setValidaDataLancamento(false);
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}

}
