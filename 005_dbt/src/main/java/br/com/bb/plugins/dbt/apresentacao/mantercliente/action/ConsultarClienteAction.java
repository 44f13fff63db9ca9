/*
 * Loads the client list for the client maintenance screen. executar fills the form's
 * ConvenentePessoaTODecorator with the agreement holder and the service from the access
 * controller. It then picks a query by the form's exibirLista value and writes the results back
 * into the form. preExecutar first turns validation off, so a search can run on an incomplete
 * form.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;


public class ConsultarClienteAction extends DBTPluginActionAbstrato {

	public ConsultarClienteAction() {
		super();
	}

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterClienteForm manterClienteForm = getManterClienteForm(form);
		
		ConvenentePessoaTODecorator convenentePessoaTODecorator = manterClienteForm
				.getConvenentePessoaTODecorator();
		convenentePessoaTODecorator.setConvenenteTO(FabricaDeControladorDeAcesso
				.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO());
		
		convenentePessoaTODecorator.setTextoIdentificadorServico(FabricaDeControladorDeAcesso
				.getInstancia().novoPluginControladorDeAcesso().getServico());
		// Mode 0 runs the paged query and stores that page's records and the total count. Any
		// other value except 3 forces the decorator's exibirLista to 1 and runs the unpaged query:
		// for example, 2 becomes 1 and the whole list is loaded. With 3, the form's collection is
		// left as it was.
		if(manterClienteForm.getExibirLista()==0){
        	PaginadorTO paginadorTO = getManterClienteFacade().consultarClientesPaginador(convenentePessoaTODecorator);
	        manterClienteForm.setColecaoPessoaTO2(paginadorTO.getColecaoDeRegistros());
	        manterClienteForm.setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		} else
	        if (manterClienteForm.getExibirLista()!=3) {
				convenentePessoaTODecorator.setExibirLista(1);
				manterClienteForm.setColecaoPessoaTO2(getManterClienteFacade().consultarClientesPessoaTO2(convenentePessoaTODecorator));
			}	
		
		return null;
	}

	private ManterClienteForm getManterClienteForm(PluginFormAbstrato form) {
		return (ManterClienteForm) form;
	}

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}

	@SuppressWarnings("unused")
	private void consultarIdentificadorProprio(
			ManterClienteForm manterClienteForm) {
		manterClienteForm.setIdentificacaoTO(getManterClienteFacade()
				.consultarIdentificacao(manterClienteForm.getIdentificacaoTO()));
	}

}
