/*
 * Declares the DAO for UnidadeFederativaBrasilTO records, keyed by a String.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;

public interface UnidadeFederativaBrasilDAO extends
		DAO<UnidadeFederativaBrasilTO, String> {

}
