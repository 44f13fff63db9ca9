/*
 * Loads the stored purge configuration for the service held by ConfigurarExpurgoForm: the form's
 * ServicoTO is passed to the facade's listar and replaced by whatever it returns.
 */
package br.com.bb.plugins.gac.apresentacao.configurarexpurgo.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarexpurgo.form.ConfigurarExpurgoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;

public class ConsultarExpurgoAction extends PluginActionAbstrato 
{

    /**
     * {@inheritDoc}
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException
    {
        ConfigurarExpurgoForm configurarExpurgoForm = (ConfigurarExpurgoForm) form;
        ServicoTO servicoTO = configurarExpurgoForm.getServicoTO();

        // The previous ServicoTO is overwritten, so if listar returns null the form is left with
        // no ServicoTO.
        configurarExpurgoForm.setServicoTO(
                getConfigurarExpurgoFacade().listar(servicoTO));
        
        return "";
    }

    /**
     * Não permite validações de dados
     */
    @Override
    public void preExecutar(PluginFormAbstrato form) {
        // Switches off validation on the form for this query action, so field checks do not apply
        // to it.
        form.setPermitirValidacao(false);
    }
    
    /**
     * 
     * Método responsável por obter uma instancia de ConfigurarExpurgoFacade.
     *
     * @return ConfigurarExpurgoFacade
     */
    private ConfigurarExpurgoFacade getConfigurarExpurgoFacade() 
    {
        return getFacadeFactory().novoConfigurarExpurgoFacade();
    }
}
