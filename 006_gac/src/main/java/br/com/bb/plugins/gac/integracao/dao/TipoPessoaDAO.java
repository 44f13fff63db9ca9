package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;

/**
 * Define o contrato para o DAO da classe {@link TipoPessoaTO}.
 */
public interface TipoPessoaDAO
    extends DAO<TipoPessoaTO, Integer>{

    // Nenhum método definido. Somente método herdado.	
}
