/*
 * Edits a financial institution. It copies the code, name, type and payment-institution value from
 * the form into a newly built decorator and passes that decorator to the facade's editar.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.negocio.facade.ManterInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;

/**
 * 
 * Classe: EditarInstituicaoFinanceiraAction.java 
 * Módulo: Plugin GAC
 */
public class EditarInstituicaoFinanceiraAction extends PluginActionAbstrato {

	
	/** 
	 * sobrescreve método abstrato
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public String executar(PluginFormAbstrato form) {
		
		ManterInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterInstituicaoFinanceiraFacade();
		ManterInstituicaoFinanceiraForm instituicaoFinanceiraForm = (ManterInstituicaoFinanceiraForm) form;
		
		// A fresh decorator on every call means no value from an earlier request leaks in; only
		// the four fields below are filled.
		InstituicaoFinanceiraTODecorator to = getTOFactory().novoInstituicaoFinanceiraTODecorator();
		
		to.setCodigoInstituicaoFinanceira(instituicaoFinanceiraForm.getCodigoInstituicaoFinanceira());
		to.setTextoNomeInstituicaoFinanceira(instituicaoFinanceiraForm.getTextoNomeInstituicaoFinanceira());
		to.setTipoInstituicaoFinanceira(instituicaoFinanceiraForm.getTipoInstituicaoFinanceira());
		to.setInstituicaoPagamento(instituicaoFinanceiraForm.getInstituicaoPagamento());
		
		// Any result of editar is not read, and the form receives no message here.
		facade.editar(to);

		// Returns null, unlike the listing action, which returns a screen key.
		return null;
	}

}
