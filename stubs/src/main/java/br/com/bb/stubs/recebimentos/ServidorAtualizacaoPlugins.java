// Stand-in for the remote server the receivables program (004) asks for a newer version of a plugin:
// it answers, on 127.0.0.1, GET .../plugins/<código>/versao.txt and .../plugins/<código>/<código>.bba
// from a folder (<pasta>/<código>/...). The program reaches it as its HTTP proxy
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<porta>), so the URLs it builds stay as they are.
package br.com.bb.stubs.recebimentos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ServidorAtualizacaoPlugins {

	private final File pasta;
	private final HttpServer servidor;

	public ServidorAtualizacaoPlugins(File pasta, int porta) throws IOException {
		this.pasta = pasta.getCanonicalFile();
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		servidor.createContext("/", new HttpHandler() {
			public void handle(HttpExchange troca) throws IOException {
				responder(troca);
			}
		});
		servidor.start();
	}

	public int getPorta() {
		return servidor.getAddress().getPort();
	}

	public void parar() {
		servidor.stop(0);
	}

	/** O caminho depois de ".../plugins/" é procurado na pasta; versao.txt vai como texto. */
	private void responder(HttpExchange troca) throws IOException {
		String caminho = troca.getRequestURI().getPath();
		int i = caminho.indexOf("/plugins/");
		File arquivo = new File(pasta, i < 0 ? caminho : caminho.substring(i + "/plugins/".length())).getCanonicalFile();
		byte[] corpo = new byte[0];
		int codigo = 404;
		if (arquivo.toPath().startsWith(pasta.toPath()) && arquivo.isFile()) {
			corpo = Files.readAllBytes(arquivo.toPath());
			codigo = 200;
			troca.getResponseHeaders().set("Content-Type", arquivo.getName().endsWith(".txt") ? "text/plain" : "application/octet-stream");
		}
		System.out.println("ServidorAtualizacaoPlugins: " + codigo + " " + troca.getRequestURI());
		troca.sendResponseHeaders(codigo, corpo.length == 0 ? -1 : corpo.length);
		try (OutputStream saida = troca.getResponseBody()) {
			saida.write(corpo);
		}
	}

	/** ServidorAtualizacaoPlugins &lt;pasta&gt; [porta] */
	public static void main(String[] args) throws IOException {
		ServidorAtualizacaoPlugins servidor = new ServidorAtualizacaoPlugins(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Atualizacao de plugins em 127.0.0.1:" + servidor.getPorta() + " servindo " + servidor.pasta);
	}
}
