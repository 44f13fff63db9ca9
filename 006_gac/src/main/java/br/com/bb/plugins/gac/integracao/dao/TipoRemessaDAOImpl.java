/*
 * Hibernate-backed DAO for TipoRemessaTO. It tells HibernateDAO which entity class to use and
 * reads the Integer key from getCodigoTipoRemessa.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;

public class TipoRemessaDAOImpl extends HibernateDAO<TipoRemessaTO, Integer>
		implements TipoRemessaDAO {

	@Override
	protected Class<TipoRemessaTO> novoTipoDeObjetoPersistente() {
		return TipoRemessaTO.class;
	}

	@Override
	protected Integer getChavePrimaria(TipoRemessaTO to) {
		return to.getCodigoTipoRemessa();
	}

}
