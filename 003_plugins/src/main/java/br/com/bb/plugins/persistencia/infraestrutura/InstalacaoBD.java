/*
 * Keeps an install status in a one-column Instalacao table and reports facts about the shared
 * database connection. gravarTabelaInstalacao creates the table and seeds it with 'N'; alterar
 * then changes the status and obter reads it back. Other Persistencia operations are empty or
 * return fixed values. Callers reach the single instance through getInstalacaoBD.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.StatusInstalacao;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class InstalacaoBD extends Persistencia {
	private static InstalacaoBD instalacaoBD = null;
	
	/**
	 * Private, so getInstalacaoBD is the only way to get an instance.
	 */
	private InstalacaoBD() {
	}

	public int abrirLista() throws SQLException {
		return 0;
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
	}

	public void alterar(Object objetoNegocio) throws SQLException {
		StatusInstalacao statusInstalacao = (StatusInstalacao) objetoNegocio;
		// A blank or space-only status is ignored; a null status throws NullPointerException from
		// trim.
		if (statusInstalacao.getStatus().trim().compareTo("") != 0){
			// Without a where clause every row gets the new status; the table is seeded with
			// exactly one row.
			String query = new StringBuffer("UPDATE Instalacao SET status = '").append(
					escaparAspasSQL(statusInstalacao.getStatus())).append("'").toString();
			
			this.executar(query);
		}
	}

	public static InstalacaoBD getInstalacaoBD() {
		if (instalacaoBD == null)
			instalacaoBD = new InstalacaoBD();		
		return instalacaoBD;
	}

	/**
	 * Must run once before alterar or obter, since both need the table; the create must precede
	 * the seed insert.
	 */
	public void gravarTabelaInstalacao() throws SQLException {
		String query = "CREATE TABLE Instalacao (status VARCHAR(1))";
		this.executar(query);
		query = "INSERT INTO Instalacao VALUES ('N')";
		this.executar(query);
	}

	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		StatusInstalacao statusInstalacao = (StatusInstalacao) objetoNegocio;
		statusInstalacao.setStatus(rs.getString("status"));
	}

	/**
	 * Returns null; rows are read only into an existing object through the two-argument form.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		return null;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		String query = "SELECT * FROM Instalacao";
		this.popularObjeto(objetoNegocio, query);
	}
	
	/**
	 * Returns the connection's catalog, or null if the driver throws.
	 */
	public String obterCaminhoBD(){

		try {
			return ConexaoBancoDados.getConexao().getCatalog();
		} catch (SQLException e) {
			return null;
		}
	}

	public Vector obterLista() throws SQLException {
		return null;
	}

	/**
	 * Product name from the connection metadata, or null on SQLException.
	 */
	public String obterNomeBD(){

		try {
			return ConexaoBancoDados.getConexao().getMetaData().getDatabaseProductName();
		
		} catch (SQLException e) {
			return null;
		}
	}
	
	public String obterVersaoBD(){

		try {
			return ConexaoBancoDados.getConexao().getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			return null;
		}
	}

	public void remover(Object objetoNegocio) throws SQLException {
	}

	public void salvar(Object objetoNegocio) throws SQLException {
	}


}
