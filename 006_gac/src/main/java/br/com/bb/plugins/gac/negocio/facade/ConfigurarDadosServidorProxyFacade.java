/*
 * Serves proxy-server configuration through two collaborators. A directory-mapping facade reports
 * whether a file was found. A model saves and recovers the proxy data and reports whether the
 * proxy is enabled. Neither collaborator is created here, so each setter must run before the
 * methods that depend on it. Every call forwards directly and lets BBException pass through.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ConfigurarDadosServidorProxyModel;
import br.com.bb.plugins.gac.negocio.to.DadosServidorProxyTO;

public class ConfigurarDadosServidorProxyFacade extends PluginFacadeAbstrato {
	
	private MapearDiretorioFacade mapearDiretorioFacade;
	
	private ConfigurarDadosServidorProxyModel configurarDadosServidorProxyModel;  
	 
	public void setMapearDiretorioFacade(
				MapearDiretorioFacade mapearDiretorioFacade) {
		this.mapearDiretorioFacade = mapearDiretorioFacade;
	}

	public MapearDiretorioFacade getMapearDiretorioFacade() {
		return mapearDiretorioFacade;
	}

	/**
	 * Depends only on the mapping facade, so it works without a proxy model.
	 */
	public boolean arquivoEncontradoNormal() throws BBException  {
		return getMapearDiretorioFacade().arquivoEncontradoNormal();
	}
	
	
	
	public void setConfigurarDadosServidorProxyModel(
				ConfigurarDadosServidorProxyModel configurarServicoProxyModel) {
		this.configurarDadosServidorProxyModel = configurarServicoProxyModel;
	}

	public ConfigurarDadosServidorProxyModel getConfigurarDadosServidorProxyModel() {
		return configurarDadosServidorProxyModel;
	}

	/**
	 * Returns the boxed Boolean as the model gives it; a caller that unboxes a null result gets a
	 * NullPointerException.
	 */
	public Boolean proxyHabilitado() throws BBException  {
		return getConfigurarDadosServidorProxyModel().proxyHabilitado();		
	}
	
	/**
	 * The transfer object goes to the model as received, and salva returns nothing.
	 */
	public void salva(DadosServidorProxyTO dadosServidorProxyTO) throws BBException  {
		 getConfigurarDadosServidorProxyModel().salva(dadosServidorProxyTO);
	}
	
	public DadosServidorProxyTO recupera() throws BBException  {
		return getConfigurarDadosServidorProxyModel().recupera();
	}

}
