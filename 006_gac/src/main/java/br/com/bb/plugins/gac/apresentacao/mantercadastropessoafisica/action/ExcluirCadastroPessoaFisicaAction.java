/*
 * Deletes the record held in the form's ComplementoPessoaFisicaTO through the facade's excluir,
 * with the validation flag set to false in preExecutar. As an IActionDeConfirmacao it also returns
 * the text stored under message key MN002, the same key used by the other deletion actions.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirCadastroPessoaFisicaAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	public void preExecutar(PluginFormAbstrato form) {
		// The validation flag is set to false here, the opposite of what the edit and include
		// actions do.
		form.setPermitirValidacao(false);
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroPessoaForm manterCadastroPessoaForm = (ManterCadastroPessoaForm) form;
		ComplementoPessoaFisicaTO pessoaFisicaTO = manterCadastroPessoaForm.getPessoaFisicaTO();
		// The TO goes to the facade as the form holds it. Unlike in edit, its address, contact and
		// document sets are not rebuilt from the form lists first.
		getManterCadastroPessoaFisicaFacade().excluir(pessoaFisicaTO);
		return "";
	}

	private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}

}
