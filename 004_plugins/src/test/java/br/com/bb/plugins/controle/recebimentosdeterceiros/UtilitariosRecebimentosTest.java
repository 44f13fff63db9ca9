package br.com.bb.plugins.controle.recebimentosdeterceiros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.controle.infraestrutura.ControleAcesso;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleInstalacao;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;
import br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario;
import br.com.bb.plugins.controle.infraestrutura.RoteadorUtilitarios;
import br.com.bb.plugins.interfaces.infraestrutura.FramePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.Login;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.persistencia.infraestrutura.UsuarioBD;
import br.com.bb.plugins.utilitarios.Criptografia;
import br.com.bb.plugins.utilitarios.Util;
import br.com.bb.stubs.recebimentos.ServidorAtualizacaoPlugins;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Os trabalhos do menu de utilitários e de configuração, pelos roteadores do programa.
 */
public class UtilitariosRecebimentosTest {

	/**
	 * Each test gets a new folder, so the database, backups and server files of one test never
	 * reach the next.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void preparar() throws Throwable {
		// Rebuilds the program environment inside the new folder before every test. The counts
		// below rely on it starting with a single user.
		AmbienteRecebimentos.preparar(pasta.getRoot());
	}

	private static RoteadorPlugins roteador() {
		return ControleAplicacao.getRoteadorPlugins();
	}

	/** O administrador inclui um usuário, que entra com a sua senha e depois é excluído. */
	@Test
	public void manutencaoDeUsuarios() throws Throwable {
		RoteadorUsuario r = new RoteadorUsuario();
		r.abrirManutencaoUsuario();
		Usuario u = new Usuario();
		u.setCodigoChave("maria");
		u.setNomeUsuario("Maria");
		// como DialogUsuario: a senha inicial é a própria chave
		u.setTextoSenha(Criptografia.cifrar(u.getCodigoChave()));
		r.incluirUsuario(u);
		// Two users here: the one from preparation plus the one just included.
		assertEquals(2, UsuarioBD.getUsuarioBD().obterLista().size());
		assertTrue(ControleAcesso.validarAcesso("maria", "maria"));
		assertTrue(u.alterarSenha("maria", "segredo2"));
		r.alterarUsuario(u);
		assertTrue(ControleAcesso.validarAcesso("maria", "segredo2"));
		// a troca de senha do usuário atual (a senha do administrador, exigida no primeiro acesso)
		assertTrue(ControleAcesso.validarAcesso("admin", "admin"));
		// Changing the current user's password needs the old one, which the check just above
		// confirms.
		assertTrue(r.alterarSenhaUsuarioAtual("admin", "novasenha"));
		assertTrue(ControleAcesso.validarAcesso("admin", "novasenha"));
		r.excluirUsuario(u);
		assertEquals(1, UsuarioBD.getUsuarioBD().obterLista().size());
	}

	/** Depois do acesso pela janela de login, a barra de situação mostra o convenente e a chave do usuário. */
	@Test(timeout = 60000)
	public void barraDeSituacaoAposOAcesso() throws Throwable {
		RemessaRetornoTest.configurar(pasta.getRoot());
		// Only the login dialog is handled here. It fills every text field with "admin" and queues
		// the confirmation on the event queue, so it runs after the dialog is shown. Any other
		// dialog returns false.
		AmbienteRecebimentos.aoAbrir = d -> {
			if (!(d instanceof Login)) {
				return false;
			}
			for (Component c : AmbienteRecebimentos.todos(d)) {
				if (c instanceof TextField) {
					((TextField) c).setText("admin");
				}
			}
			EventQueue.invokeLater(((Login) d)::confirmar);
			return true;
		};
		roteador().abrirLogin();
		Window janela = AmbienteRecebimentos.janela();
		try {
			Vector<Component> barra = new Vector<Component>();
			for (Component c : AmbienteRecebimentos.todos(janela)) {
				// The status bar pieces are found by their class name prefix. Exactly two are
				// expected: the convenente and the user key.
				if (c.getClass().getSimpleName().startsWith("FramePluginClosure")) {
					barra.addElement(c);
				}
			}
			assertEquals(2, barra.size());
			// Gives the screen time to paint before the capture.
			Thread.sleep(1000);
			Robot robo = new Robot();
			for (Component c : barra) {
				BufferedImage img = robo.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
				int azuis = 0;
				for (int x = 0; x < img.getWidth(); x++) {
					for (int y = 0; y < img.getHeight(); y++) {
						Color cor = new Color(img.getRGB(x, y));
						// A pixel counts when its blue is more than 60 above its red. More than 10
						// such pixels means the piece draws its text.
						if (cor.getBlue() > cor.getRed() + 60) {
							azuis++;
						}
					}
				}
				assertTrue(c.getClass().getSimpleName() + " sem texto", azuis > 10);
			}
		} finally {
			// The main window is hidden even when an assertion fails.
			janela.setVisible(false);
		}
	}

