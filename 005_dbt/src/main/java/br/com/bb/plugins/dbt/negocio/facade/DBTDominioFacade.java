/*
 * Forwards lookups of domain lists (customer groups, debit identifiers, situations, debit
 * agreements) to an injected DBTDominioModel and returns its collections unchanged. The model must
 * be set through setDbtDominioModel before any query method, since each one dereferences
 * getDbtDominioModel() and would otherwise throw NullPointerException.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.DBTDominioModel;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;

import java.util.Collection;

public class DBTDominioFacade extends PluginFacadeAbstrato{
	/**
	 * Stays null until the setter runs; every query method reads it through the getter.
	 */
	private DBTDominioModel dbtDominioModel;

	public DBTDominioModel getDbtDominioModel() {
		return dbtDominioModel;
	}

	public void setDbtDominioModel(DBTDominioModel dbtDominioModel) {
		this.dbtDominioModel = dbtDominioModel;
	}

	public Collection<GrupoClienteRecebimentoTO> consultarListaGrupoClienteRecebimento() {
		return this.getDbtDominioModel().consultarListaGrupoClienteRecebimento();
	}

	public Collection<IdentificadorClienteDebitoTO> consultarListaIdentificadorClienteDebito() {
		return this.getDbtDominioModel().consultarListaIdentificadorClienteDebito();
	}

	/**
	 * Passes the caller's group TO to the model as the filter; which of its fields count is
	 * decided there.
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarListaGrupo(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		return this.getDbtDominioModel().consultarListaGrupo(grupoClienteRecebimentoTO);
	}

	/**
	 * Takes the same kind of filter object as consultarListaGrupo, but the model's
	 * convenente-based query handles it.
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarListaGrupoPorConvenente(GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		return this.getDbtDominioModel().consultarListaGrupoPorConvenente(grupoClienteRecebimentoTO);
	}

	public Collection<SituacaoIdentificadorDebitoTO> consultarListaSituacaoIdentificadorDebito() {
		return this.getDbtDominioModel().consultarListaSituacaoIdentificadorDebito();
	}

	public Collection<SituacaoRecebimentoTO> consultarListaSituacao() {
		return this.getDbtDominioModel().consultarListaSituacao();
	}

	/**
	 * The given ConvenioDebitoTO acts as the convenente and service filter inside the model.
	 */
	public Collection<ConvenioDebitoTO> carregarComFiltroConvenenteServico(ConvenioDebitoTO convenioDebitoTO) {
		return this.getDbtDominioModel().carregarComFiltroConvenenteServico(convenioDebitoTO);
	}

	/**
	 * Retorna uma lista de convênios do convenente
	 * @return Collection de ConvenioDebitoTO
	 */
	public Collection<ConvenioDebitoTO> consultarListaConvenioConvenete(ConvenioDebitoTO convenioDebitoTO) {
		// Forwards to the model method of the same name; the collection comes back exactly as the
		// model built it.
		return this.getDbtDominioModel().consultarListaConvenioConvenete(convenioDebitoTO);
	}

}
