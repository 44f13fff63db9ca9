package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

public interface ComplementoPessoaFisicaDAO extends DAO<ComplementoPessoaFisicaTO, Integer> {

	/**
	 * Returns all records except the ones excluded by the code filter, sorted by name in ascending
	 * order.
	 */
	Collection<ComplementoPessoaFisicaTO> consultarTodosComplementosPF();
	
	/**
	 * @pre objDecorator != null
	 * @post retornoListaComplementoPessoaFisicaTO != null
	 * @param objDecorator
	 * 		Objeto decorator do convenente que traz a relação entre 
	 * 		das pessoas e o seu respectivo convenente,como também sua 
	 * 		utilização no processo
	 * @return Collection<ComplementoPessoaFisicaTO> 
	 * 		Retorna uma lista de todas as pessoas fisicas associadas 
	 * 		ao convenente informado e complementos pessoa fisica.
	 */
	Collection<ComplementoPessoaFisicaTO> consultarComplementosPessoaFisicaPor(ConvenentePessoaTODecorator objDecorator);
	
	/**
	 * Retorna true se este complemento pessoa física é cônjuge associado a outro complemento de pessoa matriz, 
	 * ou false se não
	 * @pre complementoPessoaFisicaTO != null
	 * @post isConjuge() = true ou false
	 * @param complementoPessoaFisicaTO ComplementoPessoaFisicaTO
	 * @return boolean
	 */
	public boolean isConjuge(ComplementoPessoaFisicaTO complementoPessoaFisicaTO);
}
