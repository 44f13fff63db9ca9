package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.EstadoGrupoUsuarioTO;

/**
 * DAO para objetos referentes a tabela 'ESTADO_GRUPO_USUARIO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */   
public class EstadoGrupoUsuarioDAOImpl extends HibernateDAO<EstadoGrupoUsuarioTO, Integer> 
								implements EstadoGrupoUsuarioDAO {
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<EstadoGrupoUsuarioTO> novoTipoDeObjetoPersistente() {
		// Tells the base DAO which mapped entity its criteria and lookups target.
		return EstadoGrupoUsuarioTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected Integer getChavePrimaria(EstadoGrupoUsuarioTO to) {
		// The primary key is the group state code; a null code reaches the base class unchanged.
		return to.getCodigoEstadoGrupoUsuario();
	}
}
