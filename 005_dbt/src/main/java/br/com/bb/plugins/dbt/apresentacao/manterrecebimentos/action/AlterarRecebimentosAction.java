/*
 * Sends a change to a debit receipt from the form to the receipt facade. The facade is created the
 * first time it is needed and then kept for this action.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * 
 * Action para executar o processo de alteração de informações do recebimento de débitos
 *
 */
public class AlterarRecebimentosAction extends DBTPluginActionAbstrato {

	private ManterRecebimentoFacade facade;

	/**
	 * Casts the form to ManterRecebimentoForm, so any other form type throws ClassCastException.
	 * Passes the receipt decorator to the facade's alterar and returns an empty result string.
	 */
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterRecebimentoForm recebimentoForm = (ManterRecebimentoForm)form;
		this.getManterRecebimentoFacade().alterar(recebimentoForm.getRecebimentoTODecorator());
		return "";
	}

	/**
	 * Builds the facade on the first call and reuses the same instance for later calls on this
	 * action.
	 */
	public ManterRecebimentoFacade getManterRecebimentoFacade() {
		if(this.facade == null) {
			this.facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
		}
		return this.facade;
	}
	
}
