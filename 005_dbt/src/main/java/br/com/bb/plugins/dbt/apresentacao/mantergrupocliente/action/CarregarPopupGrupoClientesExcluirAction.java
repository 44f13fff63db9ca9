/*
 * Prepares the popup for deleting a customer group by turning validation off, storing opening type
 * 3 on the form and returning the key "DBTEXCLUIRGRUPOCLIENTEPOPUP" as the result.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class CarregarPopupGrupoClientesExcluirAction extends PluginActionAbstrato {
	
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}	

	public String executar(PluginFormAbstrato form) {
		ManterGrupoClienteForm grupoForm = (ManterGrupoClienteForm)form;
		grupoForm.setTipoAberturaPopup(3);
		return "DBTEXCLUIRGRUPOCLIENTEPOPUP";
	}

}
