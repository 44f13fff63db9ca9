package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTOId;

/**
 * Links a convenente's own identifier to a service.
 */
public interface IdentificadorProprioConvenenteServicoDAO
extends DAO<IdentificadorProprioConvenenteServicoTO, IdentificadorProprioConvenenteServicoTOId> {

	/**
	 * The link of the convenente for the service; null when there is none.
	 */
	public IdentificadorProprioConvenenteServicoTO consultaIdentificadorProprioConvenenteServicoPor(ConvenenteTO convenenteTO, String servico);
}
