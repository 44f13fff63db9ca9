/*
 * Updates a financial institution through a facade that the framework hook preExecutar obtains
 * from the facade factory. executar then hands that facade the form's view and calls atualzar.
 * executar relies on preExecutar having run first, since the facade field is assigned only there.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.AtualizarInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarInstituicaoFinanceiraFacade;

/**
 * 
 * Classe: AtualizarInstituicaoFinanceiraAction.java 
 * Módulo: Plugin GAC
 */
public class AtualizarInstituicaoFinanceiraAction extends PluginActionAbstrato {
	/**
	 * Shared between the two hooks; it holds whichever facade the latest preExecutar call created.
	 */
	AtualizarInstituicaoFinanceiraFacade facade;
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		facade = getFacadeFactory().novoAtualizarInstituicaoFinanceiraFacade();
	}
	
	/** 
	 * sobrescreve método abstrato
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
			AtualizarInstituicaoFinanceiraForm atualizarInstituicaoFinanceiraForm = (AtualizarInstituicaoFinanceiraForm)form;
			
			facade.setView(atualizarInstituicaoFinanceiraForm.getView());
			facade.atualzar();
		// Returns null whether or not the update changed anything.
		return null;
	}
}
