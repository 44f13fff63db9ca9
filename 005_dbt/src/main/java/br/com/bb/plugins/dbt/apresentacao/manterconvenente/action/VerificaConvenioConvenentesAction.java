/*
 * Asks the facade whether the convenente criteria on the form have any convênios and stores the
 * answer in the form flag that CarregarViewManterConvenioAction reads to choose its key.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterConvenenteFacade;

/**
 * @see DBTPluginActionAbstrato
 */
public class VerificaConvenioConvenentesAction extends DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		try{
		// With no criteria object the check is skipped, and if anything is thrown the flag also
		// keeps its previous value; executar returns null in every case.
		if(meuForm.getConvenenteTO() != null) {
			boolean resultado = this.getManterConvenenteFacade().verificaConveniosConvenente(meuForm.getConvenenteTO());
			meuForm.setExisteConvenioConvenente(resultado);
		}
		}catch (Throwable t){
			//falha na verificação é ignorada
		}
		return null;
	}

	private ManterConvenenteFacade getManterConvenenteFacade() {
		return this.getFacadeFactory().novoManterConvenenteFacade();
	}
}
