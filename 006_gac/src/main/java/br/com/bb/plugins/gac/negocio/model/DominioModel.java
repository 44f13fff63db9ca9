/*
 * Supplies the lookup lists that screens need: states, street types, contact types, nationalities,
 * layouts, user groups, financial institutions, agreements, convenentes and document types. Each
 * list comes from one injected DAO. Most methods only forward the call. The document-type and
 * convenente lists add the service of the current plugin access controller. Two agreement queries
 * fix the service code to "DBT", and one of them also takes the convenente code from the access
 * controller. Each DAO is set through its setter and must be set before the matching query runs.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.GrupoUsuarioDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificadorDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.NacionalidadeDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoContatoDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoLeiauteDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoLogradouroDAO;
import br.com.bb.plugins.gac.integracao.dao.UnidadeFederativaBrasilDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.util.Collection;

/**
 * Classe modelo de controle da Listagem de dominio
 */
public class DominioModel extends PluginModelAbstrato {

	/**
	 * None of these DAOs is created here. A query whose DAO was never set fails on a null
	 * reference.
	 */
	private UnidadeFederativaBrasilDAO unidadeFederativaBrasilDAO;
	private TipoLogradouroDAO tipoLogradouroDAO;
	private TipoContatoDAO tipoContatoDAO;
	private IdentificadorDAO identificadorDAO;
	/**
	 * Serves both the institution list and the agency lookup.
	 */
	private InstituicaoFinanceiraDAO instituicaoFinaceiraDAO;
	private NacionalidadeDAO nacionalidadeDAO;
	private GrupoUsuarioDAO grupoUsuarioDAO;
	private TipoLeiauteDAO tipoLeiauteDAO;
	private ConvenioDAO convenioDAO;
	private ConvenenteDAO convenenteDAO;
	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;


	/**
	 * @return the agenciaInstituicaoFinanceiraDAO
	 */
	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	/**
	 * @param agenciaInstituicaoFinanceiraDAO
	 *            the agenciaInstituicaoFinanceiraDAO to set
	 */
	public void setAgenciaInstituicaoFinanceiraDAO(AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
		this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
	}

	public Collection<InstituicaoFinanceiraTO> consultarInstituicaoFinanceira() {
		return this.getInstituicaoFinaceiraDAO().consultar();
		
	}
	
	/**
	 * Returns null, not an empty collection, when the institution does not exist, so callers must
	 * handle null. Agencies come from InstituicaoFinanceiraDAO, not from the agency DAO field.
	 */
	public Collection<InstituicaoFinanceiraTO> consultarAgencia(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		Collection<InstituicaoFinanceiraTO> retorno = null;
		
		boolean registro = this.isInstituicaoFinanceira(instituicaoFinanceiraTO);
		
		// se existir a Intituicão Financeira faz a consulta da Agencia
		if (registro) {
			
			retorno = getInstituicaoFinaceiraDAO().consultarPelaInstituicaoFinanceira(instituicaoFinanceiraTO);
		}
		else {
			retorno = null;
		}
		
		return retorno;
	}
	
	
	public boolean isInstituicaoFinanceira(InstituicaoFinanceiraTO instituicaoFinanceiraTO) {

		// The existence test is delegated to the DAO's isExisteRegistro for the given TO.
		boolean retorno = this.getInstituicaoFinaceiraDAO().isExisteRegistro(instituicaoFinanceiraTO);
		
		return retorno;

	}

	public Collection<TipoLeiauteTO> consultarListaTipoLeiaute() {

		return this.getTipoLeiauteDAO().consultar();
	}
	
	/**
	 * A separate DAO query from consultarListaTipoLeiaute. Which layouts it selects is decided in
	 * TipoLeiauteDAO.consultarGAC.
	 */
	public Collection<TipoLeiauteTO> consultarListaTipoLeiauteGAC() {

		return this.getTipoLeiauteDAO().consultarGAC();
	}

	public Collection<UnidadeFederativaBrasilTO> consultarListaUF() {

		return this.getUnidadeFederativaBrasilDAO().consultar();
		
	}

	
	public Collection<TipoLogradouroTO> consultarListaTipoEndereco() {

		return this.getTipoLogradouroDAO().consultar();
		
	}

	public Collection<TipoContatoTO> consultarListaTipoContato() {

		return this.getTipoContatoDAO().consultar();
		
	}

	public Collection<GrupoUsuarioTO> consultarGrupoUsuario() {

		// Uses the DAO's ordered query, unlike the other list methods, which call consultar.
		return this.getGrupoUsuarioDAO().consultarOrdenado();
		
	}

	public Collection<NacionalidadeTO> consultarListaNacionalidade() {

		return this.getNacionalidadeDAO().consultar();
		
	}

	public Collection<IdentificadorTO> consultarListaTipoDocumento(TipoPessoaTO tipoPessoaTO) {

		// A new ServicoTO carries only the service of the current access controller. The document
		// types are filtered by both person type and that service.
		ServicoTO servicoTO = this.getFabricaDeTO().novoServicoTO();

		PluginControladorDeAcesso acesso = this.getFabricaDeControladorDeAcesso()
				.novoPluginControladorDeAcesso();

		servicoTO.setTextoIdentificadorServico(acesso.getServico());
		
		return this.getIdentificadorDAO().consultarListaTipoDocumento(tipoPessoaTO, servicoTO);
	}

