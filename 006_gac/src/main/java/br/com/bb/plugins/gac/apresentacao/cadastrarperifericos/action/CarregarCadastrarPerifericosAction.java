/*
 * Loads the stored peripheral settings through the peripheral facade and hands them to the form,
 * whose getters then read them; the form must be a ManterPerifericoForm, or the cast fails.
 */
package br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.form.ManterPerifericoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterPerifericoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;

public class CarregarCadastrarPerifericosAction extends PluginActionAbstrato {

	
	public String executar(PluginFormAbstrato form) throws BBException {
		
		// The returned decorator replaces the form's own, so later edits made through the form's
		// setters change this same object.
		PerifericoTODecorator perifericoTODecorator = this.getManterPerifericoFacade().recuperaPeriferico();
		
		((ManterPerifericoForm) form).setPerifericoTODecorator(perifericoTODecorator);
		
		return null;
		
	}
	
	private ManterPerifericoFacade getManterPerifericoFacade() {
		return this.getFacadeFactory().novoManterPerifericoFacade();
	}
	
}
