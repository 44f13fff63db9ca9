/*
 * Runs backup generation for the backup screen. The incoming form is cast to
 * GerarCopiaSegurancaForm and a facade is taken from the inherited factory. The form's
 * ControleCopiaSegurancaTODecorator, which carries the destination directory and the progress
 * notifier, is then passed to the facade's gerar method.
 */
package br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.form.GerarCopiaSegurancaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.GerarCopiaSegurancaFacade;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class GerarCopiaSegurancaAction extends PluginActionAbstrato implements IActionMultiThread {
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        GerarCopiaSegurancaForm gerarCopiaSegurancaForm = (GerarCopiaSegurancaForm) form;
        GerarCopiaSegurancaFacade facade = getGerarCopiaSegurancaFacade();

        facade.gerar(gerarCopiaSegurancaForm.getControleCopiaSegurancaTODecorator());
        
        // Unlike VoltarParaExpurgoAction, this action returns no screen code; the result is the
        // empty string.
        return "";
    }

    private GerarCopiaSegurancaFacade getGerarCopiaSegurancaFacade() {
        return getFacadeFactory().novoGerarCopiaSegurancaFacade();
    }
}
