package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;

import java.util.Collection;

/**
 * Financial institutions are keyed by their code (CD_IFC).
 */
public interface InstituicaoFinanceiraDAO extends DAO<InstituicaoFinanceiraTO, Integer> {

	/**
	 * Page of institutions, ordered by the decorator's column or else by code.
	 */
	public PaginadorTO consultarInstituicaoFinanceira(InstituicaoFinanceiraTODecorator decorator);

	/**
	 * The stored institution with the code of the given one, in a collection (empty when absent).
	 */
	public Collection<InstituicaoFinanceiraTO> consultarPelaInstituicaoFinanceira(InstituicaoFinanceiraTO to);

	/**
	 * True when an institution with the same code is stored.
	 */
	public boolean isExisteRegistro(InstituicaoFinanceiraTO to);

	/**
	 * Every institution ordered by code.
	 */
	public Collection<InstituicaoFinanceiraTO> listarInstituicoesFinanceiras();
}
