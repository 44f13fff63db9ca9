package br.com.bb.plugins.dbt;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.SelecionarCovenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.SelecionarConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.IncluirDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDebitoIncluirForm;
import br.com.bb.plugins.dbt.apresentacao.manterleiaute.action.IncluirDBTLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoIdentificadorDebito;
import br.com.bb.plugins.gac.apresentacao.dominio.action.ConsultarListaConvenenteAction;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarFuncionalidadeNegocioFacade;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.ServicoInfo;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.awt.HeadlessException;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Base of the 005 tests on the Firebird test database (BancoDeTesteGac): once per JVM it puts the module's
 * package where the program looks for it (<user.dir>/plugins/bbdbt.jar, made here from the module's built
 * recursos/ and META-INF/services/) and installs it as the program does at start: the SRVC row DBT
 * (registrarDadosAplicativo) and the DBT tables with their basic rows (ManterEstruturaBancoDadosModel over
 * recursos/tabelas_dbt.xml). The module's classes and Spring files come from the test classpath.
 * Tests are skipped (Assume) when nothing listens on 127.0.0.1:3050.
 */
public abstract class BancoDeTesteDBT extends BancoDeTesteGac {

	/**
	 * Set only after the package is built and both install steps succeed, so a failure before that
	 * is retried by the next test class. It is shared by every subclass in the JVM.
	 */
	private static boolean instalado;
	/**
	 * Starts at 1000, so generated roots begin at 1001. cnpj pads a root to 8 digits and cpf to 9,
	 * and larger roots make longer strings.
	 */
	private static int ultimoNumero = 1000;

	/**
	 * The program's schema and basic rows (BancoDeTesteGac.prepararBanco, shadowed here). The program reads its own
	 * basic rows (recursos/tab_<table>.xml) from the classpath and a module's from the module's jar only; on the test
	 * classpath this module's classes come before the program's jar, so while the program's rows load, recursos/ is
	 * looked up in the program's jar first (as when the program runs, its jar before the plugins').
	 */
	@BeforeClass
	public static void prepararBanco() throws Exception {
		// With a null parent, only the jar that ServicoInfo came from is searched, so findResource
		// cannot fall back to this module's classes.
		final URLClassLoader doPrograma = new URLClassLoader(
				new URL[] { ServicoInfo.class.getProtectionDomain().getCodeSource().getLocation() }, null);
		Thread atual = Thread.currentThread();
		ClassLoader anterior = atual.getContextClassLoader();
		// Only recursos/ lookups are redirected. Other names, and recursos/ names missing from the
		// program's jar, still resolve through the previous loader.
		atual.setContextClassLoader(new ClassLoader(anterior) {
			@Override
			public URL getResource(String nome) {
				URL url = nome.startsWith("recursos/") ? doPrograma.findResource(nome) : null;
				return url != null ? url : super.getResource(nome);
			}
		});
		try {
			BancoDeTesteGac.prepararBanco();
		} finally {
			atual.setContextClassLoader(anterior);
		}
	}

	@BeforeClass
	public static void instalarModuloDBT() throws Exception {
		// Called explicitly because JUnit does not fix the order of @BeforeClass methods within
		// one class, and the install below needs the schema.
		prepararBanco();
		// Later test classes return here without entrarNoModulo, so the access controller keeps
		// what earlier tests left in it.
		if (instalado) {
			return;
		}
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		// A temporary directory already configured is kept. The test folder is used only when none
		// is set.
		if (config.getDirTemp() == null) {
			config.setDirTemp(pasta().getPath() + File.separator);
		}
		// The package is written where IniciarUtilizacaoModel expects DBT's jar, before
		// registration and the schema update.
		montarPacote(new File(new IniciarUtilizacaoModel().getArquivoJAR("DBT")));
		IniciarUtilizacaoFacade iniciar = new IniciarUtilizacaoFacade();
		iniciar.registrarDadosAplicativo("DBT");
		iniciar.atualizarEstruturaBancoDados("DBT");
		instalado = true;
		entrarNoModulo();
	}

