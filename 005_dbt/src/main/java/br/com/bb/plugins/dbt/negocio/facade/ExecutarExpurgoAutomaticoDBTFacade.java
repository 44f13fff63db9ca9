package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ExecutarExpurgoAutomaticoModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ExecutarExpurgoAutomaticoFacade;

/**
 * Classe de fachada a ser utilizada para executar o expurgo automático dos dados.
 * 
 */
public class ExecutarExpurgoAutomaticoDBTFacade implements
		ExecutarExpurgoAutomaticoFacade {

	/**
	 * Implements the shared expurgo interface so the automatic purge can call this plugin; the
	 * model must be set through the setter before executar runs.
	 */
	private ExecutarExpurgoAutomaticoModel executarExpurgoAutomaticoModel;

	public ExecutarExpurgoAutomaticoModel getExecutarExpurgoAutomaticoModel() {
		return executarExpurgoAutomaticoModel;
	}

	public void setExecutarExpurgoAutomaticoModel(
			ExecutarExpurgoAutomaticoModel executarExpurgoAutomaticoModel) {
		this.executarExpurgoAutomaticoModel = executarExpurgoAutomaticoModel;
	}

	/**
	 * Método que repassa a chamada de executar expurgo ao model.
	 * 
	 * @throws BBException
	 */
	public void executar() throws BBException {
		getExecutarExpurgoAutomaticoModel().executar();
	}
}
