package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.GrauInstrucaoTO;

/**
 * DAO para objetos referentes a tabela 'GRAU_INSTRUCAO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */   
public class GrauInstrucaoDAOImpl extends HibernateDAO<GrauInstrucaoTO, Integer> 
								implements GrauInstrucaoDAO {
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<GrauInstrucaoTO> novoTipoDeObjetoPersistente() {
		// Tells the base DAO which mapped entity its criteria and lookups target.
		return GrauInstrucaoTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected Integer getChavePrimaria(GrauInstrucaoTO to) {
		// The primary key is the instruction level code; a null code reaches the base class
		// unchanged.
		return to.getCodigoGrauInstrucao();
	}
}
