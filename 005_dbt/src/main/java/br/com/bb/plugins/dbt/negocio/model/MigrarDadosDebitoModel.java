/*
 * Migrates debit-service data (persons, their identifications, current accounts, debit
 * identifiers, receipt groups, remittances and receipts) from an imported .mdb file into the
 * active database for the logged-in convenente. migrarDadosClienteRecebimento drives the run: it
 * checks that the imported convenente matches the active one, selects the convênios to import, and
 * loads every lookup map from the file through the file DAO in dependency order. It then walks the
 * persons in batches of 100, matching each to an existing person or creating a physical or legal
 * person complement, and writes that person's receipts. Insert failures pass through
 * verificaExcecao, which records accepted SQL error codes in the per-run listaExceptions and
 * rethrows everything else. The collected errors are returned in the ResumoMigrarDecorator
 * context.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.dao.DAOAcessFactory;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.dao.MigrarDadosClienteDAO;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.dao.MigrarDadosRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.MembroGrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.negocio.to.decorator.MigrarBaseDecorator;
import br.com.bb.plugins.dbt.negocio.to.decorator.ResumoMigrarDecorator;
import br.com.bb.plugins.dbt.util.UtilMigracaoException;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificadorDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaFisicaModel;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaJuridicaModel;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.MembroGrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.ComparatorUtil;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Persistence DAOs and the two person-registration models are injected through setters, while the
 * file DAO is created on demand from the path of the decorator being migrated. getFabricaDeTO,
 * getServicoAtual, isVazio and getFabricaDeControladorDeAcesso are not declared here and come from
 * PluginModelAbstrato.
 */
public class MigrarDadosDebitoModel extends PluginModelAbstrato {
	/**
	 * Context key under which the list of collected migration errors is placed in the returned
	 * summary; the entry is present only when at least one error was recorded.
	 */
	private static final String LISTA_ERROS_GRAVES_MIGRACAO = "listaErrosGravesMigracao";

	/**
	 * Reader for the imported file, built lazily by its getter from the decorator's file path.
	 * migrarDadosClienteRecebimento sets it back to null at the start of every run so that a new
	 * path yields a new reader.
	 */
	private MigrarDadosClienteDAO migrarDadosClienteDAO;
	
	private ConvenioDAO convenioDAO;
	
	private ConvenenteDAO convenenteDAO;
	
	private PessoaDAO pessoaDAO;
	
	private ConvenentePessoaDAO convenentePessoaDAO;
	
	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
	
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	
	private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;
	
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	
	private MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO;
	
	private IdentificadorDAO identificadorDAO;
	
	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;
	
	private RemessaDAO remessaDAO;
	
	private ConvenioDebitoDAO convenioDebitoDAO;
	
	private IdentificacaoDAO identificacaoDAO;
	
	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;
	
	private ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel;
	
	private ManterCadastroPessoaJuridicaModel manterCadastroPessoaJuridicaModel;
	
	private MigrarDadosDebitoTODecorator migrarDadosDebitoTODecorator;
	
	/**
	 * Errors gathered during one migration run, replaced by a fresh list at the start of
	 * migrarDadosClienteRecebimento. Until that happens the private getter returns null, so the
	 * buscar, tratar and verificaExcecao helpers must only run inside a migration.
	 */
	private List<UtilMigracaoException> listaExceptions;
	
	/**
	 * Keys are vendor SQL error codes that allow processing to go on after the error is logged;
	 * the map is filled on first use by popularMapaErros.
	 */
	private Map<Integer, String> mapaTiposDeErroAceitos;
	
	/**
	 * Base name stamped on every UtilMigracaoException created here, both for per-table failures
	 * and for whole-person failures.
	 */
	private static String bdNovo = "Gestão Max";
	
	/**
	 * Builds the DAO only once and caches it, so a path change on the decorator is picked up only
	 * after the field is reset. The decorator must already be set; otherwise reading its path
	 * throws a NullPointerException.
	 */
	public MigrarDadosClienteDAO getMigrarDadosClienteDAO() {
		if (migrarDadosClienteDAO == null) {
			migrarDadosClienteDAO = getDaoAccessFactory().getDAOMigrarDadosCliente(getMigrarDadosDebitoTODecorator().getCaminhoArquivo());			
		}
		return migrarDadosClienteDAO;
	}

	private MigrarDadosRecebimentoDAO getDAOMigrarRecebimentos(
			MigrarDadosDebitoTODecorator to) {
		return getDaoAccessFactory().getDAOMigrarDadosRecebimento(to.getCaminhoArquivo());
	}
	
	/**
	 * Every DAO obtained here comes from the single factory instance returned by
	 * DAOAcessFactory.getInstancia.
	 */
	private DAOAcessFactory getDaoAccessFactory() {
		return DAOAcessFactory.getInstancia();
	}

	/**
	 * @return the convenioDAO
	 */
	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	/**
	 * @param convenioDAO the convenioDAO to set
	 */
	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	/**
	 * @return the convenenteDAO
	 */
	public ConvenenteDAO getConvenenteDAO() {
		return convenenteDAO;
	}

	/**
	 * @param convenenteDAO the convenenteDAO to set
	 */
	public void setConvenenteDAO(ConvenenteDAO convenenteDAO) {
		this.convenenteDAO = convenenteDAO;
	}

