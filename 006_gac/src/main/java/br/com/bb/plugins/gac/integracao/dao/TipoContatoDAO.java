package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;

/**
 * Define o contrato para o <i>Data Access Object</i> da classe {@link TipoContatoTO}.
 *    
 */
public interface TipoContatoDAO 
	extends DAO<TipoContatoTO, Integer> {

    // Nenhum método definido. Somente método herdado.	
}
