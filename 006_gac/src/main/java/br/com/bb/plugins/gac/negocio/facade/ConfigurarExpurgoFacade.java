/*
 * Forwards purge-configuration operations on service transfer objects to one shared model. The
 * model is created on first use when none was injected, so callers can use this facade without
 * wiring. Lookups, single updates, bulk updates keyed by string, date filtering and building a
 * service list from plugins all go through that model.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ConfigurarExpurgoModel;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.util.controller.view.Plugin;

import java.util.HashMap;
import java.util.List;

public class ConfigurarExpurgoFacade extends PluginFacadeAbstrato {


    /**
     * Created lazily by the getter. The setter can replace it, or clear it so that a new one is
     * built on the next use.
     */
    private ConfigurarExpurgoModel configurarExpurgoModel;

    public ServicoTO listar(ServicoTO to) {
        return getConfigurarExpurgoModel().listar(to);
    }

    public void alterar(ServicoTO servicoTO) {
        getConfigurarExpurgoModel().alterar(servicoTO);
    }

    /**
     * Only this method declares BBException; the others can only let failures through as unchecked
     * exceptions.
     */
    public void atualizarExpurgo(HashMap<String, ServicoTO> hashMap) throws BBException {
        getConfigurarExpurgoModel().atualizarExpurgo(hashMap);
    }

    public ServicoTODecorator filtrarData(ServicoTODecorator servicoTotes) {
        return getConfigurarExpurgoModel().filtrarData(servicoTotes);

    }

    /**
     * Builds the model with its no-argument constructor on the first call and keeps it for later
     * calls.
     */
    public ConfigurarExpurgoModel getConfigurarExpurgoModel() {
        if(configurarExpurgoModel==null){
            configurarExpurgoModel = new ConfigurarExpurgoModel();
        }
        return configurarExpurgoModel;
    }

    public void setConfigurarExpurgoModel(ConfigurarExpurgoModel configurarExpurgoModel) {
        this.configurarExpurgoModel = configurarExpurgoModel;
    }

    public List<ServicoTO> consultarListaDeServicosTO(
            List<Plugin> lista) {
        return getConfigurarExpurgoModel().consultarListaDeServicosTO(lista);
    }

}
