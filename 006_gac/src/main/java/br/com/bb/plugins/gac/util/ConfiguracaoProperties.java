/*
 * Holds the program's settings in one shared Properties object, read from and written back to
 * BBGAC.properties. The first getConfiguracaoProperties call builds the instance. The constructor
 * sets the temp folder, Java home and file separator, then loads the file, or fills ten keys with
 * built-in values if loading fails. Typed getters return an empty string (or a given default) for
 * absent keys, and every setter except setRemoverModulo ignores null. salvaPropriedades derives
 * both database URLs from host, port, installation type and database folder, then stores every
 * key, so those inputs must be set before saving.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.infra.util.UtilLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Properties;

/**
 * Extends Properties, so the inherited getProperty, setProperty, load and store act on the same
 * key/value table that the typed accessors below use.
 */
public class ConfiguracaoProperties extends Properties{
	//Propriedades do hibernate
	private static final String DRIVER = "hibernate.jdbc.driver";
	private static final String DIALECT = "hibernate.dialect";
	private static final String POOL_SIZE = "hibernate.connection.pool_size";
	private static final String SHOW_SQL = "hibernate.show_sql";
	private static final String STATISTICS = "hibernate.generate_statistics";
	private static final String PROVIDER = "hibernate.cache.provider_class";
	private static final String URL = "hibernate.jdbc.url";
	private static final String URLCONTROLE = "hibernate.jdbc.url.controle";
	private static final String TIPOCONEXAOBANCODADOS = "hibernate.tipoinstalacaobancodados";
	private static final String LOCAL_BD = "diretorio.banco";
	private static final String NOME_HOST = "hibernate.rede.host";
	private static final String NOME_USUARIO = "campo1";//nome do usuário
	private static final String SENHA = "campo2";
	private static final String PORTA = "rede.porta";
	private static final String DIR_BACKUP = "diretorio.copiaseguranca";
	private static final String DIR_RELATORIO = "diretorio.report";
	private static final String DIR_AJUDA = "diretorio.help";
	private static final String DIR_REMESSA = "diretorio.remessa";
	private static final String DIR_RETORNO = "diretorio.retorno";
	private static final String DIR_CONTRATO = "diretorio.contratos";
	private static final String DIR_EXISTENCIA = "diretorio.existencia";
	private static final String DIR_GEFIN = "diretorio.gefin";
	private static final String DIR_FIREBIRD = "diretorio.firebird";
	/**
	 * Relative name, so UtilArquivo, FileOutputStream and the classpath lookup each resolve it
	 * against their own base rather than a fixed folder.
	 */
	private static final String NOME_ARQUIVO_CONFIGURACAO = "BBGAC.properties";
	private static final String URL_ATUALIZAR_SISTEMA = "url.atualizar.sistema";
	private static final String URL_ATUALIZAR_GAC = "url.atualizar.gac";
	private static final String URL_BANCO_RESTAURADO = "url.banco.restaurado";
	private static final String SERVIDOR_PROXY = "servidor.proxy";
	private static final String PORTA_SERVIDOR_PROXY = "porta.servidor.proxy";
	private static final String AUTENTICA_SERVIDOR_PROXY = "autentica.servidor.proxy";
	private static final String RECEITA_DARF_DATA_ATUALIZACAO = "receita.DARF.dataatualizacao";
	private static final String RECEITA_DARF_GSB_VERSAO_ARQUIVO = "receita.DARF.gsb.versaoarquivo";
	private static final String RECEITA_DARF_EMP_VERSAO_ARQUIVO = "receita.DARF.emp.versaoarquivo";
	private static final String URL_ATUALIZAR_RECEITAS_DARF = "url.atualizar.receitas.DARF";
	private static final String DIRETORIO_TRANSMITIDOS ="diretorio.transmitidos";
	private static final String INSTITUICAO_FINANCEIRA_VERSAO_ARQUIVO = "instituicao.financeira.versaoarquivo";
	private static final String URL_ATUALIZAR_INSTITUICAO_FINANCEIRA = "url.atualizar.instituicao.financeira";
	private static final String REMOVER_MODULO = "remover.modulo";
	
