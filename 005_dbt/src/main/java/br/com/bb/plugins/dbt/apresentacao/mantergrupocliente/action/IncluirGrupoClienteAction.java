/*
 * Adds a new customer group built from the form's decorator through the group facade, with
 * validation turned on first.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterGrupoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class IncluirGrupoClienteAction extends DBTPluginActionAbstrato {
	
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);		
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoClienteForm grupoForm = (ManterGrupoClienteForm)form;
		// This is the same decorator the list query uses as its filter, so the values in it serve
		// both the query and the insert.
		getGrupoClienteFacade().incluir(grupoForm.getClienteRecebimentoTODecorator());
		return null;
	}
	
	private ManterGrupoClienteFacade getGrupoClienteFacade(){
		return getDBTFacadeFactory().novoManterGrupoClienteFacade();
	}

}
