/*
 * Declares the DAO contract for TipoRetornoTO records, whose key is a single Character.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;

public interface TipoRetornoDAO extends DAO<TipoRetornoTO, Character> {

}
