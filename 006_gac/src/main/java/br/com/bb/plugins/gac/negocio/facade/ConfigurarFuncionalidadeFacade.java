/*
 * Forwards functionality-configuration work to an injected model that has no default, so the
 * setter must run before any call. Apart from the service listing for installed plugins, each
 * operation takes the same decorator form and returns nothing. Any outcome therefore reaches the
 * caller through that form, through other state, or as a BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ConfigurarFuncionalidadeModel;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.util.controller.view.Plugin;

import java.util.List;

public class ConfigurarFuncionalidadeFacade extends PluginFacadeAbstrato {

	private ConfigurarFuncionalidadeModel configurarFuncionalidadeModel;
	
	public ConfigurarFuncionalidadeModel getConfigurarFuncionalidadeModel() {
		return configurarFuncionalidadeModel;
	}
	
	public void setConfigurarFuncionalidadeModel(
			ConfigurarFuncionalidadeModel configurarFuncionalidadeModel) {
		this.configurarFuncionalidadeModel = configurarFuncionalidadeModel;
	}

	/**
	 * Unlike the three form-based operations, this one declares no BBException.
	 */
	public List<ServicoTO> consultarListaDeServicosTO(List<Plugin> listaDeAplicationsInstalados) {
		return getConfigurarFuncionalidadeModel().consultarListaDeServicosTO(listaDeAplicationsInstalados);
	}

	/**
	 * Passes the form to the model and gives nothing back, so the caller must look for results
	 * outside a return value.
	 */
	public void buscarConfiguracaoNegocio(ConfigurarFuncionalidadeNegocioDecorator funcionalidadeForm) throws BBException {
		getConfigurarFuncionalidadeModel().buscarConfiguracaoNegocio(funcionalidadeForm);
	}

	/**
	 * A BBException from the model passes through unchanged.
	 */
	public void gravarDadosAplicativo(ConfigurarFuncionalidadeNegocioDecorator funcionalidadeForm) throws BBException {
		getConfigurarFuncionalidadeModel().gravarDadosAplicativo(funcionalidadeForm);
	}

	/**
	 * The same form type is used here as for reading and saving, and any BBException from the
	 * model propagates.
	 */
	public void apagarArquivoDeConfiguracao(ConfigurarFuncionalidadeNegocioDecorator funcionalidadeForm) throws BBException {
		getConfigurarFuncionalidadeModel().apagarArquivoDeConfiguracao(funcionalidadeForm);
	}
}
