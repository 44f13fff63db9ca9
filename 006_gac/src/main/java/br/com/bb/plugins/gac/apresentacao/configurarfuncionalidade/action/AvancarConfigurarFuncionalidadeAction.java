/*
 * Moves the functionality screen forward to the application configuration view. It copies the
 * chosen file and the service identifier from the form into the form's decorator. It then asks the
 * facade to search the business configuration for that decorator and returns "GACCUSTOMAPPCONF".
 */
package br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

public class AvancarConfigurarFuncionalidadeAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ConfigurarFuncionalidadeForm configurarFuncionalidadeForm = getConfigurarFuncionalidadeForm(form);

        ConfigurarFuncionalidadeFacade configurarFuncionalidadeFacade = getConfigurarFuncionalidadeFacade();
        
        ConfigurarFuncionalidadeNegocioDecorator decorator = configurarFuncionalidadeForm.getDecoratorFuncionalidade();
        
        // Both values must be on the decorator before the search, because the facade call receives
        // only the decorator and not the form.
        decorator.setArquivoConfiguracao(configurarFuncionalidadeForm.getArquivo());
        decorator.setNomeServico(configurarFuncionalidadeForm.getIdentificadorServico());
        
        configurarFuncionalidadeFacade.buscarConfiguracaoNegocio(decorator);

        // Unlike the other actions here, which return null, this one names the next view.
        return "GACCUSTOMAPPCONF";
    }

    public ConfigurarFuncionalidadeFacade getConfigurarFuncionalidadeFacade() {
        return getFacadeFactory().novoConfigurarFuncionalidadeFacade();
    }

    private ConfigurarFuncionalidadeForm getConfigurarFuncionalidadeForm(PluginFormAbstrato form) {
        return (ConfigurarFuncionalidadeForm)form;
    }
}
