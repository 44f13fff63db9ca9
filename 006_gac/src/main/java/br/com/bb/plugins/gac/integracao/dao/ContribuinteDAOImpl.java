/*
 * Hibernate DAO for ContribuinteTO, whose primary key is the person code returned by
 * getCodigoPessoa.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContribuinteTO;

public class ContribuinteDAOImpl extends HibernateDAO<ContribuinteTO, Integer> implements ContribuinteDAO {

	@Override
	protected Class<ContribuinteTO> novoTipoDeObjetoPersistente() {
		return ContribuinteTO.class;
	}

	@Override
	protected Integer getChavePrimaria(ContribuinteTO to) {
		return to.getCodigoPessoa();
	}

}
