/*
 * Fetches the customer receipt groups of one agreement into a DominioForm. executar copies the
 * agreement number from the form's ConvenioTO into the group TO's nested agreement id. It then
 * passes that TO as the filter to consultarListaGrupoPorConvenente and stores the returned
 * collection on the form.
 */
package br.com.bb.plugins.dbt.apresentacao.dominio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.DBTDominioFacade;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;

import java.util.Collection;

public class ConsultarListaGrupoAction extends DBTPluginActionAbstrato {

	
	@Override
	public String executar(PluginFormAbstrato form) {
		DominioForm dominioInformacaoRecebimentoForm = (DominioForm)form;
		
		GrupoClienteRecebimentoTO grupoClienteRecebimentoTO = dominioInformacaoRecebimentoForm.getGrupoClienteRecebimentoTO();
		// The query reads its filter from inside the group TO, so the number must be copied before
		// the call; a missing object on either getter chain throws NullPointerException before any
		// query runs.
		grupoClienteRecebimentoTO.getConvenioDebitoTO().getConvenioTO().getId().setNumeroConvenio( dominioInformacaoRecebimentoForm.getConvenioTO().getId().getNumeroConvenio() );
		
		Collection<GrupoClienteRecebimentoTO> lista = this.getDominioFacade().consultarListaGrupoPorConvenente( grupoClienteRecebimentoTO );		
		dominioInformacaoRecebimentoForm.setListaGrupoClienteRecebimento( lista );
		
		return null;		
	}

	private DBTDominioFacade getDominioFacade(){
		return this.getDBTFacadeFactory().novoDBTDominioFacade();
	}
}
