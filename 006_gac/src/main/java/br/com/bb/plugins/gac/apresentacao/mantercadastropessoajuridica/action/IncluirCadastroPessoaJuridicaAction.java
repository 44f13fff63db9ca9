/*
 * Inserts the record held in the form's ComplementoPessoaJuridicaTO. executar fills the TO's
 * address, contact and document sets from the form lists, keeping list order, and passes it to
 * ManterCadastroPessoaJuridicaFacade.incluir. preExecutar sets the validation flag to true. As an
 * IActionDeConfirmacao, the class returns the text under message key MN001, the same key that
 * IncluirCadastroPessoaFisicaAction uses.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

import java.util.LinkedHashSet;

public class IncluirCadastroPessoaJuridicaAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	/**
	 * Only delegates to the superclass constructor and adds no setup of its own.
	 */
	public IncluirCadastroPessoaJuridicaAction() {
		super();
	}

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);
	}

	@SuppressWarnings("unchecked")
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroPessoaForm manterCadastroPessoaForm = (ManterCadastroPessoaForm) form;
		ComplementoPessoaJuridicaTO pessoaJuridicaTO = manterCadastroPessoaForm.getPessoaJuridicaTO();
		// LinkedHashSet preserves the order of each form list and removes any entry equal to an
		// earlier one. The include action for the other person type does the same, while the edit
		// actions use HashSet.
		pessoaJuridicaTO.setLogradouroTOs(new LinkedHashSet<>(manterCadastroPessoaForm.getListaEndereco()));
		pessoaJuridicaTO.setContatoTOs(new LinkedHashSet<>(manterCadastroPessoaForm.getListaContatos()));
		pessoaJuridicaTO.setIdentificacaoTOs(new LinkedHashSet<>(manterCadastroPessoaForm.getListaDocumento()));
		getManterCadastroPessoaJuridicaFacade().incluir(pessoaJuridicaTO);
		return null;
	}

	private ManterCadastroPessoaJuridicaFacade getManterCadastroPessoaJuridicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN001");
	}
}
