/*
 * Turns a menu command into the AASP external-access call: executar ignores its form, asks the
 * inherited facade factory through novoAcessarGefinFacade for an AcessarAplicacoesExternasFacade
 * and calls acessarAoAASP.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AcessarAplicacoesExternasFacade;

/**
 * Opens the AASP external application through the facade and gives no navigation result.
 */
public class AcessarAplicacoesExternasAASPAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        AcessarAplicacoesExternasFacade facade = getFacadeFactory().novoAcessarGefinFacade();
        facade.acessarAoAASP();
        // The empty string is returned after the facade call; a BBException from the facade
        // propagates unchanged.
        return "";
    }

}