	/** Cópia de segurança num diretório, a lista das cópias e a restauração. */
	@Test
	public void becapeERestauracao() throws Throwable {
		File destino = pasta.newFolder("becape");
		RoteadorUtilitarios r = RoteadorUtilitarios.getRoteadorUtilitarios();
		r.efetuarBackup(destino.getPath());
		// The expected name is built from today's date, in the "AAAAMMDD" pattern.
		String nome = "DBT" + Util.formatarData(new Date(), "AAAAMMDD") + ".CSB";
		assertTrue(new File(destino, nome).isFile());
		Vector lista = r.obterListaBackup(destino.getPath() + File.separator);
		assertEquals(1, lista.size());

		// This user is added after the backup. The final count of 1 shows the restore removed it.
		Usuario u = new Usuario();
		u.setCodigoChave("depois");
		u.setTextoSenha(Criptografia.cifrar("depois"));
		RoteadorUsuario ru = new RoteadorUsuario();
		ru.abrirManutencaoUsuario();
		ru.incluirUsuario(u);
		assertEquals(2, UsuarioBD.getUsuarioBD().obterLista().size());

		GerenciadorListasEvent e = new GerenciadorListasEvent(r);
		// The backup row is handed over as the selected line, as if picked on screen.
		e.setLinhas(new Object[][] { (Object[]) lista.elementAt(0) });
		// a mensagem final, na tela sobre a barra de progresso, responde ao clique
		AmbienteRecebimentos.mensagensNaTela = true;
		// Runs on the event queue and inside semSaida, so an exit call made by the restore cannot
		// end the test JVM.
		semSaida(() -> naTela(() -> r.botaoOK(e)));
		// An empty list means every question shown on screen got an answer.
		assertEquals("[]", AmbienteRecebimentos.semResposta.toString());
		assertTrue(AmbienteRecebimentos.mensagens.toString(),
			AmbienteRecebimentos.mensagens.contains("Restauração efetuada com sucesso! Será necessário reiniciar o aplicativo."));
		assertTrue(ConexaoBancoDados.isConectado());
		assertEquals(1, UsuarioBD.getUsuarioBD().obterLista().size());
	}

	/** O período do lembrete de becape, lido do registro do plugin, abre a configuração e é gravado. */
	@Test
	public void periodoDoBecape() throws Throwable {
		// Preparation records 7 days. The dialog below types 15 and confirms.
		assertEquals(7, ((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0)).getNumeroDiasBackup());
		AmbienteRecebimentos.aoAbrir = d -> {
			((java.awt.TextComponent) AmbienteRecebimentos.componente(d, "BBPluginMaskedTextFieldDias")).setText("15");
			AmbienteRecebimentos.clicar(AmbienteRecebimentos.componente(d, "BBPluginButton1"));
			return AmbienteRecebimentos.fecharSeAberto(d);
		};
		RoteadorUtilitarios.getRoteadorUtilitarios().abrirInterfaceConfigurarBecape();
		assertFalse(AmbienteRecebimentos.mensagens.contains("Opção indisponível."));
		assertEquals(15, ((Plugin) PluginBD.getPluginBD().obterLista().elementAt(0)).getNumeroDiasBackup());
	}

	/** Sem a biblioteca nativa de manutenção do Access a compactação avisa e o programa segue. */
	@Test
	public void compactacaoSemBibliotecaNativa() throws Throwable {
		semSaida(() -> roteador().abrirCompactacaoBancodeDados());
		assertTrue(ConexaoBancoDados.isConectado());
		assertEquals(1, UsuarioBD.getUsuarioBD().obterLista().size());
		assertTrue(new File(ControleAplicacao.getDiretorioDados(), "BBDBT.mdb").isFile());
	}

