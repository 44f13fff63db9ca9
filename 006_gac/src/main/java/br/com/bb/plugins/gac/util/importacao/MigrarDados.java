/*
 * Copies rows from a source database to a destination database over JDBC, following a
 * DefinicaoTabela. executarMigracao reads every source row and, for each, prepares the INSERT
 * built from the definition and binds one parameter per mapped column in list order through
 * popularCampoDestino. Both connections open lazily on first use and are kept for the object's
 * life; the counter behind SEQUENCIAL columns is shared across all rows and calls.
 */
package br.com.bb.plugins.gac.util.importacao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

public class MigrarDados {
	
	private String urlorigem = null;
	private String urldestino = null;
	
	private String driverorigem = null;
	private String driverdestino = null;
	
	private Connection connorigem = null;
	private Connection conndestino = null;
	
	/**
	 * The setters can replace these URLs before the first connection is opened.
	 */
	public MigrarDados(){
		this.setUrlorigem("jdbc:odbc:BBGAC");
		this.setDriverorigem("sun.jdbc.odbc.JdbcOdbcDriver");
		
		this.setUrldestino("jdbc:firebirdsql:db-destino.example:BBGAC");
		this.setDriverdestino("org.firebirdsql.jdbc.FBDriver");
	}
	
	public static void main(String[] args) {
		new MigrarDados();
	}
	
	public void executarMigracao(DefinicaoTabela defTipoPessoa){
		// An SQLException outside the per-row insert, including one raised while binding a
		// parameter, ends the loop and is only printed.
		try {

			String s_sql = "SELECT * FROM " + defTipoPessoa.getOrigem();
				
			Statement stmt = this.getConnorigem().createStatement();
			ResultSet rs = stmt.executeQuery(s_sql);
			
			
			while(rs.next()){
				// The statement is rebuilt and prepared for each row, and closed after its insert.
				String s_sqlinsert = defTipoPessoa.getSQLImport();
				PreparedStatement prepStatement = this.getConndestino().prepareStatement(s_sqlinsert);
				int posic = 0;
				for(CampoTabela campo : defTipoPessoa.getCampos()){
					// JDBC parameter positions are 1-based, so the counter is incremented before
					// use and the first column binds at 1.
					posic++;
					this.popularCampoDestino(prepStatement, posic, rs,campo);
				}
				System.out.println(s_sql);
				// A failed insert only prints its message and the loop moves on to the next row.
				try{
					prepStatement.executeUpdate();
				}
				catch(Exception e){
					System.out.println(e.getMessage());
				}
				finally{
					prepStatement.close();
				}
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Binds one parameter. With no source name the value comes from the default text or the
	 * counter; with equal type codes the source column is read in that type; otherwise it is
	 * converted to the destination type.
	 */
	private void popularCampoDestino(
			PreparedStatement prepStatement, int posic, ResultSet rs, CampoTabela campo) throws SQLException {
		
		// A name of only spaces also counts as absent, since it is trimmed first.
		if (campo.getNomeorigem().trim().length() == 0){
			switch (campo.getTipodestino()) {
				case DefinicaoTabela.STRING:
					prepStatement.setString(posic, campo.getValordefault());
					break;
				case DefinicaoTabela.INTEGER:
					prepStatement.setInt(posic, Integer.parseInt(campo.getValordefault()));
					break;
				case DefinicaoTabela.SEQUENCIAL:
					prepStatement.setInt(posic, getSequencial());
					break;
			}
		}
		else{
			if (campo.getTipodestino() == campo.getTipoorigem()){
				switch (campo.getTipodestino()) {
					case DefinicaoTabela.STRING:
						prepStatement.setString(posic, rs.getString(campo.getNomeorigem()));
						break;
					case DefinicaoTabela.INTEGER: {
						int valor = rs.getInt(campo.getNomeorigem());
						// getInt yields 0 for SQL NULL, so wasNull decides whether to bind a real
						// NULL.
						if (rs.wasNull()) prepStatement.setNull(posic, Types.INTEGER);
						else prepStatement.setInt(posic, valor);
						break;
					}
					case DefinicaoTabela.DATE:
						prepStatement.setDate(posic, rs.getDate(campo.getNomeorigem()));
						break;
					case DefinicaoTabela.NUMERIC:
						prepStatement.setDouble(posic, rs.getDouble(campo.getNomeorigem()));
						break;
				
				}
			}
			else{
				switch (campo.getTipodestino()) {
					case DefinicaoTabela.STRING:
						// A SQL NULL is bound as a null parameter; other values are converted to text.
						{
							Object valor = rs.getObject(campo.getNomeorigem());
							prepStatement.setString(posic, valor == null ? null : valor + "");
						}
						break;
					case DefinicaoTabela.INTEGER:
						// No wasNull check here, so a NULL source value is bound as 0.
						prepStatement.setInt(posic, rs.getInt(campo.getNomeorigem()));
						break;
				
				}
			}
		}
	}
	
	private int sequencial = 0;

	public void setSequencial(int sequencial) {

		this.sequencial = sequencial;
	}

	/**
	 * Increments before returning: after setSequencial(10) the next call returns 11, and on a
	 * fresh object the first value is 1.
	 */
	public int getSequencial() {
		this.sequencial++;

		return this.sequencial ;
	}

	/**
	 * Opened on the first call and reused afterwards; if opening fails the error is printed, null
	 * is returned, and the next call tries again.
	 */
	public Connection getConndestino() {
		if (conndestino == null) {
			try {

				conndestino = conectarBD(this.getDriverdestino(), this.getUrldestino(),
				"SYSDBA", "SENHA_DESTINO");

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return conndestino;
	}

	public Connection getConnorigem() {
		if (connorigem == null) {
			try {

				connorigem = conectarBD(this.getDriverorigem(), this.getUrlorigem(), "administrador",
						"SENHA_ORIGEM");

			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return connorigem;
	}

	/**
	 * Opens a new connection through DriverManager.getConnection with the URL and credentials
	 * given.
	 */
	public Connection conectarBD(String driver, String url, String usuarioSGBD,
			String senhaSGBD) throws InstantiationException, IllegalAccessException,
			ClassNotFoundException, SQLException {

		return DriverManager.getConnection(url,usuarioSGBD,senhaSGBD);
	}
	public String getDriverdestino() {
		return driverdestino;
	}
	public void setDriverdestino(String driverdestino) {
		this.driverdestino = driverdestino;
	}
	public String getDriverorigem() {
		return driverorigem;
	}
	public void setDriverorigem(String driverorigem) {
		this.driverorigem = driverorigem;
	}
	public String getUrldestino() {
		return urldestino;
	}
	public void setUrldestino(String urldestino) {
		this.urldestino = urldestino;
	}
	public String getUrlorigem() {
		return urlorigem;
	}
	public void setUrlorigem(String urlorigem) {
		this.urlorigem = urlorigem;
	}
}
