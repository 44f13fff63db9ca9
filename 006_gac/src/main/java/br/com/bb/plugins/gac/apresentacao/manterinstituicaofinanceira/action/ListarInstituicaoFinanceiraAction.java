/*
 * Lists financial institutions. It passes the form's decorator to the facade's listar, stores the
 * returned paginator on the form, and names the listing screen.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.negocio.facade.ManterInstituicaoFinanceiraFacade;

/**
 * 
 * Classe: ListarInstituicaoFinanceiraAction.java 
 * Módulo: Plugin GAC
 */
public class ListarInstituicaoFinanceiraAction extends PluginActionAbstrato {

	/** 
	 * sobrescreve método abstrato
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public String executar(PluginFormAbstrato form) {
	
		ManterInstituicaoFinanceiraFacade facade = getFacadeFactory().novoManterInstituicaoFinanceiraFacade();
		ManterInstituicaoFinanceiraForm instituicaoFinanceiraForm = (ManterInstituicaoFinanceiraForm) form;
		
		// The decorator held by the form serves as the listing criteria, so any values already
		// entered on the form go to listar.
		instituicaoFinanceiraForm.setPaginadorTO(facade.listar(instituicaoFinanceiraForm.getInstituicaoFinanceiraTODecorator()));
	
		// This key is the only non-null result among these actions.
		return "GACLISTARINSTITUICAOFINANCEIRA";
	}

}
