/*
 * Inserts the form's agency through the facade. It leaves an outcome message on the form rather
 * than returning a target: key MP001 when the facade's result passes isReferencia, key MP024
 * otherwise. The confirmation text comes from key MN001.
 */
package br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterAgenciaInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class IncluirAgenciaInstituicaoFinanceiraAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ManterAgenciaInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterAgenciaInstituicaoFinanceiraFacade();

		ManterAgenciaInstituicaoFinanceiraForm agenciaInstituicaoFinanceiraForm = (ManterAgenciaInstituicaoFinanceiraForm) form;

		AgenciaInstituicaoFinanceiraTO to = agenciaInstituicaoFinanceiraForm.getAgenciaTO();
		
		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = facade.incluirAgenciaInstituicaoFinanceira(to);
		
		// The test is made on the object the facade returns, not on the one sent in, so success is
		// judged only by the facade's return value.
		if(!isReferencia(agenciaInstituicaoFinanceiraTO)){
			agenciaInstituicaoFinanceiraForm.setMensagem(getUtilMensagem().getMensagem("MP024"));
		} else {
			agenciaInstituicaoFinanceiraForm.setMensagem(getUtilMensagem().getMensagem("MP001"));
		}
		return null;
	}

	@Override
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN001");
	}
}
