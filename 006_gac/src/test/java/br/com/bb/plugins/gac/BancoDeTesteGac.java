package br.com.bb.plugins.gac;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.IncluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.model.ManterEstruturaBancoDadosModel;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.interceptor.SessaoPorThreadInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.firebirdsql.management.FBManager;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.context.ApplicationContext;

/**
 * Base of the tests that run on the Firebird server at 127.0.0.1:3050 (SYSDBA/masterkey): once per JVM it
 * creates the two databases (BBGACA.FDB and BBGACC.FDB with SERVICOS) in a fresh folder /tmp/gac-teste-*,
 * writes BBGAC.properties in the working folder (network mode, full path in the URLs), lets the program's
 * ManterEstruturaBancoDadosModel create the schema and basic rows from recursos/tabelas_gac.xml, and gives the
 * Spring context. Tests are skipped (Assume) when nothing listens on 127.0.0.1:3050.
 * Use: extend it, or call {@link #prepararBanco()} from a @BeforeClass.
 */
public abstract class BancoDeTesteGac {

	public static final String HOST = "127.0.0.1";
	public static final int PORTA = 3050;
	public static final String USUARIO = "SYSDBA";
	public static final String SENHA = "masterkey";

	private static File pasta;
	/**
	 * Static, so it is shared by every test class in the JVM. It is set only at the end, so a
	 * failure partway leaves it false and the next class starts again in a new folder.
	 */
	private static boolean pronto;