	/** Diretórios de remessa/retorno e o programa externo do banco ("office") vêm da configuração; sem ela, dos diretórios do programa. */
	@Test
	public void diretoriosEProgramaExternoDoBanco() throws Throwable {
		File remessa = pasta.newFolder("bbtransf", "remessa");
		File retorno = pasta.newFolder("bbtransf", "retorno");
		// o diálogo dos diretórios: um campo vazio, depois as duas pastas existentes
		AmbienteRecebimentos.aoAbrir = d -> {
			java.awt.TextComponent r = (java.awt.TextComponent) AmbienteRecebimentos.componente(d, "BBPluginTextFieldRetorno");
			r.setText("");
			AmbienteRecebimentos.clicar(AmbienteRecebimentos.componente(d, "BBPluginButtonOk"));
			((java.awt.TextComponent) AmbienteRecebimentos.componente(d, "BBPluginTextFieldRemessa")).setText(remessa.getPath());
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			r.setText(retorno.getPath());
			AmbienteRecebimentos.clicar(AmbienteRecebimentos.componente(d, "BBPluginButtonOk"));
			return AmbienteRecebimentos.fecharSeAberto(d);
		};
		ControleAplicacao.configurarOffice();
		// o campo oculto do programa externo vem do diretório do programa, que o diálogo cria
		assertEquals("[Informe o caminho completo, Diretório do aplicativo de transmissão não localizado. Criar?]", AmbienteRecebimentos.mensagens.toString());
		// Configured folders come back with a trailing separator.
		assertEquals(retorno.getPath() + File.separator, ControleAplicacao.getDiretorioRetorno());
		AmbienteRecebimentos.aoAbrir = null;
		AmbienteRecebimentos.mensagens.clear();
		ControleAplicacao.setarParametroConfiguracao("remessa", remessa.getPath());
		assertEquals(remessa.getPath() + File.separator, ControleAplicacao.getDiretorioRemessa());
		ControleAplicacao.abrirOffice();
		// With no program found at the configured path, abrirOffice only shows a message.
		assertTrue(AmbienteRecebimentos.mensagens.toString().contains("não localizado"));
		File marca = new File(pasta.getRoot(), "executado");
		File programa = new File(pasta.getRoot(), "office.sh");
		// The script only creates the marker file, so the file's existence shows the program was
		// launched.
		Files.write(programa.toPath(), ("#!/bin/sh\ntouch '" + marca + "'\n").getBytes());
		programa.setExecutable(true);
		ControleAplicacao.setarParametroConfiguracao("office", programa.getPath());
		ControleAplicacao.abrirOffice();
		// Waits up to 50 × 100 ms = 5 s, since the program runs in its own process.
		for (int i = 0; i < 50 && !marca.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue(marca.exists());
	}

	/** A configuração da leitora grava procomp.ini no diretório do sistema. */
	@Test
	public void configuracaoDaLeitora() throws Throwable {
		Hashtable h = new Hashtable();
		h.put("porta", "COM1");
		h.put("modelo", "LS500");
		h.put("velocidade", "9600");
		h.put("tamanho", "8");
		h.put("stopbits", "1");
		h.put("paridade", "N");
		roteador().salvarConfiguracaoLeitora(h);
		// procomp.ini has seven lines in all, with the section header first.
		List linhas = Files.readAllLines(new File(ControleAplicacao.getDiretorioWindows(), "procomp.ini").toPath());
		assertEquals("[CMC7CX]", linhas.get(0));
		assertEquals("PORT=COM1", linhas.get(1));
		assertEquals(7, linhas.size());
	}

	/** As páginas de ajuda acompanham o programa e a ajuda abre a página pelo navegador. */
	@Test
	public void paginasDeAjuda() throws Throwable {
		String[] nomes = { "ajuda.htm", "indice.htm", "inclusaoclientes.htm", "geracaoremessa.htm", "resumoretorno.htm" };
		for (int i = 0; i < nomes.length; i++) {
			assertTrue(nomes[i], new File(ControleAplicacao.getDiretorioDocumentos(), nomes[i]).isFile());
		}
		roteador().abrirAjuda();
		assertFalse(AmbienteRecebimentos.mensagens.contains("Arquivo de ajuda não pode ser localizado!"));
		// A page name with no file brings the not-found message. The earlier check shows
		// abrirAjuda did not raise it.
		roteador().exibirAjudaHTML("inexistente");
		assertTrue(AmbienteRecebimentos.mensagens.contains("Arquivo de ajuda não pode ser localizado!"));
	}

	/** Nova versão no servidor de atualização (aqui em 127.0.0.1, como proxy HTTP). */
	@Test
	public void atualizacaoPeloServidor() throws Throwable {
		File servidor = pasta.newFolder("servidor", "dbt");
		Files.write(new File(servidor, "versao.txt").toPath(), "1.00.06".getBytes());
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(new File(servidor, "dbt.bba")))) {
			z.putNextEntry(new ZipEntry("versao.txt"));
			z.write("1.00.06".getBytes());
			z.putNextEntry(new ZipEntry("leiame.txt"));
			// Random bytes with a fixed seed keep the entry the same on every run and hard to
			// compress.
			byte[] b = new byte[2000];
			new java.util.Random(1).nextBytes(b);
			z.write(b);
		}
		// The port is read back from the server rather than fixed.
		ServidorAtualizacaoPlugins s = new ServidorAtualizacaoPlugins(servidor.getParentFile(), 0);
		// With these proxy properties, every HTTP request the program makes goes to the local
		// server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.getPorta()));
		// baixa, mas não instala agora (a instalação encerra o programa); as perguntas na tela,
		// sobre a barra de progresso, respondem ao clique
		AmbienteRecebimentos.mensagensNaTela = true;
		// Questions matching "localizar nova versão" or "Deseja baixar" get Yes, so the package
		// downloads. Every other question gets No, which keeps the installation from running.
		AmbienteRecebimentos.resposta = IConstantesMensagens.MSG_BTN_NAO;
		AmbienteRecebimentos.respostaSim = "localizar nova versão|Deseja baixar";
		try {
			naTela(() -> roteador().verificarAtualizacao());
			File bba = new File(ControleAplicacao.getDiretorioDados(), "dbt.bba");
			// Waits up to 5 s for the file to appear, then 500 ms more so the download ends before
			// the lengths are compared.
			for (int i = 0; i < 50 && !bba.isFile(); i++) {
				Thread.sleep(100);
			}
			Thread.sleep(500);
			assertTrue(AmbienteRecebimentos.mensagens.toString(), bba.isFile());
			assertEquals(new File(servidor, "dbt.bba").length(), bba.length());
			assertEquals("[]", AmbienteRecebimentos.semResposta.toString());
		} finally {
			// Proxy properties apply to the whole process, so they are cleared for later tests.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			s.parar();
		}
	}

	/** Dados de demonstração (convenente 0000500, convênio 99999) e a sua remoção. */
	@Test
	public void modoDemonstracao() throws Throwable {
		ControleInstalacao.getInstance().setStatus("D");
		AmbienteRecebimentos.programa.configurarDemonstracao();
		ConvenioDBT conv = new ConvenioDBT();
		conv.setNumeroConvenioDBT("99999");
		assertTrue(ConvenioDBTBD.getConvenioDBTBD().localizado(conv));
		assertTrue(ControleAplicacao.isDemonstracao());
		AmbienteRecebimentos.programa.desconfigurarDemonstracao();
		assertEquals("0000500", ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		assertFalse(ConvenioDBTBD.getConvenioDBTBD().localizado(conv));
	}

	/** Sem como ler a situação da instalação (banco fora do ar), os itens negados à demonstração ficam desabilitados. */
	@Test
	public void situacaoIlegivelNaoAbreOModoCompleto() throws Throwable {
		FramePlugin frame = ControleAplicacao.getFramePlugin();
		// depois do acesso, sem painel aberto de um teste anterior
		frame.fecharTodasInterfaces();
		frame.setIndLogin(true);
		MenuItem incluir = null;
		for (int i = 0; i < frame.getMenuBar().getMenuCount(); i++) {
			Menu menu = frame.getMenuBar().getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				if ("Incluir convenente".equals(menu.getItem(j).getLabel())) {
					incluir = menu.getItem(j);
				}
			}
		}
		assertTrue(incluir.isEnabled());
		// Disconnecting and moving the data folder away leaves the installation status unreadable.
		// The second setIndLogin must then disable the item.
		ConexaoBancoDados.desconectar();
		File dados = new File(ControleAplicacao.getDiretorioDados());
		assertTrue(dados.renameTo(new File(pasta.getRoot(), "dados-fora")));
		frame.setIndLogin(true);
		assertFalse(incluir.isEnabled());
	}

	interface Acao {
		void executar() throws Throwable;
	}

	/**
	 * Executa a ação na fila de eventos da tela, como um clique no menu ou num botão; se a tela não
	 * volta em 30 segundos, fecha os diálogos abertos e falha.
	 */
	static void naTela(Runnable acao) throws Throwable {
		// Array cells carry the error out of the lambda, which can only capture effectively final
		// locals.
		final Throwable[] erro = new Throwable[1];
		final CountDownLatch fim = new CountDownLatch(1);
		java.awt.EventQueue.invokeLater(() -> {
			try {
				acao.run();
			} catch (Throwable t) {
				erro[0] = t;
			} finally {
				fim.countDown();
			}
		});
		// On timeout, disposing visible dialogs releases a modal dialog holding the event queue.
		// The code then waits up to 10 s more before failing.
		if (!fim.await(30, TimeUnit.SECONDS)) {
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof java.awt.Dialog && w.isVisible()) {
					w.dispose();
				}
			}
			fim.await(10, TimeUnit.SECONDS);
			fail("A tela parou: " + AmbienteRecebimentos.mensagens);
		}
		// Rethrown on the test thread, so assertion errors inside the action fail the test.
		if (erro[0] != null) {
			throw erro[0];
		}
	}

	/** Executa a ação; um System.exit dentro dela não encerra a JVM dos testes. */
	@SuppressWarnings("removal")
	static void semSaida(Acao acao) throws Throwable {
		SecurityManager anterior = System.getSecurityManager();
		// The empty checkPermission allows everything. Only checkExit refuses, so System.exit
		// throws a SecurityException from inside the action. The previous manager comes back in
		// finally.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}
			public void checkExit(int status) {
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		try {
			acao.executar();
		} finally {
			System.setSecurityManager(anterior);
		}
	}
}
