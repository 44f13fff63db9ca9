/*
 * Handles the request to open the Gefin. Each executar call takes an external-applications facade
 * from the facade factory and calls its Gefin access method. The action keeps no state between
 * calls and ignores the form.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AcessarAplicacoesExternasFacade;

public class AcessarAplicacoesExternasGefinAction extends PluginActionAbstrato {

    /* 
     * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        AcessarAplicacoesExternasFacade facade = getFacadeFactory().novoAcessarGefinFacade();
        facade.acessarAoGefin();
        // Returns an empty string, not null, and any BBException from the facade reaches the
        // caller untouched.
        return "";
    }

}
