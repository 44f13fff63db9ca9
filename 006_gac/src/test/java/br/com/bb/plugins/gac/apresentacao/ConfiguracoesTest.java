/*
 * Integration tests that drive the settings screens' actions directly with filled-in forms, then
 * check where each result lands. That is BBGAC.properties or Periferico.ini in the working
 * directory, read back through ler, or rows of the test database read through consultar and
 * executar from BancoDeTesteGac. Two tests drive the Swing screens through TelaDeTesteGac. One
 * test swaps private fields of the ApplicationContextFactory singleton by reflection and puts them
 * back in finally, so later tests get the working context again.
 */
package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.TelaDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.action.GravarCadastrarPerifericosAction;
import br.com.bb.plugins.gac.apresentacao.cadastrarperifericos.form.ManterPerifericoForm;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action.RecuperarAssinaturaDigitalAction;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action.SalvarAssinaturaDigitalAction;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form.AssinaturaDigitalForm;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.action.SalvarConfiguracoesBancoDadosAction;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action.ConfigurarCopiaDeSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action.ListarCopiaDeSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.form.ListarCopiaDeSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.action.SalvarDadosServidorProxyAction;
import br.com.bb.plugins.gac.apresentacao.configurardadosservidorproxy.form.DadosServidorProxyForm;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.action.GravarConfigurarScannerAction;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.form.ConfigurarScannerForm;
import br.com.bb.plugins.gac.apresentacao.login.proxy.action.LoginProxyAction;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginProxyForm;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.action.MapearDiretoriosAction;
import br.com.bb.plugins.gac.apresentacao.manterdiretorio.form.MapearDiretoriosForm;
import br.com.bb.plugins.gac.negocio.business.ConfigurarBancoDadosBO;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.model.ConfigurarBancoDadosModel;
import br.com.bb.plugins.gac.negocio.to.DadosServidorProxyTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.seguranca.AutenticadorBBGAC;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/** Settings through their actions; evidence in BBGAC.properties, Periferico.ini or the database. */
public class ConfiguracoesTest extends BancoDeTesteGac {

	/** Saving the network settings rebuilds the URLs in BBGAC.properties; the test of a port where nothing answers gives the diagnosis. */
	@Test
	public void configuraBancoDeDados() throws Exception {
		ConfigurarBancoDadosForm form = new ConfigurarBancoDadosForm();
		ConfigurarBancoDadosBO bo = novoBO("3050");
		form.setConfigurarBancoDadosBO(bo);
		new SalvarConfiguracoesBancoDadosAction().executar(form);
		assertEquals("jdbc:firebirdsql://127.0.0.1:3050/BBGACA", propriedades().getProperty("hibernate.jdbc.url"));
		assertEquals("jdbc:firebirdsql://127.0.0.1:3050/BBGACC", propriedades().getProperty("hibernate.jdbc.url.controle"));

		// Port 1 has nothing listening, so the connection test fails. Its log keeps the URL it
		// tried at index 1 and adds the line telling the user to check the named server.
		List<String> log = new ConfigurarBancoDadosModel().testar(novoBO("1"));
		assertEquals("jdbc:firebirdsql://127.0.0.1:1/BBGACA", log.get(1));
		assertTrue(log.toString(), log.contains("Verifique no Servidor \"127.0.0.1\":"));
	}

	/**
	 * A context that fails to build (a file of its list missing) shows the error and opens the database
	 * configuration once, on the minimal context, instead of failing again inside that dialog; the caller gets a context.
	 */
	@Test(timeout = 120000)
	public void contextoQueFalhaAbreAConfiguracaoDoBanco() throws Exception {
		TelaDeTesteGac.janelaPrincipal(); // skips without a display
		final ApplicationContextFactory fabrica = ApplicationContextFactory.getInstance();
		// Kept so finally can put the working context back after the broken build.
		ApplicationContext completo = fabrica.getApplicationContext();
		// Private fields of the factory: the list of files the context is built from, and the
		// cached context itself.
		Field arquivos = ApplicationContextFactory.class.getDeclaredField("arquivos");
		Field contexto = ApplicationContextFactory.class.getDeclaredField("applicationContext");
		arquivos.setAccessible(true);
		contexto.setAccessible(true);
		String[] originais = (String[]) arquivos.get(fabrica);
		// A one-element array lets the anonymous thread hand its result back, since captured
		// locals must be final.
		final ApplicationContext[] obtido = new ApplicationContext[1];
		// The call blocks while its modal dialogs are up, so it runs on its own thread and this
		// thread dismisses the dialogs.
		Thread inicio = new Thread() {
			public void run() {
				obtido[0] = fabrica.getApplicationContext();
			}
		};
		try {
			arquivos.set(fabrica, new String[] { "nao-existe.xml" });
			// Dropping the cached context forces the next getApplicationContext to build from the
			// list that names a missing file.
			fabrica.unload();
			inicio.start();
			// The error message comes first; hiding it lets the blocked call go on to the database
			// configuration dialog, found by its TESTAR CONEX button.
			esconder(TelaDeTesteGac.esperar(JOptionPane.class, null));
			esconder(TelaDeTesteGac.esperar(AbstractButton.class, "TESTAR CONEX"));
			// Waits at most 30 seconds; the test's 120000 ms timeout bounds the whole run, dialogs
			// included.
			inicio.join(30000);
			assertNotNull(obtido[0]);
		} finally {
			// Restored whatever happened; otherwise later tests would get the missing-file list or
			// the minimal context.
			arquivos.set(fabrica, originais);
			contexto.set(fabrica, completo);
		}
	}

