package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

public interface ComplementoPessoaJuridicaDAO extends DAO<ComplementoPessoaJuridicaTO, Integer> {

	/**
	 * Uses the same exclusion and name ordering as the natural-person DAO.
	 */
	Collection<ComplementoPessoaJuridicaTO> consultarTodosComplementosPJ();
	
	/**
	 * @pre objDecorator != null
	 * @post retornoListaComplementoPessoaJuridicaTO != null
	 * @param objDecorator
	 * 		Objeto decorator do convenente que traz a relação entre 
	 * 		das pessoas e o seu respectivo convenente,como também sua 
	 * 		utilização no processo
	 * @return Collection<ComplementoPessoaJuridicaTO> 
	 * 		Retorna uma lista de todas as pessoas jurídicas associadas 
	 * 		ao convenente informado e complementos pessoa Juridica.
	 */
	Collection<ComplementoPessoaJuridicaTO> consultarComplementosPessoaJuridicaPor(ConvenentePessoaTODecorator objDecorator);

}
