/*
 * Forwards convênio maintenance to an injected ManterConvenioModel: paged listing, updating,
 * deletion, reading exclusion restrictions, excluding, and reading or saving a convênio's debit
 * settings, including its layout type. No method adds logic of its own, so rules and persistence
 * stay in the model, which must be injected before use.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ManterConvenioModel;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.util.Collection;

public class ManterConvenioFacade extends PluginFacadeAbstrato {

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

	/**
	 * Takes the same decorator type as excluir and returns the model's strings; excluir returns
	 * nothing, so this call is the facade's only way to read them.
	 */
	public Collection<String> restricoesExcluir(ConvenioTODecorator to) {
		return this.getManterConvenioModel().restricoesExcluir(to);
	}

	public void excluir(ConvenioTODecorator to) {
		this.getManterConvenioModel().excluir(to);
	}

    public ConvenioDebitoTO obtemConvenioDebitoPor(ConvenioTO convenioTO)
    {
        return this.getManterConvenioModel().obtemConvenioDebitoPor(convenioTO);
    }

    /**
     * Accepts a ConvenioDebitoTO, such as one read by obtemConvenioDebitoPor, and passes it whole
     * to the model to save its layout type.
     */
    public void salvarTipoLayout(ConvenioDebitoTO convenioDebitoTO)
    {
        this.getManterConvenioModel().salvarTipoLayout(convenioDebitoTO);
    }
}
