/*
 * Computes a remittance summary on the multi-thread path. executar passes the form's
 * RemessaTODecorator to the remittance facade's calcularResumoRemessa and stores the result in the
 * form through setQtidadeExcAlt. It returns null, so no navigation key is produced.
 */
package br.com.bb.plugins.dbt.apresentacao.gerarremessa.action;

import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class CalcularResumoRemessaAction extends PluginActionAbstrato
		implements IActionMultiThread {

	public String executar(PluginFormAbstrato form) throws BBException {
		GerarRemessaForm gerarRemessaForm = (GerarRemessaForm) form;

		gerarRemessaForm.setQtidadeExcAlt(getGerarRemessaFacade().calcularResumoRemessa(
				gerarRemessaForm.getRemessaTODecorator()));
		
		return null;
	}

	/**
	 * @return retorna uma nova facade
	 */
	private GerarRemessaFacadeAbstrato getGerarRemessaFacade() {
		// A facade is requested from the factory singleton on each call, and nothing is cached.
		return DBTFacadeFactory.getInstancia().novoGerarRemessaFacade();
	}
}
