/*
 * A confirmable action that asks the debit-data facade to activate the debit identifier held on
 * the form. It stores the facade's boolean result back on the form. It also supplies the
 * confirmation text, looked up by key MN067.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

@SuppressWarnings("serial")
public class AtivarSituacaoDebitoAction  extends DBTPluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDeDebitoForm manterDadosDeDebitoForm = (ManterDadosDeDebitoForm) form;
		ManterDadosDeDebitoFacade facade = getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
		
		boolean ativar = facade.ativar(manterDadosDeDebitoForm.getIdentificadorClienteDebitoTODecorator());
		
		// The flag is written on every run, false included, so the form always shows this run's
		// outcome.
		manterDadosDeDebitoForm.setAtivar(ativar);
		
		return null;
	}
	
	@Override
	public String getMensagemDeConfirmacao() {
		
		return getUtilMensagem().getMensagem("MN067");
	}
}
