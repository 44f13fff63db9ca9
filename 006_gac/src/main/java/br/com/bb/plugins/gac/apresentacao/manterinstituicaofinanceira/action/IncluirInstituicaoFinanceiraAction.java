/*
 * Inserts a financial institution. It copies the code, name, type and payment-institution value
 * from the form into a new decorator and calls the facade's incluir. When the returned object
 * fails the inherited isReferencia check, it stores message MP021 on the form.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;

/**
 * 
 * Classe: IncluirInstituicaoFinanceiraAction.java 
 * Módulo: Plugin GAC
 */
public class IncluirInstituicaoFinanceiraAction extends PluginActionAbstrato{

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterInstituicaoFinanceiraFacade();
		ManterInstituicaoFinanceiraForm instituicaoFinanceiraForm = (ManterInstituicaoFinanceiraForm) form;
		
		InstituicaoFinanceiraTODecorator to = getTOFactory().novoInstituicaoFinanceiraTODecorator();
		
		// The code is copied before the message is cleared; the two steps are independent of each
		// other.
		to.setCodigoInstituicaoFinanceira(instituicaoFinanceiraForm.getCodigoInstituicaoFinanceira());
		
		//Limpa a mensagem anterior do formulário.
		instituicaoFinanceiraForm.setMensagem(null);
		
		to.setTextoNomeInstituicaoFinanceira(instituicaoFinanceiraForm.getTextoNomeInstituicaoFinanceira());
		to.setTipoInstituicaoFinanceira(instituicaoFinanceiraForm.getTipoInstituicaoFinanceira());
		
		to.setInstituicaoPagamento(instituicaoFinanceiraForm.getInstituicaoPagamento());
		
		// The facade's returned object, not the decorator sent in, decides whether the insert is
		// reported as failed.
		InstituicaoFinanceiraTO instituicaoFinanceiraTO = facade.incluir(to);
		
		if (!isReferencia(instituicaoFinanceiraTO)) {
			instituicaoFinanceiraForm.setMensagem(getUtilMensagem().getMensagem("MP021"));
		}	
		
		// Returns null on both success and failure.
		return null;
	}
}
