/*
 * Fills a DominioForm's receipt status list from the domain facade. The query takes no arguments,
 * and the facade is obtained from the inherited factory on each call.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;

import java.util.Collection;

public class ConsultarListaSituacaoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		
		DominioForm dominioForm = (DominioForm) form;
		// The result overwrites listaSituacao on the form, whatever it held before.
		Collection<SituacaoRecebimentoTO> lista = this.getDominioFacade().consultarListaSituacao();
		dominioForm.setListaSituacao(lista);
		return null;
	}

	private DBTDominioFacade getDominioFacade(){
		return this.getDBTFacadeFactory().novoDBTDominioFacade();
	}

}
