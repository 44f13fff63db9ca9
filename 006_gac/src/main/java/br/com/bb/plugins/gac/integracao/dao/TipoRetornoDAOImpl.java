/*
 * Hibernate-backed DAO for TipoRetornoTO. It supplies the entity class and takes the Character key
 * from getTextoTipoRetorno, not from a numeric code.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;

public class TipoRetornoDAOImpl extends HibernateDAO<TipoRetornoTO, Character>
		implements TipoRetornoDAO {

	@Override
	protected Class<TipoRetornoTO> novoTipoDeObjetoPersistente() {
		return TipoRetornoTO.class;
	}

	@Override
	protected Character getChavePrimaria(TipoRetornoTO to) {
		return to.getTextoTipoRetorno();
	}
}
