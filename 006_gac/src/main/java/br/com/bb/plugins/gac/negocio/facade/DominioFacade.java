/*
 * Exposes lookup collections by forwarding every query to the DominioModel held in one field and
 * returning the model's result unchanged. The model must be injected through setDominioModel
 * before any query runs; until then getDominioModel returns null and each query throws
 * NullPointerException. Queries read the model through the getter, not the field, so a subclass
 * that overrides getDominioModel changes where every query goes.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.DominioModel;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;

import java.util.Collection;

public class DominioFacade extends PluginFacadeAbstrato {

	/**
	 * Sole state of the facade; no query here caches, copies or filters what the model returns.
	 */
	private DominioModel dominioModel;

	public void setDominioModel(DominioModel dominioModel) {
		this.dominioModel = dominioModel;
	}

	public DominioModel getDominioModel() {
		return this.dominioModel;
	}

	public Collection<UnidadeFederativaBrasilTO> consultarListaUF() {
		return getDominioModel().consultarListaUF();
	}

	public Collection<TipoLogradouroTO> consultarListaTipoEndereco() {
		return getDominioModel().consultarListaTipoEndereco();
	}

	public Collection<TipoContatoTO> consultarListaTipoContato() {
		return getDominioModel().consultarListaTipoContato();
	}
	
	/**
	 * Maps to the model's consultarInstituicaoFinanceira, whose name lacks "Lista"; renaming
	 * either side must keep this mapping.
	 */
	public Collection<InstituicaoFinanceiraTO> consultarListaInstituicaoFinanceira() {
		return getDominioModel().consultarInstituicaoFinanceira();
	}

	/**
	 * Agencies come back typed as InstituicaoFinanceiraTO, the same type as the argument, which is
	 * handed to the model as is.
	 */
	public Collection<InstituicaoFinanceiraTO> consultarListaAgencia(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		return getDominioModel().consultarAgencia(instituicaoFinanceiraTO);
	}

	/**
	 * The TipoPessoaTO goes straight to the model, which decides which IdentificadorTO entries to
	 * return for it.
	 */
	public Collection<IdentificadorTO> consultarListaTipoDocumento(TipoPessoaTO pessoaTO) {
		return getDominioModel().consultarListaTipoDocumento(pessoaTO);
	}

	public Collection<NacionalidadeTO> consultarListaNacionalidade() {
		return getDominioModel().consultarListaNacionalidade();
	}

	public Collection<GrupoUsuarioTO> consultarGrupoUsuario() {
		return getDominioModel().consultarGrupoUsuario();
	}

	public Collection<TipoLeiauteTO> consultarListaTipoLeiaute() {
		return getDominioModel().consultarListaTipoLeiaute();
	}
	
	public Collection<TipoLeiauteTO> consultarListaTipoLeiauteGAC() {
		return getDominioModel().consultarListaTipoLeiauteGAC();
	}

	public Collection<ConvenioTO> consultarListaConvenio() {
		return getDominioModel().consultarListaConvenio();
	}
	
	/**
	 * The spelling "Convenete" matches the model method and must stay in step with it; the
	 * ConvenioTO filter is passed untouched.
	 */
	public Collection<ConvenioTO> consultarListaConvenioConvenete(ConvenioTO convenioTO){
		return getDominioModel().consultarListaConvenioConvenete(convenioTO);
	}

	public Collection<ConvenenteTO> consultarListaConvenente() {
		return getDominioModel().consultarListaConvenente();
	}

	public Collection<ConvenioTO> consultarListaConvenioPorServico(ConvenioTO to) {
		return getDominioModel().consultarListaConvenioPorServico(to);
	}
	
	public Collection<ConvenioTO> carregarComFiltroConvenenteServico(ConvenioTO to){
		return getDominioModel().carregarComFiltroConvenenteServico(to);
	}
}
