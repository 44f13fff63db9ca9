package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAO;
import br.com.bb.plugins.gac.negocio.business.ConfigurarBancoDadosBO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.File;
import java.io.FilenameFilter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;

/**
 * Model do modulo de configuração de banco de dados
 */
public class ConfigurarBancoDadosModel extends PluginModelAbstrato {

	/**
	 * Dao de controle da cópia de segurança
	 */
	private ControleCopiaSegurancaDAO controleCopiaSegurancaDAO;

	/**
	 * Compared with the sharing type from the form or business object; "1" selects the local
	 * embedded installation and any other value is treated as networked.
	 */
	final String TIPO_INSTALACAL_LOCAL = "1";

	private ArrayList<String> listIPsValidos = new ArrayList<String>();

	/**
	 * configura as propriedades do banco de dados
	 * 
	 * @param configurarBancoDadosBO
	 *            objeto de negócio referente ao Orientador de configurações de
	 *            banco de dados.
	 */
	public void setConfiguracoes(ConfigurarBancoDadosBO configurarBancoDadosBO)
			throws BBException {
		// Only copies the values into the shared properties instance; nothing reaches disk until
		// salvarConfiguracoes is called.
		this.getConfiguracaoProperties().setTipoInstalacaoBancoDados(
				configurarBancoDadosBO.getTipoCompartilhamento());
		this.getConfiguracaoProperties().setNomeHost(
				configurarBancoDadosBO.getNomeIPServidor());
		this.getConfiguracaoProperties().setLocalBD(
				configurarBancoDadosBO.getPastaBancoDados());
		this.getConfiguracaoProperties().setNomeUsuario(
				configurarBancoDadosBO.getNomeUsuarioBancoDados());
		this.getConfiguracaoProperties().setSenha(
				configurarBancoDadosBO.getSenhaBancoDados());
		this.getConfiguracaoProperties().setPorta(
				configurarBancoDadosBO.getPortaTCPBancoDados());
		this.getConfiguracaoProperties().setDirBackup(
				configurarBancoDadosBO.getPastaCopiaSeguranca());
	
	}

	/**
	 * salva as propriedades do banco de dados
	 */
	public void salvarConfiguracoes() throws BBException {
		this.getConfiguracaoProperties().salvaPropriedades();
	}

	/**
	 * faz a busca das configurações já salvas com o objetivo de carregar o
	 * formulário com essas configurações atuais.
	 * 
	 * @return ConfigurarBancoDadosBO com as configurações salvas.
	 */
	public ConfigurarBancoDadosBO buscarConfiguracoes() throws BBException {
		ConfigurarBancoDadosBO configBO = new ConfigurarBancoDadosBO();
		configBO.setTipoCompartilhamento(this.getConfiguracaoProperties()
				.getTipoInstalacaoBancoDados());
		configBO.setNomeIPServidor(this.getConfiguracaoProperties()
				.getNomeHost());
		configBO.setPastaBancoDados(this.getConfiguracaoProperties()
				.getLocalBD());
		configBO.setNomeUsuarioBancoDados(this.getConfiguracaoProperties()
				.getNomeUsuario());
		configBO.setSenhaBancoDados(this.getConfiguracaoProperties().getSenha());
		configBO.setPortaTCPBancoDados(this.getConfiguracaoProperties()
				.getPorta());
		configBO.setPastaCopiaSeguranca(this.getConfiguracaoProperties()
				.getDirBackup());
		return configBO;
	}

	/**
	 * Retorna a instância da classe de propriedades.
	 * 
	 * @return ConfiguracaoProperties configurações
	 */
	public ConfiguracaoProperties getConfiguracaoProperties() {
		// Every call returns the shared instance, so setConfiguracoes and buscarConfiguracoes act
		// on the same state.
		return ConfiguracaoProperties.getConfiguracaoProperties();
	}

	/**
	 * @return the controleCopiaSegurancaDAO
	 */
	public ControleCopiaSegurancaDAO getControleCopiaSegurancaDAO() {
		return controleCopiaSegurancaDAO;
	}

	/**
	 * @param controleCopiaSegurancaDAO
	 *            the controleCopiaSegurancaDAO to set
	 */
	public void setControleCopiaSegurancaDAO(
			ControleCopiaSegurancaDAO controleCopiaSegurancaDAO) {
		this.controleCopiaSegurancaDAO = controleCopiaSegurancaDAO;
	}

	public boolean arquivoEncontradoNormal() throws BBException {
		return this.getConfiguracaoProperties().arquivoEncontradoNormal();
	}

