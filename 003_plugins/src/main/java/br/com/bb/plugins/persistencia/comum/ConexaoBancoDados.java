package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Properties;

/**
 * Obtem e gerencia a conexão ao Banco de Dados BBPluginBD. <br>
 *
 * Responsável por obter uma conexão com o banco de dados ODBC *BBPluginBD*. <br>
 *
 * A conexão é realizada utlilizando a implementação da JDBC. <BR>
 *
 * @see #conectar()
 */
public class ConexaoBancoDados {
	// protocolo utilizado java
	private static String protocol = "jdbc";

	// subprotocolo utilizado java
	private static String subprotocol = "odbc";

	// nome do banco de dados
	private static String DBName = "BBPluginBD";

	// driver base de dados
	private static String driver = "sun.jdbc.odbc.JdbcOdbcDriver";

	// padrão SQL utilizado
	private static String padraoSQL = "ANSI";

	// conexão ODBC
	protected static Connection con = null;

	// indica se esta conectado
	public static boolean conectado = false;

	/**
	 * Construtor privado da classe
	 */
	private ConexaoBancoDados() { };
	/*
	 * Estabelece uma conexão com o banco de dados BBPluginBD.
	 *
	 * conectar So inicializa a conexão especifica usuario e password
	 *
	 * @return boolean true se a conexão foi estabelecida
	 * @throws SQLException quando ocorre algum erro de SQL
	 */
	public static synchronized boolean conectar() throws SQLException {
           
		// Synchronized, so a call from the thread started by start cannot interleave with one from
		// getConexao.
		try {
			// verifica se a conexão ainda esta aberta
			if (con != null) {
				// se estiver aberta retorna.
				if (!con.isClosed()) {
					// An open connection is reused as it is. Settings changed through the setters
					// take effect only once a new connection is opened.
					setConectado(true);
					return true;
				}
				// caso contrario, torna valor nulo.
				else
					con = null;
			}
			// Only a protocol equal to "jdbc:interbase:", in any case, takes this branch. The
			// default "jdbc" goes to the else branch.
			if (protocol.equalsIgnoreCase("jdbc:interbase:")) {
				String url = new StringBuffer(protocol).append(":").append(subprotocol).append(":")
						.append(DBName).toString();

				Class.forName("interbase.interclient.Driver").newInstance();
				Properties p = new Properties();
				p.put("password", "SENHA_PLACEHOLDER");

				con = DriverManager.getConnection(url, p);
			} else {
				// With the default settings the URL is "jdbc:odbc:BBPluginBD".
				String url = new StringBuffer(protocol).append(":").append(subprotocol).append(":")
						.append(DBName).toString();
                                

                   
				// carrega o driver configurado
				Class.forName(driver).newInstance();
                                
				Properties p = new Properties();
				p.put("password", "SENHA_PLACEHOLDER");
                                
				// tenta conectar
				try {
                    // A failure with any SQLState other than 42000 is rethrown unchanged. A null
                    // SQLState raises NullPointerException, which the Throwable catch reports as
                    // "Erro Conexao".
                    con = DriverManager.getConnection(url, p);
                } catch(SQLException sqlEx) {
                    // com SQLState 42000 tenta novamente passando a senha na própria url
                    if(sqlEx.getSQLState().equals("42000")) {    
                        // The second attempt puts the password in the URL itself. If it fails too,
                        // the outer SQLException catch handles it.
                        url += ";Pwd=SENHA_PLACEHOLDER";
                        con = DriverManager.getConnection(url);
                    } else
                        throw sqlEx;
                }

				// trata avisos
				SQLWarning w = con.getWarnings();
				// Every warning in the chain is printed to standard output, and none of them stops
				// the connection.
				while (w != null) {
					System.out.println("----------------- SQLWarning - Conexão --------------------");
					System.out.println("SQLState: " + w.getSQLState());
					System.out.println("Message: " + w.getMessage());
					System.out.println("Vendor: " + w.getErrorCode());
					w = w.getNextWarning();
				}

			}
			// cada comando é confirmado automaticamente
			con.setAutoCommit(true);
		} catch (ClassNotFoundException e) {
			// Every failure path clears conectado and ends as a SQLException, so callers only need
			// to catch that one type.
			setConectado(false);
			throw new SQLException("conectar_driver: " + e.getMessage());
		} catch (SQLException de) {
			setConectado(false);
			// Both IM002 and S1000 are reported with the fixed "not found" message, and nothing is
			// printed for them.
			if (de.getSQLState().equalsIgnoreCase("IM002") || de.getSQLState().equalsIgnoreCase("S1000"))
				throw new SQLException("Banco de dados não localizado. Entre em contato com o suporte.");
			System.out.println("msg: " + de.getMessage());
			System.out.println("sqlState: " + de.getSQLState());
			System.out.println("vendor: " + de.getErrorCode());
			throw new SQLException("Conexão: " + de.getMessage());
		} catch (Throwable ie) {
			setConectado(false);
		    throw new SQLException("Erro Conexao: " + ie.getMessage());
		}
		setConectado(true);
		return true;
	}

