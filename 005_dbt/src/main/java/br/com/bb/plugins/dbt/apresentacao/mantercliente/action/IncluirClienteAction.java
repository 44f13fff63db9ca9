/*
 * Registers a new client in two steps: it first saves the person record, then links that person to
 * the convenente currently selected in the access controller. executar chooses between the
 * natural-person and legal-person paths from the form's flag. Each path copies the form's address,
 * contact and document lists onto the person transfer object before the person facade saves it.
 * The same object is then wrapped in a convenente–person decorator and passed to the DBT client
 * facade. getMensagemDeConfirmacao supplies the prompt text.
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
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

import java.util.LinkedHashSet;

public class IncluirClienteAction extends DBTPluginActionAbstrato
                                  implements IActionDeConfirmacao {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterCadastroPessoaForm pessoaForm = (ManterCadastroPessoaForm) form;
		// The flag decides which TO is both saved and linked; for example, a legal-person form
		// saves getPessoaJuridicaTO and links that same object. The person save must come first so
		// that the link step receives the already persisted object.
		if(pessoaForm.isPessoaFisica()){
			
			incluirPessoaFisicaTO(pessoaForm);
			
			incluirConvenentePessoaTODecorator(pessoaForm.getPessoaFisicaTO());	
			
		}else{
			
			incluirPessoaJuridicaTO(pessoaForm);
			
			incluirConvenentePessoaTODecorator(pessoaForm.getPessoaJuridicaTO());
		}
		
		return null;
	}

	/**
	 * Pairs the person with the convenente read from the access controller, not from the form, so
	 * the link always targets the controller's current selection.
	 */
	private void incluirConvenentePessoaTODecorator(PessoaTO pessoaTO){
		ConvenentePessoaTODecorator convenentePessoaTODecorator = getTOFactory().novoConvenentePessoaTODecorator();
		convenentePessoaTODecorator.setConvenenteTO(getConvenenteSelecionado());
		convenentePessoaTODecorator.setPessoaTO(pessoaTO);
		
		getManterClienteFacade().incluir(convenentePessoaTODecorator);		
	}
	
	/**
	 * A new controller instance is requested on every call, and only its convenente is used.
	 */
	private ConvenenteTO getConvenenteSelecionado(){
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
	}
	
	private PluginControladorDeAcesso getControladorDeAcesso(){
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}
	
	/**
	 * Each list is copied into a LinkedHashSet, which keeps the form's order but drops entries
	 * that are equal. For example, addresses [A, B, A] become {A, B}. A null list would throw
	 * NullPointerException in the LinkedHashSet constructor.
	 */
	private void incluirPessoaJuridicaTO(ManterCadastroPessoaForm pessoaForm) throws BBException {
		ComplementoPessoaJuridicaTO pessoaJuridicaTO = pessoaForm.getPessoaJuridicaTO();
		pessoaJuridicaTO.setLogradouroTOs(new LinkedHashSet(pessoaForm.getListaEndereco()));
		pessoaJuridicaTO.setContatoTOs(new LinkedHashSet(pessoaForm.getListaContatos()));
		pessoaJuridicaTO.setIdentificacaoTOs(new LinkedHashSet(pessoaForm.getListaDocumento()));
		getManterCadastroPessoaJuridicaFacade().incluir(pessoaJuridicaTO);
	}
	
	/**
	 * Mirrors incluirPessoaJuridicaTO for the natural-person TO. It sets the same three
	 * collections before the facade call, so the save receives addresses, contacts and documents
	 * together.
	 */
	private void incluirPessoaFisicaTO(ManterCadastroPessoaForm pessoaForm) throws BBException{
		ComplementoPessoaFisicaTO complementoPessoaFisica = pessoaForm.getPessoaFisicaTO();
		
		complementoPessoaFisica.setLogradouroTOs(new LinkedHashSet(pessoaForm.getListaEndereco()));
		complementoPessoaFisica.setContatoTOs(new LinkedHashSet(pessoaForm.getListaContatos()));
		complementoPessoaFisica.setIdentificacaoTOs(new LinkedHashSet(pessoaForm.getListaDocumento()));
		getManterCadastroPessoaFisicaFacade().incluir(complementoPessoaFisica);
		
		
	}
	
	
	private ManterCadastroPessoaJuridicaFacade getManterCadastroPessoaJuridicaFacade(){
		return getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	}
	
    private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade(){
        return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
    }

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}

	/**
	 * The prompt text is looked up by message key from the shared message utility.
	 */
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN001"); 
	}
}
