/*
 * An action that asks the debit-data facade to load the agreement combo for the debit identifier
 * carried on the form, then returns null. The facade receives the form's decorator itself.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

@SuppressWarnings("serial")
public class CarregarCombosManterDadosDebitoAction extends DBTPluginActionAbstrato {
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterDadosDeDebitoForm dadosDebitoForm = (ManterDadosDeDebitoForm)form;

		//Carrega os convênios somente
		getManterDadosDeDebitoFacade().carregarComboConvenio(dadosDebitoForm.getIdentificadorClienteDebitoTODecorator());
		
		return null;
	}
	
	/**
	 * Each call asks the factory for a facade; none is kept in a field on this action.
	 */
	private ManterDadosDeDebitoFacade getManterDadosDeDebitoFacade(){
		
		return getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
	}
}
