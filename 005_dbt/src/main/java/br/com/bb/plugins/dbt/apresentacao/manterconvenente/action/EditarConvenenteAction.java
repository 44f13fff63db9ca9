/*
 * Saves the changes to the convenente selected on the form, then clears the form's current,
 * selected and listed convenentes. As a confirmation action it supplies the message found under
 * key MN003. preExecutar switches validation on and clears the action field before executar runs,
 * and executar clears it again.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterConvenenteFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

/**
 * @see DBTPluginActionAbstrato
 */
public class EditarConvenenteAction extends DBTPluginActionAbstrato implements IActionDeConfirmacao {

	public String executar(PluginFormAbstrato form) throws BBException {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		meuForm.setAcao(null);
		// The selected item is handed to the facade as a whole; only after that call returns are
		// the three form fields set to null, so no earlier search result stays on the form.
		this.getManterConvenenteFacade().editar(meuForm.getConvenenteTOSelecionado());
		meuForm.setConvenente(null);
		meuForm.setListaConvenentesSelecionados(null);
		meuForm.setListaConvenente(null);
		return null;
	}

	public void preExecutar(PluginFormAbstrato form) {
		ManterConvenenteForm meuForm = (ManterConvenenteForm) form;
		meuForm.setPermitirValidacao(true);
		meuForm.setAcao(null);
	}

	private ManterConvenenteFacade getManterConvenenteFacade() {
		return this.getFacadeFactory().novoManterConvenenteFacade();
	}
	
	public String getMensagemDeConfirmacao() {
        return this.getUtilMensagem().getMensagem("MN003");
    }

	private DominioFacade getDominioFacade() {
		return this.getFacadeFactory().novoDominioFacade();
	}
}
