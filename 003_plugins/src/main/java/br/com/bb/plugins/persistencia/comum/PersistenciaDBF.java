/*
 * Gives a read-only view of another database through a DriverManager connection, whose driver,
 * subprotocol and database name the setters here replace. Unlike the base class, conectar opens
 * and keeps its own connection, reusing it while it is open. Queries are passed in as text to
 * abrirLista(String) or obterLista(String), and lerRegistro turns each row into a String array
 * sized to its column count. The entity methods for writing, removing and single lookups have
 * empty bodies. Only getPersistenciaDBF creates the instance, through the private constructor.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads an old database over the driver set here; each row is returned as a String array and the
 * write operations do nothing.
 */
public class PersistenciaDBF extends Persistencia {

	private static PersistenciaDBF persistenciaDBF = null;
	private String protocol = "jdbc";
	private String subprotocol = "odbc";
	/**
	 * Built when getPersistenciaDBF first creates the instance, so ControleAplicacao.getPlugin()
	 * is called at that moment.
	 */
	private String DBName =
		new StringBuffer("BB").append(ControleAplicacao.getPlugin().getCodigoPlugin()).append("OLD").toString();
	private String driver = "sun.jdbc.odbc.JdbcOdbcDriver";
	private String padraoSQL = "ANSI";
	
	private PersistenciaDBF() {
	}
	
	public int abrirLista() throws java.sql.SQLException {
			return 0;
	}
	
	/**
	 * Returns a list id for obterProximoLista, obterProximosLista and fecharLista; each row comes
	 * back as a String array.
	 */
	public int abrirLista(String query) throws java.sql.SQLException {
		return adicionarLista(query);
	}
	public void adicionar(Object objetoNegocio) throws java.sql.SQLException {
	}
	public void alterar(Object objetoNegocio) throws java.sql.SQLException {
	}
	public void conectar() throws java.sql.SQLException {
		try {
			String url;
			// The URL is protocol:subprotocol:DBName, for example jdbc:odbc: followed by the
			// database name.
			url = new StringBuffer(protocol)
				.append(":")
				.append(subprotocol)
				.append(":")
				.append(DBName)
				.toString();
			// An open connection is reused as is. Changes made by the setters take effect only
			// after the connection is closed or desconectar is called.
			if (con != null) {
				if (con.isClosed()) {
					desconectar();
				} else {
					return;
				}
			}
			// Loads the driver class by name before DriverManager is asked for the URL; a missing
			// class becomes the conectar_driver SQLException.
			Class.forName(driver).newInstance();
			Properties properties = new Properties();
			con = DriverManager.getConnection(url);
			SQLWarning w = con.getWarnings();
			while (w != null) {
				System.out.println("----------------- SQLWarning - Conexão --------------------");
				System.out.println(new StringBuffer("SQLState: ").append(w.getSQLState()).toString());
				System.out.println(new StringBuffer("Message: ").append(w.getMessage()).toString());
				System.out.println(new StringBuffer("Vendor: ").append(w.getErrorCode()).toString());
				w = w.getNextWarning();
			}
			// Every statement on this connection commits on its own.
			con.setAutoCommit(true);
		} catch (java.lang.ClassNotFoundException e) {
			throw new SQLException(
				new StringBuffer("conectar_driver: ").append(e.getMessage()).toString());
		} catch (SQLException de) {
			// SQLState IM002 gets a user-facing message; any other SQL error is printed and
			// rethrown with the prefix Conexão.
			if (de.getSQLState().equalsIgnoreCase("IM002")) {
				throw new SQLException("Banco de dados não localizado. Entre em contato com o suporte.");
			} else {
				System.out.println(new StringBuffer("msg: ").append(de.getMessage()).toString());
				System.out.println(new StringBuffer("sqlState: ").append(de.getSQLState()).toString());
				System.out.println(new StringBuffer("vendor: ").append(de.getErrorCode()).toString());
				throw new SQLException(new StringBuffer("Conexão: ").append(de.getMessage()).toString());
			}
		} catch (Throwable ie) {
			// Any other failure, such as instantiating the driver, is wrapped as an SQLException.
			throw new SQLException(new StringBuffer("Erro Conexao: ").append(ie.getMessage()).toString());
		}
	}
	/**
	 * Does nothing when the connection is absent or already closed. After closing, it sets con to
	 * null, so the next conectar opens a new connection.
	 */
	public void desconectar() throws java.sql.SQLException {
		if (con != null && !con.isClosed()) {
			con.close();
			con = null;
		}
	}
	// Driver e nome do banco, como em ConexaoBancoDados: fora do Windows não há ponte ODBC.
	public void setDriver(String newDriver) {
		driver = newDriver;
	}

