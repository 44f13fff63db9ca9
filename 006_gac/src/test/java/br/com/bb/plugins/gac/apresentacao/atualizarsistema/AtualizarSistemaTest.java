/*
 * Builds a module jar, lets the program's own catalogue generator write aplicativos.xml beside it
 * in a temporary folder, and serves that folder through ServidorAtualizacao, whose address becomes
 * the update URL. The tests drive the update actions from ActionFactory in the order the screens
 * call them: list the installed applications, download the descriptor, process it, download the
 * packages, then save. One test follows the module through download, install at the next start and
 * removal. Others check the error for a catalogue that cannot be written, cancelling from the
 * download popup, and updating the basic module from a zip. The server is stopped after every
 * test.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.TelaDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.RemoverAplicacaoAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.view.ViewBaixarAplicativosPopup;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.action.InstalarModuloAction;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.form.IniciarUtilizacaoForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.util.AtualizacaoModuloBasico;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.GerarXMLAplicativos;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;
import br.com.bb.stubs.atualizacao.ServidorAtualizacao;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A module listed in the update server's catalogue (written by the program's own
 * GerarXMLAplicativos) is downloaded into BBGACC.SERVICOS, installed into plugins/ at the next
 * start with its SRVC row and tables, and then marked for removal; the base package (bbgac.zip)
 * updates the basic module. The server is the replacement in stubs/; the packages are test input.
 */
public class AtualizarSistemaTest extends BancoDeTesteGac {

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so every test starts
	 * from an empty server root.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Shared by the setup, the tests and the teardown; its getPedidos list records the paths that
	 * were requested, which is how the tests see that "/bbtst.jar" was fetched.
	 */
	private ServidorAtualizacao servidor;
	/**
	 * Its length is the size the catalogue must report and the size of the downloaded and
	 * installed copies.
	 */
	private File jar;
	/**
	 * Holds bbtst.jar and aplicativos.xml, and is the folder the server serves.
	 */
	private File raiz;

	/**
	 * The jar must already be in raiz when CarregaAplicativos lists the folder, otherwise the
	 * catalogue would have no module entry.
	 */
	@Before
	public void publicarModulo() throws Exception {
		raiz = pasta.newFolder("servidor");
		jar = moduloDeTeste(new File(raiz, "bbtst.jar"));
		GerarXMLAplicativos catalogo = new GerarXMLAplicativos();
		catalogo.getPasta().setText(raiz.getPath());
		catalogo.CarregaAplicativos();
		// Passes the Executar button as the event source, as a click would, so the generator
		// writes aplicativos.xml into raiz.
		catalogo.actionPerformed(new ActionEvent(catalogo.getButtonExecutar(), 0, null));
		servidor = new ServidorAtualizacao(raiz, 0);
		// From here on, the download actions fetch from the local server rather than a configured
		// remote one.
		ConfiguracaoProperties.getConfiguracaoProperties().setURLAtualizarSistema(servidor.getEndereco());
		ConfiguracaoProperties.getConfiguracaoProperties().setProperty("usa.servidor.proxy", "2"); // no proxy here
	}

