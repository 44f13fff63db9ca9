/*
 * Fills the proxy form with the settings returned by the facade's recupera call, after preExecutar
 * has switched form validation off. The TO set here is the object that every endereco, porta and
 * flag accessor of the form reads and writes.
 */
package br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarDadosServidorProxyFacade;

public class RecuperarDadosServidorProxyAction extends PluginActionAbstrato {

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		((DadosServidorProxyForm)form).setDadosServidorProxy(getConfigurarDadosServidorProxyFacade().recupera());
		
		return null;
	}

	private ConfigurarDadosServidorProxyFacade getConfigurarDadosServidorProxyFacade() {
		return getFacadeFactory().novoConfigurarDadosServidorProxyFacade();
	}
}
