/*
 * Reads financial institutions through the Hibernate base class, keyed by institution code. It
 * offers a paged query, a lookup by code, an existence check built on that lookup, and a full list
 * ordered by code.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;

import java.util.Collection;

import org.hibernate.Criteria;

public class InstituicaoFinanceiraDAOImpl
extends HibernateDAO<InstituicaoFinanceiraTO, Integer>
implements InstituicaoFinanceiraDAO {

	public InstituicaoFinanceiraDAOImpl() {}

	@Override
	protected Class<InstituicaoFinanceiraTO> novoTipoDeObjetoPersistente() {
		return InstituicaoFinanceiraTO.class;
	}

	@Override
	protected Integer getChavePrimaria(InstituicaoFinanceiraTO to) {
		return to.getCodigoInstituicaoFinanceira();
	}

	public PaginadorTO consultarInstituicaoFinanceira(InstituicaoFinanceiraTODecorator decorator) {
		// The criteria carries no filter, so the page covers every institution.
		Criteria query = novaCriteria();
		// Without a column chosen on the screen the list comes in code order.
		if (isVazio(decorator.getTipoOrdenacao(), decorator.getNomeColunaOrdenada())) {
			return novoPaginadorTOComOrdenacaoASC(query, decorator, "codigoInstituicaoFinanceira");
		}
		// A chosen column leaves the ordering to the decorator's own settings.
		return novoPaginadorTO(query, decorator);
	}

	@SuppressWarnings("unchecked")
	public Collection<InstituicaoFinanceiraTO> consultarPelaInstituicaoFinanceira(InstituicaoFinanceiraTO to) {
		Criteria query = novaCriteria();
		// The key makes this match at most one row, so the collection holds zero or one
		// institution.
		query.add(novoCriterioEQ("codigoInstituicaoFinanceira", to.getCodigoInstituicaoFinanceira()));
		return query.list();
	}

	/**
	 * Loads the matching row just to test for it, so it costs as much as
	 * consultarPelaInstituicaoFinanceira.
	 */
	public boolean isExisteRegistro(InstituicaoFinanceiraTO to) {
		return !isVazio(consultarPelaInstituicaoFinanceira(to));
	}

	@SuppressWarnings("unchecked")
	public Collection<InstituicaoFinanceiraTO> listarInstituicoesFinanceiras() {
		Criteria query = novaCriteria();
		// Ascending code order for the whole table, with no paging.
		aplicarOrdenacao(query, novaOrdenacaoASC("codigoInstituicaoFinanceira"));
		return query.list();
	}
}
