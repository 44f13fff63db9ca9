/*
 * An action that fetches the payer's debit agreements from the debit-data facade and stores them
 * as the form's generic data. It reads no other form field and returns null.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ManterDadosDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

@SuppressWarnings("serial")
public class CarregarConveniosDebitoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		form.setDado(getManterDadosDeDebitoFacade().consultarConveniosDebitoConvenente());
		
		return null;
	}
	
	/**
	 * A fresh facade is requested from the factory on every call.
	 */
	private ManterDadosDeDebitoFacade getManterDadosDeDebitoFacade(){
		
		return getDBTFacadeFactory().novoManterDadosDeDebitoFacade();
	}
}