	/**
	 * Fecha a conexão com o banco de dados
	 *
	 * @return boolean sempre true
	 */
	public static boolean desconectar() throws SQLException {
		// A connection that is already closed stays in con, and conectado is left as it was.
		// conectar discards such a connection the next time it runs.
		if (con != null) {
			if (!con.isClosed()) {
				con.close();
				con = null;
				conectado = false;
			}
		}
		return true;
	}

	/**
	 * Recupera a conexão com a base de dados, conectando caso ainda não exista
	 *
	 * @return Connection
	 * @throws SQLException
	 */
	public static Connection getConexao() throws SQLException  {
		// conectar runs only when con is null. Any other connection is returned without checking
		// whether it is open.
		if (con == null)
			conectar();
		return con;
	}

	/**
	 * Recupera o nome do banco de dados
	 *
	 * @return String
	 */
	public static String getNomeBancoDados() {
		return DBName;
	}

	/**
	 * Returns the padraoSQL.
	 * 
	 * @return String String
	 */
	public static String getPadraoSQL() {
		return padraoSQL;
	}

	/**
	 * Recupera o status da conexão do plugIn ao Banco de dados
	 *
	 * @return boolean True se está conectado
	 */
	public static boolean isConectado() {
		return conectado;
	}

	/**
	 * Atualiza a variável que controla o status da conexão
	 *
	 * @param newConectado
	 */
	private static void setConectado(boolean newConectado) {
		conectado = newConectado;
	 }

	/**
	 * Substitui a conexão atual pela conexão informada.
	 * 
	 * @param newCon
	 *            Connection
	 */
	public static void setConexao(Connection newCon) {
		// conectado is not updated here.
		con = newCon;
	}

	/**
	 * Atualiza o driver de conexão do banco de dados
	 *
	 * @param newDriver
	 */
	public static void setDriver(String newDriver) {
		driver = newDriver;
	}

	/**
	 * Atualiza o nome do banco de dados
	 *
	 * @param newDBName
	 */
	public static void setNomeBancoDados(String newDBName) {
		DBName = newDBName;
	}

	/**
	 * Sets the padraoSQL.
	 * 
	 * @param padrao The padraoSQL to set
	 */
	public static void setPadraoSQL(String padrao) {
		padraoSQL = padrao;
	}

	/**
	 * Atualiza o protocolo utilizado
	 *
	 * @param newProtocol
	 */
	public static void setProtocolo(String newProtocol) {
		protocol = newProtocol;
	}

	/**
	 * Atualiza o subprotocolo utilizado
	 *
	 * @param newSubprotocol
	 */
	public static void setSubprotocolo(String newSubprotocol) {
		subprotocol = newSubprotocol;
	}

	/**
	 * Conecta ao banco de dados em uma nova thread; em caso de erro exibe a mensagem e encerra a aplicação
	 */
	public static void start() {
        // The connection is opened on a separate thread and start returns at once, so the
        // connection may not be ready yet. On failure the message is shown and the JVM exits with
        // status 0.
        Thread t1 = new Thread(new Runnable () {
            public void run() {
				try {
					conectar();
				} catch(SQLException e) {
					ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(e);
					System.exit(0);
				}
            }
        });
		t1.start();
    }
}
