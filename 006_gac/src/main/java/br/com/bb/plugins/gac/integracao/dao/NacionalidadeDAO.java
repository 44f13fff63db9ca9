/*
 * Nationality DAO limited to the generic Integer-keyed operations.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;

public interface NacionalidadeDAO extends DAO<NacionalidadeTO, Integer>
{
    
}
