/*
 * Lists the debit authorizations of the convenente held in a ManterClienteForm. It first sets the
 * service identifier on the form's decorator to the fixed text "DBT", then passes both the
 * convenente and the decorator to the DBT client facade. The returned collection replaces the
 * form's debit-identifier collection.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;

import java.util.Collection;

public class ListarAutorizacoesParaDebitoDoConvenente extends DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato form) 
	{
		ManterClienteForm manterClienteForm = (ManterClienteForm)form;
		ManterClienteFacade facade = getDBTFacadeFactory().novoManterClienteFacade();
		
		// Set before the query because the facade receives the decorator and may filter on it.
		manterClienteForm.getConvenentePessoaTODecorator().setTextoIdentificadorServico("DBT");
		Collection<IdentificadorClienteDebitoTO> colecao = facade.listarAutorizacoesParaDebitoConvenentePor(
				manterClienteForm.getConvenenteTO(), 
				manterClienteForm.getConvenentePessoaTODecorator());
		manterClienteForm.setColecaoIdentificadorClienteDebitoDoConvenente(colecao);
		return null;
	}
}
