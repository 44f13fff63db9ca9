/*
 * Looks up, through an injected DAO, the own identifier that a ConvenenteTO has for a named
 * service, returned either as the full link record or as just its IdentificadorTO.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.integracao.dao.IdentificadorProprioConvenenteServicoDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;

public class IdentificadorProprioConvenenteServicoModel extends PluginModelAbstrato {
	private IdentificadorProprioConvenenteServicoDAO identificadorProprioConvenenteServicoDAO;

	/**
	 * When the DAO finds no link it returns null, and this method then returns null too instead of
	 * reading the identifier from a missing record.
	 */
	public IdentificadorTO consultaIdentificadorProprioPor(ConvenenteTO convenenteTO, String servico) {
		IdentificadorProprioConvenenteServicoTO identificadorProprioConvenenteServicoTO = consultaIdentificadorProprioConvenenteServicoPor(convenenteTO, servico);
		return (identificadorProprioConvenenteServicoTO != null) ? (identificadorProprioConvenenteServicoTO.getIdentificadorTO()) : (null);
	}

	public void setIdentificadorProprioConvenenteServicoDAO(IdentificadorProprioConvenenteServicoDAO identificadorProprioConvenenteServicoDAO) {
		this.identificadorProprioConvenenteServicoDAO = identificadorProprioConvenenteServicoDAO;
	}

	/**
	 * @return the identificadorProprioConvenenteServicoDAO
	 */
	public IdentificadorProprioConvenenteServicoDAO getIdentificadorProprioConvenenteServicoDAO() {
		return this.identificadorProprioConvenenteServicoDAO;
	}

	/**
	 * Passes both arguments straight to the DAO, so the DAO must be set before the first call.
	 */
	public IdentificadorProprioConvenenteServicoTO consultaIdentificadorProprioConvenenteServicoPor(ConvenenteTO convenenteTO, String servicoAtual) {
		return getIdentificadorProprioConvenenteServicoDAO().consultaIdentificadorProprioConvenenteServicoPor(convenenteTO, servicoAtual);
	}
}
