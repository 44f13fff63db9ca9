/*
 * Lists the debit client identifiers together with their groups. It first sets the decorator's
 * service identifier to "DBT", then queries the DBT client facade with that decorator alone,
 * without the separate convenente TO. The result replaces the form's debit-identifier collection,
 * the same one the other listing actions write.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;

import java.util.Collection;

public class ListarIdentificadorClienteDebitoEGrupos extends DBTPluginActionAbstrato {

	public String executar(PluginFormAbstrato form) 
	{
		ManterClienteForm manterClienteForm = (ManterClienteForm)form;
		ManterClienteFacade facade = getDBTFacadeFactory().novoManterClienteFacade();
		
		manterClienteForm.getConvenentePessoaTODecorator().setTextoIdentificadorServico("DBT");
		Collection<IdentificadorClienteDebitoTO> colecao = facade.listarIdentificadorClienteDebitoEGrupos(
				manterClienteForm.getConvenentePessoaTODecorator());
		manterClienteForm.setColecaoIdentificadorClienteDebitoDoConvenente(colecao);
		return null;
	}
}
