/*
 * Sends each configuration read, write or delete for a named service to that plugin's own facade
 * bean, and hands the service list to the injected ConfigurarExpurgoModel. Each of the three
 * facade methods finds the Plugin by the decorator's service name, gets the Spring bean whose id
 * that plugin names, casts it to ConfigurarFuncionalidadeNegocioFacade and calls it.
 * setConfigurarExpurgoModel must run before consultarListaDeServicosTO is called.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeNegocioFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;

import java.util.List;

import org.springframework.context.ApplicationContext;

public class ConfigurarFuncionalidadeModel extends PluginModelAbstrato {

	private ConfigurarExpurgoModel configurarExpurgoModel;
	
	
	public ConfigurarExpurgoModel getConfigurarExpurgoModel() {
		return configurarExpurgoModel;
	}

	public void setConfigurarExpurgoModel(
			ConfigurarExpurgoModel configurarExpurgoModel) {
		this.configurarExpurgoModel = configurarExpurgoModel;
	}
	

	/**
	 * Returns the expurgo model's list: one ServicoTO per installed plugin plus one for GAC
	 * itself, so two plugins give three entries.
	 */
	public List<ServicoTO> consultarListaDeServicosTO(List<Plugin> listaDeAplicationsInstalados) {
		return this.getConfigurarExpurgoModel().consultarListaDeServicosTO(listaDeAplicationsInstalados);
	}


	public void buscarConfiguracaoNegocio(ConfigurarFuncionalidadeNegocioDecorator decorator) throws BBException {
		
		ConfigurarFuncionalidadeNegocioFacade retorno = null;
		
		Plugin plugin = PluginController.getPlugin(decorator.getNomeServico());
		
		// The cast throws ClassCastException if the bean named by the plugin does not implement
		// the facade.
		retorno = (ConfigurarFuncionalidadeNegocioFacade)this.getApplicationContext().getBean(plugin.getIdBeanConfigurarFuncionalidade());
		
		retorno.lerConfigurarFuncionalidadeDecorator(decorator);
	}


	public void gravarDadosAplicativo(ConfigurarFuncionalidadeNegocioDecorator decorator) throws BBException {
		
		ConfigurarFuncionalidadeNegocioFacade retorno = null;
		
		Plugin plugin = PluginController.getPlugin(decorator.getNomeServico());
		
		retorno = (ConfigurarFuncionalidadeNegocioFacade)this.getApplicationContext().getBean(plugin.getIdBeanConfigurarFuncionalidade());
		
		// Writing comes first so the success message is only shown after gravarDados returns; if
		// it throws, no message is shown.
		retorno.gravarDados(decorator);
		
		retorno.mostraMensagemSucessoAposConfiguracaoAutomatica(decorator);
		
	}


	public void apagarArquivoDeConfiguracao(ConfigurarFuncionalidadeNegocioDecorator decorator) throws BBException {
		
		ConfigurarFuncionalidadeNegocioFacade retorno = null;
		
		Plugin plugin = PluginController.getPlugin(decorator.getNomeServico());
		
		retorno = (ConfigurarFuncionalidadeNegocioFacade)this.getApplicationContext().getBean(plugin.getIdBeanConfigurarFuncionalidade());
		
		retorno.apagarArquivoDeConfiguracao(decorator);
		
	}

	/**
	 * The context is fetched from the factory on each call rather than kept in a field.
	 */
	private ApplicationContext getApplicationContext(){
		return ApplicationContextFactory.getInstance().getApplicationContext();
	}
}
