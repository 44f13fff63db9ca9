/*
 * Hibernate DAO for receipt situation records: the two hooks give HibernateDAO the key and entity
 * class, and consultarPorId filters on codigoSituacaoRecebimento.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implementação da interface {@link SituacaoRecebimentoDAO}
 */
public class SituacaoRecebimentoDAOImpl 
	extends HibernateDAO<SituacaoRecebimentoTO, Character> 
	implements SituacaoRecebimentoDAO {

	@Override
	protected Character getChavePrimaria(SituacaoRecebimentoTO to) {
		// The code field serves as primary key, so consultarPorId matches the same value this
		// method returns.
		return to.getCodigoSituacaoRecebimento();
	}

	@Override
	protected Class<SituacaoRecebimentoTO> novoTipoDeObjetoPersistente() {
		return SituacaoRecebimentoTO.class;
	}

	@Override
	public SituacaoRecebimentoTO consultarPorId(char id) {
		Criteria crit = this.getSession().createCriteria(this.getTipoDeObjetoPersistente());
		crit.add(Restrictions.eq("codigoSituacaoRecebimento", id));
		// uniqueResult yields null when no row matches and throws NonUniqueResultException when
		// more than one does.
		return (SituacaoRecebimentoTO) crit.uniqueResult();
	}

}
