/*
 * Manages a client's debit-authorization identifiers for an agreement: querying them, recording
 * new ones, editing, activating, deactivating, deleting and marking them printed. Each operation
 * reads and writes through DAOs supplied by the setters, so those DAOs must be set before the
 * operations that use them run. incluir and the unchanged-text branch of editar both end in
 * gravarIdentificacao. That method builds the identifier's agreement, account and agency from the
 * decorator, saves the agency, then either saves the identifier through a group membership or
 * saves it alone. Situations are loaded by single characters through the situation DAO and
 * assigned before each save.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.constantes.EstadoIndicadoImpressao;
import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.MembroGrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoIdentificadorDebitoDAO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * getFabricaDeTO, getFabricaDeControladorDeAcesso and isReferencia are not declared here and come
 * from PluginModelAbstrato; the only state this class holds is its DAO references.
 */
public class ManterDadosDeDebitoModel extends PluginModelAbstrato {
	
	
	/**
	 * Nothing in this class creates these DAOs; a method whose DAO was never set fails with
	 * NullPointerException on its getter's result.
	 */
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	private ConvenioDAO convenioDAO;
	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;
	private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;
	private SituacaoIdentificadorDebitoDAO situacaoIdentificadorDebitoDAO;
	private MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO;
	private ConvenioDebitoDAO convenioDebitoDAO;
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	
	
	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	public MembroGrupoClienteRecebimentoDAO getMembroGrupoClienteRecebimentoDAO() {
		return membroGrupoClienteRecebimentoDAO;
	}

	public void setMembroGrupoClienteRecebimentoDAO(
			MembroGrupoClienteRecebimentoDAO membroGrupoClienteRecebimentoDAO) {
		this.membroGrupoClienteRecebimentoDAO = membroGrupoClienteRecebimentoDAO;
	}