	/**
	 * A convenente of the module as the program makes one: the bank's configuration file (an HC90 line per convênio: CNPJ,
	 * name, agency (the convênio's last 4 digits), account, convênio) read and saved by the module's configuration facade
	 * (DBTConfigurarFuncionalidadeFacade). It becomes the convenente selected in the access controller.
	 * Returns its code (CVNT.CD_PSS_CVNT).
	 */
	public static int configurarConvenente(String cnpj, String nome, int... convenios) throws Exception {
		// At least one convênio is required, because convenios[0] names the file below.
		String linhas = "";
		for (int convenio : convenios) {
			// Example: convênio 123456 gives agency "3456" and convênio "123456". The name is
			// padded to 40 columns, and the account is always 00000123456.
			linhas += "HC90 2 " + cnpj + " " + String.format("%-40s", nome) + " " + String.format("%04d", convenio % 10000)
					+ " 00000123456 " + String.format("%06d", convenio) + " 1 15\n";
		}
		// Named after the first convênio, so each new number writes its own file in the test
		// folder.
		File arquivo = new File(pasta(), "configuracao-" + convenios[0] + ".txt");
		Files.write(arquivo.toPath(), linhas.getBytes(StandardCharsets.ISO_8859_1));
		ConfigurarFuncionalidadeNegocioFacade facade = (ConfigurarFuncionalidadeNegocioFacade) contexto()
				.getBean("DBTConfigurarFuncionalidadeFacade");
		ConfigurarFuncionalidadeNegocioDecorator decorator = new ConfigurarFuncionalidadeNegocioDecorator();
		decorator.setNomeServico("DBT");
		decorator.setArquivoConfiguracao(arquivo);
		facade.gravarDados(facade.lerConfigurarFuncionalidadeDecorator(decorator));
		// The new convenente is found by the CNPJ the file carried, because the facade assigns its
		// code.
		int codigo = ((Number) consultar("SELECT C.CD_PSS_CVNT FROM CVNT C JOIN IDFC I ON I.CD_PSS = C.CD_PSS_CVNT"
				+ " WHERE I.TX_IDFC = ?", cnpj)).intValue();
		selecionarConvenente(codigo);
		return codigo;
	}

	/** A number not used before in this run (convênio numbers, CNPJ roots): the test classes share one database. */
	public static synchronized int novoNumero() {
		// Synchronized, so concurrent callers in this JVM never get the same number.
		return ++ultimoNumero;
	}

	/** A CNPJ with valid check digits on an 8-digit root (branch 0001). */
	public static String cnpj(int raiz) {
		// The weights 2 to 9 repeat from the rightmost digit. A remainder below 2 gives 0. The
		// second pass includes the first check digit. Example: root 1 gives 00000001000136.
		String base = String.format("%08d", raiz) + "0001";
		for (int i = 0; i < 2; i++) {
			int soma = 0;
			for (int j = 0; j < base.length(); j++) {
				soma += (base.charAt(base.length() - 1 - j) - '0') * (2 + j % 8);
			}
			int resto = soma % 11;
			// Appends the int digit to the string.
			base += resto < 2 ? 0 : 11 - resto;
		}
		return base;
	}

	/** A CPF with valid check digits on a 9-digit root. */
	public static String cpf(int raiz) {
		// The weights run from length+1 down to 2, so the second pass (10 digits) uses 11 to 2.
		// Example: root 1 gives 00000000191.
		String base = String.format("%09d", raiz);
		for (int i = 0; i < 2; i++) {
			int soma = 0;
			for (int j = 0; j < base.length(); j++) {
				soma += (base.charAt(j) - '0') * (base.length() + 1 - j);
			}
			int resto = soma % 11;
			base += resto < 2 ? 0 : 11 - resto;
		}
		return base;
	}

	/** The convênio of the selected convenente, as the convênio list reads it. */
	public static ConvenioTO convenioDoConvenente() {
		ConvenioTODecorator filtro = new ConvenioTODecorator();
		filtro.setConvenenteTO(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO());
		filtro.setPaginaAtual(1);
		// Takes the first convênio on page 1. If the convenente has none, the iterator throws
		// NoSuchElementException.
		return (ConvenioTO) DBTFacadeFactory.getInstancia().novoManterConvenioFacade().listar(filtro).getColecaoDeRegistros()
				.iterator().next();
	}

	/**
	 * A debit authorisation (IDFR_CLI_DEB) of a client on the convênio: its agency (BB, the convenente's
	 * agency), account and identifier, active, as the identification screen fills its form; returns its code.
	 */
	public static int novaAutorizacao(ConvenioTO convenio, PessoaTO cliente, String identificador) throws Exception {
		return novaAutorizacao(convenio, cliente, identificador, null);
	}

