/*
 * Saves changes to the customer group selected in the form by passing it to the group facade, with
 * form validation turned on first.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterGrupoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class AlterarGrupoClienteAction extends DBTPluginActionAbstrato {

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);		
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoClienteForm grupoForm = (ManterGrupoClienteForm)form;
		// A BBException raised by the facade is not caught here and reaches the caller of
		// executar.
		getGrupoClienteFacade().alterar(grupoForm.getGrupoClienteSelecionado());		
		return null;
	}
	
	private ManterGrupoClienteFacade getGrupoClienteFacade(){
		return getDBTFacadeFactory().novoManterGrupoClienteFacade();
	}

}
