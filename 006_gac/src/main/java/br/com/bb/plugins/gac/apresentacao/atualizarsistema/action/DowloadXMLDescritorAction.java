/*
 * Hands the update form to a newly created update facade so that it fetches the file descriptor.
 * The action is marked as multi-thread and switches off form validation.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class DowloadXMLDescritorAction extends PluginActionAbstrato implements IActionMultiThread {

	public String executar(PluginFormAbstrato form) throws BBException {

		AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;
		
		getAtualizarSistemaFacade().buscarDescritivoArquivos(atualizarSistemaForm);
		
		return null;
	}
	
	/**
	 * A new facade is requested from the factory on each call, so none is kept between executions.
	 */
	private AtualizarSistemaFacade getAtualizarSistemaFacade() {
		return getFacadeFactory().novoAtualizarSistemaFacade();
	}
	
	/**
	 * Clears the form's validation permission so the form's field contents do not block this
	 * action.
	 */
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