	public void setSubprotocolo(String newSubprotocolo) {
		subprotocol = newSubprotocolo;
	}

	public void setNomeBancoDados(String newNomeBancoDados) {
		DBName = newNomeBancoDados;
	}

	public static PersistenciaDBF getPersistenciaDBF() {
		if (persistenciaDBF == null) {
			persistenciaDBF = new PersistenciaDBF();
		}
		return persistenciaDBF;
	}
	
	public void lerRegistro(Object objetoNegocio, java.sql.ResultSet rs)
		throws java.sql.SQLException {
		
		// The array must hold at least one entry per column. Entries for unlisted types keep
		// whatever value they had.
		String s[] = (String[]) objetoNegocio;
		
		int i = rs.getMetaData().getColumnCount();
		
		for (int j = 0; j < i; j++)

			switch (rs.getMetaData().getColumnType(j + 1)) {
				
				case Types.INTEGER:
					s[j] = String.valueOf(rs.getInt(j + 1));
					break;
				
				case Types.BIGINT:
					s[j] = String.valueOf(rs.getLong(j + 1));
					break;
					
				// CHAR, NUMERIC and DECIMAL are read as text, so numeric values keep the driver's
				// string form.
				case Types.CHAR:
				case Types.NUMERIC:
				case Types.DECIMAL:
				case Types.VARCHAR:
					s[j] = rs.getString(j + 1);
					break;
				
				case Types.SMALLINT:
					s[j] = String.valueOf(rs.getInt(j + 1));
					break;
				
				case Types.DOUBLE:
					s[j] = String.valueOf(rs.getDouble(j + 1));
					break;
				
				case Types.TIMESTAMP:
					try {
						s[j] = Util.formatarData(rs.getDate(j + 1));
					} catch (Throwable th1) {
						s[j] = String.valueOf(rs.getInt(j + 1));
					}
					break;
				
				case Types.DATE:
					try {
						s[j] = Util.formatarData(rs.getDate(j + 1));
					} catch (Throwable th) {
						s[j] = String.valueOf(rs.getInt(j + 1));
					}
					break;
				
				default :
					break;
			}
	}
	
	public Object lerRegistro(java.sql.ResultSet rs)
		throws java.sql.SQLException {
		
		// Sizes a fresh array to the column count, which meets the length rule of the overload
		// above.
		int i = rs.getMetaData().getColumnCount();
		String[] s = new String[i];
		this.lerRegistro(s, rs);
		return s;
	}
	
	public boolean localizado(Object objetoNegocio) throws java.sql.SQLException {
		return false;
	}
	
	public void obter(Object objetoNegocio) throws java.sql.SQLException {
	}
	
	public Vector obterLista() throws java.sql.SQLException {
		return null;
	}
	
	/**
	 * Runs the query to completion on this class's own connection and returns every row as a
	 * String array.
	 */
	public Vector obterLista(String query) throws java.sql.SQLException {
		return gerarVetor(query);
	}
	
	public void remover(Object objetoNegocio) throws java.sql.SQLException {
	}
	public void salvar(Object objetoNegocio) throws java.sql.SQLException {
	}
	
}
