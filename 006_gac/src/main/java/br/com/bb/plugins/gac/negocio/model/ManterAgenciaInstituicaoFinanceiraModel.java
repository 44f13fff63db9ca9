/*
 * Wraps an injected agency DAO to list, add, edit and delete agencies of financial institutions.
 * Adding and deleting first copy the two id codes into a fresh TO from the TO factory and ask the
 * DAO a yes/no question; the real write then uses the caller's TO. The DAO has no default and must
 * be injected through setAgenciaInstituicaoFinanceiraDAO before any call.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;

import java.util.Collection;

public class ManterAgenciaInstituicaoFinanceiraModel extends
		PluginModelAbstrato {
	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;

	public Collection<AgenciaInstituicaoFinanceiraTO> getDadosAgenciaInstituicaoFinanceira() {
		return getAgenciaInstituicaoFinanceiraDAO().consultar();
	}

	/**
	 * The paged query is driven entirely by the decorator passed in; the local id is not used.
	 */
	public PaginadorTO listar(AgenciaInstituicaoFinanceiraTODecorator to) {
		AgenciaInstituicaoFinanceiraTOId id = new AgenciaInstituicaoFinanceiraTOId();
		return getAgenciaInstituicaoFinanceiraDAO().consultarPorInstituicaoFinanceira(
				to);
	}

	/**
	 * Returns the same field as getAgenciaInstituicaoFinanceiraDAO, so both getters see the
	 * injected DAO.
	 */
	public AgenciaInstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	public void setAgenciaInstituicaoFinanceiraDAO(
			AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
		this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
	}

	public AgenciaInstituicaoFinanceiraTO incluirAgenciaInstituicaoFinanceira(
			AgenciaInstituicaoFinanceiraTO to) {
		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = getFabricaDeTO()
				.novoAgenciaInstituicaoFinanceiraTO();
		AgenciaInstituicaoFinanceiraTO resultado = null;

		// The caller's TO must carry a non-null id; only its institution and agency codes are
		// copied into the probe.
		AgenciaInstituicaoFinanceiraTOId id = new AgenciaInstituicaoFinanceiraTOId();
		id.setCodigoInstituicaoFinanceira(to.getId()
				.getCodigoInstituicaoFinanceira());
		id.setCodigoAgencia(to.getId().getCodigoAgencia());
		agenciaInstituicaoFinanceiraTO.setId(id);

		boolean existeInstituicao = getAgenciaInstituicaoFinanceiraDAO()
				.isExisteAgenciaParaInstistituicao(
						agenciaInstituicaoFinanceiraTO);

		// Returns null when the pair already exists, otherwise whatever the DAO's incluir returns.
		// For example, adding agency 10 to institution 1 twice yields null the second time.
		if (existeInstituicao == false) {
			resultado = getInstituicaoFinanceiraDAO().incluir(to);
		}
		return resultado;
	}

	public boolean excluirAgenciaInstituicaoFinanceira(
			AgenciaInstituicaoFinanceiraTO to) {
		boolean resultado = false;

		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = getFabricaDeTO()
				.novoAgenciaInstituicaoFinanceiraTO();

		AgenciaInstituicaoFinanceiraTOId id = new AgenciaInstituicaoFinanceiraTOId();
		id.setCodigoInstituicaoFinanceira(to.getId()
				.getCodigoInstituicaoFinanceira());
		id.setCodigoAgencia(to.getId().getCodigoAgencia());
		agenciaInstituicaoFinanceiraTO.setId(id);

		// The check receives only the key codes, while excluir below receives the caller's full
		// TO.
		boolean contemContaCorrente = getAgenciaInstituicaoFinanceiraDAO()
				.contemContaCorrente(agenciaInstituicaoFinanceiraTO);

		// True is returned only when excluir was called, i.e. when contemContaCorrente reported
		// true.
		if (contemContaCorrente) {
			getAgenciaInstituicaoFinanceiraDAO().excluir(to);
			resultado = true;
		}
		return resultado;
	}

	public void editarAgenciaInsituicaoFinanceira(
			AgenciaInstituicaoFinanceiraTO to) {
		getAgenciaInstituicaoFinanceiraDAO().alterar(to);
	}

	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	public Collection<AgenciaInstituicaoFinanceiraTO> consultarPorCodigoBanco(int codigoBanco) {
		 return getAgenciaInstituicaoFinanceiraDAO().consultarPorCodigoBanco(codigoBanco);
	}
}
