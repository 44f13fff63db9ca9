/*
 * Action for including a contact; its executar leaves the form untouched and returns null.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class IncluirContatoPessoaAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        return null;
    }

}
