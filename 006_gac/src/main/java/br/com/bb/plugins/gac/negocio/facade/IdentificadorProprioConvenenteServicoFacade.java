/*
 * Looks up, by ConvenenteTO and a service string, either the IdentificadorTO alone or the whole
 * IdentificadorProprioConvenenteServicoTO, forwarding both queries to an injected
 * IdentificadorProprioConvenenteServicoModel. The model setter must run first; both queries read
 * it through the getter and would otherwise dereference null.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.IdentificadorProprioConvenenteServicoModel;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorProprioConvenenteServicoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;

public class IdentificadorProprioConvenenteServicoFacade extends PluginFacadeAbstrato {

	private IdentificadorProprioConvenenteServicoModel identificadorProprioConvenenteServicoModel;
	
	/**
	 * The service is a plain String handed to the model unchanged; no trimming or null check
	 * happens here.
	 */
	public IdentificadorTO consultaIdentificadorProprioPor(ConvenenteTO convenente, String servico) {
		return getIdentificadorProprioConvenenteServicoModel().consultaIdentificadorProprioPor(convenente, servico);
	}

	public IdentificadorProprioConvenenteServicoModel getIdentificadorProprioConvenenteServicoModel() {
		return this.identificadorProprioConvenenteServicoModel;
	}

	public void setIdentificadorProprioConvenenteServicoModel(IdentificadorProprioConvenenteServicoModel identificadorProprioConvenenteServicoModel) {
		this.identificadorProprioConvenenteServicoModel = identificadorProprioConvenenteServicoModel;
	}

	/**
	 * Same arguments as consultaIdentificadorProprioPor, but returns
	 * IdentificadorProprioConvenenteServicoTO from the model instead of IdentificadorTO.
	 */
	public IdentificadorProprioConvenenteServicoTO consultaIdentificadorProprioConvenenteServicoPor(ConvenenteTO convenenteTO, String servicoAtual) {
		return getIdentificadorProprioConvenenteServicoModel().consultaIdentificadorProprioConvenenteServicoPor(convenenteTO, servicoAtual);
	}

}
