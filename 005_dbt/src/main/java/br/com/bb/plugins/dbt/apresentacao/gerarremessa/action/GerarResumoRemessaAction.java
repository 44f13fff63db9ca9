/*
 * preExecutar switches on the launch-date validation flag of GerarRemessaForm. executar then
 * returns null without further work. So the effect of this action on the form comes from the flag
 * set before execution.
 */
package br.com.bb.plugins.dbt.apresentacao.gerarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class GerarResumoRemessaAction extends PluginActionAbstrato {

	public void preExecutar(PluginFormAbstrato form) {
		GerarRemessaForm gerarRemessaForm = (GerarRemessaForm) form;
		
		// This turns launch-date checking on, whereas the print and receipt-retrieval actions set
		// the same flag to false.
		gerarRemessaForm.setValidaDataLancamento(true);
	}
	
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}
	
	/**
	 * @return retorna uma nova facade
	 */
	private GerarRemessaFacadeAbstrato getGerarRemessaFacade() {
		// Asks the factory singleton for a remittance facade each time it is called.
		return DBTFacadeFactory.getInstancia().novoGerarRemessaFacade();
	}
}
