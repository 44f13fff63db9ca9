/*
 * Exposes one proxy-settings TO to the view through flat endereco, porta and flag properties, each
 * passing straight through to the TO, so the actions must set the TO before any of them is used.
 * Validation depends on the data: endereco and porta become required only when the proxy flag is
 * on.
 */
package br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.DadosServidorProxyTO;

public class DadosServidorProxyForm extends PluginFormAbstrato {
	
	private DadosServidorProxyTO dadosServidorProxyTO; 
	
	public DadosServidorProxyForm() {
		super();
	}

	public DadosServidorProxyTO getDadosServidorProxy() {
		return dadosServidorProxyTO;
	}

	public void setDadosServidorProxy(DadosServidorProxyTO dadosServidorProxyTO_) {
		this.dadosServidorProxyTO = dadosServidorProxyTO_;
	}
	
	public void setEndereco(String endereco_) {
		getDadosServidorProxy().setServidorProxy(endereco_);
	}
	
	public String getEndereco() {
		return getDadosServidorProxy().getServidorProxy();
	}
	
	public void setPorta(String porta_) {
		getDadosServidorProxy().setPortaServidorProxy(porta_);
	}
	
	public String getPorta() {
		return getDadosServidorProxy().getPortaServidorProxy();
	}
	
	public void setUsaServidorProxy(Boolean usaServidorProxy_) {
		getDadosServidorProxy().setUsaServidorProxy(usaServidorProxy_);
	}
	
	public Boolean getUsaServidorProxy() {
		return getDadosServidorProxy().getUsaServidorProxy();
	}
	
	public Boolean getAutenticaServidorProxy() {
		return getDadosServidorProxy().getAutenticaServidorProxy();
	}

	public void setAutenticaServidorProxy(Boolean autenticaServidorProxy_) {
		getDadosServidorProxy().setAutenticaServidorProxy(autenticaServidorProxy_);
	}
	
	protected void doCarregarValidadores() {
		// Reads the flag from the TO when the validators load, so a TO with usaServidorProxy true
		// gets both required-string checks and one with false gets none.
		if (getUsaServidorProxy()) {
			adicionarValidadorDeObrigatoriedadeParaString("endereco", "Endereço do Servidor Proxy");
			adicionarValidadorDeObrigatoriedadeParaString("porta", "Porta do Servidor Proxy");
		}
	
	}
}
