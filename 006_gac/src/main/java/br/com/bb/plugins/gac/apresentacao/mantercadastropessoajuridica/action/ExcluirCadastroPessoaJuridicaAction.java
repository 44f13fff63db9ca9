/*
 * Deletes the record held in the form's ComplementoPessoaJuridicaTO through
 * ManterCadastroPessoaJuridicaFacade.excluir, with the validation flag set to false in
 * preExecutar. The confirmation text comes from message key MN002, which the other single and list
 * deletion actions share.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirCadastroPessoaJuridicaAction extends PluginActionAbstrato implements	IActionDeConfirmacao {

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroPessoaForm manterCadastroPessoaForm = (ManterCadastroPessoaForm) form;
		ComplementoPessoaJuridicaTO pessoaJuridicaTO = manterCadastroPessoaForm.getPessoaJuridicaTO();
		// The TO reaches the facade as the form holds it; its sets are not rebuilt from the form
		// lists first.
		getManterCadastroPessoaJuridicaFacade().excluir(pessoaJuridicaTO);
		// Returns null, as the other ...PessoaJuridica actions do.
		return null;
	}

	private ManterCadastroPessoaJuridicaFacade getManterCadastroPessoaJuridicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}
}
