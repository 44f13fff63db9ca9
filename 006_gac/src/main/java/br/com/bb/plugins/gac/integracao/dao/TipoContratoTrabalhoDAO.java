package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoContratoTrabalhoTO;

/**
 * Define o contrato para o DAO da classe {@link TipoContratoTrabalhoTO}.
 */
public interface TipoContratoTrabalhoDAO
    extends DAO<TipoContratoTrabalhoTO, Integer>
{

    // Nenhum método definido. Somente método herdado.
}