	@After
	public void pararServidor() {
		// servidor is still null when the setup failed before starting it; the check keeps a
		// NullPointerException here from hiding that first failure.
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void baixaOModuloDoCatalogoEOInstalaNoInicioSeguinte() throws Exception {
		// the downloaded rows are saved with the user shown in the main window (FramePrincipal)
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		ActionFactory acoes = ActionFactory.getInstancia();
		AtualizarSistemaForm form = FormFactory.getInstancia().novoAtualizarSistemaForm();

		// The installed list has to be loaded first, because processing the descriptor compares
		// the catalogue with it to decide what is new.
		acoes.novoListarAplicativosSistemaAction().executar(form);
		BBFileDownLoad descritor = new BBFileDownLoad("aplicativos.xml", 0L);
		descritor.setPath(config.getDirTemp());
		form.setFileDownload(descritor);
		acoes.novoDowloadXMLDescritorAction().executar(form);
		acoes.novoProcessarXMLDescritorAction().executar(form);

		List<AplicativoDisponivelInstalacaoBO> novos = form.getListaAplicativosDisponiveisInstalacao();
		// Exactly one entry, because raiz holds only bbtst.jar and TST is not installed yet.
		assertEquals(1, novos.size());
		AplicativoDisponivelInstalacaoBO modulo = novos.get(0);
		assertEquals("TST", modulo.getCodigo());
		// Proves that the generator recorded the jar's real byte count.
		assertEquals(jar.length(), modulo.getTamanho());

		// what a row of ViewBaixarAplicativosPopup does, then its save
		BBFileDownLoad download = new BBFileDownLoad(modulo.getNomejar(), modulo.getTamanho());
		download.setPath(config.getDirTemp());
		final List<String> eventos = new ArrayList<String>();
		// Collects each action command the download fires; for a jar of N bytes, the last one must
		// be "CONCLUIDO:N".
		download.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				eventos.add(e.getActionCommand());
			}
		});
		download.doDownLoad();
		assertEquals("CONCLUIDO:" + jar.length(), eventos.get(eventos.size() - 1));
		// The module is saved as a new install with no updates; afterwards
		// verificarModuloAplicativo reports TST as present.
		form.setAplicativosInstalados(novos);
		form.setAplicativosAtualizados(new ArrayList<Object>());
		acoes.novoSalvarAplicacoesAction().executar(form);
		assertTrue(servidor.getPedidos().contains("/bbtst.jar"));
		IniciarUtilizacaoFacade inicio = new IniciarUtilizacaoFacade();
		assertTrue(inicio.verificarModuloAplicativo("TST"));

		// the next start: the package goes from the BLOB into plugins/, the module is registered
		// and its tables are created
		IniciarUtilizacaoForm instalar = new IniciarUtilizacaoForm();
		// Order matters: the package is first installed into plugins/ and registered, and only
		// then does the structure update create the tables described in the jar's tabelas_tst.xml.
		instalar.setNomeModulo("TST");
		new InstalarModuloAction().executar(instalar);
		inicio.atualizarEstruturaBancoDados("TST");

		File instalado = new File(config.getDirProg(), "plugins/bbtst.jar");
		assertEquals(jar.length(), instalado.length());
		assertEquals(1, contar("SRVC", "TX_IDFR_SRVC = ?", "TST"));
		// RDB$RELATIONS is the Firebird system table of relations, so a count of 1 means TST_ITEM
		// was created.
		assertEquals(1, contar("RDB$RELATIONS", "RDB$RELATION_NAME = ?", "TST_ITEM"));

		// remove: the SERVICOS row goes and the module is listed for removal at the next start
		AtualizarSistemaForm remover = FormFactory.getInstancia().novoAtualizarSistemaForm();
		acoes.novoListarAplicativosSistemaAction().executar(remover);
		for (AplicativoInstaladoBO instaladoBO : remover.getListaAplicativosInstalados()) {
			// Codes are compared after trim, so padding does not stop the match; every other
			// module is explicitly unmarked, so only TST is removed.
			instaladoBO.setMarcado("TST".equals(instaladoBO.getCodigo().trim()));
		}
		new RemoverAplicacaoAction().executar(remover);
		assertFalse(inicio.verificarModuloAplicativo("TST"));
		// Entries in the removal list end with a semicolon, so a match on "TST;" cannot be
		// confused with a longer code that starts with TST.
		assertTrue(config.getRemoverModulo().contains("TST;"));
		// Does what the next start does for a listed module: it deletes plugins/bbtst.jar.
		inicio.removerJarModulo("TST");
		assertFalse(instalado.exists());
	}

	/** A catalogue that cannot be written (its folder gone since it was listed) shows the error instead of nothing. */
	@Test
	public void catalogoQueNaoSeGravaMostraOErro() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		final GerarXMLAplicativos catalogo = new GerarXMLAplicativos();
		// This subfolder of raiz is never created, so writing aplicativos.xml there has to fail.
		catalogo.getPasta().setText(new File(raiz, "removida").getPath());
		catalogo.CarregaAplicativos();
		final JFrame janela = new JFrame("Configurar XML Aplicativos");
		// The frame is built and shown on the event thread, and is visible before clicar looks for
		// its button.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				janela.setContentPane(catalogo);
				janela.pack();
				janela.setVisible(true);
			}
		});
		try {
			TelaDeTesteGac.clicar(janela, "Executar");
			// Waits until the error label shows, then presses OK in the dialog that holds it so
			// the dialog does not stay open.
			Component erro = TelaDeTesteGac.esperar(JLabel.class, "Não foi possível gravar o arquivo aplicativos.xml");
			TelaDeTesteGac.clicar(SwingUtilities.getWindowAncestor(erro), "OK");
		} finally {
			// Runs even when the label never appears, so no test frame is left on screen.
			janela.dispose();
		}
	}

	/** Cancel in the download window stops the downloads: the module cut short is not saved. */
	@Test
	public void cancelarOsDownloadsNaoSalvaOModulo() throws Exception {
		TelaDeTesteGac.janelaPrincipal();
		final Map<String, Object> contexto = new HashMap<String, Object>();
		// The keys the download popup reads: nothing to update, one module to install whose file
		// name and size match the served jar, and both flags false.
		contexto.put("LISTAATUALIZAR", new ArrayList<Object>());
		contexto.put("LISTAINSTALAR", new ArrayList<Object>(Arrays.asList(new AplicativoDisponivelInstalacaoBO("TST",
				"Modulo de teste", "1.00.00", "12/12/2026", "", jar.getName(), jar.length(), "0"))));
		contexto.put("INCOMPATIVEL", false);
		contexto.put("INCOMPLETO", false);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// opened as ViewAtualizarSistema opens it; CANCELAR is clicked before the downloads start (half a second later)
				final ViewBaixarAplicativosPopup janela = (ViewBaixarAplicativosPopup) ViewController.getInstance()
						.goToView("GACBAIXARAPLICATIVOS", contexto, false);
				// A one-shot timer fires on the event thread 100 ms after it starts and presses
				// CANCELAR.
				Timer cancelar = new Timer(100, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						janela.getBtnCancelar().doClick();
					}
				});
				cancelar.setRepeats(false);
				cancelar.start();
				janela.doShow(contexto);
			}
		});
		// Polls at most 100 times, 100 ms apart (about 10 s), and stops as soon as the server has
		// seen the jar request.
		for (int i = 0; i < 100 && !servidor.getPedidos().contains("/bbtst.jar"); i++) {
			Thread.sleep(100);
		}
		Thread.sleep(1000); // the cancelled download reports, and a save would be queued
		TelaDeTesteGac.esperarEventos();
		// The request did reach the server, so the missing module row is due to the cancel, not to
		// a download that never ran.
		assertTrue(servidor.getPedidos().contains("/bbtst.jar"));
		assertFalse(new IniciarUtilizacaoFacade().verificarModuloAplicativo("TST"));
	}

	@Test
	public void atualizaOModuloBasicoComOPacoteDoServidor() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		// the base package: a zip unpacked into the program's folder (one marker file here)
		File pacote = new File(raiz, "bbgac.zip");
		// The entry goes into the program folder when the package is unpacked; its text is what
		// the final check reads back.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pacote));
		zip.putNextEntry(new ZipEntry("atualizacao-teste.txt"));
		zip.write("modulo basico 1.00.01".getBytes("ISO-8859-1"));
		// Closing writes the zip's central directory, so pacote.length() is the final size that
		// goes into the catalogue.
		zip.close();
		// Replaces the generated catalogue with a single GAC entry pointing at bbgac.zip, so
		// processing treats it as an update of the basic module.
		Files.write(new File(raiz, "aplicativos.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<aplicativos>\n"
				+ "  <aplicativo>\n    <sigla>GAC</sigla>\n    <titulo>Modulo basico</titulo>\n    <versao>1.00.01</versao>\n"
				+ "    <versaodb>1.00.00</versaodb>\n    <datapacote>12/12/2026</datapacote>\n    <nomejar>bbgac.zip</nomejar>\n"
				+ "    <tamanho>" + pacote.length() + "</tamanho>\n  </aplicativo>\n</aplicativos>\n").getBytes("ISO-8859-1"));
		ActionFactory acoes = ActionFactory.getInstancia();
		AtualizarSistemaForm form = FormFactory.getInstancia().novoAtualizarSistemaForm();
		acoes.novoListarAplicativosSistemaAction().executar(form);
		BBFileDownLoad descritor = new BBFileDownLoad("aplicativos.xml", 0L);
		descritor.setPath(config.getDirTemp());
		form.setFileDownload(descritor);
		acoes.novoDowloadXMLDescritorAction().executar(form);
		acoes.novoProcessarXMLDescritorAction().executar(form);
		assertEquals(1, form.getListaModuloBasicoParaAtualizar().size());

		// what AtualizarModuloBasicoAction's download window does before the restart
		BBFileDownLoad download = new BBFileDownLoad("bbgac.zip", pacote.length());
		download.setPath(config.getDirTemp());
		download.doDownLoad();
		// The package is saved as an update with no new installs, which is the state the restart
		// picks up.
		form.setAplicativosAtualizados(form.getListaModuloBasicoParaAtualizar());
		form.setAplicativosInstalados(new ArrayList<Object>());
		acoes.novoSalvarAplicacoesAction().executar(form);

		// what the restarted program runs first (ReinicializadorDeAplicacao's task)
		AtualizacaoModuloBasico.getInstance().run();
		File instalado = new File(config.getDirProg(), "atualizacao-teste.txt");
		try {
			assertEquals("modulo basico 1.00.01", new String(Files.readAllBytes(instalado.toPath()), "ISO-8859-1"));
		} finally {
			// Deleted even when the check fails, so the marker file does not stay in the program
			// folder for other tests.
			instalado.delete();
		}
	}

	/** A module jar as the program reads it: the plugin bean and the module's table structure. */
	private static File moduloDeTeste(File arquivo) throws Exception {
		JarOutputStream saida = new JarOutputStream(new FileOutputStream(arquivo));
		try {
			// The plugin bean entry gives the module the name TST, its title and its versions.
			saida.putNextEntry(new ZipEntry("META-INF/services/tst.points.ctx.xml"));
			saida.write(("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<beans>\n"
					+ "\t<bean id=\"pluginTST\" class=\"br.com.bb.plugins.gac.util.controller.view.Plugin\">\n"
					+ "\t\t<property name=\"nome\" value=\"TST\"/>\n"
					+ "\t\t<property name=\"titulo\" value=\"Modulo de teste\"/>\n"
					+ "\t\t<property name=\"versao\" value=\"1.00.00\"/>\n"
					+ "\t\t<property name=\"versaoDB\" value=\"1.00.00\"/>\n"
					+ "\t\t<property name=\"datapacote\" value=\"12/12/2026\"/>\n"
					+ "\t\t<property name=\"tipoSegmento\" value=\"3\"/>\n"
					+ "\t</bean>\n</beans>\n").getBytes("ISO-8859-1"));
			// Defines table TST_ITEM with primary key CD_ITEM; the structure update builds the
			// table from this entry.
			saida.putNextEntry(new ZipEntry("recursos/tabelas_tst.xml"));
			saida.write(("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<tabelas>\n\t<versao vrs=\"1.00.00\"/>\n"
					+ "\t<tabela nome=\"TST_ITEM\" versao=\"1.0\" basica=\"N\" sobreescrever=\"N\">\n"
					+ "\t\t<campo nome=\"CD_ITEM\" tipo=\"INTEGER\" tamanho=\"10\" permitenulo=\"N\" sequencial=\"1\"/>\n"
					+ "\t\t<campo nome=\"TX_DCR\" tipo=\"VARCHAR(60)\" tamanho=\"60\" permitenulo=\"S\" sequencial=\"2\"/>\n"
					+ "\t\t<chaveprimaria nome=\"TST_ITEM_PK\">\n\t\t\t<campo nome=\"CD_ITEM\" sequencial=\"1\"/>\n"
					+ "\t\t</chaveprimaria>\n\t</tabela>\n</tabelas>\n").getBytes("ISO-8859-1"));
		} finally {
			// Closing in finally writes the jar's central directory even if a write fails; without
			// it the archive cannot be read back.
			saida.close();
		}
		return arquivo;
	}
}
