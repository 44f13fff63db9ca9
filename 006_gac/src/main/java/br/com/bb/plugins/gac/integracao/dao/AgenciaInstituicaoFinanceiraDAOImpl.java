/*
 * Hibernate-backed implementation in which each query starts from a Criteria on
 * AgenciaInstituicaoFinanceiraTO and filters on the two parts of the composite id: institution
 * code and agency code. Some methods use the superclass helpers novaCriteria and novoCriterioEQ.
 * Others build the Criteria straight from the session with Restrictions. No state is kept between
 * calls beyond what the superclass holds.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AgenciaInstituicaoFinanceiraDAOImpl
extends HibernateDAO<AgenciaInstituicaoFinanceiraTO, AgenciaInstituicaoFinanceiraTOId> 
implements AgenciaInstituicaoFinanceiraDAO{

	public AgenciaInstituicaoFinanceiraDAOImpl() {}

	@Override
	protected Class<AgenciaInstituicaoFinanceiraTO> novoTipoDeObjetoPersistente() {
		return AgenciaInstituicaoFinanceiraTO.class;
	}

	@Override
	protected AgenciaInstituicaoFinanceiraTOId getChavePrimaria(AgenciaInstituicaoFinanceiraTO to) {
		// The composite key object is returned as is, and the superclass uses it as the primary
		// key.
		return to.getId();
	}

	/**
	 * Both to and its id must be non-null. Full matching rows are loaded rather than counted, and
	 * the result is true when at least one row matches both key parts.
	 */
	public boolean isExisteAgenciaParaInstistituicao(AgenciaInstituicaoFinanceiraTO to) {
		Criteria query = novaCriteria();
		query.add(
			novoCriterioEQ(
					"id.codigoInstituicaoFinanceira",
					to.getId().getCodigoInstituicaoFinanceira()));
		
		query.add(novoCriterioEQ("id.codigoAgencia",	to.getId().getCodigoAgencia()));
		
		return !UtilColecao.isVazio(query.list());
	}

	/**
	 * Reloads the TO through listar and checks its current-account collection. The result is true
	 * exactly when UtilColecao.isVazio reports that collection as empty.
	 */
	public boolean contemContaCorrente(AgenciaInstituicaoFinanceiraTO to) {
		to = listar(to);
		return UtilColecao.isVazio(to.getContaCorrenteClienteTOs());
	}

	/**
	 * No restriction is added in this method; which rows and which page come back is decided by
	 * novoPaginadorTO from the decorator.
	 */
	public PaginadorTO consultarPorInstituicaoFinanceira(AgenciaInstituicaoFinanceiraTODecorator decorator) {
		Criteria query = novaCriteria();
		return novoPaginadorTO(query, decorator);
	}
	
	/**
	 * Returns one institution's agencies sorted ascending by agency code, or an empty list when
	 * none match. The List return type narrows the interface's Collection.
	 */
	public List<AgenciaInstituicaoFinanceiraTO> consultarPorCodigoBanco(int codigoBCO) {
		Criteria criteria = getSession().createCriteria(this.novoTipoDeObjetoPersistente()); 
		criteria.add( Restrictions.eq("id.codigoInstituicaoFinanceira", codigoBCO) );
		criteria.addOrder(Order.asc("id.codigoAgencia"));
		return criteria.list();
	}
	
	/**
	 * With both key parts fixed, at most one row is expected. uniqueResult gives null when nothing
	 * matches and throws when more than one row does.
	 */
	public AgenciaInstituicaoFinanceiraTO consultarPorId(AgenciaInstituicaoFinanceiraTOId id)
	{
		Criteria criteria = getSession().createCriteria(this.novoTipoDeObjetoPersistente()); 
		criteria.add( Restrictions.eq("id.codigoInstituicaoFinanceira", id.getCodigoInstituicaoFinanceira()) );
		criteria.add( Restrictions.eq("id.codigoAgencia", id.getCodigoAgencia()) );
		return (AgenciaInstituicaoFinanceiraTO) criteria.uniqueResult();
	}
}
