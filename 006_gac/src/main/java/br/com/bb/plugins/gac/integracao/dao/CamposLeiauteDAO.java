/*
 * Layout-field data access over a composite key: fields by layout type, saving under a key already
 * set, and next free field keys for a fixed set of layouts.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;

import java.util.Collection;
import java.util.List;

public interface CamposLeiauteDAO extends DAO<CamposLeiauteTO, CamposLeiauteTOId> {

	Collection<CamposLeiauteTO> consultarPorTipoDeLeiaute(TipoLeiauteTO to);
	
	CamposLeiauteTO incluirSemIncrementoDeChave(CamposLeiauteTO object);
	
	List<CamposLeiauteTOId> listarChavesCompostasCamposLeiaute();

}
