package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.LoginModel;

/**
 * Facade do login (bean "LoginFacade"); o model é injetado pelo setter.
 */
public class LoginFacade extends PluginFacadeAbstrato {

	private LoginModel loginModel;

	public LoginModel getLoginModel() {
		return loginModel;
	}

	public void setLoginModel(LoginModel loginModel) {
		this.loginModel = loginModel;
	}

	public boolean verificaPrimeiroAcesso() {
		// Throws a NullPointerException when no model has been injected.
		return this.getLoginModel().verificaPrimeiroAcesso();
	}
}
