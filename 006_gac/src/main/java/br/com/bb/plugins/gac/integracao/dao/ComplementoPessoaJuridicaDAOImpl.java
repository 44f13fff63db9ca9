/*
 * Hibernate data access for legal-person complements keyed by codigoPessoa, with no spouse check.
 * The full list applies the codigoPessoa criterion and sorts ascending by textoNome. Convenente
 * lookups start an HQL statement ending in "in " that UtilRestricaoDAO completes and turns into
 * the Query.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class ComplementoPessoaJuridicaDAOImpl extends HibernateDAO<ComplementoPessoaJuridicaTO, Integer> implements ComplementoPessoaJuridicaDAO {

	protected Class<ComplementoPessoaJuridicaTO> novoTipoDeObjetoPersistente() {
		return ComplementoPessoaJuridicaTO.class;
	}

	protected Integer getChavePrimaria(ComplementoPessoaJuridicaTO to) {
		return to.getCodigoPessoa();
	}

	public Collection<ComplementoPessoaJuridicaTO> consultarTodosComplementosPJ() {
		Criteria query = novaCriteria();
		query.add(getCriterioDiferenteDeEmpresaDemostracao());
		aplicarOrdenacao(query, novaOrdenacaoASC("textoNome"));
		return query.list();
	}
	
	public Collection<ComplementoPessoaJuridicaTO> consultarComplementosPessoaJuridicaPor(
			ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		StringBuilder hql = new StringBuilder("");
		hql.append("select objPessoaTO from ComplementoPessoaJuridicaTO objPessoaTO where objPessoaTO.codigoPessoa in ");
		
		Query query = UtilRestricaoDAO.adicionaFiltroConvenentePessoa(convenentePessoaTODecorator, true, hql, this);

		return query.list();
	}
	
	/**
	 * Accepts codigoPessoa of 1 or more other than 400, so 0, negatives and 400 are excluded.
	 */
	private Criterion getCriterioDiferenteDeEmpresaDemostracao() {
		return Restrictions.and( 
				novoCriterioMaiorIgual("codigoPessoa", 1), 
				novoCriterioNE("codigoPessoa", 400) 
		);
	}
}
