package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoCivilTO;

/**
 * DAO para objetos referentes a tabela 'ESTADO_CIVIL'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */   
public class EstadoCivilDAOImpl extends HibernateDAO<EstadoCivilTO, Integer> 
								implements EstadoCivilDAO {
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<EstadoCivilTO> novoTipoDeObjetoPersistente() {
		// Tells the base DAO which mapped entity its criteria and lookups target.
		return EstadoCivilTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected Integer getChavePrimaria(EstadoCivilTO to) {
		// The primary key is the state code; a null code reaches the base class unchanged.
		return to.getCodigoEstadoCivil();
	}
}