	/** Hides the (modal) window of the component on the event thread, which lets its caller go on. */
	private static void esconder(Component c) throws Exception {
		// Swing components are changed on the event thread. Hiding a modal dialog returns its show
		// call on the thread that opened it.
		final Window janela = SwingUtilities.getWindowAncestor(c);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				janela.setVisible(false);
			}
		});
	}

	/** The backup reminder (days) goes to CFG_GRDR_SIS_CLI, is read back by the listing and drives the reminder at start. */
	@Test
	public void configuraLembreteDeCopia() throws Exception {
		ListarCopiaDeSegurancaForm form = new ListarCopiaDeSegurancaForm();
		// The listing action returns the view name and fills the form from the stored row.
		assertEquals("GACCONFIGBACKUP", new ListarCopiaDeSegurancaAction().executar(form));
		form.setNumeroDiasCopiaSeguranca("15");
		new ConfigurarCopiaDeSegurancaAction().executar(form);
		// The JDBC type of the value depends on the column, so it is read through Number.
		assertEquals(15, ((Number) consultar("SELECT NR_DD_COP_SGCA FROM CFG_GRDR_SIS_CLI WHERE TX_IDFR_SRVC = 'GAC'")).intValue());
		ListarCopiaDeSegurancaForm relido = new ListarCopiaDeSegurancaForm();
		new ListarCopiaDeSegurancaAction().executar(relido);
		assertEquals("15", relido.getNumeroDiasCopiaSeguranca());

		// the reminder at start (MI035) is due when the last copy is older than those days
		copiaFeitaHa(20);
		// With 15 days saved and a copy 20 days old, 20 is past 15, so both start-up checks report
		// the reminder as due.
		assertTrue(new IniciarUtilizacaoFacade().testarCopiaSeguranca());
		assertTrue(new IniciarUtilizacaoFacade().testarDiaBackup());
		// The 20-day row stays in the table, so the false results show that the newest copy is the
		// one compared against the 15 days.
		copiaFeitaHa(1);
		assertFalse(new IniciarUtilizacaoFacade().testarCopiaSeguranca());
		assertFalse(new IniciarUtilizacaoFacade().testarDiaBackup());
	}

	/**
	 * Saving the reminder's days keeps the date of the last copy the program keeps beside them (set at the
	 * start-up check, ManterEstruturaBancoDadosModel.testarCopiaSeguranca), which the reminder falls back on.
	 */
	@Test
	public void frequenciaMantemDataDaUltimaCopia() throws Exception {
		// Puts a date in place first, so the save below has a value it could lose.
		executar(url(), "UPDATE CFG_GRDR_SIS_CLI SET DT_ULT_COP_SGCA = CURRENT_DATE WHERE TX_IDFR_SRVC = 'GAC'");
		ListarCopiaDeSegurancaForm form = new ListarCopiaDeSegurancaForm();
		new ListarCopiaDeSegurancaAction().executar(form);
		form.setNumeroDiasCopiaSeguranca("10");
		new ConfigurarCopiaDeSegurancaAction().executar(form);
		assertEquals(10, ((Number) consultar("SELECT NR_DD_COP_SGCA FROM CFG_GRDR_SIS_CLI WHERE TX_IDFR_SRVC = 'GAC'")).intValue());
		// Only non-null is checked: the save must not clear the date.
		assertNotNull(consultar("SELECT DT_ULT_COP_SGCA FROM CFG_GRDR_SIS_CLI WHERE TX_IDFR_SRVC = 'GAC'"));
	}

	/**
	 * Inserts a type 'F' copy row dated dias days before today. Its id is MAX+1, computed inside
	 * the same INSERT ... SELECT, and COALESCE gives 1 on an empty table; ids 1 to 3 yield 4. The
	 * CAST gives the parameter a DATE type.
	 */
	private static void copiaFeitaHa(int dias) throws Exception {
		executar(url(), "INSERT INTO CTL_COP_SGCA (CD_IDFR_COP_SGCA, IN_TIP_COP_SGCA, DT_EFTC_COP_SGCA)"
				+ " SELECT COALESCE(MAX(CD_IDFR_COP_SGCA), 0) + 1, 'F', CAST(? AS DATE) FROM CTL_COP_SGCA",
				java.sql.Date.valueOf(java.time.LocalDate.now().minusDays(dias)));
	}

	/** The mapped working folders are saved in BBGAC.properties. */
	@Test
	public void mapeiaDiretorios() throws Exception {
		// A real temporary folder, so the saved path exists; all eight fields get the same path.
		String pasta = Files.createTempDirectory("gac-dir").toFile().getPath();
		DiretoriosTODecorator dirs = new DiretoriosTODecorator();
		dirs.setAplicativoTransmissao(pasta);
		dirs.setAplicativoProcessado(pasta);
		dirs.setEnderecoDoAASP(pasta);
		dirs.setGeracaoArquivosContrato(pasta);
		dirs.setGeracaoArquivosRemessa(pasta);
		dirs.setGerenciadorFinanceiro(pasta);
		dirs.setProcessamentoArquivosRetorno(pasta);
		dirs.setDiretorioPadraoBackup(pasta);
		MapearDiretoriosForm form = new MapearDiretoriosForm();
		form.setDiretoriosTODecorator(dirs);
		new MapearDiretoriosAction().executar(form);
		// Since every field holds the same path, either key matches whichever field feeds it.
		assertEquals(pasta, propriedades().getProperty("diretorio.contratos"));
		assertEquals(pasta, propriedades().getProperty("diretorio.copiaseguranca"));
	}

	/** Proxy settings go to BBGAC.properties; the proxy login gives the downloads' Authenticator its user and password. */
	@Test
	public void configuraProxy() throws Exception {
		DadosServidorProxyTO dados = new DadosServidorProxyTO();
		dados.setServidorProxy("127.0.0.1");
		dados.setPortaServidorProxy("8888");
		dados.setUsaServidorProxy(Boolean.TRUE);
		dados.setAutenticaServidorProxy(Boolean.TRUE);
		DadosServidorProxyForm form = new DadosServidorProxyForm();
		form.setDadosServidorProxy(dados);
		new SalvarDadosServidorProxyAction().executar(form);
		assertEquals("8888", propriedades().getProperty("porta.servidor.proxy"));
		// Boolean.TRUE is stored as "1".
		assertEquals("1", propriedades().getProperty("autentica.servidor.proxy"));

		LoginProxyForm login = new LoginProxyForm();
		login.getUsuarioTODecorator().getUsuarioTO().setTextoNomeUsuarioSistema("proxyuser");
		login.getUsuarioTODecorator().getUsuarioTO().setTextoSenha("proxypass");
		// Stores the proxy user and password where the authenticator built by
		// AutenticadorBBGAC.autentica reads them.
		new LoginProxyAction().executar(login);
		// Installed as the JVM-wide default, so the static request below reaches it.
		Authenticator.setDefault(AutenticadorBBGAC.autentica());
		// Arguments are host, address (null), port, protocol, prompt and scheme.
		PasswordAuthentication credenciais = Authenticator.requestPasswordAuthentication("127.0.0.1", null, 8888, "http", "proxy", "basic");
		assertEquals("proxyuser", credenciais.getUserName());
		assertEquals("proxypass", new String(credenciais.getPassword()));
		// Clears the global default so later tests in the same JVM do not pick up these
		// credentials.
		Authenticator.setDefault(null);
	}

	/** The reader's settings and the scanner go to Periferico.ini; saving one keeps the other. */
	@Test
	public void cadastraPerifericoEScanner() throws Exception {
		ManterPerifericoForm periferico = new ManterPerifericoForm();
		PerifericoTODecorator dados = periferico.getPerifericoTODecorator();
		dados.setPortaComunicacao("2");
		dados.setVelocidade("9600");
		dados.setTamanhoPalavra("8");
		dados.setStopBits("1");
		dados.setParidade("0");
		dados.setProtocolo("1");
		// The reader's serial settings are saved first, then the scanner; the asserts below need
		// both in the file after the second save.
		new GravarCadastrarPerifericosAction().executar(periferico);
		ConfigurarScannerForm scanner = new ConfigurarScannerForm();
		scanner.setScanner("2");
		new GravarConfigurarScannerAction().executar(scanner);

		// Read with java.util.Properties, which is enough for the key=value entries checked here.
		Properties ini = ler(new File(System.getProperty("user.dir"), "Periferico.ini"));
		// Port holds the value given through setPortaComunicacao.
		assertEquals("2", ini.getProperty("Port"));
		assertEquals("9600", ini.getProperty("Velocidade"));
		assertEquals("2", ini.getProperty("scanner"));
	}

	/** The digital signature switch is saved as assinatura.digital and read back by the screen's action. */
	@Test
	public void ligaAssinaturaDigital() throws Exception {
		AssinaturaDigitalForm form = new AssinaturaDigitalForm();
		form.setAssinaturaDigital(true);
		new SalvarAssinaturaDigitalAction().executar(form);
		// The true switch is stored as "1".
		assertEquals("1", propriedades().getProperty("assinatura.digital"));
		AssinaturaDigitalForm relido = new AssinaturaDigitalForm();
		// A fresh form, so the true value can only have come from the saved setting.
		new RecuperarAssinaturaDigitalAction().executar(relido);
		assertTrue(relido.isAssinaturaDigital());
	}

	/** Retention days and purge frequency of a service land in its SRVC row. */
	@Test
	public void configuraExpurgo() throws Exception {
		ServicoTO gac = new ServicoTO();
		gac.setTextoIdentificadorServico("GAC");
		gac.setNumeroDiasRetencaoDados(90);
		gac.setNumeroFrequenciaExpurgo(30);
		HashMap<String, ServicoTO> configuracao = new HashMap<String, ServicoTO>();
		// The map is keyed by the service id, the same "GAC" that selects the SRVC row below.
		configuracao.put("GAC", gac);
		facades().novoConfigurarExpurgoFacade().atualizarExpurgo(configuracao);
		assertEquals(90, ((Number) consultar("SELECT NR_DD_RTC_DADO FROM SRVC WHERE TX_IDFR_SRVC = 'GAC'")).intValue());
		assertEquals(30, ((Number) consultar("SELECT NR_FRQ_EXCL FROM SRVC WHERE TX_IDFR_SRVC = 'GAC'")).intValue());
	}

	/** From the menu: Configurações > Expurgo shows the basic module's line once. */
	@Test
	public void expurgoMostraModuloBasicoUmaVez() throws Exception {
		TelaDeTesteGac.abrir("viewConfigurarExpurgo");
		// The label's text is HTML with a fixed width, so the wait matches on its opening text.
		TelaDeTesteGac.esperar(JLabel.class, "<html><div width='205'>Módulo Básico");
		// Counts over every showing window, so a duplicate line in another window is counted too.
		int linhas = 0;
		for (Window janela : Window.getWindows()) {
			linhas += janela.isShowing() ? rotulosModuloBasico(janela) : 0;
		}
		// Closes the screen before the assertion, so a failed count does not leave it open for
		// later tests.
		TelaDeTesteGac.clicar("VOLTAR");
		assertEquals(1, linhas);
	}

	/**
	 * Recursive count of showing JLabels whose text contains the module name. Every child
	 * Container is searched, and JLabel is itself a Container. String.valueOf turns null text into
	 * "null" instead of throwing.
	 */
	private static int rotulosModuloBasico(Container raiz) {
		int n = 0;
		for (Component c : raiz.getComponents()) {
			n += c instanceof JLabel && c.isShowing() && String.valueOf(((JLabel) c).getText()).contains("Módulo Básico") ? 1 : 0;
			n += c instanceof Container ? rotulosModuloBasico((Container) c) : 0;
		}
		return n;
	}

	/**
	 * HOST, USUARIO and SENHA come from the test base. Both the database folder and the backup
	 * folder are the test database folder, and the sharing type is "0".
	 */
	private static ConfigurarBancoDadosBO novoBO(String porta) {
		ConfigurarBancoDadosBO bo = new ConfigurarBancoDadosBO();
		bo.setTipoCompartilhamento("0");
		bo.setNomeIPServidor(HOST);
		bo.setPortaTCPBancoDados(porta);
		bo.setNomeUsuarioBancoDados(USUARIO);
		bo.setSenhaBancoDados(SENHA);
		bo.setPastaBancoDados(pasta().getPath());
		bo.setPastaCopiaSeguranca(pasta().getPath());
		return bo;
	}

	private static Properties propriedades() throws IOException {
		return ler(new File(System.getProperty("user.dir"), "BBGAC.properties"));
	}

	/**
	 * The stream is closed in finally even when load fails; a missing file throws
	 * FileNotFoundException.
	 */
	private static Properties ler(File arquivo) throws IOException {
		Properties propriedades = new Properties();
		FileInputStream entrada = new FileInputStream(arquivo);
		try {
			propriedades.load(entrada);
		} finally {
			entrada.close();
		}
		return propriedades;
	}
}
