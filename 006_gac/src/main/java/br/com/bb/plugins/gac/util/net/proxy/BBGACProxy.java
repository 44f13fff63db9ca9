/*
 * Sets up the JVM for an HTTP/HTTPS proxy when the stored settings ask for one. It then probes a
 * URL through that proxy and asks for proxy credentials until a probe no longer needs
 * authentication or the user cancels. conecta loads the settings into a form through the recovery
 * action, and configuraConexaoProxy copies them into JVM-wide system properties and the cookie
 * handler. testaConexao gives the same form to a new BBGACProxyTest for each probe.
 */
package br.com.bb.plugins.gac.util.net.proxy;

import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action.RecuperarDadosServidorProxyAction;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.util.net.cookie.ListCookieHandler;
import br.com.bb.plugins.gac.util.seguranca.AutenticadorBBGAC;

import java.net.Authenticator;
import java.net.CookieHandler;

public class BBGACProxy {
	
	/**
	 * Loops while the probe reports that authentication is needed. Each pass clears
	 * AutenticadorBBGAC, installs the authenticator from autentica as the process-wide default,
	 * and stops once isNaoCancelado returns false. The method returns as soon as a probe succeeds
	 * without authentication.
	 */
	public void conecta(String s_arquivo) throws BBException {
		DadosServidorProxyForm dadosServidorProxyForm = (DadosServidorProxyForm) FormFactory.getInstancia().novoDadosServidorProxyForm();
		RecuperarDadosServidorProxyAction recuperarDadosServidorProxyAction = ActionFactory.getInstancia().novoRecuperarDadosServidorProxyAction();
		recuperarDadosServidorProxyAction.executar(dadosServidorProxyForm);
		
		Boolean usaServidorProxy = dadosServidorProxyForm.getUsaServidorProxy();

		boolean usuarioNaoClicouEmCancelarAutenticacao = true;
		// When no proxy is used, nothing is configured and no probe runs.
		if (usaServidorProxy) {
			configuraConexaoProxy(dadosServidorProxyForm);
			while (usuarioNaoClicouEmCancelarAutenticacao){
				if(testaConexao(s_arquivo, dadosServidorProxyForm)){
					AutenticadorBBGAC.limpaDados();
					Authenticator.setDefault(AutenticadorBBGAC.autentica());
					usuarioNaoClicouEmCancelarAutenticacao = AutenticadorBBGAC.isNaoCancelado();
				} else {
					return;
				}
			}
		}	
	}
	
	private boolean testaConexao(String s_arquivo, DadosServidorProxyForm dadosServidorProxyForm) throws BBException {
		BBGACProxyTest proxyTest = null;
		boolean ehPrecisoAutenticar = false;
		try {
			proxyTest = new BBGACProxyTest();
			proxyTest.setDadosServidorProxyForm(dadosServidorProxyForm);
			ehPrecisoAutenticar = proxyTest.necessitaDeAutenticacao(s_arquivo);
		} finally {
			proxyTest = null;
		}
		return ehPrecisoAutenticar;
	}
	/**
	 * Host and port go into both the http and https properties, so every later URL connection in
	 * this JVM uses them.
	 */
	private void configuraConexaoProxy(DadosServidorProxyForm dadosServidorProxyForm) {
		CookieHandler.setDefault(new ListCookieHandler());
		System.setProperty("http.proxyHost", dadosServidorProxyForm.getEndereco());
		System.setProperty("http.proxyPort", dadosServidorProxyForm.getPorta());
		
		System.setProperty("https.proxyHost", dadosServidorProxyForm.getEndereco());
		System.setProperty("https.proxyPort", dadosServidorProxyForm.getPorta());
		
		System.setProperty("proxySet", "true");
		System.setProperty("http.proxySet", "true");
		System.setProperty("https.proxySet", "true");
	}	

}
