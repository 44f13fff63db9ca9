/*
 * Lets a screen trigger the AASP redo-file receipt: executar ignores the form, gets a
 * RemessaFacade from the inherited factory and calls receberArquivoRefazimentoAASP.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;

/**
 * Receives the AASP redo file through RemessaFacade; errors come back as BBException.
 */
public class AcessarAplicativosRefazimentoAASPAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        // The facade is fetched on each run and not kept in a field, so the action carries nothing
        // over between runs.
        RemessaFacade facade = getFacadeFactory().novoRemessaFacade();
        facade.receberArquivoRefazimentoAASP();
        return "";
    }

}
