/*
 * Prepares legal-entity client data for printing, in the same steps as the natural-person variant
 * but through the legal-entity facade. The decorator gets the agreement holder from the access
 * controller and selects the complements. The agreement-holder links are looked up by the code of
 * the agreement holder shown in the main frame, and both collections go into the form with the
 * sort column.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaJuridicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.util.Collection;

public class ConsultarClientesPJImprimirAction extends
		DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		
		ManterClienteForm listarCadastroPessoaJuridica = getManterClienteForm(form);
		
		ConvenentePessoaTODecorator convenentePessoaTODecorator = listarCadastroPessoaJuridica
				.getConvenentePessoaTODecorator();
		
		convenentePessoaTODecorator.setConvenenteTO(FabricaDeControladorDeAcesso
				.getInstancia().novoPluginControladorDeAcesso()
				.getConvenenteTO());
		
		ManterCadastroPessoaJuridicaFacade facade = getFacadeFactory()
				.novoManterCadastroPessoaJuridicaFacade();
		Collection<ComplementoPessoaJuridicaTO> colecao = facade
				.consultarComplementosPessoaJuridicaPor(convenentePessoaTODecorator);
		// Keyed from FramePrincipal's agreement holder rather than the decorator's, so both must
		// point at the same holder for the two collections to agree.
		Collection<ConvenentePessoaTO> colecaoConvenente = facade
				.consultarConvenentePorCodigoConvenio(FramePrincipal
						.getInstance().getConvenente()
						.getCodigoPessoaConvenente());

		// The sort is given as a property path, so rows order by each row's person textoNome and
		// depend on those property names staying as they are.
		listarCadastroPessoaJuridica.setNomeColunaOrdenada("objPessoaTO.textoNome");
		listarCadastroPessoaJuridica.setComplementoPessoaJuridicaTO(colecao);
		listarCadastroPessoaJuridica.setColecaoConvenentePessoaTOs(colecaoConvenente);

		return null;
	}

	private ManterClienteForm getManterClienteForm(PluginFormAbstrato form) {
		return (ManterClienteForm) form;
	}

}
