package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoUsuarioTO;

/**
 * DAO para objetos referentes a tabela 'ESTADO_USUARIO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */   
public class EstadoUsuarioDAOImpl extends HibernateDAO<EstadoUsuarioTO, Integer> 
								implements EstadoUsuarioDAO {
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<EstadoUsuarioTO> novoTipoDeObjetoPersistente() {
		// Tells the base DAO which mapped entity its criteria and lookups target.
		return EstadoUsuarioTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected Integer getChavePrimaria(EstadoUsuarioTO to) {
		// The primary key is the user state code; a null code reaches the base class unchanged.
		return to.getCodigoEstadoUsuario();
	}
}