	/** As above, the client also becoming a member of a group of the convênio. */
	public static int novaAutorizacao(ConvenioTO convenio, PessoaTO cliente, String identificador, GrupoClienteRecebimentoTO grupo)
			throws Exception {
		ManterDadosDebitoIncluirForm form = new ManterDadosDebitoIncluirForm();
		form.setGrupoClienteRecebimentoTO(grupo);
		form.setConvenioTO(convenio);
		form.setPessoaTO(cliente);
		InstituicaoFinanceiraTO banco = new InstituicaoFinanceiraTO();
		banco.setCodigoInstituicaoFinanceira(Integer.valueOf(1));
		form.setInstituicaoFinanceiraTO(banco);
		// the agency combo offers the bank's stored agencies
		AgenciaInstituicaoFinanceiraTODecorator agencia = new AgenciaInstituicaoFinanceiraTODecorator();
		// If no stored agency of bank 1 matches the convênio's agency, the decorator stays empty.
		// If several match, the last one wins.
		for (AgenciaInstituicaoFinanceiraTO to : FacadeFactory.getInstancia().novoManterAgenciaInstituicaoFinanceiraFacade()
				.consultarPorCodigoBanco(Integer.valueOf(1))) {
			if (to.getCodigoAgencia().equals(convenio.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia())) {
				agencia.setAgenciaInstituicaoFinanceiraTO(to);
			}
		}
		form.setAgencia(agencia);
		form.setAgenciaInstituicaoFinanceiraTO(agencia);
		form.setConta("123456-7");
		form.setIdentificacao(identificador);
		// the situation combo as the screen leaves it for a new one: its first situation selected (zerarForm)
		BBJComboBoxSituacaoIdentificadorDebito situacoes = new BBJComboBoxSituacaoIdentificadorDebito();
		situacoes.carregar();
		situacoes.setSelectedIndex(1);
		form.setSituacao(situacoes.getSelectedItem());
		// GRAVAR: the action saves it, then says so (MP001), a popup the headless tests cannot open
		try {
			new IncluirDadosDeDebitoAction().executar(form);
		} catch (HeadlessException e) {
			// saved before the popup
		}
		// Looked up by the identifier text, so the identifier must not already exist in
		// IDFR_CLI_DEB of the shared database.
		return ((Number) consultar("SELECT CD_IDFR_DEB FROM IDFR_CLI_DEB WHERE TX_IDFC_DEB = ?", identificador)).intValue();
	}

	/** A new convenente with a new CNPJ and convênio (see configurarConvenente); returns its code. */
	public static int novoConvenente(String nome) throws Exception {
		int numero = novoNumero();
		return configurarConvenente(cnpj(numero), nome, numero);
	}

	/** The administrator logged in, in module DBT (what login and the module's menu leave in the access controller). */
	public static void entrarNoModulo() {
		UsuarioTO usuario = new UsuarioTO();
		usuario.setNumeroIdentificadorUsuario(Integer.valueOf(1));
		usuario.setTextoNomeUsuarioSistema("administrador");
		PluginControladorDeAcesso acesso = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
		acesso.novoProfile(usuario);
		acesso.atualizaServico("DBT");
	}

	/** The convenente the module's screens work on, chosen in the selection screen: its combo, then CONFIRMAR. */
	public static void selecionarConvenente(int codigo) {
		DominioForm dominio = new DominioForm();
		new ConsultarListaConvenenteAction().executar(dominio);
		for (ConvenenteTO convenente : dominio.getListaConvenente()) {
			if (convenente.getCodigoPessoaConvenente() == codigo) {
				SelecionarConvenenteForm form = new SelecionarConvenenteForm();
				form.setConvenente(convenente);
				new SelecionarCovenenteAction().executar(form);
			}
		}
	}

	/**
	 * Each test starts as a fresh start of the program: the Hibernate session the DAOs keep bound to the thread
	 * (with what earlier tests loaded) is closed, so the next DAO call opens a new one.
	 */
	@Before
	public void novaSessao() {
		SessionFactory fabrica = (SessionFactory) contexto().getBean("hibernateSessionFactory");
		// Only a session bound to this thread is closed. It is unbound first, so the next DAO call
		// does not find a closed session.
		if (TransactionSynchronizationManager.hasResource(fabrica)) {
			SessionFactoryUtils.closeSession(((SessionHolder) TransactionSynchronizationManager.unbindResource(fabrica)).getSession());
		}
	}

	/** The module's package: recursos/ and META-INF/services/ of the built classes. */
	private static void montarPacote(File jar) throws Exception {
		// The parent of recursos/ is the root of the built classes.
		File classes = new File(BancoDeTesteDBT.class.getResource("/recursos/tabelas_dbt.xml").toURI())
				.getParentFile().getParentFile();
		jar.getParentFile().mkdirs();
		JarOutputStream saida = new JarOutputStream(new FileOutputStream(jar));
		try {
			for (String pasta : new String[] { "recursos", "META-INF/services" }) {
				// Only the files directly inside each folder are copied. Both folders must exist,
				// or listFiles returns null.
				for (File arquivo : new File(classes, pasta).listFiles()) {
					saida.putNextEntry(new JarEntry(pasta + "/" + arquivo.getName()));
					saida.write(Files.readAllBytes(arquivo.toPath()));
					saida.closeEntry();
				}
			}
		} finally {
			// Closed in finally, so a failed copy does not leave the jar file open.
			saida.close();
		}
	}

	/** A layout as the module's "new layout" screen makes it (ViewManterLayoutImportacaoNovoDBT), saved by the module's action. */
	public static LeiauteTO novoLeiaute(PluginActionAbstrato carregarModelo, String descricao) throws Exception {
		return novoLeiaute(carregarModelo, new IncluirDBTLeiauteArquivoImportacaoAction(), descricao);
	}
}
