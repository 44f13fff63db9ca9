/*
 * Data access contract for CapacidadeCivilTO records keyed by an Integer.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CapacidadeCivilTO;

public interface CapacidadeCivilDAO extends DAO<CapacidadeCivilTO, Integer> {
}
