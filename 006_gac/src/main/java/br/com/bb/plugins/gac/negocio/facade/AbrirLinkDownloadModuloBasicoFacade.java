/*
 * Forwards the request to open the basic-module download link to an injected model, so callers
 * never deal with the model directly.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.LinkDownloadModuloBasicoModel;

public class AbrirLinkDownloadModuloBasicoFacade extends
		PluginFacadeAbstrato {

	/**
	 * Stays null until the setter runs; no default instance is created here.
	 */
	private LinkDownloadModuloBasicoModel linkDonwloadModuloBasicoModel;

	public LinkDownloadModuloBasicoModel getLinkDownloadModuloBasicoModel() {
		return linkDonwloadModuloBasicoModel;
	}

	public void setLinkDownloadModuloBasicoModel(
			LinkDownloadModuloBasicoModel linkDonwloadModuloBasicoModel) {
		this.linkDonwloadModuloBasicoModel = linkDonwloadModuloBasicoModel;
	}

	/**
	 * Adds no logic of its own: without a model set this throws NullPointerException, and any
	 * BBException from the model passes straight through.
	 */
	public void abrirLinkDownloadModuloBasico() throws BBException {
		getLinkDownloadModuloBasicoModel().abrirLinkDownloadModuloBasico();
	}
}
