/*
 * Forwards the reading and the saving of scanner information, carried as a DominioTO, to an
 * injected model. That model must be set before either call, and its BBException passes through.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ConfigurarScannerModel;
import br.com.bb.plugins.gac.negocio.to.DominioTO;

public class ConfigurarScannerFacade extends PluginFacadeAbstrato {

	private ConfigurarScannerModel configurarScannerModel;	
		
	public DominioTO recuperaScanner() throws BBException {
		return getConfigurarScannerModel().recuperaScanner();
	}
	
	/**
	 * The parameter name mentions a decorator, but the declared type is DominioTO, and the value
	 * is passed on exactly as received.
	 */
	public void incluirInformacoesScanner(DominioTO scannerTODecorator) throws BBException {
		getConfigurarScannerModel().incluirInformacoesScanner(scannerTODecorator);
	}


	public ConfigurarScannerModel getConfigurarScannerModel() {
		return configurarScannerModel;
	}

	public void setConfigurarScannerModel(
			ConfigurarScannerModel configurarScannerModel) {
		this.configurarScannerModel = configurarScannerModel;
	}

}
