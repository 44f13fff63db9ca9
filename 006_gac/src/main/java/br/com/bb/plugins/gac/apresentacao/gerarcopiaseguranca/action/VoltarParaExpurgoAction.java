/*
 * Answers the back command on the backup screen by returning the fixed code GACEXPURGCAD, whatever
 * the form holds.
 */
package br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.form.GerarCopiaSegurancaForm;
import br.com.bb.plugins.gac.excecao.BBException;

public class VoltarParaExpurgoAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        // The cast result is never read, but a form of another type still fails here with a
        // ClassCastException.
        GerarCopiaSegurancaForm gerarCopiaSegurancaForm = (GerarCopiaSegurancaForm) form;
        String retorno = null;
        retorno = "GACEXPURGCAD";
        return retorno;
    }

}
