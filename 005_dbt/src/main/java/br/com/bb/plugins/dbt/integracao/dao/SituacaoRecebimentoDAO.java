/*
 * Data-access contract for receipt situation records keyed by a Character, with a lookup by that
 * char code.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;

/**
 * {@link DAO} de {@link SituacaoRecebimentoTO}
 */
public interface SituacaoRecebimentoDAO extends DAO<SituacaoRecebimentoTO, Character> {
	
	SituacaoRecebimentoTO consultarPorId(char id);
}
