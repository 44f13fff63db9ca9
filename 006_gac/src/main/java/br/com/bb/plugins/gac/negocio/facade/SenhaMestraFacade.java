package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.SenhaMestraModel;

/**
 * Unlike the other facades, this class does not extend PluginFacadeAbstrato. The model is set only
 * through the setter.
 */
public class SenhaMestraFacade {
	private SenhaMestraModel senhaMestraModel;
	
	public SenhaMestraModel getSenhaMestraModel() {
		return senhaMestraModel;
	}

	public void setSenhaMestraModel(SenhaMestraModel senhaMestraModel) {
		this.senhaMestraModel = senhaMestraModel;
	}

	public boolean verificarSeChaveMestra(String senha) throws BBException {
		return this.getSenhaMestraModel().verificarSeChaveMestra(senha);
	}

	/**
	 * The day's key is already used when chaveConsumida finds it no longer free; as at the login
	 * (LoginAction), that check consumes a key still free, so it is used once a day.
	 */
	public boolean isChaveJaUsada(String senha) throws BBException {
		return !this.getSenhaMestraModel().chaveConsumida();
	}
	
	public boolean chaveConsumida() throws BBException {
		return this.getSenhaMestraModel().chaveConsumida();
	}
	
}
