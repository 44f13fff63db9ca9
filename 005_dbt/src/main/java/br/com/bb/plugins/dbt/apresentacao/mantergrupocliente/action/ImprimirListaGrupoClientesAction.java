/*
 * Print action for the customer group list: it turns validation off on the form, and executar does
 * nothing.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class ImprimirListaGrupoClientesAction extends PluginActionAbstrato{
	
	public String executar(PluginFormAbstrato form) throws BBException{
		return null;		
	}

	public void preExecutar(PluginFormAbstrato form) {
		// The cast makes any form other than ManterGrupoClienteForm fail with a
		// ClassCastException.
		ManterGrupoClienteForm grupoClientesForm = (ManterGrupoClienteForm)form;
		grupoClientesForm.setPermitirValidacao(false);		
	}	

}
