/*
 * Loads the receipts that can go into a remittance. preExecutar turns off launch-date validation.
 * executar copies the form's convenio into the form's client identifier decorator. It then asks
 * the remittance facade for receipts by convenio and situation G, and stores the resulting list in
 * the form.
 */
package br.com.bb.plugins.dbt.apresentacao.gerarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;

import java.util.List;

public class RecuperaRecebimentosGerarAction extends PluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		GerarRemessaForm gerarRemessaForm = (GerarRemessaForm) form;
		// Launch-date checking is turned off before executar runs.
		gerarRemessaForm.setValidaDataLancamento(false);
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		GerarRemessaForm gerarRemessaForm = (GerarRemessaForm) form;
		GerarRemessaFacadeAbstrato facade = DBTFacadeFactory.getInstancia()
				.novoGerarRemessaFacade();
		// The identifier decorator belongs to the form, so setting its convenio changes the form's
		// own object.
		IdentificadorClienteDebitoTODecorator idCliente = gerarRemessaForm
				.getIdentificadorClienteDebitoTODecorator();
		// The convenio must be copied in before the query, so that the facade receives the form's
		// current convenio.
		idCliente.setConvenioTO(gerarRemessaForm.getConvenioTO());
		List<RecebimentoDebitoTO> lista = null;

		lista = facade.consultarPelaConvenioESituacaoRecebimentoG(idCliente);

		// The list is stored as returned, with no null or empty check.
		gerarRemessaForm.setColecaoRecebimento(lista);
		return null;
	}
}
