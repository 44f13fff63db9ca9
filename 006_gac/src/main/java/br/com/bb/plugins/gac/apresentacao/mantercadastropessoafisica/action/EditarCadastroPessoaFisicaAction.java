/*
 * Sends the person record held in the form to the facade's editar. executar casts the form to
 * ManterCadastroPessoaForm, copies the form's address, contact and document lists into its
 * ComplementoPessoaFisicaTO as sets, and then passes that TO to ManterCadastroPessoaFisicaFacade.
 * preExecutar sets the form's validation flag to true.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;

import java.util.HashSet;

public class EditarCadastroPessoaFisicaAction extends PluginActionAbstrato{

	/**
	 * Validation is switched on, as in the include actions; the deletion actions switch it off.
	 */
	public void preExecutar(PluginFormAbstrato form){
		form.setPermitirValidacao(true);
	}

	public String executar(PluginFormAbstrato form) throws BBException{
		ManterCadastroPessoaForm pessoaForm = (ManterCadastroPessoaForm) form;
		ComplementoPessoaFisicaTO pessoaTO = pessoaForm.getPessoaFisicaTO();
		// HashSet keeps no order and merges entries that are equal, so duplicates in the form
		// lists reach the facade once. A null list makes the constructor throw
		// NullPointerException.
		pessoaTO.setLogradouroTOs(new HashSet<>(pessoaForm.getListaEndereco()));
		pessoaTO.setContatoTOs(new HashSet<>(pessoaForm.getListaContatos()));
		pessoaTO.setIdentificacaoTOs(new HashSet<>(pessoaForm.getListaDocumento()));
		getManterCadastroPessoaFisicaFacade().editar(pessoaTO);
		return "";
	}

	private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	}
}
