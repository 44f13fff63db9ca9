package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.FormacaoTO;

/**
 * DAO para objetos referentes a tabela 'FORMACAO'.
 * O seu foco eh a logica de integracao de dados de persistencia.
 * 
 */   
public class FormacaoDAOImpl extends HibernateDAO<FormacaoTO, Integer> 
		implements FormacaoDAO {
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	@Override
	protected Class<FormacaoTO> novoTipoDeObjetoPersistente() {
		// Tells the base DAO which mapped entity its criteria and lookups target.
		return FormacaoTO.class;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.HibernateDAO#getChavePrimaria(Object)
	 */
	@Override
	protected Integer getChavePrimaria(FormacaoTO to) {
		// The primary key is the formation code; a null code reaches the base class unchanged.
		return to.getCodigoFormacao();
	}
}
