/*
 * Forwards database-configuration work to a model that is created on first use when none was
 * injected. salvarConfiguracoes takes no argument, so whatever it saves must already be held by
 * that shared model, for example values passed earlier through setConfiguracoes.
 * buscarConfiguracoes returns a configuration object from the same model.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.business.ConfigurarBancoDadosBO;
import br.com.bb.plugins.gac.negocio.model.ConfigurarBancoDadosModel;

public class ConfigurarBancoDadosFacade extends PluginFacadeAbstrato {
    
    private ConfigurarBancoDadosModel configurarBancoDadosModel;
    

    /**
     * Builds a default model on the first call and reuses it. If the setter later receives null,
     * the next call builds a new instance, and state held by the old one is no longer reached.
     */
    public ConfigurarBancoDadosModel getConfigurarBancoDadosModel() {
        
        if (configurarBancoDadosModel == null) {
            configurarBancoDadosModel = new ConfigurarBancoDadosModel();
        }
        
        return configurarBancoDadosModel;
    }

    public void setConfigurarBancoDadosModel(final ConfigurarBancoDadosModel configurarBancoDadosModel) {
        
        this.configurarBancoDadosModel = configurarBancoDadosModel;
    }

    
	/**
	 * Despite the setter-style name it can throw BBException; it hands the object straight to the
	 * model.
	 */
	public void setConfiguracoes(ConfigurarBancoDadosBO form) throws BBException{
		getConfigurarBancoDadosModel().setConfiguracoes(form);
	}
	
	public void salvarConfiguracoes() throws BBException{
		getConfigurarBancoDadosModel().salvarConfiguracoes();
	}
	
	public boolean arquivoEncontradoNormal() throws BBException {
		return getConfigurarBancoDadosModel().arquivoEncontradoNormal();
	}
	
	public ConfigurarBancoDadosBO buscarConfiguracoes() throws BBException {
		return getConfigurarBancoDadosModel().buscarConfiguracoes();
	}
}
