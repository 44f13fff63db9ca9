/*
 * Follows the same flow as EditarCadastroPessoaFisicaAction, but on the form's
 * ComplementoPessoaJuridicaTO and ManterCadastroPessoaJuridicaFacade. The form's address, contact
 * and document lists are copied into the TO as sets, and the TO goes to editar. This class does
 * not implement IActionDeConfirmacao, so it supplies no confirmation text.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoajuridica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;

import java.util.HashSet;

public class EditarCadastroPessoaJuridicaAction extends PluginActionAbstrato{

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroPessoaForm pessoaForm = (ManterCadastroPessoaForm) form;
		ComplementoPessoaJuridicaTO pessoaTO = pessoaForm.getPessoaJuridicaTO();
		// HashSet drops order and equal duplicates. Each list must be non-null, or the constructor
		// throws NullPointerException.
		pessoaTO.setLogradouroTOs(new HashSet<>(pessoaForm.getListaEndereco()));
		pessoaTO.setContatoTOs(new HashSet<>(pessoaForm.getListaContatos()));
		pessoaTO.setIdentificacaoTOs(new HashSet<>(pessoaForm.getListaDocumento()));
		getManterCadastroPessoaJuridicaFacade().editar(pessoaTO);
		// Returns null, where the ...PessoaFisica actions return an empty string.
		return null;
	}

	private ManterCadastroPessoaJuridicaFacade getManterCadastroPessoaJuridicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	}

}
