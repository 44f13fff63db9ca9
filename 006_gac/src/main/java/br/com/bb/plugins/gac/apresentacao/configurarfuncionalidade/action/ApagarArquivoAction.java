/*
 * Deletes the configuration file of the functionality being configured. It casts the generic form
 * to the functionality form and takes its decorator. It then passes that decorator unchanged to
 * the facade's apagarArquivoDeConfiguracao and returns null.
 */
package br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

public class ApagarArquivoAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ConfigurarFuncionalidadeForm configurarFuncionalidadeForm = getConfigurarFuncionalidadeForm(form);

        ConfigurarFuncionalidadeFacade configurarFuncionalidadeFacade = getConfigurarFuncionalidadeFacade();
        
        ConfigurarFuncionalidadeNegocioDecorator decorator = configurarFuncionalidadeForm.getDecoratorFuncionalidade();
        
        configurarFuncionalidadeFacade.apagarArquivoDeConfiguracao(decorator);

        // Null is returned instead of a view name such as "GACCUSTOMAPPCONF".
        return null;
    }

    public ConfigurarFuncionalidadeFacade getConfigurarFuncionalidadeFacade() {
        // The facade is requested from the factory on every call; the action keeps no reference to
        // it.
        return getFacadeFactory().novoConfigurarFuncionalidadeFacade();
    }

    private ConfigurarFuncionalidadeForm getConfigurarFuncionalidadeForm(PluginFormAbstrato form) {
        // A form of any other subclass makes this cast throw ClassCastException.
        return (ConfigurarFuncionalidadeForm)form;
    }

}
