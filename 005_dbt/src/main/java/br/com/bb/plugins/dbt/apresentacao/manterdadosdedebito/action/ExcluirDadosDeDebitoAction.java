/*
 * A confirmable action that asks the debit-data facade to delete the debit identifier on the form
 * and records the boolean result on the form. Its confirmation text comes from message key MN072.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

@SuppressWarnings("serial")
public class ExcluirDadosDeDebitoAction  extends DBTPluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDeDebitoForm manterDadosDeDebitoForm = (ManterDadosDeDebitoForm) form;
		ManterDadosDeDebitoFacade facade = getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
		
		boolean exclusao = facade.excluir(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator());
		
		// Set on every run, false included, so the form reflects only this deletion attempt.
		manterDadosDeDebitoForm.setExclusao(exclusao);
		
		return null;
	}
	
	@Override
	public String getMensagemDeConfirmacao() {
		
		return getUtilMensagem().getMensagem("MN072");
	}
}
