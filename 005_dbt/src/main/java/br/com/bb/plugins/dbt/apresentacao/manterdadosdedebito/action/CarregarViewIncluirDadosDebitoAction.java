/*
 * Prepares the include view by setting the form's opening type to 1 and returning an empty string.
 * It calls no facade and leaves every other form field as it was.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

@SuppressWarnings("serial")
public class CarregarViewIncluirDadosDebitoAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDeDebitoForm dadosDebitoForm = (ManterDadosDeDebitoForm)form;
		
		//1 = abertura para inclusão
		dadosDebitoForm.setTipoAbertura(1);
		
		return "";
	}
}
