/*
 * Deletes the convenente selected on the form once the user confirms, using the message found
 * under key MN002. preExecutar switches validation on and marks the form's action as excluir;
 * executar clears that mark after the facade call returns.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterConvenenteFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

/**
 * @see PluginActionAbstrato
 */
public class ExcluirConvenenteAction extends PluginActionAbstrato implements IActionDeConfirmacao {

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		// Only the inner convenente record is passed on; if the facade throws, the excluir mark
		// set in preExecutar stays on the form.
		getManterConvenenteFacade().excluir(meuForm.getConvenenteTOSelecionado().getConvenente());
		meuForm.setAcao(null);
		return null;
	}

	public void preExecutar(PluginFormAbstrato form) {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		meuForm.setPermitirValidacao(true);
		meuForm.setAcao("excluir");
	}
	
	public String getMensagemDeConfirmacao() {
        return this.getUtilMensagem().getMensagem("MN002");
    }

	private ManterConvenenteFacade getManterConvenenteFacade() {
		return this.getFacadeFactory().novoManterConvenenteFacade();
	}
}
