/*
 * Persistence contract for agency records keyed by AgenciaInstituicaoFinanceiraTOId. It adds
 * existence checks, a paginated lookup driven by a decorator, a lookup by bank code and a lookup
 * by composite id on top of the generic DAO operations.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;

import java.util.Collection;

public interface AgenciaInstituicaoFinanceiraDAO extends DAO<AgenciaInstituicaoFinanceiraTO, AgenciaInstituicaoFinanceiraTOId>{

	/**
	 * The implementation returns true when a row matches both the institution code and the agency
	 * code of the TO's id.
	 */
	public boolean isExisteAgenciaParaInstistituicao(AgenciaInstituicaoFinanceiraTO to);
	
	public boolean contemContaCorrente(AgenciaInstituicaoFinanceiraTO t);
	
	public PaginadorTO consultarPorInstituicaoFinanceira(AgenciaInstituicaoFinanceiraTODecorator t);
	
	public Collection<AgenciaInstituicaoFinanceiraTO> consultarPorCodigoBanco(int codigoBCO);
	
	public AgenciaInstituicaoFinanceiraTO consultarPorId(AgenciaInstituicaoFinanceiraTOId id);
}
