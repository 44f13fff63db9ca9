/*
 * Probes a URL through the proxy held in a DadosServidorProxyForm, which must be set with
 * setDadosServidorProxyForm before either probe method runs. necessitaDeAutenticacao makes one
 * request and classifies its status code or I/O error. ehPrecisoAutenticar keeps connecting,
 * resetting the default authenticator after each proxy-authentication error, until a connection
 * opens or another error occurs.
 */
package br.com.bb.plugins.gac.util.net.proxy;

import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.net.cookie.ListCookieHandler;
import br.com.bb.plugins.gac.util.seguranca.AutenticadorBBGAC;

import java.io.IOException;
import java.net.Authenticator;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

public class BBGACProxyTest {

	private DadosServidorProxyForm dadosServidorProxyForm;

	/**
	 * Returns true on status 407 or 401 and false on 200, and throws BBException "MI001" for any
	 * other status. Port text that is not an integer fails in new Integer and also ends in "MI001"
	 * through the generic catch.
	 */
	public boolean necessitaDeAutenticacao(String sArquivo) throws BBException {
		Proxy proxy = null;
		HttpURLConnection uc = null;
		try {
			CookieHandler.setDefault(new ListCookieHandler());
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.dadosServidorProxyForm.getEndereco(), new Integer(this.dadosServidorProxyForm.getPorta()).intValue()));
			
			URL url = null;
			url = new URL(sArquivo);
			uc = (HttpURLConnection) url.openConnection(proxy);
			// Redirects are not followed, so a 3xx status reaches the check below and is reported
			// as "MI001".
			uc.setInstanceFollowRedirects(false);
			int responseCode = uc.getResponseCode();

			if ((HttpURLConnection.HTTP_PROXY_AUTH == responseCode 
					|| HttpURLConnection.HTTP_UNAUTHORIZED == responseCode)){
				return true;
			}else if (HttpURLConnection.HTTP_OK != responseCode) {
				throw new BBException("MI001");
			}
		} catch (IOException ioex) {
			System.out.println(ioex.getMessage());
			// An I/O error whose message contains "407" also counts as needing authentication. An
			// error whose message contains the proxy host is raised as "MI061" with that message,
			// and any other I/O error is raised as "MI001".
			if (ioex.getMessage().indexOf(Integer.toString(HttpURLConnection.HTTP_PROXY_AUTH)) > -1)
				return true; 
				else if (ioex.getMessage().indexOf(this.dadosServidorProxyForm.getEndereco()) > -1) {
					throw new BBException("MI061", ioex.getMessage());
				} else {
					throw new BBException("MI001");
				}
		} catch (Exception ex) {
			throw new BBException("MI001");
		} finally {
			// The connection is released on every exit path, including the early return and the
			// throws.
			if (uc != null)
				uc.disconnect();
			
			System.gc();
		}
		return false;
	}

	public void setDadosServidorProxyForm(DadosServidorProxyForm dadosServidorProxyForm) {
		this.dadosServidorProxyForm = dadosServidorProxyForm;
	}

	public DadosServidorProxyForm getDadosServidorProxyForm() {
		return dadosServidorProxyForm;
	}
	/**
	 * The loop condition never changes, so the loop ends only by returning false after a
	 * successful connect or by throwing. Each proxy-authentication failure clears
	 * AutenticadorBBGAC, installs a new default authenticator and tries again; any other error is
	 * printed and thrown as a BBException naming the URL.
	 */
	public boolean ehPrecisoAutenticar(String s_arquivo) throws BBException {
		Proxy proxy = null;
		Integer http_erro_conexao = HttpURLConnection.HTTP_PROXY_AUTH;
		while (http_erro_conexao.equals(HttpURLConnection.HTTP_PROXY_AUTH)) {
			try {
				CookieHandler.setDefault(new ListCookieHandler());
				proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.dadosServidorProxyForm.getEndereco(),
						new Integer(this.dadosServidorProxyForm.getPorta()).intValue()));	
				
				URL url = null;
				try {
					url = new URL(s_arquivo);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				HttpURLConnection uc = (HttpURLConnection) url.openConnection(proxy);
				uc.connect();
				return false;
			} catch (IOException ioex) {
				if (ioex.getMessage().indexOf(Integer.toString(HttpURLConnection.HTTP_PROXY_AUTH)) > 0) {
					AutenticadorBBGAC.limpaDados();
					Authenticator.setDefault(AutenticadorBBGAC.autentica());
				} else {
					ioex.printStackTrace();
					System.out.println("Erro ao conectar em: " + s_arquivo);
					throw new BBException("Erro ao conectar em: " + s_arquivo);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println("Erro ao conectar em: " + s_arquivo);
				throw new BBException("Erro ao conectar em: " + s_arquivo);
			}
		}
		return false;
	}
}
