/*
 * Hibernate data access for CapacidadeCivilTO, identifying each record by codigoCapacidadeCivil
 * and inheriting the rest from HibernateDAO.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CapacidadeCivilTO;

public class CapacidadeCivilDAOImpl extends HibernateDAO<CapacidadeCivilTO, Integer> implements CapacidadeCivilDAO {

	protected Class<CapacidadeCivilTO> novoTipoDeObjetoPersistente() {
		return CapacidadeCivilTO.class;
	}

	protected Integer getChavePrimaria(CapacidadeCivilTO to) {
		return to.getCodigoCapacidadeCivil();
	}
}
