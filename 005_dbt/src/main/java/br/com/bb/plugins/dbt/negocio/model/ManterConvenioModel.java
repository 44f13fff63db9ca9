/*
 * Manages agreements for the "DBT" service. It lists and updates them through ConvenioDAO, and
 * removes one only when nothing is linked to it. Three things can block removal: client-debit
 * identifiers, remittances and receiving-client groups. Each is checked through its own DAO, with
 * keys built from the decorator's person code, agreement number and service text. The DAOs are
 * injected through setters and must all be set before the business methods run. Both removal paths
 * delete the debit-agreement record first and the agreement record second.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.GrupoClienteRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Transfer objects and their keys come from getFabricaDeTO(), inherited from PluginModelAbstrato,
 * instead of being built with new.
 */
public class ManterConvenioModel extends PluginModelAbstrato {

	private ConvenioDAO convenioDAO;

	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;

	private ConvenioDebitoDAO convenioDebitoDAO;

	private GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO;

	private RemessaDAO remessaDAO;

	public GrupoClienteRecebimentoDAO getGrupoClienteRecebimentoDAO() {
		return grupoClienteRecebimentoDAO;
	}

	public void setGrupoClienteRecebimentoDAO(
			GrupoClienteRecebimentoDAO grupoClienteRecebimentoDAO) {
		this.grupoClienteRecebimentoDAO = grupoClienteRecebimentoDAO;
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

	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public void setIdentificadorClienteDebitoDAO(
			IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	/**
	 * Overwrites the service identifier on the caller's decorator with "DBT" before the query. A
	 * decorator reused later keeps that value.
	 */
	public PaginadorTO listar(ConvenioTODecorator convenioTODecorator) {
		convenioTODecorator.getServicoTO().setTextoIdentificadorServico(
				"DBT");
		return getConvenioDAO().consultarPorConvenenteServico(
				convenioTODecorator);
	}

	/**
	 * Sets "DBT" on the decorator's service just as listar does, then hands only its ConvenioTO to
	 * the update.
	 */
	public void alterar(ConvenioTODecorator convenioTODecorator) {
		convenioTODecorator.getServicoTO().setTextoIdentificadorServico(
				"DBT");
		getConvenioDAO().alterarPorCodigoPessoaENumeroConvenio(
				convenioTODecorator.getConvenioTO());
	}

	/**
	 * Runs all three link checks every time, with no early exit, and deletes only when all three
	 * come back false. Returns true when the rows were removed. On false the caller gets no
	 * reason; restricoesExcluir gives the messages.
	 */
	public boolean delete(ConvenioTODecorator to) {
		boolean existeConvenioClienteDebito = getIdentificadorClienteDebitoDAO()
				.isExisteConvenio(to.getConvenioTO());

		RemessaTOId id = getFabricaDeTO().novoRemessaTOId();
		id.setCodigoPessoaConvenente(to.getCodigoPessoaConvenente());
		id.setNumeroConvenio(to.getNumeroConvenio());
		id.setTextoIdentificadorServico(to.getTextoIdentificadorServico());
		RemessaTO remessaTO = getFabricaDeTO().novoRemessaTO();
		remessaTO.setId(id);
		remessaTO.setConvenioTO(to.getConvenioTO());
		// Remittance key: person code, agreement number and service text, plus the agreement
		// itself, so the DAO can match by either.
		boolean existeConvenioRemessa = getRemessaDAO()
				.isExisteRemessaVinculadaConvenio(remessaTO);

		GrupoClienteRecebimentoTO grupoClienteRecebimentoTO = getFabricaDeTO()
				.novoGrupoClienteRecebimentoTO();
		ConvenioDebitoTO convenioDebitoTO = getFabricaDeTO()
				.novoConvenioDebitoTO();
		ConvenioDebitoTOId convenioDebitoTOId = getFabricaDeTO()
				.novoConvenioDebitoTOId();
		convenioDebitoTOId.setCodigoPessoaConvenente(to
				.getCodigoPessoaConvenente());
		convenioDebitoTOId.setNumeroConvenio(to.getNumeroConvenio());
		convenioDebitoTOId.setTextoIdentificadorServico(to
				.getTextoIdentificadorServico());
		convenioDebitoTO.setId(convenioDebitoTOId);
		grupoClienteRecebimentoTO.setConvenioDebitoTO(convenioDebitoTO);
		// The group check receives only the debit-agreement key built above.
		boolean existeGrupoClienteRecebimento = getGrupoClienteRecebimentoDAO()
				.isExisteVinculacaoConvenio(convenioDebitoTOId);

		// Example: no debit identifiers, one remittance, no groups. That gives false, true, false,
		// so exclui is false and nothing is deleted.
		boolean exclui = !existeConvenioClienteDebito
				&& !existeConvenioRemessa && !existeGrupoClienteRecebimento;
		if (exclui) {
			ConvenioDebitoTOId convenioDebitoId = getFabricaDeTO()
					.novoConvenioDebitoTOId();
			convenioDebitoId.setCodigoPessoaConvenente(to
					.getCodigoPessoaConvenente());
			convenioDebitoId.setNumeroConvenio(to.getNumeroConvenio());
			convenioDebitoId.setTextoIdentificadorServico(to
					.getTextoIdentificadorServico());
			// Same order as excluir: the debit-agreement record goes first, then the agreement.
			getConvenioDebitoDAO().excluirPorConvenio(convenioDebitoId);
			getConvenioDAO().excluirPorCodigoPessoaENumeroConvenio(
					to.getConvenioTO());
		}
		return exclui;
	}

	/**
	 * Repeats delete's three checks and adds one Portuguese message per link found. Example:
	 * remittances and groups exist, so the result holds two messages. An empty collection means
	 * delete would have removed the agreement when this call ran, but the data may change before
	 * delete is called.
	 */
	public Collection<String> restricoesExcluir(ConvenioTODecorator to) {
		Collection<String> restricoes = new ArrayList<String>();

		if (getIdentificadorClienteDebitoDAO().isExisteConvenio(to.getConvenioTO())) {
			restricoes
					.add("Existe(m) Lançamento(s) vinculado(s) ao Convênio.");
		}

		RemessaTOId id = getFabricaDeTO().novoRemessaTOId();
		id.setCodigoPessoaConvenente(to.getCodigoPessoaConvenente());
		id.setNumeroConvenio(to.getNumeroConvenio());
		id.setTextoIdentificadorServico(to.getTextoIdentificadorServico());
		RemessaTO remessaTO = getFabricaDeTO().novoRemessaTO();
		remessaTO.setId(id);
		remessaTO.setConvenioTO(to.getConvenioTO());
		if (getRemessaDAO().isExisteRemessaVinculadaConvenio(remessaTO)) {
			restricoes.add("Existe(m) Remessa(s) vinculada(s) ao Convênio.");
		}

		GrupoClienteRecebimentoTO grupoClienteRecebimentoTO = getFabricaDeTO()
				.novoGrupoClienteRecebimentoTO();
		ConvenioDebitoTO convenioDebitoTO = getFabricaDeTO()
				.novoConvenioDebitoTO();
		ConvenioDebitoTOId convenioDebitoTOId = getFabricaDeTO()
				.novoConvenioDebitoTOId();
		convenioDebitoTOId.setCodigoPessoaConvenente(to
				.getCodigoPessoaConvenente());
		convenioDebitoTOId.setNumeroConvenio(to.getNumeroConvenio());
		convenioDebitoTOId.setTextoIdentificadorServico(to
				.getTextoIdentificadorServico());
		convenioDebitoTO.setId(convenioDebitoTOId);
		grupoClienteRecebimentoTO.setConvenioDebitoTO(convenioDebitoTO);
		if (getGrupoClienteRecebimentoDAO().isExisteVinculacaoConvenio(
				convenioDebitoTOId)) {
			restricoes.add("Existe(m) Grupo(s) Recebimento(s) vinculado(s) ao Convênio.");
		}

		return restricoes;
	}

	/**
	 * Deletes without any link checks. Callers should confirm restricoesExcluir is empty first, or
	 * call delete instead.
	 */
	public void excluir(ConvenioTODecorator to) {
		ConvenioDebitoTOId convenioDebitoId = getFabricaDeTO()
				.novoConvenioDebitoTOId();
		convenioDebitoId.setCodigoPessoaConvenente(to
				.getCodigoPessoaConvenente());
		convenioDebitoId.setNumeroConvenio(to.getNumeroConvenio());
		convenioDebitoId.setTextoIdentificadorServico(to
				.getTextoIdentificadorServico());
		getConvenioDebitoDAO().excluirPorConvenio(convenioDebitoId);
		getConvenioDAO().excluirPorCodigoPessoaENumeroConvenio(
				to.getConvenioTO());
	}

	/**
	 * Looks the record up by agreement number and the service text from the agreement's id. The
	 * person code is not passed, and getId() must not be null.
	 */
	public ConvenioDebitoTO obtemConvenioDebitoPor(ConvenioTO convenioTO) {
		return getConvenioDebitoDAO().consultar(convenioTO.getNumeroConvenio(),
				convenioTO.getId().getTextoIdentificadorServico());
	}

	/**
	 * Writes the whole debit-agreement object through the DAO's general update, not only the
	 * layout field.
	 */
	public void salvarTipoLayout(ConvenioDebitoTO convenioDebitoTO) {
		getConvenioDebitoDAO().alterar(convenioDebitoTO);
	}
	
	/**
	 * The layout change is keyed only by agreement number. No service text or person code is
	 * passed.
	 */
	public void alterarTipoLayout(int tipoLayout, int numeroConvenio) {
		getConvenioDebitoDAO().alterarTipoLayout(tipoLayout, numeroConvenio);
	}

}
