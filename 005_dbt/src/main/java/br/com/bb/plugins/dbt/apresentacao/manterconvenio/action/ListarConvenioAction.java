/*
 * Loads one page of convênios. The form's decorator, which also carries the current page, goes to
 * the facade's listar, and the PaginadorTO it returns is stored on the form.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;

public class ListarConvenioAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterConvenioForm manterConvenioForm = (ManterConvenioForm) form;
		ManterConvenioFacade facade = getDBTFacadeFactory().novoManterConvenioFacade();
		PaginadorTO paginador = facade.listar(manterConvenioForm.getConvenioTODecorator());
		// setPaginadorTO also copies the page's records and total count into the form, so it
		// expects a non-null result here.
		manterConvenioForm.setPaginadorTO(paginador);
		return null;
	}
}