	/**
	 * Written back on every save with its current value, or an empty string when absent, so the
	 * key is always present in the stored file.
	 */
	private static final String BANCO_TEM_PROBLEMA = "banco.erro";
	
	/**
	 * Taken from the JVM's file.separator and used when building default folders and database file
	 * paths.
	 */
	private String separadorArquivo = null;
	/**
	 * Ends in "/temp/" and uses forward slashes even on Windows, because the constructor rewrites
	 * backslashes.
	 */
	private String dirTemp = null;
	private String dirJava = null;
	private String dirProg = null;
	/**
	 * Nothing in this class assigns it another value, so the getter always resolves it to
	 * NOME_ARQUIVO_CONFIGURACAO.
	 */
	private String caminhoArquivoConfiguracao;
	/**
	 * Created lazily by getConfiguracaoProperties and cleared by removerInstancia; every caller
	 * between those two points shares this object and its unsaved changes.
	 */
	private static ConfiguracaoProperties configuracaoProperties = null;

	public static ConfiguracaoProperties getConfiguracaoProperties()
	{
		if (configuracaoProperties == null)
		{
			configuracaoProperties = new ConfiguracaoProperties();
			
		}
		return configuracaoProperties;
	}
	
	/**
	 * The next getConfiguracaoProperties call builds a fresh instance, which reloads the file and
	 * drops any values that were set but not saved.
	 */
	public static void removerInstancia()
	{
		configuracaoProperties = null;
	}
	
