/*
 * Stores the proxy settings typed into the form, with validation switched on so the form's
 * endereco and porta checks can apply. Before saving, it asks the facade whether the file was
 * found in a normal state and stops with BBException MI055 if not.
 */
package br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarDadosServidorProxyFacade;

public class SalvarDadosServidorProxyAction extends PluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);
	}
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		if (!getConfigurarDadosServidorProxyFacade().arquivoEncontradoNormal()) {
			throw new BBException("MI055");
		}
		
		// Asks the factory for the facade again rather than reusing the one from the check.
		getConfigurarDadosServidorProxyFacade().salva(((DadosServidorProxyForm)form).getDadosServidorProxy());
		
		return null;
	}

	private ConfigurarDadosServidorProxyFacade getConfigurarDadosServidorProxyFacade() {
		return getFacadeFactory().novoConfigurarDadosServidorProxyFacade();
	}
}
