/*
 * Forwards debit-receipt inclusions to an injected RecebimentoDeDebitoModel, either one receipt
 * per member of a client group with a shared date and value, or a set of receipts taken from an
 * earlier remittance. The model must be set first, since both methods reach it through the getter.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.RecebimentoDeDebitoModel;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * 
 * Controlador que ira utilizar o Model de Recebimento de Débito
 *
 */
public class RecebimentoDeDebitoFacade extends PluginFacadeAbstrato {
	
	/**
	 * Model para recebimento de débito
	 */
	private RecebimentoDeDebitoModel recebimentoDeDebitoModel;
	
	//METODOS DA CLASSE

	/**
	 * @return the recebimentoDeDebitoModel
	 */
	public RecebimentoDeDebitoModel getRecebimentoDeDebitoModel() {
		// Null until setRecebimentoDeDebitoModel is called.
		return recebimentoDeDebitoModel;
	}

	/**
	 * @param recebimentoDeDebitoModel the recebimentoDeDebitoModel to set
	 */
	public void setRecebimentoDeDebitoModel(
			RecebimentoDeDebitoModel recebimentoDeDebitoModel) {
		this.recebimentoDeDebitoModel = recebimentoDeDebitoModel;
	}
	
	public void incluirRecebimentoGrupo(ConvenioDebitoTO convenioDebitoTO, Set<MembroGrupoClienteRecebimentoTO> listaMembrosGrupo, Date dataRecebimento, BigDecimal valorRecebimento){
	
	// Arguments pass unchanged; any check on empty sets, null date or value is left to the model.
	getRecebimentoDeDebitoModel().incluirRecebimentoGrupo(convenioDebitoTO, listaMembrosGrupo,dataRecebimento, valorRecebimento);
	} 
	
	public void incluirApartirRemessaAnterior(Set<RecebimentoDebitoTO> recebimentosDebito){
		
		// The set passes unchanged; handling of empty or duplicate receipts belongs to the model.
		getRecebimentoDeDebitoModel().incluirApartirRemessaAnterior(recebimentosDebito);
	}
	

}
