/*
 * Offers three entry points, one per external application, and hands each of them to the same
 * injected model, so that model must be set before any of them is called.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.AcessarGefinModel;

public class AcessarAplicacoesExternasFacade extends PluginFacadeAbstrato {

	/**
	 * One model serves all three access methods; it is null until the setter runs.
	 */
	private AcessarGefinModel acessarGefinModel;

	public AcessarGefinModel getAcessarGefinModel() {
		return acessarGefinModel;
	}

	public void setAcessarGefinModel(AcessarGefinModel acessarGefinModel) {
		this.acessarGefinModel = acessarGefinModel;
	}

	/**
	 * None of the access methods adds logic; a BBException from the model reaches the caller
	 * unchanged.
	 */
	public void acessarAoGefin() throws BBException {
		getAcessarGefinModel().acessarAoGefin();
	}

	public void acessarAoAASP() throws BBException {
		getAcessarGefinModel().acessarAoAASP();
	}

	public void acessarAoAAPR() throws BBException {
		getAcessarGefinModel().acessarAoAAPR();
	}

}
