/*
 * Queries the customer groups of the current convenente and stores the paged result in the form,
 * using the form's decorator as the query filter.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterGrupoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;

public class ConsultarListaGruposClienteAction extends DBTPluginActionAbstrato {
	
	public String executar(PluginFormAbstrato form) {
		ManterGrupoClienteForm clienteForm = (ManterGrupoClienteForm) form;
		// The decorator is changed in place, so the form keeps the convenente code set below.
		GrupoClienteRecebimentoTODecorator decorator = clienteForm.getClienteRecebimentoTODecorator();

		// The convenente code always comes from the access controller and overwrites any value
		// already in the filter, so the query is limited to that convenente.
		ConvenenteTO cnvtTela = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
		decorator.setCodigoPessoaConvenente(cnvtTela.getCodigoPessoaConvenente());

		// The form's previous paginator is replaced by the facade's result.
		clienteForm.setPaginadorTO(getGrupoClienteFacade().consultar(decorator));
		
		return null;
	}

	private ManterGrupoClienteFacade getGrupoClienteFacade() {
		return getDBTFacadeFactory().novoManterGrupoClienteFacade();
	}
}
