/*
 * Runs the cadastro export once the user confirms it: executar passes the form's
 * ExportarDadosExternoTODecorator to the facade's exportar, records the boolean result on the form
 * with setRetorno and returns null as the forward. getMensagemDeConfirmacao supplies the
 * confirmation text for IActionDeConfirmacao.
 */
package br.com.bb.plugins.gac.apresentacao.exportarcadastro.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.exportarcadastro.form.ExportarCadastroForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ExportarCadastroFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class ConfirmarExportarCadastroAction extends PluginActionAbstrato implements IActionMultiThread,
		IActionDeConfirmacao {

	@Override
	public String executar(PluginFormAbstrato actionForm) throws BBException {
		ExportarCadastroForm form = (ExportarCadastroForm) actionForm;

		// The decorator already holds the layout, destination and options bound through the form's
		// setters.
		boolean retorno = getExportarCadastroFacade().exportar(form.getExportarDadosExternoTODecorator());

		form.setRetorno(retorno);
		return null;

	}

	/**
	 * Método para obter um objeto ExportarCadastroFacade
	 * 
	 * @return um objeto ExportarCadastroFacade
	 */
	public ExportarCadastroFacade getExportarCadastroFacade() {
		// Fetched from the facade factory on every call instead of being kept in a field.
		return getFacadeFactory().novoExportarCadastroFacade();
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN014");
	}

}