	@BeforeClass
	public static void prepararBanco() throws Exception {
		// Checked before pronto, so every class is skipped while the server is down, even after an
		// earlier class prepared the databases.
		Assume.assumeTrue("Firebird em " + HOST + ":" + PORTA, servidorNoAr());
		if (pronto) {
			return;
		}
		// nanoTime is written in base 36 to keep the name short and unique per run. For example,
		// 1295 becomes "zz".
		pasta = new File("/tmp/gac-teste-" + Long.toString(System.nanoTime(), 36));
		pasta.mkdirs();
		// the server runs as user firebird: it must write the database files here
		pasta.setWritable(true, false);
		pasta.setExecutable(true, false);
		pasta.setReadable(true, false);
		// the test databases go with the JVM (the server lets go of an unlinked file at its last detach)
		final File criada = pasta;
		// The folder is captured in a final local for the hook, which deletes it recursively at
		// JVM exit.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				apagar(criada);
			}
		});
		FBManager gerente = new FBManager();
		gerente.setServer(HOST);
		gerente.setPort(PORTA);
		gerente.setDefaultCharacterSet("ISO8859_1");
		gerente.start();
		try {
			gerente.createDatabase(arquivoBanco("BBGACA").getPath(), USUARIO, SENHA);
			gerente.createDatabase(arquivoBanco("BBGACC").getPath(), USUARIO, SENHA);
		} finally {
			// Stopped even when a creation fails.
			gerente.stop();
		}
		// The SERVICOS table goes in the control database, before any properties file exists, so
		// the URL is passed directly.
		executar(urlControle(), "CREATE TABLE SERVICOS (TX_IDFR_SRVC VARCHAR(20) NOT NULL PRIMARY KEY, TX_DCR VARCHAR(200),"
				+ " TX_VSR VARCHAR(20), TX_VSR_MIN VARCHAR(20), NR_TAM_PKGE BIGINT, TX_NM_PKGE VARCHAR(200),"
				+ " DT_PKGE TIMESTAMP, TX_USU VARCHAR(60), DT_DLOD TIMESTAMP, BLB_PKGE BLOB SUB_TYPE 0)");
		escreverPropriedades();
		// Drops the cached settings so the next read takes the file just written.
		// reporConfiguracao then sets the test values in memory.
		ConfiguracaoProperties.removerInstancia();
		reporConfiguracao();
		// the schema and its basic rows, as IniciarUtilizacao does at the first start
		new ManterEstruturaBancoDadosModel().atualizarEstruturaBD("GAC", new IniciarUtilizacaoModel().getTabelasXML("GAC"));
		pronto = true;
	}

	/** Puts the test database back into the settings in memory (a save in network mode rewrites the URLs to the aliases). */
	@Before
	public void reporConfiguracaoDoBanco() {
		// Skipped when preparation was skipped or failed, where pasta may still be null.
		if (pronto) {
			reporConfiguracao();
		}
	}

	public static void reporConfiguracao() {
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		config.setTipoInstalacaoBancoDados("0");
		config.setNomeHost(HOST);
		config.setPorta(String.valueOf(PORTA));
		config.setLocalBD(pasta.getPath());
		config.setUrl(url());
		config.setUrlControle(urlControle());
		config.setBancoTemProblema("0");
	}

	public static boolean servidorNoAr() {
		Socket socket = new Socket();
		try {
			// Any failure to connect within 500 ms counts as down. The socket is closed in every
			// case.
			socket.connect(new InetSocketAddress(HOST, PORTA), 500);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// nada
			}
		}
	}

	/** Folder of the test databases (diretorio.banco). */
	public static File pasta() {
		return pasta;
	}

	public static File arquivoBanco(String nome) {
		return new File(pasta, nome + ".FDB");
	}

	public static String url() {
		return "jdbc:firebirdsql://" + HOST + ":" + PORTA + "/" + arquivoBanco("BBGACA").getPath();
	}

	public static String urlControle() {
		return "jdbc:firebirdsql://" + HOST + ":" + PORTA + "/" + arquivoBanco("BBGACC").getPath();
	}

	public static ApplicationContext contexto() {
		return ApplicationContextFactory.getInstance().getApplicationContext();
	}

	public static FacadeFactory facades() {
		return FacadeFactory.getInstancia();
	}

	/** A new JDBC connection to the application database (BBGACA); the caller closes it. */
	public static Connection conexao() throws SQLException {
		return DriverManager.getConnection(url(), USUARIO, SENHA);
	}

	/** First column of the first row of a query on BBGACA (null when no row). */
	public static Object consultar(String sql, Object... parametros) throws SQLException {
		Connection conexao = conexao();
		try {
			PreparedStatement comando = conexao.prepareStatement(sql);
			for (int i = 0; i < parametros.length; i++) {
				comando.setObject(i + 1, parametros[i]);
			}
			ResultSet linhas = comando.executeQuery();
			// Only the first column of the first row is read. Closing the connection also ends the
			// statement and result set.
			return linhas.next() ? linhas.getObject(1) : null;
		} finally {
			conexao.close();
		}
	}

	/** Number of rows of a table on BBGACA that meet a condition ("1=1" for all). */
	public static int contar(String tabela, String condicao, Object... parametros) throws SQLException {
		// The condition is pasted into the SQL, and its "?" marks bind the parameters, for example
		// contar("SRVC", "TX_NM = ?", "X"). COUNT(*) comes back as some Number, hence intValue.
		return ((Number) consultar("SELECT COUNT(*) FROM " + tabela + " WHERE " + condicao, parametros)).intValue();
	}

	public static void executar(String url, String sql, Object... parametros) throws SQLException {
		Connection conexao = DriverManager.getConnection(url, USUARIO, SENHA);
		try {
			PreparedStatement comando = conexao.prepareStatement(sql);
			for (int i = 0; i < parametros.length; i++) {
				comando.setObject(i + 1, parametros[i]);
			}
			// A connection from DriverManager starts in auto-commit, so the change is committed
			// before close.
			comando.execute();
		} finally {
			conexao.close();
		}
		// rows written behind Hibernate: the DAOs' next call reads them through a new session
		SessaoPorThreadInterceptor.fecharSessaoDaThread();
	}

	private static void apagar(File arquivo) {
		// listFiles is null for a plain file or an unreadable folder. Children go first because a
		// folder must be empty to be deleted.
		File[] filhos = arquivo.listFiles();
		if (filhos != null) {
			for (File filho : filhos) {
				apagar(filho);
			}
		}
		arquivo.delete();
	}

	/** BBGAC.properties in the working folder (where the program reads and saves it). */
	private static void escreverPropriedades() throws IOException {
		Properties propriedades = new Properties();
		propriedades.setProperty("hibernate.jdbc.driver", "org.firebirdsql.jdbc.FBDriver");
		propriedades.setProperty("hibernate.dialect", "org.hibernate.dialect.FirebirdDialect");
		propriedades.setProperty("hibernate.tipoinstalacaobancodados", "0");
		propriedades.setProperty("hibernate.rede.host", HOST);
		propriedades.setProperty("rede.porta", String.valueOf(PORTA));
		propriedades.setProperty("hibernate.jdbc.url", url());
		propriedades.setProperty("hibernate.jdbc.url.controle", urlControle());
		// User and password are stored in the form Criptografia.cifrar gives.
		propriedades.setProperty("campo1", Criptografia.cifrar(USUARIO));
		propriedades.setProperty("campo2", Criptografia.cifrar(SENHA));
		propriedades.setProperty("banco.erro", "0");
		propriedades.setProperty("diretorio.banco", pasta.getPath());
		// Ends with a separator so the subfolder names append directly, for example
		// .../BBTransf/backup. None of these folders is created here.
		String transf = new File(pasta, "BBTransf").getPath() + File.separator;
		propriedades.setProperty("diretorio.copiaseguranca", transf + "backup");
		propriedades.setProperty("diretorio.remessa", transf + "Remessa");
		propriedades.setProperty("diretorio.retorno", transf + "Retorno");
		propriedades.setProperty("diretorio.contratos", transf + "Contrato");
		propriedades.setProperty("diretorio.existencia", transf + "Existencia");
		propriedades.setProperty("diretorio.transmitidos", transf + "Transmitidos");
		propriedades.setProperty("diretorio.processados", transf + "Processados");
		propriedades.setProperty("diretorio.aasp", transf + "AASP");
		propriedades.setProperty("diretorio.gefin", new File(pasta, "officePLUGIN").getPath());
		propriedades.setProperty("autentica.servidor.proxy", "2");
		propriedades.setProperty("usa.servidor.proxy", "2");
		propriedades.setProperty("assinatura.digital", "2");
		// Overwrites any BBGAC.properties already in the working folder.
		OutputStream saida = new FileOutputStream(new File(System.getProperty("user.dir"), "BBGAC.properties"));
		try {
			propriedades.store(saida, "Arquivo de Configuração (testes)");
		} finally {
			saida.close();
		}
	}

	/**
	 * A layout as the "new layout" screen makes it (ViewManterLayoutImportacaoNovo.prepararTelaIncluir): a new
	 * LeiauteTO with copies of the model's fields, the model's type and record size, a description; then saved.
	 */
	public static LeiauteTO novoLeiaute(PluginActionAbstrato carregarModelo, String descricao) throws Exception {
		return novoLeiaute(carregarModelo, new IncluirLeiauteArquivoImportacaoAction(), descricao);
	}

	/** Idem, saved by the given action (a module saves its layouts by its own). */
	public static LeiauteTO novoLeiaute(PluginActionAbstrato carregarModelo, PluginActionAbstrato incluir, String descricao)
			throws Exception {
		ManterLeiauteArquivoImportacaoForm form = new ManterLeiauteArquivoImportacaoForm();
		carregarModelo.executar(form);
		LeiauteTO modelo = form.getLeiauteTO();
		LeiauteTO novo = new LeiauteTO();
		// Only these six properties are copied into new objects, so the saved layout shares no
		// field instance with the model.
		for (CamposLeiauteTO campo : modelo.getCamposLeiauteTOs()) {
			CamposLeiauteTO copia = new CamposLeiauteTO();
			copia.setTextoDescricaoCampo(campo.getTextoDescricaoCampo());
			copia.setNumeroPosicaoInicio(campo.getNumeroPosicaoInicio());
			copia.setNumeroTamanhoCampo(campo.getNumeroTamanhoCampo());
			copia.setNumeroTamanhoMaximo(campo.getNumeroTamanhoMaximo());
			copia.setTextoNomeCampo(campo.getTextoNomeCampo());
			copia.setIndicadorEstadoCamposLeiaute(campo.getIndicadorEstadoCamposLeiaute());
			novo.getCamposLeiauteTOs().add(copia);
		}
		form.setLeiauteTO(novo);
		form.setTipoLeiaute(modelo.getTipoLeiauteTO());
		form.setNumeroTamanhoRegistro(String.valueOf(modelo.getNumeroTamanhoRegistro()));
		form.setTextoDescricaoLeiaute(descricao);
		incluir.executar(form);
		return form.getLeiauteTO();
	}

	/** An address for the registration screens: Rua A, 10, Brasilia/DF, for correspondence. */
	public static LogradouroTO endereco() {
		LogradouroTO to = new LogradouroTO();
		UnidadeFederativaBrasilTO uf = new UnidadeFederativaBrasilTO();
		uf.setTextoSiglaUf("DF");
		to.setUnidadeFederativaBrasilTO(uf);
		TipoLogradouroTO tipo = new TipoLogradouroTO();
		tipo.setCodigoTipoLogradouro(2);
		to.setTipoLogradouroTO(tipo);
		to.setTextoLogradouro("Rua A");
		to.setNumeroLogradouro(10);
		to.setTextoCidade("Brasilia");
		to.setTextoCep("70000000");
		to.setIndicadorLogradouroParaCorrespondencia('S');
		return to;
	}
}