	/**
	 * Na instalação local, verifica se o diretório informado contém ao menos
	 * dois arquivos .FDB.
	 * 
	 * @param configurarBancoDadosForm formulário com as configurações
	 * @return verdadeiro se a configuração é válida
	 */
	public boolean validaConfiguracao(ConfigurarBancoDadosForm configurarBancoDadosForm) {

		boolean valido = true;

		// Only the local installation is checked; for any other sharing type the method returns
		// true without touching the file system.
		if (configurarBancoDadosForm.getConfigurarBancoDadosBO()
				.getTipoCompartilhamento().equals(TIPO_INSTALACAL_LOCAL)) {

			File pastaBanco = new File(configurarBancoDadosForm
					.getConfigurarBancoDadosBO().getPastaBancoDados());

			// The match is case sensitive, so a file ending in ".fdb" in lower case is not
			// counted.
			FilenameFilter filtro = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {

					if (name.endsWith(".FDB")) {
						return true;
					} else {
						return false;
					}
				}
			};
			try {
				// listFiles returns null when the folder does not exist or is not a directory, and
				// the resulting exception marks the configuration as invalid.
				if (pastaBanco.listFiles(filtro).length < 2) {
					valido = false;
				}
			} catch (NullPointerException npe) {
				valido = false;
				npe.printStackTrace();
			}
		}
		return valido;
	}

	/**
	 * Incializa o diagnóstico de conexão.
	 * 
	 * @param configurarBancoDadosBO
	 * @return ArrayList<String>
	 * 
	 */
	public ArrayList<String> testar(ConfigurarBancoDadosBO configurarBancoDadosBO) {

		// Any sharing type other than "1" goes to the network test, including null-safe values
		// only if getTipoCompartilhamento is not null, since equals is called on it.
		if (configurarBancoDadosBO.getTipoCompartilhamento().equals(
				TIPO_INSTALACAL_LOCAL)) {
			return testarConexaoLocal(configurarBancoDadosBO);
		} else {
			return testarConexaoEmRede(configurarBancoDadosBO);
		}

	}

	/**
	 * Testa a conexão da instalação "LOCAL".
	 * 
	 * @param configurarBancoDadosBO
	 * @return ArrayList<String> log
	 * 
	 */
	private ArrayList<String> testarConexaoLocal(
			ConfigurarBancoDadosBO configurarBancoDadosBO) {
		Connection db_connection;
		ArrayList<String> logs = new ArrayList<String>();

		try {
			// Loads the driver class named in the properties before DriverManager is asked for a
			// connection.
			Class.forName(this.getConfiguracaoProperties().getDriver());

			logs.add("Iniciando conexão LOCAL...");

			logs.add("jdbc:firebirdsql:embedded:"
					+ configurarBancoDadosBO.getPastaBancoDados()
					+ "/BBGACA.FDB");

			db_connection = DriverManager
					.getConnection("jdbc:firebirdsql:embedded:"
							+ configurarBancoDadosBO.getPastaBancoDados()
							+ "/BBGACA.FDB", configurarBancoDadosBO
							.getNomeUsuarioBancoDados(), configurarBancoDadosBO
							.getSenhaBancoDados());

			// The connection only proves the settings work; it is closed at once and never kept.
			db_connection.close();
			logs.add("Conexão estabelecida com sucesso!!!");

		} catch (Throwable t) {
			// Catching Throwable means errors from driver loading, including a missing class, also
			// go through the diagnosis.
			logs = diagnosticoConexaoLocal(configurarBancoDadosBO, logs, t);
		}

		return logs;
	}

	/**
	 * Testa a conexão da instalação "EM REDE".
	 * 
	 * @param configurarBancoDadosBO
	 * @return ArrayList<String> log
	 * 
	 */
	private ArrayList<String> testarConexaoEmRede(
			ConfigurarBancoDadosBO configurarBancoDadosBO) {
		Connection db_connection;
		ArrayList<String> logs = new ArrayList<String>();

		try {
			Class.forName(this.getConfiguracaoProperties().getDriver())
					.newInstance();
			logs.add("Iniciando conexão EM REDE...");

			String urlConexao = "jdbc:firebirdsql://"
					+ configurarBancoDadosBO.getNomeIPServidor() + ""
					+ ":" + configurarBancoDadosBO.getPortaTCPBancoDados() + ""
					+ "/BBGACA";

			logs.add(urlConexao);

			db_connection = DriverManager.getConnection(urlConexao,
					configurarBancoDadosBO.getNomeUsuarioBancoDados(),
					configurarBancoDadosBO.getSenhaBancoDados());
			db_connection.close();

			logs.add("Conexão estabelecida com sucesso!!!");

		} catch (Throwable t) {
			t.printStackTrace();
			logs = diagnosticoConexaoEmRede(configurarBancoDadosBO, logs, t);
		}
		return logs;
	}

	/**
	 * Função responsável por realizar o diagnóstico de conexão "LOCAL".
	 * 
	 * @param configurarBancoDadosBO
	 * @param logs
	 * @param t
	 * @return ArrayList<String> log
	 * 
	 */
	private ArrayList<String> diagnosticoConexaoLocal(
			ConfigurarBancoDadosBO configurarBancoDadosBO,
			ArrayList<String> logs, Throwable t) {

		// código informando que o banco de dados está em uso no modo
		// embedded.
		if (t.getMessage().contains("335544344")) {
			// This error is reported as a successful connection because the database was found but
			// is held open in embedded mode elsewhere.
			logs.add("Conexão estabelecida com sucesso!!!");

			logs
					.add("Obs.: Banco de Dados está em uso como EMBEDDED (EMBARCADO) no servidor "
							+ "\""
							+ configurarBancoDadosBO.getNomeIPServidor()
							+ "\", ");
			logs
					.add(" encerre o BB GestãoMax neste computador antes de utilizar a nova conexão.");
			return logs;
		} else {
			logs.add("Erro conexão: " + t.getMessage());
		}

		logs.add("Verificando diretório...");

		File dir = new File(configurarBancoDadosBO.getPastaBancoDados());

		// Checks run in order and stop at the first failure: folder first, then the database file
		// inside it.
		if (!dir.exists()) {
			logs.add("Diretório não localizado: "
					+ configurarBancoDadosBO.getPastaBancoDados());
			return logs;
		}

		logs.add("Diretório localizado!");
		logs.add("Verificando arquivo BBGACA.FDB...");

		dir = new File(configurarBancoDadosBO.getPastaBancoDados()
				+ "/BBGACA.FDB");

		if (!dir.exists()) {
			logs
					.add("Banco de dados \"BBGACA.FDB\" não localizado no diretório: "
							+ configurarBancoDadosBO.getPastaBancoDados());
		}

		return logs;
	}

	/**
	 * Função responsável por realizar o diagnóstico de conexão "EM REDE".
	 * 
	 * @param configurarBancoDadosBO
	 * @param logs
	 * @param t
	 * @return ArrayList<String> log
	 * 
	 */
	private ArrayList<String> diagnosticoConexaoEmRede(
			ConfigurarBancoDadosBO configurarBancoDadosBO,
			ArrayList<String> logs, Throwable t) {

		// código informando que o banco de dados está em uso no modo
		// embedded.
		if (t.getMessage().contains("335544344")) {
			logs.add("Conexão estabelecida com sucesso!!!");

			logs
					.add("Obs.: Banco de Dados está em uso como EMBEDDED (EMBARCADO) no servidor "
							+ "\""
							+ configurarBancoDadosBO.getNomeIPServidor()
							+ "\", ");
			logs
					.add(" encerre o BB GestãoMax neste computador antes de utilizar a nova conexão.");
			return logs;
		} else {
			logs.add("Erro conexão: " + t.getMessage());
		}

		logs.add("Verificando IP...");

		// The match is a case-insensitive substring, so any host name containing "localhost" stops
		// the diagnosis here.
		if (configurarBancoDadosBO.getNomeIPServidor().toLowerCase().contains(
				"localhost")) {
			logs
					.add("Evite utilizar \"localhost\", utilize o endereço IP do computador servidor. ");
			return logs;
		}

		if (configurarBancoDadosBO.getNomeIPServidor().toLowerCase().contains(
				"embedded")) {
			logs
					.add("Para o Tipo de Uso \"Compartilhado\", substitua o \"embedded\" pelo Endereço IP do computador servidor. ");
			return logs;
		}

		// Only reached when the name contains neither "localhost" nor "embedded"; a failed lookup
		// or timeout ends the diagnosis.
		if (!IPExiste(configurarBancoDadosBO.getNomeIPServidor())) {
			logs.add("O IP " + "\"" + configurarBancoDadosBO.getNomeIPServidor()
					+ "\"" + " não foi localizado!");
			return logs;
		}

		// Reached only when the host answers, so the remaining advice concerns the server setup
		// rather than the network.
		logs.add("Verifique no Servidor " + "\""
				+ configurarBancoDadosBO.getNomeIPServidor() + "\":");
		logs.add("1. se o Firebird 2 foi instalado corretamente;");
		logs.add("2. Se o arquivo \"aliases.conf\" foi configurado;");
		logs.add("3. se a porta " + "\""
				+ configurarBancoDadosBO.getPortaTCPBancoDados() + "\""
				+ " foi liberada no Firewall.");
		logs
				.add("Obs.: mais informações na página 53 do \"GAC - Manual de instalação.pdf\" localizado no diretório \"C:\\BancoBrasil\\Aplicativos\\BBGAC\\manualdeinstalacao\". ");

		return logs;
	}

	/**
	 * Verifica se o IP existe na rede.
	 * 
	 * @param ipAddress
	 * @return boolean
	 * 
	 */
	private boolean IPExiste(String ipAddress) {
		try {
			InetAddress inet = InetAddress.getByName(ipAddress);
			// Waits up to 5000 ms; a host that blocks the probe reads as not found even if the
			// database port is open.
			return inet.isReachable(5000);
		} catch (Throwable t) {
			// Name resolution failures and any other error count as an unreachable host.
			return false;
		}
	}
}
