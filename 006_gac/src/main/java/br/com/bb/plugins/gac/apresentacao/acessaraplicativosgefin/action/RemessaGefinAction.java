/*
 * Starts the Gefin remessa: each executar call takes a remessa facade from the factory, invokes
 * its Gefin remessa step, ignores the form and returns an empty string.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;

public class RemessaGefinAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        RemessaFacade facade = getFacadeFactory().novoRemessaFacade();
        facade.remessaGefin();
        return "";
    }

}
