/*
 * Prepares natural-person client data for printing. The decorator gets the agreement holder from
 * the access controller. The natural-person facade then returns the complements that match the
 * decorator, plus the agreement-holder links for the code of the agreement holder shown in the
 * main frame. Both collections are stored in the form, together with the column the table sorts
 * by.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFisicaFacade;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.util.Collection;

public class ConsultarClientesPFImprimirAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterClienteForm listarCadastroPessoaFisica = getManterClienteForm(form);
		ConvenentePessoaTODecorator convenetePessoaTODecorator = listarCadastroPessoaFisica
				.getConvenentePessoaTODecorator();
		
		convenetePessoaTODecorator.setConvenenteTO(FabricaDeControladorDeAcesso
				.getInstancia().novoPluginControladorDeAcesso()
				.getConvenenteTO());
		
		ManterCadastroPessoaFisicaFacade facade = getFacadeFactory()
				.novoManterCadastroPessoaFisicaFacade();
		
		Collection<ComplementoPessoaFisicaTO> colecao = facade
				.consultarComplementosPessoaFisicaPor(convenetePessoaTODecorator);
		// This lookup is keyed from FramePrincipal's agreement holder, not the decorator's, so the
		// two sources must refer to the same holder for the collections to match.
		Collection<ConvenentePessoaTO> colecaoConvenente = facade
				.consultarConvenentePorCodigoConvenio(FramePrincipal
						.getInstance().getConvenente()
						.getCodigoPessoaConvenente());

		// The sort column is a property path into each row, so rows sort by the person's
		// textoNome. Renaming either property in the TOs breaks the ordering.
		listarCadastroPessoaFisica.setNomeColunaOrdenada("objPessoaTO.textoNome");
		listarCadastroPessoaFisica.setComplementoPessoaFisicaTO(colecao);
		listarCadastroPessoaFisica.setColecaoConvenentePessoaTOs(colecaoConvenente);

		return null;
	}

	private ManterClienteForm getManterClienteForm(PluginFormAbstrato form) {
		return (ManterClienteForm) form;
	}

}
