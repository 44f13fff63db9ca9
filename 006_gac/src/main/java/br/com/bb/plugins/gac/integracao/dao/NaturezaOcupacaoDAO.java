/*
 * Occupation-nature DAO limited to the generic Integer-keyed operations.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.NaturezaOcupacaoTO;

public interface NaturezaOcupacaoDAO extends DAO<NaturezaOcupacaoTO, Integer>
{
    
}
