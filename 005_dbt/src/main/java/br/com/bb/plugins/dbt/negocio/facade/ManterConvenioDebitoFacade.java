/*
 * Forwards listing, updating and deleting of convênios to an injected ManterConvenioModel and
 * returns the model's paged list and delete result unchanged. It offers a subset of the operations
 * in ManterConvenioFacade, backed by the same model type.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ManterConvenioModel;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

public class ManterConvenioDebitoFacade extends PluginFacadeAbstrato {

	/**
	 * Null until set; each method dereferences it directly.
	 */
	private ManterConvenioModel	manterConvenioModel;

	public ManterConvenioModel getManterConvenioModel() {
		return manterConvenioModel;
	}

	public void setManterConvenioModel(ManterConvenioModel manterConvenioModel) {
		this.manterConvenioModel = manterConvenioModel;
	}

	public PaginadorTO listar(ConvenioTODecorator decorator) {
		return this.getManterConvenioModel().listar(decorator);
	}

	public void alterar(ConvenioTODecorator decorator) {
		this.getManterConvenioModel().alterar(decorator);
	}

	public boolean delete(ConvenioTODecorator decorator) {
		return this.getManterConvenioModel().delete(decorator);
	}

}