	private ConfiguracaoProperties()
	{
		super();

		setDirJava(System.getProperty("java.home"));

		// Example: a user.dir of C:\app becomes C:/app/temp/.
		String s_dirtemp = System.getProperty("user.dir");
		s_dirtemp = s_dirtemp.replaceAll("\\\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
		s_dirtemp = s_dirtemp + "/temp/"; //$NON-NLS-1$
		
		try {
			// An IOException here is only printed; construction continues and dirTemp is still set
			// to the computed path.
			FileUtils.garantirPath(new File(s_dirtemp+"temp.txt"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		setDirTemp(s_dirtemp);
		
		// Must run before initialize, because the fallback in carregaPropriedades concatenates
		// getSeparadorArquivo into the default folders and would otherwise insert "null".
		setSeparadorArquivo(System.getProperty("file.separator"));
		
		initialize();
		
	}

	/**
	 * Este método inicializa o objeto properties 
	 */
	private void initialize() 
	{
		this.carregaPropriedades();
	}
	
	public void setLocalBD (String local)
	{
		// A null argument leaves the previous value in place, while an empty string is stored; the
		// other setters follow the same rule.
		if (local != null) {
			setProperty(LOCAL_BD, local);			
		}

	}
	
	public String getLocalBD ()
	{

		return lerPropriedade(LOCAL_BD);
	}
	
	public String getDirRemessa()
	{
		return lerPropriedade(DIR_REMESSA);		
	}
	
	public void setDirRemessa(String local)
	{
		if (local != null) {
			setProperty(DIR_REMESSA, local);			
		}
	}
	
	public void setDirRetorno(String local)
	{
		if (local != null) {
			setProperty(DIR_RETORNO, local);			
		}
	}

	public String getDirRetorno()
	{
		return lerPropriedade(DIR_RETORNO);
	}
	
	public String getDirGerFin() 
	{
		return lerPropriedade(DIR_GEFIN);
	}
	
	public void setDirGerFin(String local) 
	{
		if (local != null) 
		{
			setProperty(DIR_GEFIN, local);			
		}
	}

	public String getDirAjuda() 
	{
		return lerPropriedade(DIR_AJUDA);
	}
	
	public void setDirAjuda(String local) 
	{
		if (local != null) 
		{
			setProperty(DIR_AJUDA, local);			
		}
	}
	
	public String getDirFirebird() 
	{
		return lerPropriedade(DIR_FIREBIRD);
	}
	
	public void setDirFirebird(String local) 
	{
		if (local != null) 
		{
			setProperty(DIR_FIREBIRD, local);			
		}
	}

	public String getDirContrato()
	{
		return lerPropriedade(DIR_CONTRATO);		
	}
	
	public void setDirContrato(String local)
	{
		if (local != null) {
			setProperty(DIR_CONTRATO, local);			
		}
	}

	public String getDirExistencia()
	{
		return lerPropriedade(DIR_EXISTENCIA);		
	}
	
	public void setDirExistencia(String local)
	{
		if (local != null) {
			setProperty(DIR_EXISTENCIA, local);			
		}
	}

	/**
	 * Seta o local do diretorio de relatorios
	 * @param dirRelat String
	 * @see getDirRelatorio
	 */
	public void setDirRelatorio(String dirRelat)
	{
		if (dirRelat != null) {
			setProperty(DIR_RELATORIO, dirRelat);			
		}
	}

	/**
	 * Lê o local do diretorio de Relatorios
	 * @return String - Contendo o diretorio d erelatorios
	 * @see setDirRelatorio
	 * @see getDirBackup
	 */
	public String getDirRelatorio()
	{
		// Passes through AdicionaSeparador, so a stored "relatorios" comes back as "relatorios/"
		// on a system whose separator is "/"; getDirBackup does the same.
		return AdicionaSeparador(lerPropriedade(DIR_RELATORIO));		
	}
	
	
	public void setDirBackup (String dirRelat)
	{
		if (dirRelat != null) {
			setProperty(DIR_BACKUP, dirRelat);			
		}

	}
	
	public String getDirBackup()
	{
		return AdicionaSeparador(lerPropriedade(DIR_BACKUP));
	}

	private String AdicionaSeparador(String pasta)
	{
		// Empty or missing folders (lerPropriedade turns a missing key into "") are returned as
		// they are, so callers never receive a bare separator.
		if(!UtilString.isVazio(pasta)){
			String separator = System.getProperties().getProperty("file.separator");
			// Appends only when the separator is not already last, so "rel/" stays "rel/" and
			// "rel" becomes "rel/".
			if(pasta.length() > 0 && !pasta.endsWith(separator)){	
				pasta = pasta + separator;
			}
		}

		return pasta;
	}

	public void setNomeUsuario(String nomeUsuario)
	{
		if (nomeUsuario != null) {
			
			// The stored value is the output of Criptografia.cifrar, and getNomeUsuario reverses
			// it with Criptografia.decifrar; getSenha and setSenha pair the same way.
			setProperty(NOME_USUARIO,Criptografia.cifrar(nomeUsuario));
		}
	}
	
	public String getNomeUsuario()
	{
		return 	Criptografia.decifrar(lerPropriedade(NOME_USUARIO));			
	}
	
	
	public void setSenha(String senha)
	{

		if (senha != null) {
			setProperty(SENHA, Criptografia.cifrar(senha));			
		}
	}

	public String getSenha()
	{
		return Criptografia.decifrar(lerPropriedade(SENHA));		
	}
	
	public void setNomeHost(String nomeHost)
	{
		
		if (nomeHost != null) 
		{
			setProperty(NOME_HOST, nomeHost);			
		}
	}
	
	public String getNomeHost()
	{
		return lerPropriedade(NOME_HOST);			
	}
	
	public void setUrl(String url)
	{
		
		if (url != null) {
			// salvaPropriedades overwrites this key with a URL it rebuilds, so a value set here
			// lasts only until the next save.
			setProperty(URL, url);			
		}
	}
	
	public String getUrl()
	{
		return lerPropriedade(URL);			
	}


	public void setURLAtualizarSistema(String url) {

		if (url != null){
			setProperty(URL_ATUALIZAR_SISTEMA, url);
		}
	}
	
	public String getURLAtualizarSistema(){
		
		return lerPropriedade(URL_ATUALIZAR_SISTEMA);
		
	}

	public void setUrlControle(String urlcontrole)
	{
		
		if (urlcontrole != null) {
			// Also rebuilt and overwritten by salvaPropriedades.
			setProperty(URLCONTROLE, urlcontrole);			
		}
	}
	
	public String getUrlControle()
	{
		return lerPropriedade(URLCONTROLE);			
	}
	

	public void setTipoInstalacaoBancoDados(String tipoinstalacaobancodados)
	{
		if (tipoinstalacaobancodados != null) {
			setProperty(TIPOCONEXAOBANCODADOS, tipoinstalacaobancodados);			
		}
	}
	
	public String getTipoInstalacaoBancoDados()
	{
		// An absent key yields "1", which salvaPropriedades treats as non-zero and so takes the
		// database-file path branch.
		return lerPropriedade(TIPOCONEXAOBANCODADOS, "1");		
	}
	
	public void setDriver(String driver)
	{
		
		if (driver != null) {
			setProperty(DRIVER, driver);			
		}
	}
	
	public String getDriver()
	{
		String s_driver = lerPropriedade(DRIVER); 		
		return (s_driver);
	}

	public String getPorta()
	{
		return lerPropriedade(PORTA);
	}
	
	public void setPorta(String porta)
	{
		
		if (porta != null) {
			setProperty(PORTA, porta);			
		}
	}
	
	/**
	 * No getter reads this key; it reaches the file only through store in salvaPropriedades, as do
	 * the pool size, show-SQL, statistics and provider keys.
	 */
	public void setDialect(String dialect)
	{
		
		if (dialect != null) {
			setProperty(DIALECT, dialect);			
		}
	}
	
	public void setPoolSize(String pool)
	{
		
		if (pool != null) {
			setProperty(POOL_SIZE, pool);			
		}
	}
	

	public void setShowSql(String show)
	{
		
		if (show != null) {
			setProperty(SHOW_SQL, show);			
		}
	}
	
	
	public void setStatistics(String st)
	{
		
		if (st != null) {
			setProperty(STATISTICS, st);			
		}
	}
	
	public void setProvider(String pro)
	{
		
		if (pro != null) {
			setProperty(PROVIDER, pro);			
		}
	}
	
	/**
	 * Método utilizado para ler a propriedade de banco de dados a restaurar
	 * */
	public String getBancoRestaurar() 
	{
		return lerPropriedade(URL_BANCO_RESTAURADO);
	}
	
	public void setBancoRestaurar(String urlBanco)
	{
		
		if (urlBanco != null) {
			setProperty(URL_BANCO_RESTAURADO, urlBanco);			
		}
	}
	


	/**
	 * Carrega as propriedades do arquivo para o objeto Properties
	 */
	public void carregaPropriedades()
	{

		try {
			// load adds to whatever keys are already in the table; when the file cannot be opened
			// or read, the exception leads to the defaults below.
			InputStream stream = getInputStream();
			this.load(stream);
		} catch (Exception e) {
			// Se não conseguiu ler o arquivo usa os valores padrão
			UtilLog.getLog().debug(e);
			// With a "\" separator this is EmpresaExemplo\BBTransf\, so the remittance folder
			// default becomes EmpresaExemplo\BBTransf\Remessa.
			String transf = "EmpresaExemplo" + this.getSeparadorArquivo() + "BBTransf" + this.getSeparadorArquivo();
			// Flat key/value array: even indexes hold keys and odd indexes their values, giving
			// ten pairs. The user and password values are stored as written here, without
			// Criptografia.cifrar.
			String st[] = { NOME_USUARIO, "SYSDBA", 
							SENHA, "masterkey", 
							NOME_HOST, "localhost", 
							PORTA, "3060", 
							DIR_REMESSA, transf + "Remessa", 
							DIR_RETORNO, transf + "Retorno", 
							DIR_BACKUP, transf + "backup", 
							DIR_CONTRATO,transf + "Contrato", 
							DIR_EXISTENCIA, transf +"Existencia", 
							DIR_GEFIN,"EmpresaExemplo"+ this.getSeparadorArquivo() + "officePLUGIN" };
			// Steps two at a time and stops before the last index, so each st[i] is paired with
			// st[i + 1]; an odd-length array would leave its last key unset.
			for (int i = 0; i < st.length-1; i = i + 2) {
				setProperty(st[i], st[i + 1]);
			}
			st = null;
		}
	}

	
	private InputStream getInputStream() 
	{
		return UtilArquivo.getInputStream(getCaminhoArquivoConfiguracao());
	}

	/**
	 * Lista  propriedades do arquivo
	 *  
	 */
	public String[] getPropInfo()
	{
		// Position matters to callers: index 0 is the user name, 1 the password, 2 the host, 3 the
		// port, 4 the database folder, and the remaining ten entries are folders, with the report
		// folder ending in a separator.
		String[] dicionario =
			new String[] {
				getNomeUsuario(), 
				getSenha(), 
				getNomeHost(), 
				getPorta(), 
				getLocalBD(), 
				getDirRelatorio(), 
				getDirAjuda(),
				getDirRemessa(),
				getDirRetorno(),
				getDirContrato(),
				getDirExistencia(),
				getDirGerFin()
					};
		
		return dicionario;		
	}

	/**
	 * Lista  propriedades do arquivo
	 *  
	 */
	public String[] getPropInfoInic()
	{
		// Same order as getPropInfo but without getDirExistencia, so this array has eleven entries
		// and the final one is the financial-manager folder.
		String[] dicionario =
			new String[] {
				getNomeUsuario(), 
				getSenha(), 
				getNomeHost(), 
				getPorta(), 
				getLocalBD(), 
				getDirRelatorio(), 
				getDirAjuda(),
				getDirRemessa(),
				getDirRetorno(),
				getDirContrato(),
				getDirGerFin()
					};
		
		return dicionario;	
	}


	public void salvaPropriedades() throws BBException
	{
		try {
			
	
			String portaBancoDados = "";
			
			// Type 0 means a server connection: the port goes after the host and a "/" precedes
			// the database alias. Any other type adds only a ":" before a file path.
			if(Util.parseInt(this.getTipoInstalacaoBancoDados())==0){
				portaBancoDados = ":" + this.getPorta() + "/";
			}
			else{
				portaBancoDados = portaBancoDados + ":";
			}
			String hostBD = "";
			// The host "embedded" is used as given; any other host gets a "//" prefix.
			if ("embedded".equals(this.getNomeHost())){
				hostBD = this.getNomeHost();
			}
			else{
				hostBD = "//" + this.getNomeHost();
			}

			String s_url = "jdbc:firebirdsql:" + hostBD + portaBancoDados;
			String s_urlcontrole = "jdbc:firebirdsql:" + hostBD + portaBancoDados;

			if (Util.parseInt(this.getTipoInstalacaoBancoDados())==0) {
				s_url = s_url + "BBGACA";
				s_urlcontrole = s_urlcontrole + "BBGACC";
			}else{
				s_url = s_url + this.getLocalBD() + this.getSeparadorArquivo() + "BBGACA.FDB";
				s_urlcontrole = s_urlcontrole + this.getLocalBD() + this.getSeparadorArquivo() + "BBGACC.FDB";
			}
			
			
			this.setProperty(URL, s_url);
			this.setProperty(URLCONTROLE, s_urlcontrole);
			// Rewrites the key with its own value, or "" when absent, so it is always written to
			// the file.
			this.setProperty(BANCO_TEM_PROBLEMA, getBancoTemProblema());
			
			FileOutputStream saida = new FileOutputStream(getCaminhoArquivoConfiguracao());
			
			// Writes every key in the table, including ones with no typed accessor, to the same
			// relative path the load reads from.
			this.store(saida, "Arquivo de Configuração");
			saida = null;
		} catch (Exception e) {
			// Any failure while building the URLs, opening the file or storing it reaches callers
			// only as a BBException carrying the system-error message.
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}


	
	
	
	public String getSeparadorArquivo() 
	{
		return separadorArquivo;
	}

	public void setSeparadorArquivo(String separador)
	{
		this.separadorArquivo = separador;
	}
	
	public String getDirTemp()
	{
		return dirTemp;
	}

	public void setDirTemp(String temp)
	{
		this.dirTemp = temp;
	}
	
	
	public String getDirJava() 
	{
		return dirJava;
	}

	public void setDirJava(String diretorio)
	{
		this.dirJava = diretorio;
	}
	
	public String getDirProg() 
	{
		// Recomputed on each call from user.dir with backslashes turned into "/", so the field
		// only caches the latest result.
		this.dirProg = System.getProperty("user.dir");
		this.dirProg = this.dirProg.replaceAll("\\\\", "/");
		return dirProg;
		
	}

	public String getCaminhoArquivoConfiguracao() 
	{
		if(this.caminhoArquivoConfiguracao == null) 
		{
			this.caminhoArquivoConfiguracao=NOME_ARQUIVO_CONFIGURACAO;
		}
		return caminhoArquivoConfiguracao;
	}

	/**
	 * Returns the key name "diretorio.existencia", not the configured folder; use getDirExistencia
	 * for the value.
	 */
	public static String getDIR_EXISTENCIA() 
	{
		return DIR_EXISTENCIA;
	}
	
	private String lerPropriedade(String chave)
	{
		return lerPropriedade(chave,"");
	}
	
	private String lerPropriedade(String chave,String valorDefault)
	{
		// Properties.getProperty also consults any defaults table, and only a key found nowhere
		// falls back to valorDefault.
		String s_valor = getProperty(chave);
		if (s_valor==null){
			return valorDefault;
		}
		return s_valor;
	}

	/**
	 * Static, so it outlives removerInstancia and is shared by every instance built afterwards.
	 */
	private static File file = null;
	
	public boolean arquivoEncontradoNormal() {
		try {
			// Looks for the file at the classpath root, not in user.dir as arquivoProperties does.
			java.net.URL recurso = this.getClass().getResource("/"+this.getCaminhoArquivoConfiguracao());
			File file2 = recurso == null ? null : new File(recurso.toURI());

			// True only when the resource exists, maps to a file that exists on disk and can be
			// written; any one missing gives false.
			if(file2 == null || !file2.exists() ||
					!file2.canWrite()) {
				return false;
			}

			return true;
		}catch(URISyntaxException e) {
 				e.printStackTrace();
 				return false;
 			}
	}
	
	public File arquivoProperties() {
		// Built once from user.dir and the separator; later calls return the same File even if the
		// working directory changes.
		if(file == null) {
			file = new File(System.getProperty("user.dir")
	                            + File.separator + this.getCaminhoArquivoConfiguracao());
		}

		return file;
	}
	
	public String getServidorProxy()
	{
		return lerPropriedade(SERVIDOR_PROXY);
	}
	
	public void setServidorProxy(String servidorProxy)
	{
		if (servidorProxy != null) {
			setProperty(ConfiguracaoProperties.SERVIDOR_PROXY, servidorProxy);			
		}
	}
	
	public String getPortaServidorProxy()
	{
		return lerPropriedade(ConfiguracaoProperties.PORTA_SERVIDOR_PROXY);
	}
	
	public void setPortaServidorProxy(String portaServidorProxy)
	{
		if (portaServidorProxy != null) {
			setProperty(ConfiguracaoProperties.PORTA_SERVIDOR_PROXY, portaServidorProxy);			
		}
	}
	
	public String getAutenticaServidorProxy()
	{
		return lerPropriedade(ConfiguracaoProperties.AUTENTICA_SERVIDOR_PROXY);
	}
	
	public void setAutenticaServidorProxy(String autenticaServidorProxy)
	{
		if (autenticaServidorProxy != null) {
			setProperty(ConfiguracaoProperties.AUTENTICA_SERVIDOR_PROXY, autenticaServidorProxy);			
		}
	}
	
	public String getBancoTemProblema()
	{
		return lerPropriedade(ConfiguracaoProperties.BANCO_TEM_PROBLEMA);
	}

	public void setBancoTemProblema(String bancoTemProblema)
	{
		if (bancoTemProblema != null) {		
						
			setProperty(ConfiguracaoProperties.BANCO_TEM_PROBLEMA, bancoTemProblema);	

		}
	}
	
	public void setUrlAtualizarGac(String url){
		if (url != null) {
			setProperty(ConfiguracaoProperties.URL_ATUALIZAR_GAC, url);			
		}
	}
	
	public String getUrlAtualizarGac(){
		return lerPropriedade(ConfiguracaoProperties.URL_ATUALIZAR_GAC);
	}
	
	public String getUrlAtualizarReceitasDarf() {
		return lerPropriedade(ConfiguracaoProperties.URL_ATUALIZAR_RECEITAS_DARF);
	}
	public void setUrlAtualizarReceitasDARF(String urlAtualizarReceitasDARF) {
		if(urlAtualizarReceitasDARF != null) {
			setProperty(ConfiguracaoProperties.URL_ATUALIZAR_RECEITAS_DARF, urlAtualizarReceitasDARF);
		}
	}
	public String getReceitaDarfDataAtualizacao() {
		return lerPropriedade(ConfiguracaoProperties.RECEITA_DARF_DATA_ATUALIZACAO);
	}
	public void setReceitaDarfDataAtualizacao(String receitaDarfDataAtualizacao) {
		if(receitaDarfDataAtualizacao != null) {
			setProperty(ConfiguracaoProperties.RECEITA_DARF_DATA_ATUALIZACAO, receitaDarfDataAtualizacao);
		}
	}
	public String getReceitaDarfGSBVersaoArquivo() {
		return lerPropriedade(ConfiguracaoProperties.RECEITA_DARF_GSB_VERSAO_ARQUIVO);
	}
	public void setReceitaDarfGSBVersaoArquivo(String receitaDarfGSBVersaoArquivo) {
		if(receitaDarfGSBVersaoArquivo != null) {
			setProperty(ConfiguracaoProperties.RECEITA_DARF_GSB_VERSAO_ARQUIVO, receitaDarfGSBVersaoArquivo);
		}
	}
	public String getReceitaDarfEMPVersaoArquivo() {
		return lerPropriedade(ConfiguracaoProperties.RECEITA_DARF_EMP_VERSAO_ARQUIVO);
	}
	public void setReceitaDarfEMPVersaoArquivo(String receitaDarfEMPVersaoArquivo) {
		if(receitaDarfEMPVersaoArquivo != null) {
			setProperty(ConfiguracaoProperties.RECEITA_DARF_EMP_VERSAO_ARQUIVO, receitaDarfEMPVersaoArquivo);
		}
	}
	
	public String getDirTransmitidos(){
		return lerPropriedade(DIRETORIO_TRANSMITIDOS);
	}
	public void setDirTransmitidos(String diretorioTransmitidos) {
		if(diretorioTransmitidos != null) {
			setProperty(ConfiguracaoProperties.DIRETORIO_TRANSMITIDOS, diretorioTransmitidos);
		}
	}
	
	public String getInstituicaoFinanceiraVersaoArquivo() {
		return lerPropriedade(INSTITUICAO_FINANCEIRA_VERSAO_ARQUIVO);
	}
	
	public void setInstituicaoFinanceiraVersaoArquivo(String InstituicaoFinanceiraVersaoArquivo) {
		if(InstituicaoFinanceiraVersaoArquivo != null) {
			setProperty(INSTITUICAO_FINANCEIRA_VERSAO_ARQUIVO, InstituicaoFinanceiraVersaoArquivo);
		}
	}

	/**
	 * Host and folder of caf504.txt, without the protocol and ending in "/" (the model puts
	 * "http://" before it and "caf504.txt" after it).
	 */
	public String getUrlAtualizarInstituicaoFinanceira() {
		
		return lerPropriedade(URL_ATUALIZAR_INSTITUICAO_FINANCEIRA);
		
	}
	
	public void setUrlAtualizarInstituicaoFinanceira(String urlInstituicaoFinanceira) {
		if(urlInstituicaoFinanceira != null) {
			setProperty(URL_ATUALIZAR_INSTITUICAO_FINANCEIRA, urlInstituicaoFinanceira);
		}
	}

	public String getRemoverModulo() {
		
		return lerPropriedade(ConfiguracaoProperties.REMOVER_MODULO);
		}
	
	public void setRemoverModulo(String modulo){
			// Unlike the other setters, this one has no null check, and a null value makes
			// Properties.setProperty throw NullPointerException.
			setProperty(ConfiguracaoProperties.REMOVER_MODULO, modulo);
		
	}

}
