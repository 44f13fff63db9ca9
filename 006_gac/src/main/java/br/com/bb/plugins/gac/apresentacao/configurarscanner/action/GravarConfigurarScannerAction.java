package br.com.bb.plugins.gac.apresentacao.configurarscanner.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.form.ConfigurarScannerForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarScannerFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

/**
 * Saves the scanner chosen on the form after the user confirms. preExecutar turns on form
 * validation, getMensagemDeConfirmacao supplies the text for the confirmation prompt, and executar
 * then hands the form's DominioTO to the facade for storage.
 */
public class GravarConfigurarScannerAction extends PluginActionAbstrato implements
		IActionDeConfirmacao {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Without this flag the form's validators (required scanner and peripheral-file check)
		// would not be applied before the save.
		form.setPermitirValidacao(true);
	}
	
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN003");
	}
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ConfigurarScannerForm configurarScannerForm = (ConfigurarScannerForm) form; 
		// The getter never returns null, so an untouched form still passes an empty DominioTO
		// here.
		getConfigurarScannerFacade().incluirInformacoesScanner(
				configurarScannerForm.getScannerTODecorator());
		return null;
	}
	
	private ConfigurarScannerFacade getConfigurarScannerFacade() {
		return getFacadeFactory().novoConfigurarScannerFacade();
	}
}
