/*
 * Occupation DAO limited to the generic Integer-keyed operations.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.OcupacaoTO;

public interface OcupacaoDAO extends DAO<OcupacaoTO, Integer>
{
}
