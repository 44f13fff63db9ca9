/*
 * Fetches the debit client identifiers for the form's convenente from the DBT client facade. The
 * result is stored in the form's debit-identifier collection, the same property the other listing
 * actions overwrite. Unlike those actions, it passes only the convenente TO and leaves the
 * decorator untouched.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;

import java.util.Collection;

public class ListarIdentificadorClienteDebitoDoConvenente extends DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato form) 
	{
		ManterClienteForm manterClienteForm = (ManterClienteForm)form;
		ManterClienteFacade facade = getDBTFacadeFactory().novoManterClienteFacade();
		Collection<IdentificadorClienteDebitoTO> colecao = facade.listarIdentificadorClienteDebitoConvenente(
				manterClienteForm.getConvenenteTO());
		manterClienteForm.setColecaoIdentificadorClienteDebitoDoConvenente(colecao);
		return null;
	}
}
