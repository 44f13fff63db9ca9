/*
 * Position-level DAO limited to the generic Integer-keyed operations.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.NivelCargoTO;

public interface NivelCargoDAO extends DAO<NivelCargoTO, Integer>
{
    
}
