/*
 * Gathers the full client list for printing. The decorator gets the agreement holder from the
 * access controller and a fixed service text. Then the unpaged consultarClientes query fills the
 * form's collection, and its size becomes the record total.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;


public class ConsultarClientesImprimirAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterClienteForm manterClienteForm = getManterClienteForm(form);
		
		ConvenentePessoaTODecorator convenenteTODecorator = manterClienteForm
				.getConvenentePessoaTODecorator();
		convenenteTODecorator.setConvenenteTO(FabricaDeControladorDeAcesso
				.getInstancia().novoPluginControladorDeAcesso()
				.getConvenenteTO());
            // The service is set to the literal "DBT" rather than read from the access controller
            // as in ConsultarClienteAction.
            convenenteTODecorator.setTextoIdentificadorServico("DBT");

		manterClienteForm
				.setColecaoConvenentePessoaTODecorator(getManterClienteFacade()
						.consultarClientes(convenenteTODecorator));
		// The total is taken from the collection's size, so the facade must return a non-null
		// collection; for example, 12 rows give a total of 12.
		manterClienteForm.setTotalDeRegistros(manterClienteForm
				.getColecaoConvenentePessoaTODecorator().size());

		return null;
	}

	private ManterClienteForm getManterClienteForm(PluginFormAbstrato form) {
		return (ManterClienteForm) form;
	}

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}

}
