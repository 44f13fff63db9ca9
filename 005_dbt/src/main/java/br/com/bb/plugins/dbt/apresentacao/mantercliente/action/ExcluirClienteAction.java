/*
 * Deletes a client link and, through separate entry points, a natural or legal person record, all
 * read from a ManterCadastroPessoaForm. executar stamps the current service identifier onto the
 * form's convenente–person decorator and hands that decorator to the DBT client facade for
 * deletion. excluirPessoaFisica and excluirPessoaJuridica instead pass the form's person transfer
 * object to the matching person facade. preExecutar turns off form validation, and
 * getMensagemDeConfirmacao supplies the text for the confirmation prompt.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirClienteAction extends DBTPluginActionAbstrato
                                  implements IActionDeConfirmacao {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterCadastroPessoaForm manterCadastroPessoaForm = getManterCadastroPessoaForm(form);
		
		
		// The service identifier comes from a freshly built access controller, and it must be on
		// the decorator before excluir runs, because the facade receives only the decorator.
		manterCadastroPessoaForm.getConvenentePessoaTODecorator().setTextoIdentificadorServico(
				FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico());
		
		getManterClienteFacade().excluir(manterCadastroPessoaForm.getConvenentePessoaTODecorator());
		return null;
	}

	/**
	 * The cast is unchecked, so a form of any other type fails here with ClassCastException.
	 */
	private ManterCadastroPessoaForm getManterCadastroPessoaForm(PluginFormAbstrato form) {
		return (ManterCadastroPessoaForm) form;
	}

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}
	/**
	 * Only switches validation off on the form; nothing is deleted here.
	 */
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
	
	/**
	 * Deletes the natural-person record itself through the person facade, separately from the
	 * client link that executar removes.
	 */
	public void excluirPessoaFisica(PluginFormAbstrato form) throws BBException {
		ComplementoPessoaFisicaTO pessoaFisicaTO = ((ManterCadastroPessoaForm)form).getPessoaFisicaTO();
		getManterCadastroPessoaFisicaFacade().excluir(pessoaFisicaTO);
	}
	
    private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade(){
        return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
    }


	/**
	 * Same as excluirPessoaFisica but for the legal-person record, again casting the form
	 * directly.
	 */
	public void excluirPessoaJuridica(PluginFormAbstrato form) throws BBException {
		ComplementoPessoaJuridicaTO pessoaJuridicaTO = ((ManterCadastroPessoaForm)form).getPessoaJuridicaTO();
		getManterCadastroPessoaJuridicaFacade().excluir(pessoaJuridicaTO);
	}

	
	private ManterCadastroPessoaJuridicaFacade getManterCadastroPessoaJuridicaFacade(){
		return getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	}
	/**
	 * Prompt text is looked up by message key, so changing the wording means changing the message
	 * resource rather than this code.
	 */
	public String getMensagemDeConfirmacao() {
		 return getUtilMensagem().getMensagem("MN002");
	}
}
