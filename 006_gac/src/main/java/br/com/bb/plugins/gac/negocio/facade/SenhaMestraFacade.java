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
	 * Delegates to the same model method as verificarSeChaveMestra with the same argument, so both
	 * return the same result for a given password.
	 */
	public boolean isChaveJaUsada(String senha) throws BBException {
		return this.getSenhaMestraModel().verificarSeChaveMestra(senha);
	}
	
	public boolean chaveConsumida() throws BBException {
		return this.getSenhaMestraModel().chaveConsumida();
	}
	
}
