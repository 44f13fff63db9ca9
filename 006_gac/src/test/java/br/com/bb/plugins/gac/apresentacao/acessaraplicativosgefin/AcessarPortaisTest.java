package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.LeiauteImportacaoExportacaoTest;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuItem;
import br.com.bb.plugins.gac.util.swing.menu.MenuMaps;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;
import br.com.bb.plugins.gac.util.view.ViewPrincipalListener;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each bank-portal button's action opens its address in the system browser
 * (UtilAbrirBrowserPadrao: the first of firefox, opera, ... that "which" finds). The browser is a
 * stand-in script named firefox, first on the PATH of a second JVM that runs the actions (the
 * browser is looked up on the PATH the JVM started with); it writes each address to a file.
 */
public class AcessarPortaisTest extends BancoDeTesteGac {

	/**
	 * Keep these in the same order as the expected addresses below, since the log file is compared
	 * line by line. Each name is relative to br.com.bb.plugins.gac.apresentacao.
	 */
	private static final String[] ACOES = {
			"acessaraplicativosgefin.action.RemessaGefinAction",
			"acessaraplicativosgefin.action.RetornoGefinAction",
			"acessaraplicativosaasp.action.RemessaAASPAction",
			"acessaraplicativosaasp.action.RetornoAASPAction",
			"acessaraplicativosaasp.action.AcessarAplicativosRefazimentoAASPAction",
			"acessaraplicativosaasp.action.AcessarAplicativosRefazimentoGefinAction"};

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void cadaBotaoDePortalAbreSeuEnderecoNoNavegador() throws Exception {
		File bin = pasta.newFolder("bin");
		File navegador = new File(bin, "firefox");
		// The script appends (>>), so each action adds one line and does not replace the previous
		// one.
		Files.write(navegador.toPath(), "#!/bin/sh\necho \"$@\" >> \"$NAVEGADOR_LOG\"\n".getBytes("ISO-8859-1"));
		navegador.setExecutable(true);
		File registro = new File(pasta.getRoot(), "navegador.log");

		// The child uses the same JDK and class path as this test, runs headless, and starts at
		// main below.
		ProcessBuilder jvm = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true",
				"-cp", System.getProperty("java.class.path"), AcessarPortaisTest.class.getName());
		// The folder holding the script goes first on PATH, so a firefox installed on the machine
		// is never the one found. Since firefox is first in the lookup order, no other browser is
		// tried.
		jvm.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
		jvm.environment().put("NAVEGADOR_LOG", registro.getPath());
		// Exit code 0 comes only from System.exit(0) at the end of main. An exception from an
		// action ends the child JVM with a non-zero code. waitFor has no timeout.
		assertEquals(0, jvm.inheritIO().start().waitFor());

		List<String> enderecos = Files.readAllLines(registro.toPath());
		assertEquals(Arrays.asList(
				"https://autoatendimento.example/aapj/liemp.bb?codigoTransacao=IED1",
				"https://autoatendimento.example/aapj/liemp.bb?codigoTransacao=IED3&indicadorTransacao=1",
				"https://autoatendimento.example/aapj/ligov.bb?codigoTransacao=IED1",
				"https://autoatendimento.example/aapj/ligov.bb?codigoTransacao=IED3&indicadorTransacao=1",
				"https://autoatendimento.example/aapj/ligov.bb?codigoTransacao=IED9",
				"https://autoatendimento.example/aapj/liemp.bb?codigoTransacao=IED9"), enderecos);
	}

	/**
	 * From the top menu "Remessa e Retorno": each portal item opens its pop-up (title, message, ABRIR with the
	 * portal's action), closed again with FECHAR.
	 */
	@Test
	public void cadaItemDePortalDoMenuAbreSuaJanela() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		final ViewPrincipalListener principal = (ViewPrincipalListener) contexto().getBean("viewPrincipalListener");
		MenuMaps menus = (MenuMaps) contexto().getBean("gacMenuMaps");
		java.util.Map itens = menus.getMenuMap().get("arquivos").getSubmenus();
		String[][] portais = { { "gefin", "ViewAcessoGefin" }, { "gefinremessa", "ViewRemessaArquivoGefin" },
				{ "gefinretorno", "ViewRetornoArquivoGefin" }, { "gefinrefazimento", "ViewAcessarAplicativosRefazimentoGefin" },
				{ "aasp", "ViewAcessaoAASP" }, { "aaspremessa", "ViewRemessaAASPPopup" }, { "aaspretorno", "ViewRetornoAASPPopup" },
				{ "aasprefazimento", "ViewAcessarAplicativosRefazimentoAASPPopup" } };
		for (String[] portal : portais) {
			final BBJMenuItem item = (BBJMenuItem) itens.get(portal[0]);
			assertNotNull(portal[0], item);
			// invokeLater leaves this thread free to look for the window and then close it.
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					principal.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
				}
			});
			Window janela = null;
			// This polls up to 100 times, 100 ms apart, about 10 seconds in all. The sleep sits in
			// the update clause, so it only follows a pass that found nothing. If several matching
			// pop-ups are showing, the last one listed wins, so each must be closed before the
			// next item.
			for (int i = 0; i < 100 && janela == null; i++, Thread.sleep(100)) {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof ViewAplicativoExternoPopup) {
						janela = w;
					}
				}
			}
			// FECHAR is clicked before the assertion, so the pop-up is closed even when its class
			// is wrong. The returned text goes into the failure message.
			String mensagem = LeiauteImportacaoExportacaoTest.clicar("FECHAR");
			assertTrue(portal[0] + ": " + mensagem, janela != null && janela.getClass().getSimpleName().equals(portal[1]));
		}
	}

	/** The second JVM: the program's settings and context on a test database, then each portal action in turn. */
	public static void main(String[] args) throws Exception {
		prepararBanco();
		// Each action needs a public no-argument constructor. executar is given no form.
		for (String acao : ACOES) {
			((PluginActionAbstrato) Class.forName("br.com.bb.plugins.gac.apresentacao." + acao).getDeclaredConstructor().newInstance()).executar(null);
			Thread.sleep(500); // the browser runs on its own; one address at a time in the file
		}
		// This ends the JVM even if threads started by the actions are still alive, and it hands
		// the parent its exit code.
		System.exit(0);
	}
}
