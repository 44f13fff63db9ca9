/*
 * Edits an agency of a financial institution: executar gets a new facade from the factory and
 * hands it the form's agency transfer object. As an IActionDeConfirmacao, it supplies the
 * confirmation text stored under key MN003.
 */
package br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterAgenciaInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class EditarAgenciaInstituicaoFinanceiraAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterAgenciaInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterAgenciaInstituicaoFinanceiraFacade();
		
		ManterAgenciaInstituicaoFinanceiraForm agenciaInstituicaoFinanceiraForm = (ManterAgenciaInstituicaoFinanceiraForm) form;

		
		// getAgenciaTO creates an empty transfer object when the form has none, so the facade
		// never receives null from this call.
		facade.editarAgenciaInsituicaoFinanceira(agenciaInstituicaoFinanceiraForm.getAgenciaTO());

		return null;		
	}

	@Override
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN003");
	}

}
