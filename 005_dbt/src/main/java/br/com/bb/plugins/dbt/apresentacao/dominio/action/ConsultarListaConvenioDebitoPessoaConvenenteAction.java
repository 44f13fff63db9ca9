/*
 * Loads debit agreements into a DBTDominioForm, using the agreement held on that same form as the
 * filter. executar reads the form's consultarTodos flag to pick one of two facade queries and
 * stores the result in listaConvenioDebito. The facade is obtained from the inherited factory on
 * each call.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.dominio.form.DBTDominioForm;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;

public class ConsultarListaConvenioDebitoPessoaConvenenteAction
		extends DBTPluginActionAbstrato {

	/**
	 * Always returns an empty string, where the sibling list actions return null.
	 */
	@Override
	public String executar( PluginFormAbstrato form ) {

		DBTDominioForm dominioForm = (DBTDominioForm) form;
		// getConvenioDebitoTO creates an empty TO when none is set, so the filter handed to either
		// query is never null.
		ConvenioDebitoTO convenioDebitoTO = dominioForm.getConvenioDebitoTO();
		
		
		// consultarTodos starts false, so the else branch runs unless a caller set the flag; true
		// switches to carregarComFiltroConvenenteServico.
		if(((DBTDominioForm) form).isConsultarTodos()){
			dominioForm.setListaConvenioDebito(this.getDBTDominioFacade().carregarComFiltroConvenenteServico(convenioDebitoTO));
		}else{
			dominioForm.setListaConvenioDebito(this.getDBTDominioFacade().consultarListaConvenioConvenete(convenioDebitoTO) );
		}
		
		return "";
	}

	private DBTDominioFacade getDBTDominioFacade(){
		return this.getDBTFacadeFactory().novoDBTDominioFacade();
	}
	
}
