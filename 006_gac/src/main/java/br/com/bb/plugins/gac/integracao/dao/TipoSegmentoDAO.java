/*
 * Declares the DAO for TipoSegmentoTO, keyed by Integer, plus a query that returns every record.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;

import java.util.Collection;

public interface TipoSegmentoDAO extends DAO<TipoSegmentoTO, Integer> {
	Collection<TipoSegmentoTO> consultarTodos();
}
