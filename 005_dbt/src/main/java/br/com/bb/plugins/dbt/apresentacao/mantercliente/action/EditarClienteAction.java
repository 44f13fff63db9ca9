/*
 * Saves edits to a client's registration. The form's isPessoaFisica flag picks the natural-person
 * or legal-entity path. Each path copies the form's address, contact and document lists into the
 * complement TO, then calls editar on the matching facade. Each copy is a new LinkedHashSet, which
 * keeps list order, drops entries that are equal, and gives the TO its own sets apart from the
 * form's lists.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;

import java.util.LinkedHashSet;


public class EditarClienteAction extends DBTPluginActionAbstrato {

	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterCadastroPessoaForm manterForm = (ManterCadastroPessoaForm) form;
		
		
		// A false flag always routes to the legal-entity path, so the form's legal-entity TO must
		// be filled in that case.
		if (manterForm.isPessoaFisica()) {
			
			editarPessoaFisicaTO(manterForm);
			
		} else {
			editarPessoaJuridicaTO(manterForm);
		}
	
		
		return null;
	}

	private void editarPessoaJuridicaTO(ManterCadastroPessoaForm manterForm)
			throws BBException {
		
		ComplementoPessoaJuridicaTO pessoaJuridicaTO = manterForm.getPessoaJuridicaTO();
		// The LinkedHashSet constructor throws NullPointerException on a null list, so all three
		// form lists must be non-null, even if empty. An empty list yields an empty set on the TO.
		pessoaJuridicaTO.setLogradouroTOs(new LinkedHashSet<>(manterForm.getListaEndereco()));
		pessoaJuridicaTO.setContatoTOs(new LinkedHashSet<>(manterForm.getListaContatos()));
		pessoaJuridicaTO.setIdentificacaoTOs(new LinkedHashSet<>(manterForm.getListaDocumento()));
		
		getManterCadastroPessoaJuridicaFacade().editar(pessoaJuridicaTO);
		
	}

	private void editarPessoaFisicaTO(ManterCadastroPessoaForm manterForm)
			throws BBException {
		
		
		ComplementoPessoaFisicaTO complementoPessoaFisica =  manterForm.getPessoaFisicaTO();
		// Same copying as the legal-entity path: order kept, equal entries merged, and the form's
		// lists no longer shared with the TO.
		complementoPessoaFisica.setLogradouroTOs(new LinkedHashSet<>(manterForm.getListaEndereco()));
		complementoPessoaFisica.setContatoTOs(new LinkedHashSet<>(manterForm.getListaContatos()));
		complementoPessoaFisica.setIdentificacaoTOs(new LinkedHashSet<>(manterForm.getListaDocumento()));
		
		getManterCadastroPessoaFisicaFacade().editar(complementoPessoaFisica);
		
		
	}
	private ManterCadastroPessoaJuridicaFacade getManterCadastroPessoaJuridicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaJuridicaFacade();
	}
	private ManterCadastroPessoaFisicaFacade getManterCadastroPessoaFisicaFacade() {
		return getFacadeFactory().novoManterCadastroPessoaFisicaFacade();
	}
	
	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}
	
}
