/*
 * Generic DAO contract for CamposFiltroTO keyed by CamposFiltroTOId, with no extra queries.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CamposFiltroTO;
import br.com.bb.plugins.gac.negocio.to.CamposFiltroTOId;

public interface CamposFiltroDAO extends DAO<CamposFiltroTO, CamposFiltroTOId>{

}
