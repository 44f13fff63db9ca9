package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.SituacaoImovelTO;

/**
 * Define o contrato para o <i>Data Access Object</i> da classe
 * {@link SituacaoImovelTO}.
 */
public interface SituacaoImovelDAO
    extends DAO<SituacaoImovelTO, Integer>
{

    // Nenhum método definido. Somente método herdado.
}
