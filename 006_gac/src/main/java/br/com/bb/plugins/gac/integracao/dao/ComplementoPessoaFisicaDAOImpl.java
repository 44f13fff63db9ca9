/*
 * Hibernate data access for natural-person complements keyed by codigoPessoa. The full list
 * applies a shared codigoPessoa criterion and sorts by name. Lookups for a convenente use an HQL
 * prefix that UtilRestricaoDAO completes. isConjuge checks whether any complement points at the
 * given one.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class ComplementoPessoaFisicaDAOImpl extends HibernateDAO<ComplementoPessoaFisicaTO, Integer> implements ComplementoPessoaFisicaDAO {

	protected Class<ComplementoPessoaFisicaTO> novoTipoDeObjetoPersistente() {
		return ComplementoPessoaFisicaTO.class;
	}

	protected Integer getChavePrimaria(ComplementoPessoaFisicaTO to) {
		return to.getCodigoPessoa();
	}

	public Collection<ComplementoPessoaFisicaTO> consultarTodosComplementosPF() {
		Criteria query = novaCriteria();
		query.add(getCriterioDiferenteDeEmpresaDemostracao());
		aplicarOrdenacao(query, novaOrdenacaoASC("textoNome"));
		return query.list();
	}
	
	public Collection<ComplementoPessoaFisicaTO> consultarComplementosPessoaFisicaPor(
			ConvenentePessoaTODecorator convenetePessoaTODecorator) {
		StringBuilder hql = new StringBuilder("");
		// The statement ends with "in " and is not valid HQL until adicionaFiltroConvenentePessoa
		// appends what it filters on and builds the Query.
		hql.append("select objPessoaTO from ComplementoPessoaFisicaTO objPessoaTO where objPessoaTO.codigoPessoa in ");
		
		Query query = UtilRestricaoDAO.adicionaFiltroConvenentePessoa(convenetePessoaTODecorator, true, hql, this);

		return query.list();
	}
	
	/**
	 * Keeps codigoPessoa of 1 or more other than 400: 0 and 400 are dropped, while 1 and 401 stay.
	 */
	private Criterion getCriterioDiferenteDeEmpresaDemostracao() {
		return Restrictions.and( 
				novoCriterioMaiorIgual("codigoPessoa", 1), 
				novoCriterioNE("codigoPessoa", 400) 
		);
	}

	/**
	 * True when at least one complement row holds this object in its complementoPessoaFisicaTO
	 * property.
	 */
	public boolean isConjuge(ComplementoPessoaFisicaTO complementoPessoaFisicaTO) {
		Criteria criteria = getSession().createCriteria(getTipoDeObjetoPersistente());
		criteria.add(Restrictions.eq("complementoPessoaFisicaTO", complementoPessoaFisicaTO));
		return !UtilColecao.isVazio(criteria.list());
	}
}
