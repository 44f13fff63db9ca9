/*
 * Hibernate-backed DAO for TipoSegmentoTO whose only added query lists every row of the entity.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;

import java.util.Collection;

import org.hibernate.Criteria;

public class TipoSegmentoDAOImpl extends
		HibernateDAO<TipoSegmentoTO, Integer> implements TipoSegmentoDAO {

	@Override
	protected Integer getChavePrimaria(TipoSegmentoTO to) {
		// Returns null for every entity instead of reading a key from it.
		return null;
	}

	@Override
	protected Class<TipoSegmentoTO> novoTipoDeObjetoPersistente() {
		return TipoSegmentoTO.class;
	}

	public Collection<TipoSegmentoTO> consultarTodos() {
	    // A Criteria with no restrictions matches all rows of the entity.
	    Criteria criteria = this.novaCriteria();
	    return criteria.list();
	}

}
