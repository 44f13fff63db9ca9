package br.com.bb.plugins.gac.apresentacao.configurarscanner.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.util.validadores.ValidadorArquivoPeriferico;

/**
 * Holds the scanner model chosen on screen in a lazily created DominioTO, exposing it as the
 * "scanner" property mapped to the TO's modelo field.
 */
public class ConfigurarScannerForm extends PluginFormAbstrato {

	private DominioTO scannerTODecorator;
	
	public DominioTO getScannerTODecorator() {
		// Creates an empty TO on first access, or after a null was set, so getScanner and
		// setScanner never hit null.
		if(this.scannerTODecorator == null)
			this.scannerTODecorator = new DominioTO();
		return scannerTODecorator;
	}

	public void setScannerTODecorator(DominioTO scannerTO) {
		this.scannerTODecorator = scannerTO;
	}
	
	public String getScanner() {
		return getScannerTODecorator().getModelo();
	}
	
	public void setScanner(String nome) {
		getScannerTODecorator().setModelo(nome);
	}
	
	@Override
	protected void doCarregarValidadores() {
		// The property name "scanner" must match the getScanner/setScanner pair for the required
		// check to read the value.
		adicionarValidadorDeObrigatoriedadeParaObjeto("scanner", "scanner");
		// Registered with an empty property name and message MI051, so it is tied to no single
		// field.
		adicionarValidador(new ValidadorArquivoPeriferico(), "", getUtilMensagem().getMensagem("MI051"));
	}
	
}
