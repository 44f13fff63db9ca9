/*
 * Checks end to end that the update download goes through an HTTP proxy once proxy settings are
 * saved. The test starts a tinyproxy process on a free loopback port, serves one small file from a
 * stub update server, points the update URL at it, saves the proxy settings and runs a
 * BBFileDownLoad. It then checks the last progress event and that every request the server logged
 * came via tinyproxy. The @After method undoes all of this, but only when a proxy process was
 * started.
 */
package br.com.bb.plugins.gac.util.net.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;
import br.com.bb.stubs.atualizacao.ServidorAtualizacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * With the proxy settings saved (SalvarDadosServidorProxyAction), the update download goes
 * through the proxy: Debian's tinyproxy on 127.0.0.1, started here (skipped when it is not
 * installed). Java leaves loopback hosts out of the proxy unless http.nonProxyHosts is set (empty
 * here), and the update server replacement listens on 127.0.0.1.
 */
public class BBGACProxyDownloadTest extends BancoDeTesteGac {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private Process tinyproxy;

	@After
	public void pararProxy() throws Exception {
		if (tinyproxy != null) {
			tinyproxy.destroy();
			tinyproxy.waitFor();
			// Saves the proxy as unused so later tests do not route through a stopped proxy.
			salvarProxy(false, "", "");
			// These are JVM-wide properties, so leaving them set would affect every later
			// connection in the same JVM.
			for (String chave : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "http.nonProxyHosts"}) {
				System.clearProperty(chave);
			}
		}
	}

	@Test
	public void oDownloadDaAtualizacaoPassaPeloProxyConfigurado() throws Exception {
		Assume.assumeTrue("tinyproxy", new File("/usr/bin/tinyproxy").canExecute());
		int porta = iniciarTinyproxy();
		File raiz = pasta.newFolder("servidor");
		// In ISO-8859-1 this content is 15 bytes, the number the final CONCLUIDO event must
		// report.
		Files.write(new File(raiz, "aplicativos.xml").toPath(), "<aplicativos/>\n".getBytes("ISO-8859-1"));
		ServidorAtualizacao servidor = new ServidorAtualizacao(raiz, 0);
		try {
			System.setProperty("http.nonProxyHosts", "");
			ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
			config.setURLAtualizarSistema(servidor.getEndereco());
			salvarProxy(true, "127.0.0.1", String.valueOf(porta));

			BBFileDownLoad download = new BBFileDownLoad("aplicativos.xml", 0L);
			download.setPath(config.getDirTemp());
			final List<String> eventos = new ArrayList<String>();
			download.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					eventos.add(e.getActionCommand());
				}
			});
			download.doDownLoad();

			// The assertion relies on every event having fired by the time doDownLoad returns.
			assertEquals("CONCLUIDO:15", eventos.get(eventos.size() - 1));
			List<String> pedidos = servidor.getPedidos();
			assertTrue(pedidos.toString(), pedidos.size() > 0);
			for (String pedido : pedidos) {
				// A request that reached the server directly would not name tinyproxy, so this
				// fails if any request skipped the proxy.
				assertTrue(pedido, pedido.startsWith("/aplicativos.xml via ") && pedido.contains("tinyproxy"));
			}
		} finally {
			// Stopped in finally so a failed assertion does not leave the server listening.
			servidor.parar();
		}
	}

	/**
	 * Loads the saved settings into the form first, so fields not touched here keep their stored
	 * values. It then sets the use flag, turns authentication off, sets address and port, and
	 * saves.
	 */
	private static void salvarProxy(boolean usa, String endereco, String porta) throws Exception {
		DadosServidorProxyForm form = new DadosServidorProxyForm();
		ActionFactory.getInstancia().novoRecuperarDadosServidorProxyAction().executar(form);
		form.setUsaServidorProxy(usa);
		form.setAutenticaServidorProxy(false);
		form.setEndereco(endereco);
		form.setPorta(porta);
		ActionFactory.getInstancia().novoSalvarDadosServidorProxyAction().executar(form);
	}

	private int iniciarTinyproxy() throws Exception {
		// The OS assigns a free port to a throwaway socket, and closing that socket releases the
		// port for tinyproxy to bind.
		ServerSocket livre = new ServerSocket(0);
		int porta = livre.getLocalPort();
		livre.close();
		File conf = pasta.newFile("tinyproxy.conf");
		Files.write(conf.toPath(), ("Port " + porta + "\nListen 127.0.0.1\nAllow 127.0.0.1\nTimeout 60\nMaxClients 10\n"
				+ "User nobody\nGroup nogroup\nLogLevel Info\n").getBytes("ISO-8859-1"));
		// -d keeps tinyproxy in the foreground, so this Process is the proxy itself and destroy()
		// stops it.
		tinyproxy = new ProcessBuilder("/usr/bin/tinyproxy", "-d", "-c", conf.getPath()).inheritIO().start();
		// Polls until the port accepts a connection: up to 50 attempts, each with a 200 ms connect
		// timeout and a 100 ms sleep after a failure, about 15 s at most.
		for (int i = 0; i < 50; i++, Thread.sleep(100)) {
			Socket socket = new Socket();
			try {
				socket.connect(new InetSocketAddress("127.0.0.1", porta), 200);
				return porta;
			} catch (Exception e) {
				// not yet
			} finally {
				socket.close();
			}
		}
		throw new IllegalStateException("tinyproxy nao abriu a porta " + porta);
	}
}
