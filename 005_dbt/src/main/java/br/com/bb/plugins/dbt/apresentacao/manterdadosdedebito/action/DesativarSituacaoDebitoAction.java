/*
 * A confirmable action that asks the debit-data facade to deactivate the debit identifier on the
 * form and stores the boolean result back on the form. Its confirmation text comes from message
 * key MN066.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

@SuppressWarnings("serial")
public class DesativarSituacaoDebitoAction  extends DBTPluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDeDebitoForm manterDadosDeDebitoForm = (ManterDadosDeDebitoForm) form;
		ManterDadosDeDebitoFacade facade = getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
		boolean desativar = facade.desativar(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator());
	
		// Overwritten on every run, false included, so the form never keeps a previous run's
		// result.
		manterDadosDeDebitoForm.setDesativar(desativar);
		
		return null;
	}
	
	@Override
	public String getMensagemDeConfirmacao() {
		
		return getUtilMensagem().getMensagem("MN066");
	}
	
}