	/**
	 * @return the pessoaDAO
	 */
	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	/**
	 * @param pessoaDAO the pessoaDAO to set
	 */
	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	/**
	 * @return the convenentePessoaDAO
	 */
	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}

	/**
	 * @param convenentePessoaDAO the convenentePessoaDAO to set
	 */
	public void setConvenentePessoaDAO(ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	/**
	 * @return the contaCorrenteClienteDAO
	 */
	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	/**
	 * @param contaCorrenteClienteDAO the contaCorrenteClienteDAO to set
	 */
	public void setContaCorrenteClienteDAO(
			ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	/**
	 * @return the identificadorClienteDebitoDAO
	 */
	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	/**
	 * @param identificadorClienteDebitoDAO the identificadorClienteDebitoDAO to set
	 */
	public void setIdentificadorClienteDebitoDAO(
			IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	/**
	 * @return the grupoClienteRecebimentoDAO
	 */
	public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
		return grupoClienteRecebimentoDAO;
	}

	/**
	 * @param grupoClienteRecebimentoDAO the grupoClienteRecebimentoDAO to set
	 */
	public void setGrupoClienteRecebimentoDAO(
			GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
		this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
	}

	/**
	 * @return the recebimentoDebitoDAO
	 */
	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	/**
	 * @param recebimentoDebitoDAO the recebimentoDebitoDAO to set
	 */
	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}	

	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}

	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}

	public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
		this.identificacaoDAO = identificacaoDAO;
	}

	public void setAgenciaInstituicaoFinanceiraDAO(
			AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
		this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
	}

	/**
	 * @return the agenciaInstituicaoFinanceiraDAO
	 */
	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	public MembroGrupoClienteRecebimentoDAO getMembroGrupoClienteRecebimentoDAO() {
		return membroGrupoClienteRecebimentoDAO;
	}

	public void setMembroGrupoClienteRecebimentoDAO(
			MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO) {
		this.membroGrupoClienteRecebimentoDAO = membroGrupoClienteRecebimentoDAO;
	}

	
	public IdentificadorDAO getIdentificadorDAO() {
		return identificadorDAO;
	}

	public void setIdentificadorDAO(IdentificadorDAO identificadorDAO) {
		this.identificadorDAO = identificadorDAO;
	}

	/**
	 * @return the instituicaoFinanceiraDAO
	 */
	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}

	/**
	 * @param instituicaoFinanceiraDAO the instituicaoFinanceiraDAO to set
	 */
	public void setInstituicaoFinanceiraDAO(
			InstituicaoFinanceiraDAO instituicaoFinanceiraDAO) {
		this.instituicaoFinanceiraDAO = instituicaoFinanceiraDAO;
	}

	
	public ManterCadastroPessoaFisicaModel getManterCadastroPessoaFisicaModel() {
		return manterCadastroPessoaFisicaModel;
	}

	public void setManterCadastroPessoaFisicaModel(
			ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel) {
		this.manterCadastroPessoaFisicaModel = manterCadastroPessoaFisicaModel;
	}

	public ManterCadastroPessoaJuridicaModel getManterCadastroPessoaJuridicaModel() {
		return manterCadastroPessoaJuridicaModel;
	}

	public void setManterCadastroPessoaJuridicaModel(
			ManterCadastroPessoaJuridicaModel manterCadastroPessoaJuridicaModel) {
		this.manterCadastroPessoaJuridicaModel = manterCadastroPessoaJuridicaModel;
	}

	public MigrarDadosDebitoTODecorator getMigrarDadosDebitoTODecorator() {
		return migrarDadosDebitoTODecorator;
	}

	public void setMigrarDadosDebitoTODecorator(
			MigrarDadosDebitoTODecorator migrarDadosDebitoTODecorator) {
		this.migrarDadosDebitoTODecorator = migrarDadosDebitoTODecorator;
	}
	
	private List<UtilMigracaoException> getListaExceptions() {
		return listaExceptions;
	}

	private void setListaExceptions(List<UtilMigracaoException> listaExceptions) {
		this.listaExceptions = listaExceptions;
	}
	
	/**
	 * Creates an empty map on first access; isContinuarProcessamento treats an empty map as the
	 * signal to fill it.
	 */
	private Map<Integer, String> getMapaTiposDeErroAceitos() {
		if (mapaTiposDeErroAceitos == null) {
			mapaTiposDeErroAceitos = new HashMap<Integer,String>();
		}
		return mapaTiposDeErroAceitos;
	}

	/**
	 * Creates a legal person complement from the imported person and wires it up: the complement
	 * is inserted through the legal person model, linked to the convenente for the DBT service,
	 * given the person's debit identifiers and then its receipt group memberships. When the insert
	 * fails with an accepted SQL code, the error is logged and null is returned, and the caller
	 * skips this person with continue. Any other failure propagates.
	 */
	private PessoaTO cadastrarPessoaJuridica(
			ConvenenteTO convenenteTO, 
			Map<Integer,ConvenioTO> listaConveniosGravados,
			Map<String, Set<IdentificadorClienteDebitoTO>> listaIdentDebito, 
			String codigoPessoa, 
			PessoaTODecorator pessoaTO,
			Map<String, GrupoClienteRecebimentoTODecorator> listaGruposGravados) throws BBException {
		
		// The complement copies identifications, name, person type, addresses and last-operation
		// date by reference from the imported decorator.
		ComplementoPessoaJuridicaTO toPJ = getFabricaDeTO().novoComplementoPessoaJuridicaTO();
		boolean erro = false;

		toPJ.setIdentificacaoTOs(pessoaTO.getIdentificacaoTOs());
		toPJ.setTextoNome(pessoaTO.getTextoNome());
		toPJ.setTipoPessoaTO(pessoaTO.getTipoPessoaTO());
		toPJ.setLogradouroTOs(pessoaTO.getLogradouroTOs());
		toPJ.setDataUltimaOperacao(pessoaTO.getDataUltimaOperacao());		
		
			// verificaExcecao rethrows anything that is not an accepted SQL error, so erro becomes
			// true only for logged, accepted failures.
			try {
				getManterCadastroPessoaJuridicaModel().incluir(toPJ);
			} catch (RuntimeException runtimeException) {
				String msgErroInserir = "COMPLEMENTO PESSOA JURÍDICA NÃO MIGRADO - Erro ao inserir o Complemento da Pessoa Jurídica.";
				verificaExcecao(runtimeException, "CMPT_PJ", toPJ, msgErroInserir);
				erro = true;
			}

		if (erro==false) {			
			// Linking, identifiers and groups all receive toPJ, the same object that was passed to
			// incluir, and they run only after that insert succeeded.
			vincularPessoaAoConvenenteServicoPessoa(toPJ, convenenteTO);

			// The person code keys the imported identifier sets; a person with no entry gets null,
			// and the set overload then returns without doing anything.
			Set<IdentificadorClienteDebitoTO> listaIdentificadoresDebitoTOsPessoa = listaIdentDebito.get(codigoPessoa);
			adicionarIdentificadorDebito(listaIdentificadoresDebitoTOsPessoa, toPJ, listaConveniosGravados);
			
			if (pessoaTO.getMembroGrupoClienteRecebimentoTODecorators() != null) {
				adicionarGruposRecebimentos(toPJ, pessoaTO.getMembroGrupoClienteRecebimentoTODecorators(), listaGruposGravados);
			}
			return toPJ;
		} else {
			return null;
		}
	}

	/**
	 * Same flow as cadastrarPessoaFisica's legal-person counterpart, with two extra fields:
	 * nationality code 1 and the federative unit taken from the first address. Returns the
	 * inserted complement, or null when the insert failed with an accepted SQL code so the caller
	 * can skip the person.
	 */
	private PessoaTO cadastrarPessoaFisica(
			ConvenenteTO convenenteTO, 
			Map<Integer,ConvenioTO> listaConveniosGravados,
			Map<String, Set<IdentificadorClienteDebitoTO>> listaIdentDebito, 
			String codigoPessoa,
			PessoaTODecorator pessoaTO,
			Map<String, GrupoClienteRecebimentoTODecorator> listaGruposGAC) throws BBException {
		ComplementoPessoaFisicaTO toPF = getFabricaDeTO().novoComplementoPessoaFisicaTO();
		boolean erro = false;
		
		toPF.setIdentificacaoTOs(pessoaTO.getIdentificacaoTOs());
		toPF.setTextoNome(pessoaTO.getTextoNome());
		toPF.setTipoPessoaTO(pessoaTO.getTipoPessoaTO());
		toPF.setLogradouroTOs(pessoaTO.getLogradouroTOs());
		toPF.setDataUltimaOperacao(pessoaTO.getDataUltimaOperacao());
		// The nationality is always set with code 1 for every person created here, whatever the
		// imported data holds.
		NacionalidadeTO nacionalidadeTO = getFabricaDeTO().novoNacionalidadeTO();
		nacionalidadeTO.setCodigoNacionalidade(1);
		toPF.setNacionalidadeTO(nacionalidadeTO);
		
		// a UF vem do primeiro logradouro da pessoa
		for (Iterator iterator = pessoaTO.getLogradouroTOs().iterator(); iterator
				.hasNext();) {
			LogradouroTO logradouroTO = (LogradouroTO) iterator.next();
			toPF.setUnidadeFederativaBrasilTO(logradouroTO.getUnidadeFederativaBrasilTO());
			break;
		}
		try {
			getManterCadastroPessoaFisicaModel().incluir(toPF);
		} catch (RuntimeException runtimeException) {
			String msgErroInserir = "COMPLEMENTO PESSOA FÍSICA NÃO MIGRADO - Erro ao inserir o Complemento da Pessoa Física.";
			verificaExcecao(runtimeException, "CMPT_PF", toPF, msgErroInserir);
			erro = true;
		}
		
		if (erro==false) {
			vincularPessoaAoConvenenteServicoPessoa(toPF, convenenteTO);

			Set<IdentificadorClienteDebitoTO> listaIdentificadoresDebitoTOsPessoa = listaIdentDebito.get(codigoPessoa);
			adicionarIdentificadorDebito(listaIdentificadoresDebitoTOsPessoa, toPF, listaConveniosGravados);
			
			// Group memberships are added only when the imported person has a non-empty membership
			// set.
			if (pessoaTO.getMembroGrupoClienteRecebimentoTODecorators() != null && !pessoaTO.getMembroGrupoClienteRecebimentoTODecorators().isEmpty()) {
				adicionarGruposRecebimentos(toPF, pessoaTO.getMembroGrupoClienteRecebimentoTODecorators(), listaGruposGAC);	
			}			
			return toPF;
		} else {
			return null;
		}
	}

	/**
	 * Writes each imported membership of a person, inserting the referenced group first when it is
	 * not yet in listaGruposGAC. The map is shared across the whole run, so a group inserted for
	 * one person is found by later persons whose membership key matches. A failed group insert is
	 * logged and the membership upsert still runs. Each membership failure is logged separately
	 * and does not stop the loop.
	 */
	private void adicionarGruposRecebimentos(
			PessoaTO pessoaTO,
			Set <MembroGrupoClienteRecebimentoTODecorator> listaGruposPessoa,
			Map<String, GrupoClienteRecebimentoTODecorator> listaGruposGAC) {
		for (MembroGrupoClienteRecebimentoTODecorator membroGrupo : listaGruposPessoa) {
			// The lookup uses the key of the imported group decorator, while a newly inserted
			// group is stored under the key of the decorator built around the inserted TO.
			GrupoClienteRecebimentoTODecorator grupoMigrado = listaGruposGAC.get(membroGrupo.getGrupoClienteRecebimentoTODecorator().getChave());
			if (grupoMigrado == null) {
				grupoMigrado = new GrupoClienteRecebimentoTODecorator();
				try {
					GrupoClienteRecebimentoTO grupoIncluido = getGrupoClienteRecebimentoDAO().incluir(membroGrupo.getGrupoClienteRecebimentoTO());
					grupoMigrado.setClienteRecebimentoTO(grupoIncluido);
					listaGruposGAC.put(grupoMigrado.getChave(), grupoMigrado);
				} catch (RuntimeException runtimeException) {
					String msgErroInserir = "GRUPO CLIENTE RECEBIMENTO NÃO MIGRADO - Erro ao inserir a Grupo Cliente do Recebimento.";
					verificaExcecao(runtimeException, "GR_CLI_RCBT", pessoaTO, msgErroInserir);
				}
			}

			// The membership is repointed at the active-database person and group before being
			// upserted, replacing the references that came from the file.
			membroGrupo.getMembroGrupoClienteRecebimentoTO().setPessoaTO(pessoaTO);
			membroGrupo.getMembroGrupoClienteRecebimentoTO().setGrupoClienteRecebimentoTO(grupoMigrado.getClienteRecebimentoTO());
			try {
				getMembroGrupoClienteRecebimentoDAO().incluirOuAlterar(membroGrupo.getMembroGrupoClienteRecebimentoTO());
			} catch (RuntimeException runtimeException) {
				String msgErroInserir = "MEMBRO GRUPO CLIENTE RECEBIMENTO NÃO MIGRADO - Erro ao inserir o Membro Grupo Cliente do Recebimento.";
				verificaExcecao(runtimeException, "MBR_GR_CLI_RCBT", pessoaTO, msgErroInserir);
			}
		}
	}

	/**
	 * @param to
	 * @param pessoaTO
	 * @param recebimentoDebitoTO 
	 * @param listaConveniosGravados
	 * @return an IdentificadorClienteDebitoTO
	 */
	private IdentificadorClienteDebitoTO adicionarIdentificadorDebito(
			IdentificadorClienteDebitoTO to, 
			PessoaTO pessoaTO,
			RecebimentoDebitoTO recebimentoDebitoTO,
			Map<Integer, ConvenioTO> listaConveniosGravados
			) {
		
		to.getContaCorrenteClienteTO().setPessoaTO(pessoaTO);
		to.setPessoaTO(pessoaTO);

		ContaCorrenteClienteTO toCC = null;
		boolean erro = false;
			try {
				toCC = getContaCorrenteClienteDAO().incluirOuAlterar(to.getContaCorrenteClienteTO());
			} catch (RuntimeException runtimeException) {
				
				// The message ends with the account code when one is known, for example "...Conta
				// Corrente. Cód. Conta Corrente: 12345"; otherwise it ends with a plain period.
				String msgErroInserir = "CONTA CORRENTE NÃO MIGRADA - Erro ao inserir a Conta Corrente"+ 
						((to != null && to.getContaCorrenteClienteTO().getId() != null && to.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() != null) 
								? ". Cód. Conta Corrente: "+to.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
										: ".");
				verificaExcecao(runtimeException, "CC_CLI", pessoaTO, recebimentoDebitoTO, msgErroInserir);
				erro = true;
			}

		if (erro==false) {			
			ConvenioTO convenioTO = to.getConvenioDebitoTO().getConvenioTO();
			// gravarConvenio does not catch exceptions, so a failure there propagates out of this
			// method and out of its caller.
			gravarConvenio(listaConveniosGravados, convenioTO);
			
			// The identifier is switched to the account instance returned by the upsert before the
			// identifier itself is written.
			to.setContaCorrenteClienteTO(toCC);

			IdentificadorClienteDebitoTO identificadorClienteDebitoTO = null;
			try {
				identificadorClienteDebitoTO = getIdentificadorClienteDebitoDAO().incluirOuAlterar(to);
				// When the upsert yields null, the stored row is read back by the identifier text
				// so the caller still gets an identifier to attach to its receipt.
				if(identificadorClienteDebitoTO == null){
					identificadorClienteDebitoTO = getIdentificadorClienteDebitoDAO().listarPeloIdentificador(to.getTextoIdentificadorDebito());
				}
				return identificadorClienteDebitoTO;
			} catch (RuntimeException runtimeException) {
				String msgErroInserir = "IDENTIFICADOR CLIENTE DÉBITO NÃO MIGRADO - Erro ao inserir o Identificador de Débito do Cliente.";
				verificaExcecao(runtimeException, "IDFR_CLI_DEB", pessoaTO, recebimentoDebitoTO, msgErroInserir);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Applies the single-identifier overload to each identifier of one person, passing no receipt;
	 * individual results are discarded.
	 */
	private void adicionarIdentificadorDebito(
			Set<IdentificadorClienteDebitoTO> listaIdentificadoresDebitoTOsPessoa,
			PessoaTO pessoaTO,
			Map<Integer, ConvenioTO> listaConveniosGravados) {
		// A person with no identifier set in the map has nothing to add.
		if (listaIdentificadoresDebitoTOsPessoa == null) {
			return;
		}
		for (IdentificadorClienteDebitoTO to : listaIdentificadoresDebitoTOsPessoa) {
			adicionarIdentificadorDebito(to, pessoaTO, null, listaConveniosGravados);
		}
	}

	/**
	 * Ensures a convênio exists in the active database, using listaConveniosGravados as a per-run
	 * cache keyed by convênio number. On a cache miss the database is checked; a convênio that
	 * does not exist there is written with its account and state "0". Either way it is cached, so
	 * the database is queried at most once per number. During migration the cache starts
	 * pre-filled with every convênio being imported, so only other numbers reach the database.
	 */
	private void gravarConvenio(Map<Integer, ConvenioTO> listaConveniosGravados,
			ConvenioTO convenioTO) {
		ConvenioTO convenioGravado = listaConveniosGravados.get(convenioTO.getNumeroConvenio());
		if (convenioGravado == null) {
			// Mutations below act on the caller's TO itself, which is also what gets cached.
			convenioGravado = convenioTO;

			if (!getConvenenteDAO().isExisteConvenio(convenioTO)) {
				convenioGravado.setIndicadorEstado("0");
				// The account is assigned to the convenente's person and upserted before the
				// convênio, so the account exists when the convênio that refers to it is written.
				convenioGravado.getContaCorrenteClienteTO().setPessoaTO(convenioTO.getConvenenteTO().getPessoaTO());
				getContaCorrenteClienteDAO().incluirOuAlterar(convenioGravado.getContaCorrenteClienteTO());		    		
				getConvenioDAO().incluirOuAlterar(convenioGravado);
			}

			listaConveniosGravados.put(convenioGravado.getNumeroConvenio(), convenioGravado);
		}
	}

	/**
	 * Returns the identification text of the logged-in convenente's person whose document type
	 * code is 1 or 2, taking the first one found in iteration order. It returns an empty string
	 * when no identification has either code. buscarConvenenteParaBaseImportada uses the result to
	 * find the matching convenente in the file.
	 */
	private String getCpfOuCnpjConvenente() {
		ConvenenteTO convenenteSelecionado;

		convenenteSelecionado = getControladorDeAcesso().getConvenenteTO();
		
		for (IdentificacaoTO identificacao : convenenteSelecionado.getPessoaTO().getIdentificacaoTOs()) {
			Integer tipoDoc = identificacao.getTipoDocumentoTO().getCodigoTipoDocumento();
			if (tipoDoc != null && (tipoDoc == 1 || tipoDoc == 2)) {
				return identificacao.getTextoIdentificacao();
			}
		}

		return "";
	}
	
	/**
	 * Both this method and getControladorDeAcesso obtain the convenente from a new plugin access
	 * controller, one through the static factory and one through the inherited factory accessor.
	 */
	private ConvenenteTO getConvenenteSelecionado() {
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
	}
	
	private PluginControladorDeAcesso getControladorDeAcesso() {
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}

	/**
	 * Retorna verdadeiro somente quando as informações do convênio importado 
	 * são iguais ao convênio do banco de dados GAC
	 * @param convenioDebitoTOBaseImportada
	 * @param convenioDebitoTOGAC
	 * @return um boolean
	 */
	private boolean validarIdentificadorConvenio(
			ConvenioDebitoTO convenioDebitoTOBaseImportada,
			ConvenioDebitoTO convenioDebitoTOGAC) {
		// When either convênio has no identifier size or text, the layouts are treated as
		// different.
		if (convenioDebitoTOGAC.getNumeroTamanhoIdentificadorDebito() != null
				&& convenioDebitoTOGAC.getTextoIdentificadorRegistroDebito() != null
				&& convenioDebitoTOBaseImportada.getNumeroTamanhoIdentificadorDebito() != null
				&& convenioDebitoTOBaseImportada.getTextoIdentificadorRegistroDebito() != null) {
			
			
			System.out.println(convenioDebitoTOBaseImportada.getNumeroTamanhoIdentificadorDebito().intValue() +" == "+convenioDebitoTOGAC.getNumeroTamanhoIdentificadorDebito().intValue());
			System.out.println(convenioDebitoTOBaseImportada.getTextoIdentificadorRegistroDebito() +" equals "+ convenioDebitoTOGAC.getTextoIdentificadorRegistroDebito());
			
			if(convenioDebitoTOBaseImportada.getNumeroTamanhoIdentificadorDebito().intValue() == convenioDebitoTOGAC.getNumeroTamanhoIdentificadorDebito().intValue()
					&& convenioDebitoTOBaseImportada.getTextoIdentificadorRegistroDebito().equals(convenioDebitoTOGAC.getTextoIdentificadorRegistroDebito())){
				return true;
			}
		}
		return false;
	}	
	
	/**
	 * Finds the stored identifier that matches an imported one by identifier text and convênio
	 * number together, returning the first such entry or null. For example, an entry with text
	 * "0001" on convênio 42 matches an imported "0001" on 42 but not "0001" on 43.
	 */
	private IdentificadorClienteDebitoTO validarExistenciaIdentificacaoDebitoGAC(
			PessoaTODecorator pessoaTO,
			IdentificadorClienteDebitoTO identImportado,
			Collection<IdentificadorClienteDebitoTO> colecaoIDs) {
		for (Iterator iterator = colecaoIDs.iterator(); iterator.hasNext();) {
			IdentificadorClienteDebitoTO identCliTO = (IdentificadorClienteDebitoTO) iterator
					.next();
			boolean isMesmoTextoIdDebito = identCliTO.getTextoIdentificadorDebito().equals(identImportado.getTextoIdentificadorDebito());
			boolean isMesmoTextoConvenio = identCliTO.getConvenioDebitoTO().getId().getNumeroConvenio().equals(identImportado.getConvenioDebitoTO().getId().getNumeroConvenio());
			if (isMesmoTextoIdDebito && isMesmoTextoConvenio) {
				return identCliTO;
			}
		}
		return null;
	}

	
	/**
	 * Verifica se o convenente acessado é o mesmo da Base de Dados importada,
	 * caso contrário, exibir mensagem de erro e não continuar com o processo de importação.  
	 * 
	 * @param  convenenteTOGAC
	 * @param  convenenteTOBaseImportada
	 * @return verdadeiro se o identificador próprio coincide
	 */
	private boolean validarIdentificadorConvenente(
			ConvenenteTO convenenteTOGAC, 
			ConvenenteTO convenenteTOBaseImportada) {		
		// When the active convenente has no own identifier, the imported one must not have one
		// either. When it does have one, the imported convenente must have a matching one.
		IdentificadorTO identificadorTO = UtilIdentificadorProprio.getInstancia().consultaIdentificadorProprioPor(convenenteTOGAC, getServicoAtual());
		if (identificadorTO == null) {
			if (convenenteTOBaseImportada.getIdentificadorTO() == null) {
				return true;
			} else {
				return false;
			}
		} else { 
			// A match requires the imported identifier to exist and to have the same size as an
			// int and the same domain indicator as a char; for example size 8 with 'N' on both
			// sides matches.
			if (convenenteTOBaseImportada.getIdentificadorTO() != null
				&& convenenteTOBaseImportada.getIdentificadorTO().getNumeroTamanhoIdentificador().intValue() == identificadorTO.getNumeroTamanhoIdentificador().intValue()
				&& convenenteTOBaseImportada.getIdentificadorTO().getIndicadorDominio().charValue() == identificadorTO.getIndicadorDominio().charValue()){
				
				return true;
			}		
		}
		return false;			
	}
	
	/**
	 * Chooses which convênios are migrated and returns the active-database TOs for them, not the
	 * imported ones. Imported convênios with no active counterpart are ignored. Counterparts that
	 * already carry a migration date with indicator 'S' are reported as already migrated.
	 * Counterparts that compare equal on number and convenente code must also have the same debit
	 * identifier layout, or the whole migration aborts with MP063. listaConveniosGAC is not read
	 * in this method.
	 */
	private Collection<ConvenioTO> filtrarListaConveniosParaImportar(
			MigrarDadosDebitoTODecorator to,			
			Collection<ConvenioTO> listaConveniosGAC,
			Collection<ConvenioTODecorator> listaConveniosBaseImportada
			) throws BBException{
		
		Collection<ConvenioTO> listaConveniosParaImportar = new ArrayList<ConvenioTO>();
		for(ConvenioTODecorator convenioTOBaseImportada : listaConveniosBaseImportada){
			ConvenioTO convenioTOBaseGAC = getConvenioDAO().listar(convenioTOBaseImportada.getConvenioTO());
			if(convenioTOBaseGAC != null){				
				// verifica se a identificacao de débito (padrão diferente para cada
				// convênio) é a mesma na base de dados ativa
				ConvenioDebitoTO convenioDebitoTOBaseGAC = getConvenioDebitoDAO().
						consultar(convenioTOBaseGAC.getNumeroConvenio(), convenioTOBaseGAC.getServicoTO().getTextoIdentificadorServico());
				
				// Every imported convênio that has an active counterpart is added to this list
				// before any of the checks below run.
				to.addConveniosNaoMigradosBaseImportacao(convenioTOBaseImportada.getConvenioTO());
				
				Comparator comparator = ComparatorUtil.getComparator(new String[]{"id.numeroConvenio", "id.codigoPessoaConvenente"},
						0);

				// An earlier successful run sets exactly this date and 'S' on each migrated
				// convênio, so running the same file again skips those convênios here.
				if (convenioTOBaseGAC.getDataMigracaoNegocio() != null && convenioTOBaseGAC.getIndicadorMigracaoDadosNegocio() == 'S') {
					to.addConveniosJaMigradosBaseImportacao(convenioTOBaseGAC);
				}
				else if(comparator.compare(convenioTOBaseGAC, convenioTOBaseImportada.getConvenioTO()) == 0) {
					boolean isIdentificacaoValida = validarIdentificadorConvenio(convenioTOBaseImportada.getConvenioDebitoTO(), convenioDebitoTOBaseGAC);
					if(!isIdentificacaoValida){
						throw new BBException("MP063", convenioTOBaseImportada.getConvenioTO().toString());
					}
					
					if(convenioTOBaseGAC != null){
						// adiciona convenio que deverá ter suas informações migradas para a base de dados ativa.
						listaConveniosParaImportar.add(convenioTOBaseGAC);
					}
				}
			}
		}	
		return listaConveniosParaImportar;
	}
	
	/**
	 * Inserts every imported agency that the active database does not yet have for its
	 * institution. A blank description is replaced by "Agência " plus the agency code, so code
	 * 1234 becomes "Agência 1234". Insert failures with accepted SQL codes are logged without a
	 * person, and the loop continues with the next agency.
	 */
	private void inserirAgencias(
			Map<String, AgenciaInstituicaoFinanceiraTO> listaAgencias) {
		Iterator<AgenciaInstituicaoFinanceiraTO> iterator = listaAgencias.values().iterator();
		while(iterator.hasNext()){			
			AgenciaInstituicaoFinanceiraTO agTO = iterator.next();			
			boolean isExisteAgenciaGAC = getAgenciaInstituicaoFinanceiraDAO().isExisteAgenciaParaInstistituicao(agTO);
			if (!isExisteAgenciaGAC) {
				try {
					if (isVazio(agTO.getTextoDescricao())) {
						agTO.setTextoDescricao("Agência "+agTO.getId().getCodigoAgencia());
					}
					getAgenciaInstituicaoFinanceiraDAO().incluir(agTO);
				} catch (RuntimeException runtimeException) {					
					String msgErroInserir = "AGÊNCIA NÃO MIGRADA - Erro ao inserir a Agência"+ 
							((agTO.getCodigoAgencia() != null) 
									? ". Cód. Agência: "+agTO.getCodigoAgencia() 
											: ".");
					verificaExcecao(runtimeException, "AG_IFC", msgErroInserir);					
				}
			}
		}
	}
	

	private List<PessoaTODecorator> conversorMockListaPessoaTO2PessoaTODecorator(
		Collection<PessoaTO2> colecao) {
		List<PessoaTODecorator> lista = new ArrayList<PessoaTODecorator>();
		for (PessoaTO2 to : colecao) {
			PessoaTODecorator pessoaDBTTO = new PessoaTODecorator();
			pessoaDBTTO.setCodigoPessoa(to.getCodigoPessoa());
			pessoaDBTTO.setTextoNome(to.getTextoNome());

			IdentificacaoTO identificacaoTO = new IdentificacaoTO();
			identificacaoTO.setPessoaTO(pessoaDBTTO.getPessoaTO());
			identificacaoTO.setTextoIdentificacao(to.getTextoIdentificacao());
			identificacaoTO.setTextoIdentificador(to.getIdentificadorProprio());

			Set<IdentificacaoTO> identificacaoTOs = new LinkedHashSet<IdentificacaoTO>();
			identificacaoTOs.add(identificacaoTO);

			pessoaDBTTO.setIdentificacaoTOs(identificacaoTOs);

			PessoaTODecorator obj = new PessoaTODecorator();
			obj.setPessoaTO(pessoaDBTTO.getPessoaTO());

			lista.add(obj);
		}

		return lista;
	}
	// TODO ALTERAR UTILIZACAO DE MOCK
	public MigrarDadosDebitoTODecorator migrarDadosClienteRecebimentoMock(MigrarDadosDebitoTODecorator decorator) throws BBException {
		// TODO ESTE MÉTODO NÃO PODE TER PESSOA COMO ARGUMENTO
		PessoaTODecorator pessoaTODecorator = new PessoaTODecorator();
		PaginadorTO paginadorTO = getPessoaDAO().consultarPaginadorSimples(pessoaTODecorator);

		decorator.setColecaoMigrarDadosDebito(conversorMockListaPessoaTO2PessoaTODecorator(paginadorTO.getColecaoDeRegistros()));
		decorator.setRegistrosMigrados(paginadorTO.getTotalDeRegistros());
		decorator.setRegistrosNaoMigrados(paginadorTO.getTotalDeRegistros() - 4);
		return decorator;
	}
	
	/**
	 * Método responsável pela migração de clientes com recebimentos e convênios
	 * provenientes da base de dados importada.
	 * @param decorator
	 * @return ResumoMigrarDecorator 
	 * 
	 * @throws BBException 
	 * 
	 */
	public ResumoMigrarDecorator migrarDadosClienteRecebimento(MigrarDadosDebitoTODecorator decorator) throws BBException {
		// Each call starts with a new error list and binds the decorator, because every helper
		// below reads both through the shared fields.
		setListaExceptions(new ArrayList<UtilMigracaoException>());
		setMigrarDadosDebitoTODecorator(decorator);

		// Clearing the cached reader makes the next getMigrarDadosClienteDAO call open the file
		// named by this decorator.
		migrarDadosClienteDAO = null;
		File file = new File(decorator.getCaminhoArquivo());
		
		// Only a path that is not a directory and whose absolute form ends in ".mdb"
		// (case-sensitive) is accepted; any other path ends the call with MN071.
		if(file != null && !file.isDirectory() && file.getAbsolutePath().endsWith(".mdb")){
			// The convenente held by the access controller is reloaded from the database; its own
			// identifier for the current service, if any, provides the name, text and document
			// type used in the checks and filters below.
			ConvenenteTO convenenteTOGAC = getConvenenteDAO().listar(getConvenenteSelecionado());
			String nomeIdentificadorGAC = null;
			IdentificadorTO identificadorConvenenteGAC = UtilIdentificadorProprio.getInstancia().consultaIdentificadorProprioPor(convenenteTOGAC, getServicoAtual());
			nomeIdentificadorGAC = (identificadorConvenenteGAC != null) ? identificadorConvenenteGAC.getNomeIdentificador() : null; 
			
			ConvenenteTO convenenteBaseImportada = buscarConvenenteParaBaseImportada();
			
			// 1 Extrair convênio e recebimento dados da base de dados existente (parâmetro de entrada)			
			String codigoPessoaConvenente = validaDadosObrigatorios(convenenteTOGAC, nomeIdentificadorGAC,
					identificadorConvenenteGAC, convenenteBaseImportada);

			ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
			// Only convênios of the DBT service belonging to the active convenente are listed.
			servicoTO.setTextoIdentificadorServico("DBT");
			
			ConvenioTO convenioTO = getFabricaDeTO().novoConvenioTO();
			convenioTO.setConvenenteTO(convenenteTOGAC);
			convenioTO.setServicoTO(servicoTO);

			Collection<ConvenioTO> listaConveniosGAC = getConvenioDAO().consultarPorConvenenteServico(convenioTO);
			// The code is left-padded with zeros to seven characters before the file queries use
			// it, for example 123 becomes 0000123.
			codigoPessoaConvenente = UtilString.completarAEsquerda(codigoPessoaConvenente + "", "0", 7);

			Map<String, ConvenioTODecorator> mapConveniosBaseImportada = buscarMapaConveniosConvenente(convenenteTOGAC, codigoPessoaConvenente);
			
			Collection<ConvenioTO> listaConveniosParaImportar = filtrarListaConveniosParaImportar(
					decorator, listaConveniosGAC,
					mapConveniosBaseImportada.values());
			
			// When no convênio survives the filter, the run aborts with MP058 before any data is
			// written.
			if(listaConveniosParaImportar.size() == 0){
				//Nenhum convênio selecionado para importação.
				throw new BBException("MP058");
			}
			
			// The same convênios are indexed twice: by Integer number for gravarConvenio and by a
			// five-character zero-padded code, so 42 becomes "00042", for the file queries and
			// remittance lookups.
			Map<Integer, ConvenioTO> conveniosGAC = new HashMap<Integer, ConvenioTO>();
			Map<String, ConvenioTO> conveniosGACcodigoString = new HashMap<String, ConvenioTO>();
			
			for (ConvenioTO convenio : listaConveniosParaImportar) {
				String codigoConvenio = UtilString.completarAEsquerda(convenio.getNumeroConvenio() + "", "0", 5);
				conveniosGAC.put(convenio.getNumeroConvenio(), convenio);
				conveniosGACcodigoString.put(codigoConvenio, convenio);
			}
			
			Map<String, SituacaoRecebimentoTO> listaSituacaoRecebimento = buscarMapaSituacaoRecebimento();
			Map<String, TipoOcorrenciaRecebimentoDebitoTO> listaTipoOcorrencia = buscarMapaTipoOcorrencia();			
			Map<String, TipoPessoaTO> listaTipoPessoas = buscarMapaTipoPessoas();
			
			// The filter strings are built by the file DAO from the selected convênios and
			// restrict the later queries to persons, receipts and remittances of those convênios.
			String filtroPessoasComConvenio = getMigrarDadosClienteDAO().getFiltroPessoasComConvenios(listaConveniosParaImportar);
			Map<String, PessoaTODecorator> listaPessoas = buscarMapaPessoaIncluir(
					codigoPessoaConvenente, listaTipoPessoas, filtroPessoasComConvenio);
			String filtroPessoasComRecebimento = getMigrarDadosClienteDAO().getFiltroPessoasComRecebimentos(listaConveniosParaImportar);
			
			String filtroIdentificacaoPropriaDoConvenente = null; 
			String textoIdentificaoConvenenteGAC = null;
			Integer codigoTipoDocumentoIdentificacaoConvenenteGAC = null;
			if (identificadorConvenenteGAC != null) {
				filtroIdentificacaoPropriaDoConvenente = identificadorConvenenteGAC.getNomeIdentificador();
				textoIdentificaoConvenenteGAC = identificadorConvenenteGAC.getId().getTextoIdentificador();						
				codigoTipoDocumentoIdentificacaoConvenenteGAC = identificadorConvenenteGAC.getId().getCodigoTipoDocumento();			
			}			
			
			// Only the errors reported by this query are kept here; its result object is not read
			// further in this method.
			tratarConsultaIdentificacoesClientes(listaConveniosParaImportar, listaPessoas, filtroIdentificacaoPropriaDoConvenente, textoIdentificaoConvenenteGAC, codigoTipoDocumentoIdentificacaoConvenenteGAC);
			
			Map<Integer, GrupoClienteRecebimentoTO> listaGruposBaseAntiga = buscarListaGruposBaseAntiga(codigoPessoaConvenente, conveniosGACcodigoString);
			// The institution with code 1 is loaded so that the file's agencies are read for it.
			InstituicaoFinanceiraTO instituicaoFinanceiraTO = getInstituicaoFinanceiraDAO().
					listar(1);
			
			Map<String, AgenciaInstituicaoFinanceiraTO> listaAgencias = buscarListaAgencias(instituicaoFinanceiraTO);
			
			// The queries below depend on maps built earlier, so their order matters: accounts
			// need persons and agencies, identifiers need accounts and identifier situations, and
			// receipts need remittances, accounts and situations.
			Map<String, ContaCorrenteClienteTO> listaContas = buscarListaContas(listaPessoas, listaAgencias);
			
			Map<String, SituacaoIdentificadorDebitoTO> listaSituacaoIdentificador = getMigrarDadosClienteDAO().consultarSituacaoIdentificadorDebito();	
			Map<String, Set<IdentificadorClienteDebitoTO>> listaIdentDebito = buscarListaIdentDebito(codigoPessoaConvenente, conveniosGACcodigoString, filtroPessoasComConvenio, listaPessoas, listaContas, listaSituacaoIdentificador);
			
			String filtroRemessa = getMigrarDadosClienteDAO().getFiltroRemessasRecebimentos(listaConveniosParaImportar);			
			Map<String, RemessaTO> listaRemessas = buscarListaRemessas(codigoPessoaConvenente, conveniosGACcodigoString, filtroRemessa);	
			
			Map<String, List<RecebimentoDebitoTO>> mapListaRecebimentos = buscarListaRecebimentos(
					codigoPessoaConvenente, conveniosGACcodigoString, listaSituacaoRecebimento, listaTipoOcorrencia, listaPessoas, listaAgencias, listaContas, listaSituacaoIdentificador, listaRemessas);
			
			tratarConsultaMembroGruposRecebimento(codigoPessoaConvenente, conveniosGACcodigoString, listaPessoas, filtroPessoasComRecebimento, listaGruposBaseAntiga, listaIdentDebito);			
			
			int registrosMigrados = 0;
			int contador = 0;
			Map<String, PessoaTODecorator> pessoasProcessadas = new HashMap<String, PessoaTODecorator>();
			// Groups already in the active database are keyed by decorator key so that
			// adicionarGruposRecebimentos inserts each missing group only once per run.
			Map<String, GrupoClienteRecebimentoTODecorator> listaGruposGAC = consultarMapaGrupos();
			// Agencies are written before the batch loop, so they are in place before any current
			// account is written for a person.
			inserirAgencias(listaAgencias);

			// These references are dropped before the long loop; only listaPessoas,
			// listaIdentDebito, mapListaRecebimentos, the two convênio indexes and listaGruposGAC
			// are used after this point.
			mapConveniosBaseImportada = null;
			listaConveniosParaImportar = null;
			listaSituacaoRecebimento = null;
			listaTipoOcorrencia = null;
			listaTipoPessoas = null;
			listaConveniosGAC = null;
			listaGruposBaseAntiga = null;
			listaAgencias = null;
			listaContas = null;
			listaSituacaoIdentificador = null;
			listaRemessas = null;
			filtroPessoasComConvenio = null;
			filtroPessoasComRecebimento = null;
			filtroRemessa = null;
			
			// The person codes are copied into a list so that fixed-size slices can be taken with
			// subList.
			List<String> listaCodPss = new ArrayList<String>();
			for (String codigoPessoa : listaPessoas.keySet()) {
				listaCodPss.add(codigoPessoa);
			}
			
			// processa as pessoas em lotes de "max" registros
			int de = 0;
			int ate = 0;
			int max = 100;
			int	tamanhoLista = listaCodPss.size();
						
			while(ate < tamanhoLista){					
				ate += max;					
				if (ate > tamanhoLista) {
					ate = tamanhoLista;
				}	
				
				for (String codigoPessoa : listaCodPss.subList(de, ate)) {

					// A new result decorator is built for every person and records whether that
					// person was migrated.
					PessoaTODecorator pessoaDecorator = getFabricaDeTO().novoPessoaTODecorator();
					try {
						PessoaTODecorator pessoaTOBaseImportada = pessoasProcessadas.get(codigoPessoa);
						PessoaTODecorator pessoaTOGAC = null;

						// pesquisar a identificacao da pessoa, se ja existe
						if (pessoaTOBaseImportada == null) {
							pessoaTOBaseImportada = listaPessoas.get(codigoPessoa);
							pessoaDecorator.setPessoaTO(pessoaTOBaseImportada.getPessoaTO());
						
							// An existing person is matched first by CPF or CNPJ. Failing that,
							// each identification is looked up directly and then by its text. A
							// person found that way is accepted only when the identification's own
							// identifier text and document type equal those of the active
							// convenente's identifier.
							Collection<PessoaTO> colecaoPessoa = getPessoaDAO().consultarPorCPFouCNPJ(pessoaDecorator);							
							Set<IdentificacaoTO> identificacoesTO = pessoaTOBaseImportada.getIdentificacaoTOs();
							
							boolean temCPFCNPJ =  colecaoPessoa.size() > 0;
							
							if (!temCPFCNPJ && identificacoesTO != null) {
								for (IdentificacaoTO identificacaoTO : identificacoesTO) {
									PessoaTO pessoaComIdentificador = getPessoaDAO().consultarPorIndentificacao(identificacaoTO) ; 
									if (pessoaComIdentificador == null) {
										if (getIdentificacaoDAO().isExisteTextoIdentificacao(identificacaoTO)) {
											pessoaComIdentificador = getPessoaDAO().consultarPorTextoIndentificacao(identificacaoTO);
										}
									}
									
									if (identificadorConvenenteGAC != null && pessoaComIdentificador != null &&  
											identificacaoTO.getIdentificadorTO().getId().getTextoIdentificador().equals(textoIdentificaoConvenenteGAC)
											&&
											identificacaoTO.getId().getCodigoTipoDocumento().equals(codigoTipoDocumentoIdentificacaoConvenenteGAC)									
											) {
										colecaoPessoa.add(pessoaComIdentificador);
									}
								}
							}
							
							// For an existing person, the first match is used: its identifications
							// are replaced by the imported ones, it is linked to the convenente
							// and its debit identifiers are written.
							if (colecaoPessoa.size() > 0) {
								pessoaTOGAC = new PessoaTODecorator();
								pessoaTOGAC.setPessoaTO(colecaoPessoa.iterator().next());
								adicionarIdentificacoes(pessoaTOGAC.getPessoaTO(), identificacoesTO);							
								
								vincularPessoaAoConvenenteServicoPessoa(pessoaTOGAC.getPessoaTO(), convenenteTOGAC);
								
								Set<IdentificadorClienteDebitoTO> listaIdentificadoresDebitoTOsPessoa = listaIdentDebito.get(codigoPessoa);
								adicionarIdentificadorDebito(listaIdentificadoresDebitoTOsPessoa, pessoaTOGAC.getPessoaTO(), conveniosGAC);

							} else {
								// pessoa ainda não cadastrada: inclui conforme o tipo de pessoa
								pessoaTOGAC = new PessoaTODecorator();
								PessoaTO cadastrarPessoaFisica;
								PessoaTO cadastrarPessoaJuridica;
								
								// Type code 1 creates a physical person and code 2 a legal person.
								// A null result means an accepted insert failure, and continue
								// skips the rest of this person: no result entry, no progress
								// update. Any other type code leaves pessoaTOGAC without a person,
								// yet the person is still recorded and counted.
								switch (pessoaTOBaseImportada.getTipoPessoaTO().getCodigoTipoPessoa()) {
								case 1:						
									cadastrarPessoaFisica = cadastrarPessoaFisica(
											convenenteTOGAC, conveniosGAC, listaIdentDebito, codigoPessoa, pessoaTOBaseImportada, listaGruposGAC);
									if (cadastrarPessoaFisica != null) {
										pessoaTOGAC.setPessoaTO(cadastrarPessoaFisica);
									} else {
										continue;
									}
									break;
								case 2:							
									cadastrarPessoaJuridica = cadastrarPessoaJuridica(
											convenenteTOGAC, conveniosGAC, listaIdentDebito, codigoPessoa, pessoaTOBaseImportada, listaGruposGAC);
									if (cadastrarPessoaJuridica != null) {
										pessoaTOGAC.setPessoaTO(cadastrarPessoaJuridica);
									} else {
										continue;
									}
									break;
								default:
									break;
								}
							}
							// The processed decorator is kept by imported person code.
							pessoasProcessadas.put(codigoPessoa, pessoaTOGAC);
						
						} else {
							// TODO verificar necessidade de guardar o objeto na lista
							pessoaDecorator.setTextoNome(pessoaTOBaseImportada.getTextoNome());
						}
						// Receipts are written only for persons with a non-empty receipt list, and
						// in that case the person's group memberships are written again through
						// adicionarGruposRecebimentos.
						List<RecebimentoDebitoTO> listaRecebimentos = mapListaRecebimentos.get(codigoPessoa);
						if (listaRecebimentos != null && !listaRecebimentos.isEmpty()) {
							adicionarRecebimentos(codigoPessoa, listaRecebimentos, pessoaTOGAC, conveniosGACcodigoString, conveniosGAC);
							
							if(pessoaTOBaseImportada != null &&  
									pessoaTOBaseImportada.getMembroGrupoClienteRecebimentoTODecorators() != null &&
									!pessoaTOBaseImportada.getMembroGrupoClienteRecebimentoTODecorators().isEmpty()) {
									adicionarGruposRecebimentos(pessoaTOGAC.getPessoaTO(), pessoaTOBaseImportada.getMembroGrupoClienteRecebimentoTODecorators(), listaGruposGAC);
							}
						}
						// A person counts as migrated once no exception escaped, even when some
						// nested inserts were only logged as accepted errors.
						registrosMigrados ++;
						pessoaDecorator.setPessoaMigrada(true);							
					} catch (Exception ex) {						
						ex.printStackTrace();
						UtilMigracaoException exc = new UtilMigracaoException();
						exc.setMotivo("NÃO MIGRADO");
						exc.setNomeBase(bdNovo);
						getListaExceptions().add(exc);
						pessoaDecorator.setPessoaMigrada(false);
					}
					
					decorator.getColecaoMigrarDadosDebito().add(pessoaDecorator);
					UtilNotificador notificaMigrarDadosDebito = decorator.getNotificaMigrarDadosDebito(); 
					// Progress is the integer percentage of persons handled so far, for example
					// after 125 of 250 it is (125*100)/250 = 50.
					long l = listaPessoas.size();
					contador ++;
					atualizaPorcentagem(notificaMigrarDadosDebito, l, contador);

				}	
				// The session is flushed and cleared after each batch, so pending writes reach the
				// database and loaded objects are released before the next slice.
				getConvenioDebitoDAO().flushSession();
				getConvenioDebitoDAO().limpar();
				
				de = ate;											
			}
			
			// After all persons, each imported convênio is stamped with the current time and
			// indicator 'S', which filtrarListaConveniosParaImportar later reads as already
			// migrated. Its debit record gets the highest stored remittance number. Any failure
			// here is wrapped as a system error and aborts the call.
			for (ConvenioTO convTO : conveniosGAC.values()) {
				try {
					convTO.setDataMigracaoNegocio(Calendar.getInstance().getTime());
					convTO.setIndicadorMigracaoDadosNegocio('S');
					getConvenioDAO().alterar(convTO);
					
					Integer numeroUltimaRemessa = getRemessaDAO().consultarMaiorRemessa(convTO);
					ConvenioDebitoTO convenioDebitoTO = getConvenioDebitoDAO().listar(getConvenioDebitoTO(convTO));
					convenioDebitoTO.setNumeroUltimaRemessa(numeroUltimaRemessa);
					getConvenioDebitoDAO().alterar(convenioDebitoTO);
				} catch (Exception e) {
					throw UtilBBException.getErroDeSistema(e);
				}				
			}
			
			decorator.setRegistrosMigrados(registrosMigrados);

			Map<String, Object> context = new HashMap<String, Object>();
			// The context holds the error list only when it is non-empty, so callers can test for
			// the key's presence.
			if (!getListaExceptions().isEmpty()) {
				context.put(LISTA_ERROS_GRAVES_MIGRACAO, getListaExceptions());							
			}			
			
			ResumoMigrarDecorator rmd = new ResumoMigrarDecorator();
			rmd.setDecorator(decorator);
			rmd.setContext(context);			
			return rmd;
		} else {
			throw new BBException("MN071");
		}
	}

	/**
	 * Checks run in a fixed order. A convenente with an own identifier but no imported match
	 * throws MN070. A missing imported convenente or code throws MN048, a missing active
	 * convenente throws MN068, and an identifier mismatch throws MN069. The active convenente is
	 * checked for null before validarIdentificadorConvenente, which dereferences it. Returns the
	 * imported convenente code as a string.
	 */
	private String validaDadosObrigatorios(ConvenenteTO convenenteTOGAC,
			String nomeIdentificadorGAC,
			IdentificadorTO identificadorConvenenteGAC,
			ConvenenteTO convenenteBaseImportada) throws BBException {
		// The name passed in is recomputed from the identifier whenever one exists, so only the
		// identifier argument really decides the MN070 check.
		if (identificadorConvenenteGAC != null) { nomeIdentificadorGAC = identificadorConvenenteGAC.getNomeIdentificador(); }			
		if (nomeIdentificadorGAC != null && convenenteBaseImportada == null) { throw new BBException("MN070"); }
		String codigoPessoaConvenente = null;
		if (convenenteBaseImportada != null) {
			codigoPessoaConvenente = String.valueOf(convenenteBaseImportada.getCodigoPessoaConvenente());
		} else { throw new BBException("MN048"); }
		if (codigoPessoaConvenente == null) { throw new BBException("MN048"); }
		if (convenenteTOGAC == null) { throw new BBException("MN068"); }

		if (!validarIdentificadorConvenente(convenenteTOGAC, convenenteBaseImportada)) {
			// as informações da base ativa não coincidem com as da base importada
			throw new BBException("MN069");
		}
		return codigoPessoaConvenente;
	}

	/**
	 * The imported identification set replaces the person's identifications. Each entry is then
	 * pointed at the existing person's code and upserted, and failures are logged per
	 * identification without stopping the loop.
	 */
	private void adicionarIdentificacoes(PessoaTO pessoaTOGAC,
			Set<IdentificacaoTO> identificacoesTO) {
		pessoaTOGAC.setIdentificacaoTOs(identificacoesTO);
		for (IdentificacaoTO toIdentificacao : identificacoesTO) {
			try {
				toIdentificacao.getId().setCodigoPessoa(pessoaTOGAC.getCodigoPessoa());
				getIdentificacaoDAO().incluirOuAlterar(toIdentificacao);
			} catch (RuntimeException runtimeException) {
				String msgErroInserir = "IDENTIFICAÇÃO NÃO MIGRADA - Erro ao inserir a Identificação.";
				verificaExcecao(runtimeException, "IDFC", pessoaTOGAC, msgErroInserir);
			}
		}		
	}

	/**
	 * Writes an existing or new person's receipts in list order. Each receipt is bound to a debit
	 * identifier: an existing one matched by text and convênio, an inserted imported one, or one
	 * written with its account and convênio when the person has none on that convênio. The
	 * receipt's remittance is then filled from the matching imported convênio and upserted, and
	 * the receipt is inserted. Despite its name, conveniosGACcodigoString receives the
	 * Integer-keyed convênio map.
	 */
	private void adicionarRecebimentos(
			String codigoPessoaOriginal,
			List<RecebimentoDebitoTO> listaRecebimentos, 
			PessoaTODecorator pessoaDBTTO, 
			Map<String, ConvenioTO> listaConveniosMap,			
			Map<Integer,ConvenioTO> conveniosGACcodigoString) throws BBException {
		
		int de = 0;
		int ate = 0;
		int max = 10;
		int	tamanhoLista = listaRecebimentos.size();
		
		for(int i = 0; i < listaRecebimentos.size(); i++){
			RecebimentoDebitoTO recebimentoDebitoTO = listaRecebimentos.get(i);
			IdentificadorClienteDebitoTO identImportado = recebimentoDebitoTO.getIdentificadorClienteDebitoTO();
			// The identifier is pointed at the active-database person before any lookup or insert
			// uses it.
			identImportado.setPessoaTO(pessoaDBTTO.getPessoaTO());
			
			if (recebimentoDebitoTO != null) {
				Collection<IdentificadorClienteDebitoTO> colecaoIDs = getIdentificadorClienteDebitoDAO().listarIdentificadorClienteDebitoPelaPessoaEConvenio
						(pessoaDBTTO.getPessoaTO(), identImportado.getConvenioDebitoTO().getConvenioTO());
				
				// Only when the person already has identifiers on this convênio is an exact match
				// searched; an unmatched imported identifier is inserted as is.
				if (colecaoIDs.size() > 0) {
					// procurar o identificador GAC pelo texto do identificador e pelo convênio
					IdentificadorClienteDebitoTO identGAC = validarExistenciaIdentificacaoDebitoGAC(pessoaDBTTO, identImportado, colecaoIDs);
					if(identGAC != null){
						// atualizar o identificador do cliente débito
						identGAC.setPessoaTO(pessoaDBTTO.getPessoaTO());
						recebimentoDebitoTO.setIdentificadorClienteDebitoTO(identGAC);
					} else {
						try {
							getIdentificadorClienteDebitoDAO().incluir(identImportado);	
						} catch (RuntimeException runtimeException) {
							String msgErroInserir = "IDENTIFICADOR CLIENTE DÉBITO NÃO MIGRADO - Erro ao inserir o Identificador de Débito do Cliente.";
							verificaExcecao(runtimeException, "IDFR_CLI_DEB", pessoaDBTTO.getPessoaTO(), recebimentoDebitoTO, msgErroInserir);
							// A receipt whose identifier could not be inserted is skipped, since
							// it would have no identifier to reference.
							continue;
						}
						recebimentoDebitoTO.setIdentificadorClienteDebitoTO(identImportado);
					}
				} else {
					// há possibilidade de não existir IdentificadorClienteDebito para o convenio
					IdentificadorClienteDebitoTO idIncluido = adicionarIdentificadorDebito(
							identImportado, pessoaDBTTO.getPessoaTO(), recebimentoDebitoTO, conveniosGACcodigoString);

					// A null result means the account or identifier write failed and was logged,
					// so this receipt is skipped.
					if (idIncluido == null) {
						continue;
					}
					recebimentoDebitoTO.setIdentificadorClienteDebitoTO(idIncluido);					
				}
				
				
				RemessaTO remessaTO = recebimentoDebitoTO.getRemessaTO();
				if (remessaTO != null) {
					// The remittance's convênio is resolved through the five-digit code, so 42 is
					// looked up as "00042". A number outside the imported convênios yields null,
					// and the next dereference throws, ending this person in the caller's catch.
					String codigoConvenio = UtilString.completarAEsquerda(remessaTO.getConvenioTO().getNumeroConvenio() + "", "0", 5);
					ConvenioTO convenioRecebimento = listaConveniosMap.get(codigoConvenio); 
					remessaTO.setConvenioTO(convenioRecebimento);
					// Key fields and the institution, agency and account codes are copied from the
					// resolved convênio and its current account, so the remittance points at
					// active-database rows.
					remessaTO.getId().setNumeroConvenio(convenioRecebimento.getNumeroConvenio());
					remessaTO.getId().setCodigoPessoaConvenente(convenioRecebimento.getId().getCodigoPessoaConvenente());
					remessaTO.getId().setTextoIdentificadorServico(convenioRecebimento.getId().getTextoIdentificadorServico());
					remessaTO.setCodigoInstituicaoFinanceira(convenioRecebimento.getContaCorrenteClienteTO().getId().getCodigoInstituicaoFinanceira());
					remessaTO.setCodigoAgencia(convenioRecebimento.getContaCorrenteClienteTO().getId().getCodigoAgencia());
					remessaTO.setCodigoContaCorrente(convenioRecebimento.getContaCorrenteClienteTO().getId().getCodigoContaCorrente());
					
					TipoRemessaTO tipoRemessaTO = getFabricaDeTO().novoTipoRemessaTO();
					// Every migrated remittance gets type code 1 and return type 'A', whatever the
					// imported values were.
					tipoRemessaTO.setCodigoTipoRemessa(1);
					remessaTO.setTipoRemessaTO(tipoRemessaTO);
					
					TipoRetornoTO tipoRetornoTO = getFabricaDeTO().novoTipoRetornoTO();
					tipoRetornoTO.setTextoTipoRetorno('A');
					remessaTO.setTipoRetornoTO(tipoRetornoTO);
					
					try {
						getRemessaDAO().incluirOuAlterar(remessaTO);
						// The remittance is set back on the receipt only when its upsert succeeds;
						// a failed remittance is logged and the receipt is still inserted.
						recebimentoDebitoTO.setRemessaTO(remessaTO);
					} catch (RuntimeException runtimeException) {
						String msgErroInserir = "REMESSA NÃO MIGRADA - Erro ao inserir a Remessa.";
						verificaExcecao(runtimeException, "RMS", pessoaDBTTO.getPessoaTO(), recebimentoDebitoTO, msgErroInserir);
					}
				}
	
				try {
					getRecebimentoDebitoDAO().incluir(recebimentoDebitoTO);
					System.out.println(recebimentoDebitoTO.getDataRecebimento());
					System.out.println(recebimentoDebitoTO.getValorRecebimento());
					System.out.println(recebimentoDebitoTO.getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito());
				} catch (RuntimeException runtimeException) {
					String msgErroInserir = "RECEBIMENTO DÉBITO NÃO MIGRADO - Erro ao inserir o Recebimento do Débito.";
					verificaExcecao(runtimeException, "RCBT_DEB", pessoaDBTTO.getPessoaTO(), recebimentoDebitoTO, msgErroInserir);
				}
			}
		}
		// The session is flushed and cleared once after all of this person's receipts.
		getConvenioDebitoDAO().flushSession();
		getConvenioDebitoDAO().limpar();
		
		de = ate;
		
	}

	/**
	 * Builds a debit convênio TO that carries only the convênio, used as the lookup key for
	 * listar.
	 */
	private ConvenioDebitoTO getConvenioDebitoTO(ConvenioTO convenioTO) {
		ConvenioDebitoTO convenioDebitoTO = getFabricaDeTO().novoConvenioDebitoTO();
		convenioDebitoTO.setConvenioTO(convenioTO);
		return convenioDebitoTO;
	}
	
	/**
	 * Loads every receipt group in the active database and indexes it by decorator key, giving the
	 * starting content of listaGruposGAC.
	 */
	private Map<String, GrupoClienteRecebimentoTODecorator> consultarMapaGrupos() {
		Map<String, GrupoClienteRecebimentoTODecorator> mapaGrupos = new HashMap<String, GrupoClienteRecebimentoTODecorator>();
		Collection<GrupoClienteRecebimentoTO> colecao = getGrupoClienteRecebimentoDAO().consultar();
		for (GrupoClienteRecebimentoTO grupo : colecao) {
			GrupoClienteRecebimentoTODecorator grupoClienteRecebimentoTODecorator = new GrupoClienteRecebimentoTODecorator();
			grupoClienteRecebimentoTODecorator.setClienteRecebimentoTO(grupo);			
			mapaGrupos.put(grupoClienteRecebimentoTODecorator.getChave(), grupoClienteRecebimentoTODecorator);
		}
		return mapaGrupos;
	}

	/**
	 * Integer division truncates, so 1 of 3 reports 33. It is only called after the counter was
	 * incremented inside the loop, so tamanhoTotal is at least 1.
	 */
	private void atualizaPorcentagem(UtilNotificador notificador, long tamanhoTotal, long tamanhoAtual) {
		long porcentagem = (tamanhoAtual * 100) / tamanhoTotal;			
		notificador.notifyObservers(porcentagem);		
	}

	/**
	 * Vincula a pessoa ao convenente no serviço DBT (CONVENENTE_PESSOA),
	 * incluindo ou alterando o vínculo.
	 * @param incluir 
	 * @param convenenteTO 
	 */
	private void vincularPessoaAoConvenenteServicoPessoa(PessoaTO incluir, ConvenenteTO convenenteTO) {
		ConvenentePessoaTODecorator convenenteDecorator = getFabricaDeTO().novoConvenentePessoaTODecorator();
		convenenteDecorator.setPessoaTO(incluir);		
		convenenteDecorator.setConvenenteTO(convenenteTO);
		convenenteDecorator.setCodigoPessoaConvenente(convenenteTO.getCodigoPessoaConvenente());
		convenenteDecorator.setCodigoPessoa(incluir.getCodigoPessoa());
		
		convenenteDecorator.setTextoIdentificadorServico("DBT");
		
		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		servicoTO.setTextoIdentificadorServico("DBT");
		convenenteDecorator.getConvenentePessoaTO().setServicoTO(servicoTO);
		try {
			getConvenentePessoaDAO().incluirOuAlterar(convenenteDecorator.getConvenentePessoaTO());
		} catch (RuntimeException runtimeException) {
			String msgErroInserir = "CONVENENTE PESSOA NÃO MIGRADO - Erro ao inserir o Convenente.";
			verificaExcecao(runtimeException, "CVNT_PSS", incluir, msgErroInserir);
		}
	}

	private ComplementoPessoaJuridicaTO novoComplementoPessoaJuridica(
			PessoaTODecorator decorator) {
		ComplementoPessoaJuridicaTO to = getFabricaDeTO().novoComplementoPessoaJuridicaTO();
		to.setIdentificacaoTOs(decorator.getIdentificacaoTOs());
		to.setTextoNome(decorator.getTextoNome());
		to.setLogradouroTOs(decorator.getLogradouroTOs());
		to.setTipoPessoaTO(decorator.getTipoPessoaTO());
		to.setIdentificacaoTOs(decorator.getIdentificacaoTOs());
		return to;
	}

	private ComplementoPessoaFisicaTO novoComplementoPessoaFisica(
			PessoaTODecorator decorator) {
		ComplementoPessoaFisicaTO to = getFabricaDeTO().novoComplementoPessoaFisicaTO();
		to.setIdentificacaoTOs(decorator.getIdentificacaoTOs());
		to.setTextoNome(decorator.getTextoNome());
		to.setLogradouroTOs(decorator.getLogradouroTOs());
		to.setTipoPessoaTO(decorator.getTipoPessoaTO());
		return to;
	}
	
	/**
	 * 
	 * @return o convenente importado da Base de Dados Velha
	 */
	private ConvenenteTO buscarConvenenteParaBaseImportada() {
		// Each buscar and tratar helper follows the same pattern: query the file DAO, append any
		// errors it reports to the run's list, then return its payload. Here the convenente is
		// searched by the logged-in convenente's CPF or CNPJ text, and null means no match.
		MigrarBaseDecorator<String, ConvenenteTO> decorator = this.getMigrarDadosClienteDAO().consultarConvenente(getCpfOuCnpjConvenente());
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getObjeto();
	}
	
	/**
	 * 
	 * @return um mapa com os convênios importados da Base de Dados Velha 
	 */
	private Map<String, ConvenioTODecorator> buscarMapaConveniosConvenente(ConvenenteTO convenenteTOGAC, String codigoPessoaConvenente) {
		// Returns the imported convênios of the convenente, keyed by string, for the selection
		// step.
		MigrarBaseDecorator<String, ConvenioTODecorator> decorator = this.getMigrarDadosClienteDAO()
			.consultarConveniosConvenente(codigoPessoaConvenente, convenenteTOGAC);
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}
	
	/**
	 * 
	 * @return um mapa com as situações de recebimento
	 */
	private Map<String, SituacaoRecebimentoTO> buscarMapaSituacaoRecebimento() {
		// Situation map later passed to the receipt query.
		MigrarBaseDecorator<String, SituacaoRecebimentoTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarSituacaoRecebimento();
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}

	
	/**
	 * 
	 * @return um mapa com os tipos de ocorrência
	 */
	private Map<String, TipoOcorrenciaRecebimentoDebitoTO> buscarMapaTipoOcorrencia() {
		// Occurrence type map later passed to the receipt query.
		MigrarBaseDecorator<String, TipoOcorrenciaRecebimentoDebitoTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarTipoOcorrencia();
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
	return decorator.getMapaDeObjetos();
	}
	
	/**
	 * 
	 * @return um mapa com os tipos de pessoas
	 */

	private Map<String, TipoPessoaTO> buscarMapaTipoPessoas() {
		// Person type map passed to the person query, which resolves each person's type from it.
		MigrarBaseDecorator<String, TipoPessoaTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarTipoPessoa();
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();		
	}

	/**
	 * 
	 * @return um mapa com as PESSOAS estão na BASE DE DADOS IMPORTADA e possue
	 *         relacionamento com o CONVENENTE através do CONVENENTE_PESSOA)
	 */
	private Map<String, PessoaTODecorator> buscarMapaPessoaIncluir(
			String codigoPessoaConvenente, 
			Map<String, TipoPessoaTO> listaTipoPessoas,
			String filtroPessoasComConvenio) {
		// Only persons that the filter ties to the selected convênios are returned, keyed by
		// imported person code; these keys drive the batch loop.
		MigrarBaseDecorator<String, PessoaTODecorator> decorator = 
				this.getMigrarDadosClienteDAO().consultarPessoasIncluir(
						codigoPessoaConvenente, listaTipoPessoas, filtroPessoasComConvenio);
				
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}
	
	
	/**
	 * 
	 * @return um mapa com os grupos de
	 *         recebimentos (GRUPOS_CLIENTES_RECEBIMENTOS) importados
	 */
	private Map<Integer, GrupoClienteRecebimentoTO> buscarListaGruposBaseAntiga(
			String codigoPessoaConvenente, 
			Map<String, ConvenioTO> conveniosGACcodigoString) {
		// Groups keyed by Integer, later handed to the membership query.
		MigrarBaseDecorator<Integer, GrupoClienteRecebimentoTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarGruposConvenente(
						codigoPessoaConvenente, conveniosGACcodigoString);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}
	
	/**
	 * 
	 * @return um mapa de agências (AGENCIAS_INSTITUICOES_FINANCEIRAS) da base de dados importada.
	 */
	private Map<String, AgenciaInstituicaoFinanceiraTO> buscarListaAgencias(
			InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
		// Agencies of the given institution read from the file; inserirAgencias writes the missing
		// ones.
		MigrarBaseDecorator<String, AgenciaInstituicaoFinanceiraTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarAgencias(instituicaoFinanceiraTO);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}
	
	
	/**
	 * 
	 * @param listaPessoas
	 * @param listaAgencias
	 * @return um mapa com as contas correntes relacionadas às pessoas e agências importadas
	 */
	private Map<String, ContaCorrenteClienteTO> buscarListaContas(
			Map<String, PessoaTODecorator> listaPessoas, 
			Map<String, AgenciaInstituicaoFinanceiraTO> listaAgencias) {
		// Accounts are resolved against the already loaded persons and agencies, so both maps must
		// be filled first.
		MigrarBaseDecorator<String, ContaCorrenteClienteTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarContasCorrentes(
						listaAgencias, listaPessoas);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}

	/**
	 * Identifiers are grouped into one set per imported person code, matching the lookups in the
	 * creation and matching paths.
	 */
	private Map<String, Set<IdentificadorClienteDebitoTO>> buscarListaIdentDebito(
			String codigoPessoaConvenente,
			Map<String, ConvenioTO> conveniosGACcodigoString,
			String filtroPessoasComConvenio,
			Map<String, PessoaTODecorator> listaPessoas,
			Map<String, ContaCorrenteClienteTO> listaContas,
			Map<String, SituacaoIdentificadorDebitoTO> listaSituacaoIdentificador)
			 {
		// Coleção com Set.
		MigrarBaseDecorator<String, IdentificadorClienteDebitoTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarIdentDebito(
						codigoPessoaConvenente, 
						conveniosGACcodigoString,
						listaContas,
						listaPessoas,
						listaSituacaoIdentificador,
						filtroPessoasComConvenio);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetosSetEncadeados();
	}
	
	
	private Map<String, RemessaTO> buscarListaRemessas(
			String codigoPessoaConvenente,
			Map<String, ConvenioTO> conveniosGACcodigoString,
			String filtroRemessa) {
		
		MigrarBaseDecorator<String, RemessaTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarRemessas(
						codigoPessoaConvenente, conveniosGACcodigoString, filtroRemessa);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
		return decorator.getMapaDeObjetos();
	}
	
	/**
	 * Receipts are grouped into one list per imported person code; the batch loop reads the list
	 * for each person.
	 */
	private Map<String, List<RecebimentoDebitoTO>> buscarListaRecebimentos(
			String codigoPessoaConvenente, 
			Map<String, ConvenioTO> conveniosGACcodigoString,
			Map<String, SituacaoRecebimentoTO> listaSituacaoRecebimento, 
			Map<String, TipoOcorrenciaRecebimentoDebitoTO> listaTipoOcorrencia,
			Map<String, PessoaTODecorator> listaPessoas, 
			Map<String, AgenciaInstituicaoFinanceiraTO> listaAgencias,
			Map<String, ContaCorrenteClienteTO> listaContas, 
			Map<String, SituacaoIdentificadorDebitoTO> listaSituacaoIdentificador,
			Map<String, RemessaTO> listaRemessas) {
				
		MigrarBaseDecorator<String, RecebimentoDebitoTO> decorator = 
				this.getMigrarDadosClienteDAO().consultarRecebimentos(
						codigoPessoaConvenente, 
						conveniosGACcodigoString,
						listaTipoOcorrencia,
						listaSituacaoRecebimento, 
						listaRemessas,
						listaSituacaoIdentificador, 
						listaPessoas, 
						listaAgencias, 
						listaContas);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}

		return decorator.getMapaDeObjetosListEncadeados();
	}

	private void tratarConsultaMembroGruposRecebimento(
			String codigoPessoaConvenente,
			Map<String, ConvenioTO> conveniosGACcodigoString,
			Map<String, PessoaTODecorator> listaPessoas,
			String filtroPessoasComRecebimento,
			Map<Integer, GrupoClienteRecebimentoTO> listaGruposBaseAntiga, 
			Map<String, Set<IdentificadorClienteDebitoTO>> listaIdentDebito) {
				
		// Only the errors of the membership query are kept here; the query receives the person,
		// group and identifier maps built earlier.
		MigrarBaseDecorator<String, MembroGrupoClienteRecebimentoTODecorator> decorator = this.getMigrarDadosClienteDAO()
			.consultarMembroGruposRecebimento(codigoPessoaConvenente,
				listaPessoas, listaGruposBaseAntiga, listaIdentDebito,
				filtroPessoasComRecebimento, conveniosGACcodigoString);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
	}
	
	private void tratarConsultaIdentificacoesClientes(
			Collection<ConvenioTO> listaConveniosParaImportar,
			Map<String, PessoaTODecorator> listaPessoas,
			String filtroIdentificacaoPropriaDoConvenente,
			String textoIdentificaoConvenenteGAC,
			Integer codigoTipoDocumentoIdentificacaoConvenenteGAC) {
		MigrarBaseDecorator<String, IdentificacaoTO> decorator;
		// The person filter is rebuilt from the convênio list, giving the same input that
		// migrarDadosClienteRecebimento built for the person query.
		decorator = this.getMigrarDadosClienteDAO().consultarIdentificacoesClientes(
				listaPessoas, 
				getMigrarDadosClienteDAO().getFiltroPessoasComConvenios(listaConveniosParaImportar),
				filtroIdentificacaoPropriaDoConvenente,
				textoIdentificaoConvenenteGAC,
				codigoTipoDocumentoIdentificacaoConvenenteGAC);
		
		if (decorator.getListaExceptions() != null) {
			getListaExceptions().addAll(decorator.getListaExceptions());
		}
		
	}	
	
	/**
	 * 
	 * @param re
	 * @param nomeTabela
	 * @param motivo
	 * @return UtilMigracaoException 
	 * 
	 */
	private UtilMigracaoException verificaExcecao(RuntimeException re, String nomeTabela, String motivo) {
		// Only failures caused by an SQL exception (wrapped by Hibernate and Spring) are examined;
		// any other runtime exception is rethrown to the caller.
		SQLException cause = getCausaSQL(re);
		if (cause != null) {
			if (!isContinuarProcessamento(cause.getErrorCode())) {
				throw re;
			}
			
			UtilMigracaoException exc = new UtilMigracaoException();
			exc.setMotivo(motivo);
			exc.setNomeTabela(nomeTabela);
			exc.setNomeBase(bdNovo);
			
			getListaExceptions().add(exc);
			return exc;
		}
		throw re;
	}

	/**
	 * Same decision as the shorter overload, with the affected person also attached to the
	 * recorded error.
	 */
	private UtilMigracaoException verificaExcecao(RuntimeException re, String nomeTabela, PessoaTO pessoaTO, String motivo) {
		SQLException cause = getCausaSQL(re);
		if (cause != null) {
			if (!isContinuarProcessamento(cause.getErrorCode())) {
				throw re;
			}
			
			UtilMigracaoException exc = new UtilMigracaoException();
			exc.setMotivo(motivo);
			exc.setNomeTabela(nomeTabela);
			exc.setNomeBase(bdNovo);
			exc.setPessoaTO(pessoaTO);
			
			getListaExceptions().add(exc);
			return exc;
		}
		throw re;
	}
	
	
	/**
	 * Same decision again; the receipt is attached only when non-null, because the identifier
	 * overload is also called without a receipt.
	 */
	private UtilMigracaoException verificaExcecao(RuntimeException re, String nomeTabela, PessoaTO pessoaTO, RecebimentoDebitoTO recebimentoDebitoTO, String motivo) {
		SQLException cause = getCausaSQL(re);
		if (cause != null) {
			if (!isContinuarProcessamento(cause.getErrorCode())) {
				throw re;
			}
			
			UtilMigracaoException exc = new UtilMigracaoException();
			exc.setMotivo(motivo);
			exc.setNomeTabela(nomeTabela);
			exc.setNomeBase(bdNovo);
			exc.setPessoaTO(pessoaTO);
			
			if (recebimentoDebitoTO != null) {
				exc.setRecebimentoDebitoTO(recebimentoDebitoTO);
			}
			
			getListaExceptions().add(exc);
			return exc;
		}
		throw re;
	}
	
	/**
	 * Walks the cause chain starting at the cause, not at the exception itself, and returns the
	 * first SQLException found. For RuntimeException → A → SQLException it returns that
	 * SQLException; with no SQL cause it returns null, which makes verificaExcecao rethrow.
	 */
	private SQLException getCausaSQL(RuntimeException re) {
		for (Throwable causa = re.getCause(); causa != null; causa = causa.getCause()) {
			if (causa instanceof SQLException) {
				return (SQLException) causa;
			}
		}
		return null;
	}

	/**
	 * Verifica se o código de erro está entre os aceitos, caso em que
	 * o erro é apenas registrado e o processamento continua.
	 * 
	 * @param errorCode
	 * @return um boolean
	 */
	private boolean isContinuarProcessamento(int errorCode) {
		if (getMapaTiposDeErroAceitos().isEmpty()) {
			popularMapaErros();
		}

		return getMapaTiposDeErroAceitos().containsKey(errorCode);		
	}
	
	
	/**
	 * Fixed set of vendor error codes that only get logged; the empty values are never read, only
	 * the keys are checked.
	 */
	private void popularMapaErros() {
		getMapaTiposDeErroAceitos().put(336003075, "");
		getMapaTiposDeErroAceitos().put(335544764, "");
		getMapaTiposDeErroAceitos().put(335544837, "");
		getMapaTiposDeErroAceitos().put(335544853, "");
		getMapaTiposDeErroAceitos().put(335544531, "");
		getMapaTiposDeErroAceitos().put(336003099, "");
		getMapaTiposDeErroAceitos().put(335544565, "");
		getMapaTiposDeErroAceitos().put(335544435, "");
		getMapaTiposDeErroAceitos().put(335544334, "");
		getMapaTiposDeErroAceitos().put(335544466, "");
		getMapaTiposDeErroAceitos().put(335544838, "");
		getMapaTiposDeErroAceitos().put(335544839, "");
		getMapaTiposDeErroAceitos().put(335544746, "");
		getMapaTiposDeErroAceitos().put(335544815, "");
		getMapaTiposDeErroAceitos().put(335544630, "");
		getMapaTiposDeErroAceitos().put(335544347, "");
		getMapaTiposDeErroAceitos().put(335544879, "");
		getMapaTiposDeErroAceitos().put(335544880, "");
		getMapaTiposDeErroAceitos().put(336003098, "");
		getMapaTiposDeErroAceitos().put(335544533, "");
		getMapaTiposDeErroAceitos().put(335544681, "");
		getMapaTiposDeErroAceitos().put(335544321, "");
		getMapaTiposDeErroAceitos().put(335544836, "");
		getMapaTiposDeErroAceitos().put(335544665, "");
		getMapaTiposDeErroAceitos().put(335544810, "");
		getMapaTiposDeErroAceitos().put(335544697, "");
		getMapaTiposDeErroAceitos().put(335544698, "");
		getMapaTiposDeErroAceitos().put(335544699, "");
		getMapaTiposDeErroAceitos().put(335544700, "");
		getMapaTiposDeErroAceitos().put(335544701, "");
		getMapaTiposDeErroAceitos().put(335544712, "");
		getMapaTiposDeErroAceitos().put(335740935, "");
		getMapaTiposDeErroAceitos().put(335740936, "");
		getMapaTiposDeErroAceitos().put(335544330, "");
		getMapaTiposDeErroAceitos().put(335740946, "");
		getMapaTiposDeErroAceitos().put(336330778, "");
		getMapaTiposDeErroAceitos().put(336723997, "");
		getMapaTiposDeErroAceitos().put(336330792, "");
		getMapaTiposDeErroAceitos().put(336330793, "");
		getMapaTiposDeErroAceitos().put(336330795, "");
		getMapaTiposDeErroAceitos().put(336330798, "");
		getMapaTiposDeErroAceitos().put(335544623, "");
	}
}
