/*
 * Loads the full record of the client picked in the list. A new PessoaTO is built that holds only
 * the selected row's codigoPessoa, and the ManterClienteFacade result is stored as the form's
 * pessoaTOConsulta.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClientes;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;


public class ConsultarClienteSelecionadoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterClienteForm manterClienteForm = getManterClienteForm(form);
		
		// The form must carry a DadosCadastroClientes selection; with none, the next step
		// dereferences null.
		DadosCadastroClientes cliente = manterClienteForm
				.getDadosCadastroClientes();
		// Only the person code is copied into the query object, so the lookup depends on that code
		// alone.
		PessoaTO pessoaTO = getTOFactory().novoPessoaTO();
		pessoaTO.setCodigoPessoa(cliente.getCodigoPessoa());
		ManterClienteFacade manterClienteFacade = getManterClienteFacade();
		
		manterClienteForm.setPessoaTOConsulta(manterClienteFacade
				.consultarPessoaCliente(pessoaTO));

		return null;
	}

	private ManterClienteForm getManterClienteForm(PluginFormAbstrato form) {
		return (ManterClienteForm) form;
	}

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}

}
