package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ConfigurarFuncionalidadeModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeNegocioFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

/**
 * Passes calls through to ConfigurarFuncionalidadeModel; the model must be set through the setter
 * before any method runs, or a NullPointerException is thrown.
 */
public class ConfigurarFuncionalidadeFacade extends ConfigurarFuncionalidadeNegocioFacade {

	private ConfigurarFuncionalidadeModel configurarFuncionalidadeModel;

	/**
	 * Realiza a leitura da configuração das funcionalidades.
	 * 
	 * @param decorator
	 * @throws BBException
	 */
	public ConfigurarFuncionalidadeNegocioDecorator lerConfigurarFuncionalidadeDecorator(ConfigurarFuncionalidadeNegocioDecorator decorator) throws BBException {
		// Returns the decorator the model builds, which may differ from the one passed in.
		return getConfigurarFuncionalidadeModel().getConfigurarFuncionalidadeDecorator(decorator);
	}

	/**
	 * Apaga o arquivo de configuração das funcionalidades do plugin.
	 * 
	 * @param decorator
	 * @throws BBException
	 */
	public void apagarArquivoDeConfiguracao(ConfigurarFuncionalidadeNegocioDecorator decorator) throws BBException {
		// Removes the stored configuration; calling lerConfigurarFuncionalidadeDecorator
		// afterwards reads whatever the model gives without that file.
		getConfigurarFuncionalidadeModel().apagarArquivoDeConfiguracao(decorator);
	}

	/**
	 * Salva as configurações no plugin.
	 * 
	 * @param decorator
	 * @throws BBException
	 */
	public void gravarDados(ConfigurarFuncionalidadeNegocioDecorator decorator) throws BBException {
		getConfigurarFuncionalidadeModel().gravarDados(decorator);
	}

	public ConfigurarFuncionalidadeModel getConfigurarFuncionalidadeModel() {
		return configurarFuncionalidadeModel;
	}

	public void setConfigurarFuncionalidadeModel(ConfigurarFuncionalidadeModel configurarFuncionalidadeModel) {
		this.configurarFuncionalidadeModel = configurarFuncionalidadeModel;
	}
	
}
