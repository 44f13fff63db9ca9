/*
 * Hibernate DAO for return-occurrence types keyed by the composite
 * TipoOcorrenciaRecebimentoDebitoTOId; consultarPorCodigoRetorno filters on one field inside that
 * key.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTOId;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação de DAO da classe {@link TipoOcorrenciaRecebimentoDebitoTO}
 */
public class TipoOcorrenciaRecebimentoDebitoDAOImpl 
	extends HibernateDAO<TipoOcorrenciaRecebimentoDebitoTO, TipoOcorrenciaRecebimentoDebitoTOId> 
	implements TipoOcorrenciaRecebimentoDebitoDAO {

	@Override
	protected TipoOcorrenciaRecebimentoDebitoTOId getChavePrimaria(TipoOcorrenciaRecebimentoDebitoTO to) {
		// The whole composite id object is the key handed to HibernateDAO, not a single column.
		return to.getId();
	}

	@Override
	protected Class<TipoOcorrenciaRecebimentoDebitoTO> novoTipoDeObjetoPersistente() {
		return TipoOcorrenciaRecebimentoDebitoTO.class;
	}

	@Override
	public TipoOcorrenciaRecebimentoDebitoTO consultarPorCodigoRetorno(int codRet) {
		Criteria criteria = this.getSession().createCriteria(this.getTipoDeObjetoPersistente());
		// The "id." prefix navigates into the composite key component; codRet is boxed to Integer
		// for the comparison.
		criteria.add(Restrictions.eq("id.codigoRetorno", codRet));
		// uniqueResult yields null for no match and throws NonUniqueResultException when more than
		// one row carries the same codigoRetorno.
		return (TipoOcorrenciaRecebimentoDebitoTO) criteria.uniqueResult();
	}

}
