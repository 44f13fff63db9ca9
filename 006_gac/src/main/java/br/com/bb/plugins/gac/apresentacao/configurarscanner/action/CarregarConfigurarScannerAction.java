package br.com.bb.plugins.gac.apresentacao.configurarscanner.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.form.ConfigurarScannerForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarScannerFacade;
import br.com.bb.plugins.gac.negocio.to.DominioTO;

/**
 * Loads the stored scanner setting through the scanner facade and places it on the scanner form,
 * replacing whatever DominioTO the form held.
 */
public class CarregarConfigurarScannerAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {		
		DominioTO scannerTODecorator = getConfigurarScannerFacade().recuperaScanner();
		((ConfigurarScannerForm) form).setScannerTODecorator(scannerTODecorator);
		return null;
	}
	
	/**
	 * A new facade is requested from the factory on each call; none is cached.
	 */
	private ConfigurarScannerFacade getConfigurarScannerFacade() {
		return getFacadeFactory().novoConfigurarScannerFacade();
	}
	
}
