/*
 * Resets the proxy settings with validation switched off. It drops the form's TO and then hands
 * null to the facade's salva, returning no result string.
 */
package br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarDadosServidorProxyFacade;

public class RestaurarDadosServidorProxyAction extends PluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		((DadosServidorProxyForm)form).setDadosServidorProxy(null);
		getConfigurarDadosServidorProxyFacade().salva(null);
		
		return null;
	}

	private ConfigurarDadosServidorProxyFacade getConfigurarDadosServidorProxyFacade() {
		return getFacadeFactory().novoConfigurarDadosServidorProxyFacade();
	}
}
