package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;

/**
 * Define o contrato para o DAO da classe {@link TipoLogradouroTO}.
 */
public interface TipoLogradouroDAO
    extends DAO<TipoLogradouroTO, Integer>{

    // Nenhum método definido. Somente método herdado.
}
