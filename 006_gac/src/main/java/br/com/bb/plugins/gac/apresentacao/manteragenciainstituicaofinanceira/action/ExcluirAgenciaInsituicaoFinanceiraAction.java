/*
 * Deletes the agency held in the form through the agency facade. When the facade returns false, it
 * shows the text under key MP064 in a popup. The confirmation text comes from key MN002, and
 * preExecutar clears the form's validation flag.
 */
package br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterAgenciaInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

public class ExcluirAgenciaInsituicaoFinanceiraAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ManterAgenciaInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterAgenciaInstituicaoFinanceiraFacade();

		ManterAgenciaInstituicaoFinanceiraForm agenciaInstituicaoFinanceiraForm = (ManterAgenciaInstituicaoFinanceiraForm) form;

		AgenciaInstituicaoFinanceiraTO to = agenciaInstituicaoFinanceiraForm.getAgenciaTO();
		boolean resultado = facade.excluirAgenciaInstituicaoFinanceira(to);
		
        // A false result shows the popup, and a true result shows no message at all; null is
        // returned in both cases.
        if (!resultado){
         BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP064"));
        }
		
		return null;
	}

	@Override
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// ManterAgenciaInstituicaoFinanceiraForm registers required-field validators for
		// institution code, agency code and agency name, and this flag is turned off for deletion.
		form.setPermitirValidacao(false);
	}

}
