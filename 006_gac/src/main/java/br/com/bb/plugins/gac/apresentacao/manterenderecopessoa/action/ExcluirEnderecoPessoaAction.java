/*
 * Removes the address selected for editing from the form's address list, with the confirmation
 * prompt taken from message MN002.
 */
package br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.form.ManterCadastroEnderecoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirEnderecoPessoaAction extends PluginActionAbstrato implements IActionDeConfirmacao {
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroEnderecoForm manterCadastroEnderecoForm = (ManterCadastroEnderecoForm) form;
		// Turns validation off for this action before the list is changed.
		manterCadastroEnderecoForm.setPermitirValidacao(false);
		// Collection.remove matches by equals, so it drops an entry equal to
		// logradouroAlteracaoTO; if none matches, the list is left unchanged.
		manterCadastroEnderecoForm.getListaDeEndereco().remove(manterCadastroEnderecoForm.getLogradouroAlteracaoTO());
		return null;
	}
	@Override
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}
	
}
