/*
 * Creates a record from the form's ComplementoPessoaFisicaTO. executar fills the TO's address,
 * contact and document sets from the form lists and hands it to the facade's incluir. preExecutar
 * sets the validation flag to true. The IActionDeConfirmacao text comes from message key MN001,
 * which the other include action shares.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

import java.util.LinkedHashSet;

public class IncluirCadastroPessoaFisicaAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);
	}

	@SuppressWarnings("unchecked")
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroPessoaForm pessoaForm = (ManterCadastroPessoaForm) form;
		ComplementoPessoaFisicaTO complementoPessoaFisica = pessoaForm.getPessoaFisicaTO();
		// LinkedHashSet keeps the order the entries had in the form lists and drops any entry
		// equal to an earlier one, unlike the HashSet used by the edit actions. A null list makes
		// the constructor throw NullPointerException.
		complementoPessoaFisica.setLogradouroTOs(new LinkedHashSet<>(pessoaForm.getListaEndereco()));
		complementoPessoaFisica.setContatoTOs(new LinkedHashSet<>(pessoaForm.getListaContatos()));
		complementoPessoaFisica.setIdentificacaoTOs(new LinkedHashSet<>(pessoaForm.getListaDocumento()));
		getManterCadastroPessoaFisicaFacade().incluir(complementoPessoaFisica);
		return "";
	}

	private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN001");
	}
}
