/*
 * Supplies only the two hooks HibernateDAO needs, the persistent class and how to read an entity's
 * key. Every other operation comes from the generic superclass.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CamposFiltroTO;
import br.com.bb.plugins.gac.negocio.to.CamposFiltroTOId;

public class CamposFiltroDAOImpl extends HibernateDAO<CamposFiltroTO, CamposFiltroTOId> 
		implements	CamposFiltroDAO {

	@Override
	protected Class<CamposFiltroTO> novoTipoDeObjetoPersistente() {
		return CamposFiltroTO.class;
	}

	@Override
	protected CamposFiltroTOId getChavePrimaria(CamposFiltroTO to) {
		return to.getId();
	}

}
