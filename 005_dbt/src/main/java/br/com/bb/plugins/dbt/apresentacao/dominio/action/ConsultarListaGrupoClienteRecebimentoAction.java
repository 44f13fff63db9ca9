/*
 * Fills a DominioForm's receipt group list from the domain facade. No filter is read from the
 * form, and the facade is obtained from the inherited factory on each call.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;

import java.util.Collection;

public class ConsultarListaGrupoClienteRecebimentoAction extends
		DBTPluginActionAbstrato {

	
	@Override
	public String executar(PluginFormAbstrato form) {
		
		DominioForm dominioInformacaoRecebimentoForm = (DominioForm)form;
		// Whatever the facade returns, including null, replaces the list already on the form.
		Collection<GrupoClienteRecebimentoTO> lista = this.getDominioFacade().consultarListaGrupoClienteRecebimento(  );
		dominioInformacaoRecebimentoForm.setListaGrupoClienteRecebimento( lista );
		
		return null;
	}
	
	private DBTDominioFacade getDominioFacade(){
		return this.getDBTFacadeFactory().novoDBTDominioFacade();
	}

}
