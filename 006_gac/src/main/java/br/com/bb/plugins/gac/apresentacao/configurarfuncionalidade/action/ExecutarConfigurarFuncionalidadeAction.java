/*
 * Saves the application data held in the functionality form's decorator. It passes the decorator
 * to the facade's gravarDadosAplicativo and then registers message "MP011". It returns null.
 */
package br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

public class ExecutarConfigurarFuncionalidadeAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ConfigurarFuncionalidadeForm configurarFuncionalidadeForm = getConfigurarFuncionalidadeForm(form);

        ConfigurarFuncionalidadeFacade configurarFuncionalidadeFacade = getConfigurarFuncionalidadeFacade();
        
        ConfigurarFuncionalidadeNegocioDecorator decorator = configurarFuncionalidadeForm.getDecoratorFuncionalidade();

        // The facade receives the decorator as the form already holds it; this action copies no
        // fields into it before saving.
        configurarFuncionalidadeFacade.gravarDadosAplicativo(decorator);
        
        // The message is registered only after the save returns. If gravarDadosAplicativo throws
        // BBException, no message is registered.
        registrarMensagem("MP011");

        return null;
    }

    public ConfigurarFuncionalidadeFacade getConfigurarFuncionalidadeFacade() {
        return getFacadeFactory().novoConfigurarFuncionalidadeFacade();
    }

    private ConfigurarFuncionalidadeForm getConfigurarFuncionalidadeForm(PluginFormAbstrato form) {
        // Throws ClassCastException if the action is called with a form of another type.
        return (ConfigurarFuncionalidadeForm)form;
    }

}
