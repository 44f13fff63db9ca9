/*
 * Processes remittance generation on the multi-thread path. executar sends the form's
 * RemessaTODecorator to the remittance facade's processarGerarRemessa, stores the returned list of
 * report decorators in the form, and returns null.
 */
package br.com.bb.plugins.dbt.apresentacao.gerarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

import java.util.List;

public class ProcessarGerarRemessaAction extends PluginActionAbstrato
		implements IActionMultiThread {

	public String executar(PluginFormAbstrato form) throws BBException {
		GerarRemessaForm gerarRemessaForm = (GerarRemessaForm) form;

		// The facade call receives the form's remittance decorator, and its report list becomes
		// the form's report collection.
		List<RelatorioGerarRemessaDecorator> colecaoRelatorioGerarRemessaDecorator = 
			getGerarRemessaFacade().processarGerarRemessa(gerarRemessaForm.getRemessaTODecorator());
		
		// The list is stored as returned, with no check for null or empty.
		gerarRemessaForm.setColecaoRelatorioGerarRemessaDecorator(colecaoRelatorioGerarRemessaDecorator);
		
		return null;
	}

	/**
	 * @return retorna uma nova facade
	 */
	private GerarRemessaFacadeAbstrato getGerarRemessaFacade() {
		// A remittance facade is requested from the factory singleton on each call.
		return DBTFacadeFactory.getInstancia().novoGerarRemessaFacade();
	}
}
