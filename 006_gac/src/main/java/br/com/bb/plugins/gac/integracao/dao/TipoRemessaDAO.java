/*
 * Declares the DAO contract for TipoRemessaTO records keyed by Integer.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;

public interface TipoRemessaDAO extends DAO<TipoRemessaTO, Integer> {
}
