/*
 * Data access contract for ContribuinteTO records with an Integer key.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContribuinteTO;

public interface ContribuinteDAO extends DAO<ContribuinteTO, Integer> {

}
