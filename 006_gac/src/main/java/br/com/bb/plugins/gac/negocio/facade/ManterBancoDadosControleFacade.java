/*
 * Holds one ManterBancoDadosControleModel, created lazily on first access and replaceable through
 * the setter. It extends PluginModelAbstrato rather than PluginFacadeAbstrato.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.ManterBancoDadosControleModel;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;

public class ManterBancoDadosControleFacade extends PluginModelAbstrato {

	private ManterBancoDadosControleModel manterBancoDadosControleModel = null;


	/**
	 * Creates the model only while the field is null; if null is injected through the setter, the
	 * next call creates a fresh one.
	 */
	public ManterBancoDadosControleModel getManterBancoDadosControleModel() {
		if (manterBancoDadosControleModel == null) {
			manterBancoDadosControleModel = new ManterBancoDadosControleModel();
		}
		return this.manterBancoDadosControleModel;
	}

	public void setManterBancoDadosControleModel(final ManterBancoDadosControleModel manterBancoDadosControleModel) {
		this.manterBancoDadosControleModel = manterBancoDadosControleModel;
	}
}
