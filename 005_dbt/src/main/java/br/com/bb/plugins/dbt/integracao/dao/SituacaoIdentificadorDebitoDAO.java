/*
 * Data-access contract for debit identifier situation records keyed by a Character, with one extra
 * lookup by situation code.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;

/**
 * {@link DAO} de {@link SituacaoIdentificadorDebitoTO}
 */
public interface SituacaoIdentificadorDebitoDAO extends DAO<SituacaoIdentificadorDebitoTO, Character> {
	/**
	 * SituacaoIdentificadorDebitoDAOImpl returns the first matching row, or null when none match.
	 */
	SituacaoIdentificadorDebitoTO consultarPorSituacao(char codigoSituacaoIdentificador);

}
