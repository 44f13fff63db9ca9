/*
 * Fills a DominioForm's list of debit customer identifiers from the domain facade. No filter comes
 * from the form, and the facade is obtained from the inherited factory on each call.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;

import java.util.Collection;

public class ConsultarListaIdentificadorClienteDebitoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		DominioForm dominio = (DominioForm) form;
		
		// The returned collection replaces any list the form already held.
		Collection<IdentificadorClienteDebitoTO> colecao = this.getDominioFacade().consultarListaIdentificadorClienteDebito();
		dominio.setListaIdentificadorClienteDebito(colecao);
		return null;
	}

	private DBTDominioFacade getDominioFacade(){
		return this.getDBTFacadeFactory().novoDBTDominioFacade();
	}
}
