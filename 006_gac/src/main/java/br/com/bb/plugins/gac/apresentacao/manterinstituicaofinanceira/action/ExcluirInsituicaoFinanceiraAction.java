/*
 * Deletes a financial institution identified only by its code. It builds a decorator with that
 * code, asks the facade to delete it, and puts message MP009 on the form when the facade reports
 * false. It also implements IActionDeConfirmacao, supplying message MN002 as its confirmation
 * text.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

/**
 * 
 * Classe: ExcluirInsituicaoFinanceiraAction.java 
 * Módulo: Plugin GAC
 */
public class ExcluirInsituicaoFinanceiraAction extends PluginActionAbstrato implements IActionDeConfirmacao {

 
	/**
	 * sobrescreve método abstrato
	 * 
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ManterInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterInstituicaoFinanceiraFacade();
		ManterInstituicaoFinanceiraForm instituicaoFinanceiraForm = (ManterInstituicaoFinanceiraForm) form;

		InstituicaoFinanceiraTODecorator to = getTOFactory().novoInstituicaoFinanceiraTODecorator();
		// Only the code is copied, so the facade can locate the record by code alone.
		to.setCodigoInstituicaoFinanceira(instituicaoFinanceiraForm.getCodigoInstituicaoFinanceira());

		boolean resultado = facade.excluir(to);

		// On a true result no message is set, and this action does not clear any earlier one.
		if (!resultado) {
			instituicaoFinanceiraForm.setMensagem(getUtilMensagem().getMensagem("MP009"));
		}
		return null;
	}
	
	 /** 
	 * sobrescreve método abstrato
	 * @see br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao#getMensagemDeConfirmacao()
	 */
	public String getMensagemDeConfirmacao() {
		// The confirmation text is message key MN002, resolved through the same message utility
		// used for the failure message.
		return getUtilMensagem().getMensagem("MN002");
	}
}
