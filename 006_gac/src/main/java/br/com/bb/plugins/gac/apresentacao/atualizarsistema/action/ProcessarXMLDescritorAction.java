/*
 * Asks the update facade to process the XML descriptor through the update form. An IOException
 * from that step is turned into a BBException built from the message utility's system-error text.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

import java.io.IOException;

public class ProcessarXMLDescritorAction extends PluginActionAbstrato implements IActionMultiThread {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;
		
		// An IOException is propagated so the caller can tell the processing failed.
		try {
			getAtualizarSistemaFacade().processaXMLDescritor(atualizarSistemaForm);
		} catch (IOException e) {
			// Only the IOException's message is passed on; the original exception is not attached
			// as the cause of the new BBException.
			throw new BBException(getUtilMensagem().getErroDeSistema(e.getMessage()));
		}
		
		return null;
	}
	
	private AtualizarSistemaFacade getAtualizarSistemaFacade() {
		return getFacadeFactory().novoAtualizarSistemaFacade();
	}
	
	/**
	 * Switches off form validation, as the other descriptor and list actions in this package do.
	 */
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
