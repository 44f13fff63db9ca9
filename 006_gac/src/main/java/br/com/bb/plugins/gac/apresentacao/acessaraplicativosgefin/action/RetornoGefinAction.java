/*
 * Starts the Gefin retorno through the same remessa facade type used for sending and calls its
 * retorno step. The form is ignored, any BBException propagates, and the result is an empty
 * string.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;

public class RetornoGefinAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        RemessaFacade facade = getFacadeFactory().novoRemessaFacade();
        facade.retornoGefin();
        return "";
    }
}