	public Collection<ConvenioTO> consultarListaConvenio() {

		return this.getConvenioDAO().consultar();
		
	}

	// Este metodo traz os convênios ativos vinculados ao convenente,
	// especifico para o servico DBT
	
	public Collection<ConvenioTO> consultarListaConvenioConvenete(ConvenioTO convenioTO) {

		// Changes the caller's convenioTO in place: its convenente code is replaced by the one
		// from the access controller. The TO must already hold non-null ConvenenteTO and ServicoTO
		// objects.
		PluginControladorDeAcesso acesso = this.getFabricaDeControladorDeAcesso()
				.novoPluginControladorDeAcesso();

		Integer codigoPessoaConvenente = acesso.getConvenenteTO().getCodigoPessoaConvenente();

		convenioTO.getConvenenteTO().setCodigoPessoaConvenente(codigoPessoaConvenente);
		
		// criaico o servico fixo com o valor DBT
		convenioTO.getServicoTO().setTextoIdentificadorServico("DBT");

		// Filtering to active agreements is left to the DAO method.
		return getConvenioDAO().consultarPorConvenenteServicoAtivo(convenioTO);
	}

	public Collection<ConvenenteTO> consultarListaConvenente() {

		// Takes the access controller from the inherited getter rather than building a new one
		// through the factory, as the two methods above do.
		String servico = this.getPluginControladorDeAcesso().getServico();

		return this.getConvenenteDAO().consultarPorServico(servico);
		
	}

	public UnidadeFederativaBrasilDAO getUnidadeFederativaBrasilDAO() {
		return unidadeFederativaBrasilDAO;
	}

	public void setUnidadeFederativaBrasilDAO(
			UnidadeFederativaBrasilDAO unidadeFederativaBrasilDAO) {
		this.unidadeFederativaBrasilDAO = unidadeFederativaBrasilDAO;
	}

	public TipoLogradouroDAO getTipoLogradouroDAO() {
		return tipoLogradouroDAO;
	}

	public void setTipoLogradouroDAO(TipoLogradouroDAO tipoLogradouroDAO) {
		this.tipoLogradouroDAO = tipoLogradouroDAO;
	}

	public TipoContatoDAO getTipoContatoDAO() {
		return tipoContatoDAO;
	}

	public void setTipoContatoDAO(TipoContatoDAO tipoContatoDAO) {
		this.tipoContatoDAO = tipoContatoDAO;
	}

	public InstituicaoFinanceiraDAO getInstituicaoFinaceiraDAO() {
		return instituicaoFinaceiraDAO;
	}

	public void setInstituicaoFinaceiraDAO(
			InstituicaoFinanceiraDAO instituicaoFinaceiraDAO) {
		this.instituicaoFinaceiraDAO = instituicaoFinaceiraDAO;
	}

	public NacionalidadeDAO getNacionalidadeDAO() {
		return nacionalidadeDAO;
	}

	public void setNacionalidadeDAO(NacionalidadeDAO nacionalidadeDAO) {
		this.nacionalidadeDAO = nacionalidadeDAO;
	}

	public GrupoUsuarioDAO getGrupoUsuarioDAO() {
		return grupoUsuarioDAO;
	}

	public void setGrupoUsuarioDAO(GrupoUsuarioDAO grupoUsuarioDAO) {
		this.grupoUsuarioDAO = grupoUsuarioDAO;
	}

	public TipoLeiauteDAO getTipoLeiauteDAO() {
		return tipoLeiauteDAO;
	}

	public void setTipoLeiauteDAO(TipoLeiauteDAO tipoLeiauteDAO) {
		this.tipoLeiauteDAO = tipoLeiauteDAO;
	}

	public IdentificadorDAO getIdentificadorDAO() {
		return identificadorDAO;
	}

	public void setIdentificadorDAO(IdentificadorDAO identificadorDAO) {
		this.identificadorDAO = identificadorDAO;
	}

	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	public ConvenenteDAO getConvenenteDAO() {
		return convenenteDAO;
	}

	public void setConvenenteDAO(ConvenenteDAO convenenteDAO) {
		this.convenenteDAO = convenenteDAO;
	}

	/**
	 * Overwrites the service in the caller's TO with "DBT" and then runs the same DAO query as
	 * carregarComFiltroConvenenteServico.
	 */
	public Collection<ConvenioTO> consultarListaConvenioPorServico(ConvenioTO to) {
		// Fixa o servico DBT na consulta
		to.getServicoTO().setTextoIdentificadorServico("DBT");

		return this.getConvenioDAO().consultarPorConvenenteServico(to);
	}

	/**
	 * Same query as consultarListaConvenioPorServico, but the service in the given TO is used as
	 * passed.
	 */
	public Collection<ConvenioTO> carregarComFiltroConvenenteServico(ConvenioTO to) {

		return this.getConvenioDAO().consultarPorConvenenteServico(to);
		
	}
}
