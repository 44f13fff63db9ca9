/*
 * Saves edits to a convênio: executar casts the form to ManterConvenioForm, gets a new
 * ManterConvenioFacade from the factory and passes the form's decorator to alterar.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class EditarConvenioAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException { 
		ManterConvenioForm manterConvenioForm = (ManterConvenioForm) form;
		ManterConvenioFacade facade = getDBTFacadeFactory().novoManterConvenioFacade();
		facade.alterar(manterConvenioForm.getConvenioTODecorator());
		return null;
	}
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Before executar, this action turns on the form's permitirValidacao flag, so the form's
		// registered validators take part.
		form.setPermitirValidacao(true);
		
	}

}
