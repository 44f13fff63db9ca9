/*
 * Deletes the customer group selected in the form through the group facade. Implementing
 * IActionDeConfirmacao supplies message MN002 as the confirmation text, and validation is turned
 * off because only the selection is needed.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterGrupoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirGrupoClienteAction extends DBTPluginActionAbstrato implements
		IActionDeConfirmacao {
	
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);		
	}

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoClienteForm grupoForm = (ManterGrupoClienteForm)form;
		// This uses getGrupoClienteRecebimentoSelecionado, a different getter from the
		// getGrupoClienteSelecionado used by the alter action.
		getGrupoClienteFacade().excluir(grupoForm.getGrupoClienteRecebimentoSelecionado());
		return null;
	}
	
	private ManterGrupoClienteFacade getGrupoClienteFacade(){
		return getDBTFacadeFactory().novoManterGrupoClienteFacade();
	}
	
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}

}
