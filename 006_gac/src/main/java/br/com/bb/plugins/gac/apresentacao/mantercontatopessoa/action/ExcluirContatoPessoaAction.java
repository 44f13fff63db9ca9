/*
 * Removes the selected contact from the form's list of included contacts. Validation is switched
 * off before this runs, and the confirmation text comes from message key MN002 through
 * IActionDeConfirmacao.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.form.ManterContatoPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirContatoPessoaAction extends PluginActionAbstrato implements
        IActionDeConfirmacao {

	@Override
	 public void preExecutar(PluginFormAbstrato form) {
		// Validation is turned off so the removal runs whatever state the edited fields are in.
		form.setPermitirValidacao(false);		
	}    

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {

        ManterContatoPessoaForm manterContatoPessoaForm;
        manterContatoPessoaForm = (ManterContatoPessoaForm) form;
        // Collection.remove matches by equals and drops at most one element; if nothing matches,
        // the list stays as it was.
        manterContatoPessoaForm.getListaContatosIncluidos().remove(
                manterContatoPessoaForm.getContatoAlteracaoTO());
        return null;
    }

    public String getMensagemDeConfirmacao() {
        return getUtilMensagem().getMensagem("MN002");
    }
}
