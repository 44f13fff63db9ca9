/*
 * Fills a DominioForm's list of debit identifier statuses from the domain facade. The query takes
 * no arguments, and the facade is obtained from the inherited factory on each call.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;

import java.util.Collection;

public class ConsultarListaSituacaoIdentificadorDebitoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		DominioForm dominioForm = (DominioForm)form;
		// The result replaces the form's previous list, with no filtering or copying here.
		Collection<SituacaoIdentificadorDebitoTO> lista = this.getDominioFacade().consultarListaSituacaoIdentificadorDebito();
		dominioForm.setListaSituacaoIdentificadorDebito( lista );
		return null;
	}

	private DBTDominioFacade getDominioFacade(){
		return this.getDBTFacadeFactory().novoDBTDominioFacade();
	}
}