	public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
		return grupoClienteRecebimentoDAO;
	}

	public void setGrupoClienteRecebimentoDAO(
			GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
		this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
	}

	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	public void setAgenciaInstituicaoFinanceiraDAO(
			AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
		this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
	}

	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public void setIdentificadorClienteDebitoDAO(
			IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}

	/**
	 * The search and its paging are done entirely by the identifier DAO, with the decorator passed
	 * through as the filter.
	 */
	public PaginadorTO consultar(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {

		return getIdentificadorClienteDebitoDAO().consultarIdentificadorClienteDebitoPorPessoaCliente(identificadorClienteDebitoTODecorator);

	}

	/**
	 * Same as the single-decorator search, but the DAO receives the whole collection, so results
	 * for several client persons come back in one PaginadorTO.
	 */
	public PaginadorTO consultar(Collection<IdentificadorClienteDebitoTODecorator> colecaoIdentificadorClienteDebitoTODecorator) {

		return getIdentificadorClienteDebitoDAO().consultarIdentificadorClienteDebitoPorColecaoPessoaCliente(colecaoIdentificadorClienteDebitoTODecorator);

	}

	/**
	 * The decorator's ConvenioTO is passed unchanged as the filter, so its convenente and service
	 * decide which agreements fill the combo.
	 */
	public Collection<ConvenioTO> carregarComboConvenio(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		ConvenioTO convenioTO = identificadorClienteDebitoTODecorator.getConvenioTO();
		return getConvenioDAO().consultarPorConvenenteServico(convenioTO);
	}

	public void incluir(IdentificadorClienteDebitoTODecorator decorator) throws BBException {

		// The code is cleared so the record written does not carry the code the decorator arrived
		// with; editar reaches here after moving the row with that code to situation 'L'. incluir
		// always passes valida=true, so the duplicate check always runs.
		decorator.getIdentificadorClienteDebitoTO().setCodigoIdentificadorClienteDebito(null);
		this.gravarIdentificacao(decorator, true);

	}

	/**
	 * valida turns the duplicate check on or off: incluir passes true and editar's unchanged-text
	 * branch passes false. Throws BBException when the check finds a match.
	 */
	private void gravarIdentificacao(IdentificadorClienteDebitoTODecorator decorator, boolean valida) throws BBException {

		// The agency is copied into the decorator first because the account key built below takes
		// its agency code from it.
		decorator.setAgenciaInstituicaoFinanceiraTO(decorator.getAgenciaInstituicaoFinanceiraTODaDecorator());
		// Every save, new or edited, resets the print indicator to NAO_IMPRESSO, so an edited
		// authorization is no longer marked printed.
		decorator.setIndicadorImpressao(EstadoIndicadoImpressao.NAO_IMPRESSO);

		ConvenioDebitoTO convenioDebitoTO;

		decorator.getConvenioDebitoTO().setConvenioTO(decorator.getConvenioTO());

		// The agreement-debit key is built from the selected agreement's convenente code,
		// agreement number and service text; a null ConvenioTO, convenente, id or service in the
		// decorator throws NullPointerException here.
		ConvenioDebitoTOId id = this.getFabricaDeTO().novoConvenioDebitoTOId();
		id.setCodigoPessoaConvenente(decorator.getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente());
		id.setNumeroConvenio(decorator.getConvenioTO().getId().getNumeroConvenio());
		id.setTextoIdentificadorServico(decorator.getConvenioTO().getServicoTO().getTextoIdentificadorServico());

		// The identifier's agreement debit is replaced by the one the DAO returns for this key,
		// not taken from what the screen sent.
		convenioDebitoTO = this.getConvenioDebitoTO(id);

		decorator.getIdentificadorClienteDebitoTO().setConvenioDebitoTO(convenioDebitoTO);

		// The account key is made of the client person, the agency code and the institution code,
		// all from the decorator; the account's agency object is then read from the account
		// itself.
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().setCodigoPessoa(decorator.getCodigoPessoaCliente());
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId()
				.setCodigoAgencia(decorator.getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia());
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId()
				.setCodigoInstituicaoFinanceira(decorator.getCodigoInstituicaoFinanceira());

		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO()
				.getAgenciaInstituicaoFinanceiraTO();

		// This places the account in the agency's set, which the agency update below then
		// persists.
		gravarContaCorrente(decorator, agenciaInstituicaoFinanceiraTO);

		this.getAgenciaInstituicaoFinanceiraDAO().alterar(agenciaInstituicaoFinanceiraTO);

		decorator.getIdentificadorClienteDebitoTO().setAgenciaInstituicaoFinanceiraTO(agenciaInstituicaoFinanceiraTO);

		// The identifier's person is taken from the account, so both point at the same client.
		decorator.getIdentificadorClienteDebitoTO().setPessoaTO(decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO());

		boolean existe = false;

		// With valida false, existe stays false and the save always goes ahead.
		if (valida) {

			existe = getIdentificadorClienteDebitoDAO().isExistePeloTextoDeIdentificacaoConvenenteClienteEConvenio(
					decorator.getIdentificadorClienteDebitoTO());

		}

		if (!existe) {
			// The test looks at the group already on the member, while the group then assigned
			// comes from the decorator. In this branch the member is linked to the identifier,
			// keyed by group code and the decorator's person, and saved; the identifier DAO is not
			// called.
			if (this.isReferencia(decorator.getMembroGrupoClienteRecebimentoTO().getGrupoClienteRecebimentoTO())) {

				decorator.getMembroGrupoClienteRecebimentoTO().setIdentificadorClienteDebitoTO(decorator.getIdentificadorClienteDebitoTO());
				decorator.getMembroGrupoClienteRecebimentoTO().setGrupoClienteRecebimentoTO(decorator.getGrupoClienteRecebimentoTO());

				decorator.getMembroGrupoClienteRecebimentoTO().getId().setCodigoGrupoClienteRecebimento(
						decorator.getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento());
				decorator.getMembroGrupoClienteRecebimentoTO().getId().setCodigoPessoaCliente(decorator.getPessoaTO().getCodigoPessoa());

				decorator.getMembroGrupoClienteRecebimentoTO().setPessoaTO(decorator.getPessoaTO());

				this.getMembroGrupoClienteRecebimentoDAO().alterar(decorator.getMembroGrupoClienteRecebimentoTO());
				// the group the screen loaded is read again, so its members (read before this one) include the new one
				this.getGrupoClienteRecebimentoDAO().atualizaObjeto(decorator.getGrupoClienteRecebimentoTO());

			} else {

				// Without a group reference the identifier is saved directly, and any earlier
				// membership recorded in the decorator is deleted.
				this.getIdentificadorClienteDebitoDAO().alterar(decorator.getIdentificadorClienteDebitoTO());

				this.excluirMembroGrupoClienteRecebimento(decorator);

			}
		} else {

			// Nothing saved so far is undone here: the agency update above has already run before
			// a duplicate is reported.
			throw new BBException("MP050");

		}

	}

	/**
	 * The membership is deleted only when its key is complete; a member with no id, or an id
	 * missing the person or group code, is left untouched.
	 */
	private void excluirMembroGrupoClienteRecebimento(IdentificadorClienteDebitoTODecorator decorator) {

		if ((decorator.getMembroGrupoClienteRecebimentoTO().getId() != null)
				&& ((decorator.getMembroGrupoClienteRecebimentoTO().getId().getCodigoPessoaCliente() != null) && (decorator
						.getMembroGrupoClienteRecebimentoTO().getId().getCodigoGrupoClienteRecebimento() != null))) {

			this.getMembroGrupoClienteRecebimentoDAO().excluirMembroGrupoClienteRecebimentoTOId(
					decorator.getMembroGrupoClienteRecebimentoTO().getId());

		}

	}

	/**
	 * Single lookup of the agreement debit for the key built in gravarIdentificacao; the result is
	 * attached to the identifier as is.
	 */
	private ConvenioDebitoTO getConvenioDebitoTO(ConvenioDebitoTOId id) {
		return  getConvenioDebitoDAO().listar(id);
	}

	/**
	 * Matching relies on ContaCorrenteClienteTO.equals; replacing an equal element swaps in the
	 * decorator's instance, carrying its updated fields.
	 */
	private void gravarContaCorrente(IdentificadorClienteDebitoTODecorator decorator, AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		Set<ContaCorrenteClienteTO> contas = agenciaInstituicaoFinanceiraTO.getContaCorrenteClienteTOs();
		ContaCorrenteClienteTO containcluir = decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO();
		// an account already in the set is replaced; otherwise it is added
		for (ContaCorrenteClienteTO to : contas) {
			// Returning right after remove and add keeps the for-each iterator from advancing over a
			// modified set, which would throw ConcurrentModificationException.
			if (to.equals(containcluir)) {
				contas.remove(to);
				contas.add(containcluir);
				return;
			}
		}
		contas.add(containcluir);

	}

	/**
	 * Returns true as soon as one identifier returned by the DAO has the decorator's
	 * identification text and the same convenente code; an empty result gives false. A row with a
	 * null text, agreement or convenente throws NullPointerException in the comparison.
	 */
	public boolean verificaSeDadoDeDebitoExiste(IdentificadorClienteDebitoTODecorator decorator) {

		boolean retorno = false;
		Collection<IdentificadorClienteDebitoTO> colecao = new ArrayList<IdentificadorClienteDebitoTO>();

		colecao = this.getIdentificadorClienteDebitoDAO().consultar(decorator.getIdentificadorClienteDebitoTO());

		for (IdentificadorClienteDebitoTO to : colecao) {

			if (to.getTextoIdentificadorDebito().equals(decorator.getTextoIdentificadorDebito())
					&& (to.getConvenioDebitoTO().getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente().equals(decorator.getConvenioDebitoTO()
							.getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente()))) {

				retorno = true;
				break;

			} else {

				retorno = false;

			}

		}

		return retorno;

	}

	/**
	 * A new access controller is made from the superclass's factory on each call;
	 * consultarConveniosDebitoConvenente uses the convenente it returns as its filter.
	 */
	public ConvenenteTO getConvenenteSelecionado() {
		
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();

		return acesso.getConvenenteTO();

	}

	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	/**
	 * The identifier is read again by its code instead of using the decorator's copy, so excluir,
	 * ativar and desativar act on the stored state.
	 */
	private IdentificadorClienteDebitoTO getIndentificadorClienteDebitoTO(IdentificadorClienteDebitoTODecorator decorator) {

		return this.getIdentificadorClienteDebitoDAO().listar(
				decorator.getIdentificadorClienteDebitoTO().getCodigoIdentificadorClienteDebito());
	}

	/**
	 * Returns true on both branches.
	 */
	public boolean excluir(IdentificadorClienteDebitoTODecorator decorator) {

		IdentificadorClienteDebitoTO identificadorClienteDebitoTO = getIndentificadorClienteDebitoTO(decorator);
		
		// inactive identifiers are deleted with their receipts; others are only marked for deletion
		if (identificadorClienteDebitoTO.getSituacaoIdentificadorDebitoTO().getTextoSituacaoIdentificador() == 'I') {
			
			// The receipt filter holds only the stored identifier, so the DAO returns the receipts
			// tied to it, and they are deleted before the identifier itself.
			RecebimentoDebitoTODecorator recebimentoDebitoTODecorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
			recebimentoDebitoTODecorator.setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
			PaginadorTO paginadorTO = getRecebimentoDebitoDAO().consultarPorFiltro(recebimentoDebitoTODecorator);
			Collection<RecebimentoDebitoTO> lista = paginadorTO.getColecaoDeRegistros();
			
			// A null or empty record collection skips straight to deleting the identifier.
			if (lista != null && lista.size() > 0)	{
				
				Iterator<RecebimentoDebitoTO> iterator = lista.iterator();
				while (iterator.hasNext()) {
					
					RecebimentoDebitoTO to = iterator.next();
					this.getRecebimentoDebitoDAO().excluir(to);
					
				}
				
			}
			
			getIdentificadorClienteDebitoDAO().excluir(identificadorClienteDebitoTO);
			return true;
			
		} else {

			// The identifier is kept, marked 'G' until the bank confirms the deletion.
			SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO = this.getSituacaoIdentificadorDebitoDAO()
					.listar(Character.valueOf('G'));

			identificadorClienteDebitoTO.setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
			identificadorClienteDebitoTO.setTextoIdentificadorAnterior("AGUARDANDO EXCLUSAO NO BB");
			identificadorClienteDebitoTO.setDataAlteracaoRemessa(null);
			identificadorClienteDebitoTO.setNumeroAlteracaoRemessa(null);
			getIdentificadorClienteDebitoDAO().alterar(identificadorClienteDebitoTO);
			return true;

		}

	}

	/**
	 * Like ativar, this saves the identifier with the new situation and always returns true.
	 */
	@SuppressWarnings("unchecked")
	public boolean desativar(IdentificadorClienteDebitoTODecorator decorator) {

		// The situation loaded here for 'I' is the one excluir checks for before deleting an
		// identifier outright.
		IdentificadorClienteDebitoTO identificadorClienteDebitoTO = this.getIndentificadorClienteDebitoTO(decorator);
		SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO = this.getSituacaoIdentificadorDebitoDAO().listar(
				Character.valueOf('I'));

		identificadorClienteDebitoTO.setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
		getIdentificadorClienteDebitoDAO().alterar(identificadorClienteDebitoTO);

		return true;

	}

	/**
	 * Clears the previous identification text, which excluir sets to its waiting message, before
	 * assigning the situation loaded for 'A' and saving.
	 */
	@SuppressWarnings("unchecked")
	public boolean ativar(IdentificadorClienteDebitoTODecorator decorator) {

		IdentificadorClienteDebitoTO identificadorClienteDebitoTO = this.getIndentificadorClienteDebitoTO(decorator);
		identificadorClienteDebitoTO.setTextoIdentificadorAnterior(null);
		SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO = this.getSituacaoIdentificadorDebitoDAO().listar(
				Character.valueOf('A'));

		identificadorClienteDebitoTO.setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
		getIdentificadorClienteDebitoDAO().alterar(identificadorClienteDebitoTO);

		return true;

	}

	/**
	 * Two paths, chosen by whether the text differs from the previous text. A changed text moves
	 * the stored row to situation 'L' and records the decorator as a new identifier through
	 * incluir with situation 'G'. An unchanged text rewrites it in situation 'A' without the
	 * duplicate check. Returns true unless BBException propagates.
	 */
	@SuppressWarnings("unchecked")
	public boolean editar(IdentificadorClienteDebitoTODecorator decorator) throws BBException {

		// A null current text throws NullPointerException; a null previous text counts as changed.
		if (!decorator.getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito()
				.equals(decorator.getIdentificadorClienteDebitoTO().getTextoIdentificadorAnterior())) {

			Integer alterado = decorator.getIdentificadorClienteDebitoTO().getCodigoIdentificadorClienteDebito();
			// The stored row is loaded by the code before incluir clears it, so the 'L' update is
			// applied to the old record.
			IdentificadorClienteDebitoTO to = getIdentificadorClienteDebitoDAO().listar(alterado);
			SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTOAlterado = getSituacaoIdentificadorDebitoDAO()
					.listar(Character.valueOf('L'));
			to.setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTOAlterado);
			getIdentificadorClienteDebitoDAO().alterar(to);

			SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO = this.getSituacaoIdentificadorDebitoDAO().listar(
					Character.valueOf('G'));

			decorator.setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
			this.incluir(decorator);

		} else {

			// The previous text is taken from getIdentificadorEditar, not from the value just
			// compared.
			decorator.getIdentificadorClienteDebitoTO().setTextoIdentificadorAnterior(decorator.getIdentificadorEditar().getTextoIdentificadorDebito());
			// This writes 'A' into the situation object already attached to the identifier; the
			// decorator is later given the situation loaded from the DAO for 'A'.
			decorator.getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO()
					.setTextoSituacaoIdentificador('A');

			GrupoClienteRecebimentoTO grupoClienteRecebimentoTO = decorator.getMembroGrupoClienteRecebimentoTO().getGrupoClienteRecebimentoTO();

			if (grupoClienteRecebimentoTO != null && grupoClienteRecebimentoTO.getCodigoGrupoClienteRecebimento() != null) {
				
				decorator.getMembroGrupoClienteRecebimentoTO().setGrupoClienteRecebimentoTO(grupoClienteRecebimentoTO);

			}
			
			decorator.setNumeroAlteracaoRemessa(null);
			decorator.setSituacaoIdentificadorDebitoTO(null);
			SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO = this.getSituacaoIdentificadorDebitoDAO().listar(
					Character.valueOf('A'));

			decorator.setSituacaoIdentificadorDebitoTO(situacaoIdentificadorDebitoTO);
			// valida is false here, so an identifier kept under its own text is not rejected as a
			// duplicate of itself.
			this.gravarIdentificacao(decorator, false);
		}

		return true;
	}

	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	public void setContaCorrenteClienteDAO(ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	public SituacaoIdentificadorDebitoDAO getSituacaoIdentificadorDebitoDAO() {
		return situacaoIdentificadorDebitoDAO;
	}

	public void setSituacaoIdentificadorDebitoDAO(SituacaoIdentificadorDebitoDAO situacaoIdentificadorDebitoDAO) {
		this.situacaoIdentificadorDebitoDAO = situacaoIdentificadorDebitoDAO;
	}

	/**
	 * Only the convenente code of the key is set, so the DAO filters agreement debits by the
	 * convenente of the current access controller.
	 */
	public Collection<ConvenioDebitoTO> consultarConveniosDebitoConvenente() {

		ConvenioDebitoTO to = this.getFabricaDeTO().novoConvenioDebitoTO();

		Integer codigoPessoaConvenente = this.getConvenenteSelecionado().getCodigoPessoaConvenente();

		to.getId().setCodigoPessoaConvenente(codigoPessoaConvenente);
		return getConvenioDebitoDAO().consultarPorConvenente(to);

	}

	/**
	 * Marks each identifier in the set as printed, using the first character of IMPRESSO, and
	 * saves each with its own DAO call; an empty set saves nothing.
	 */
	public void alteraEstadoImpressaoDaListaDeAutorizacaoDeDebito(Set<IdentificadorClienteDebitoTO> listaDeAutorizacaoDeDebito) {

		Iterator<IdentificadorClienteDebitoTO> iterator = listaDeAutorizacaoDeDebito.iterator();
		while (iterator.hasNext()) {

			IdentificadorClienteDebitoTO identificadorClienteDebitoTO = iterator.next();
			identificadorClienteDebitoTO.setIndicadorImpressao(new Character(EstadoIndicadoImpressao.IMPRESSO.charAt(0)));
			this.getIdentificadorClienteDebitoDAO().alterar(identificadorClienteDebitoTO);

		}

	}

}
