/*
 * Maps NivelCargo objects to the NivelCargo table, using the query helpers inherited from
 * Persistencia. lerRegistro is the one place a row becomes a NivelCargo, and the list and lookup
 * helpers call back into it. salvar checks whether the code already has a row of any
 * indicadorEstado, then hands the object to adicionar or alterar. getNivelCargoBD hands out one
 * shared instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.NivelCargo;

import java.sql.PreparedStatement;
import java.util.Vector;

public class NivelCargoBD extends Persistencia {

	/**
	 * Shared instance, created lazily by getNivelCargoBD and replaceable through setNivelCargoBD.
	 */
	private static NivelCargoBD nivelCargoBD;

	/**
	 * Opens a cursor over rows whose indicadorEstado is not 2, ordered by code, and returns its
	 * list id. Rows are then read with obterProximoLista, and the cursor is freed with
	 * fecharLista.
	 */
	public int abrirLista() throws java.sql.SQLException {
		String query = "SELECT * FROM NivelCargo where indicadorEstado <> 2 order by codigoNivelCargo";
		return adicionarLista(query);
	}

	public void adicionar(Object objetoNegocio) throws java.sql.SQLException {
		NivelCargo nivelCargo = (NivelCargo) objetoNegocio;
		// If the code is blank after trimming, nothing is inserted and no error is raised. A null
		// code throws NullPointerException at trim.
		if (nivelCargo.getCodigoNivelCargo().trim().compareTo("") != 0) {
			conectar();
			PreparedStatement stmt = con.prepareStatement(
					" INSERT INTO NivelCargo (codigoNivelCargo, textoDescricao, indicadorEstado) VALUES(?, ?, ?) ");
			try {
				stmt.setString(1, nivelCargo.getCodigoNivelCargo());
				stmt.setString(2, nivelCargo.getTextoDescricao());
				// indicadorEstado goes into the column as its String.valueOf text.
				stmt.setString(3, String.valueOf(nivelCargo.getIndicadorEstado()));
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		}
	}

	public void alterar(Object objetoNegocio) throws java.sql.SQLException {
		NivelCargo nivelCargo = (NivelCargo) objetoNegocio;
		if (nivelCargo.getCodigoNivelCargo().trim().compareTo("") != 0) {
			conectar();
			// The code is written back to the same value it is matched on, so the key never
			// changes; only the description and indicadorEstado take new values.
			PreparedStatement stmt = con.prepareStatement("UPDATE NivelCargo SET "
					+ "codigoNivelCargo = ?, textoDescricao   = ?, indicadorEstado = ?"
					+ " where codigoNivelCargo  = ?");
			try {
				stmt.setString(1, nivelCargo.getCodigoNivelCargo());
				stmt.setString(2, nivelCargo.getTextoDescricao());
				stmt.setString(3, String.valueOf(nivelCargo.getIndicadorEstado()));
				stmt.setString(4, nivelCargo.getCodigoNivelCargo());
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		}
	}

	public static NivelCargoBD getNivelCargoBD() {

		if (nivelCargoBD == null) {
			nivelCargoBD = new NivelCargoBD();
		}
		return nivelCargoBD;
	}

	/**
	 * Fills code, description and indicadorEstado from the current row.
	 */
	public void lerRegistro(Object objetoNegocio, java.sql.ResultSet rs)
	throws java.sql.SQLException {
		// The column names used here must match the table's, or getString fails for that column.
		NivelCargo nivelCargo = (NivelCargo) objetoNegocio;
		nivelCargo.setCodigoNivelCargo(rs.getString("codigoNivelCargo"));
		nivelCargo.setTextoDescricao(rs.getString("textoDescricao"));
		nivelCargo.setIndicadorEstado(rs.getString("indicadorEstado"));
	}

	public Object lerRegistro(java.sql.ResultSet rs)
	throws java.sql.SQLException {
		NivelCargo nivelCargo = new NivelCargo();
		this.lerRegistro(nivelCargo, rs);
		return nivelCargo;
	}

	public boolean localizado(Object objetoNegocio) throws java.sql.SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws java.sql.SQLException {
		NivelCargo nivelCargo = (NivelCargo) objetoNegocio;
		// A blank code makes no query. When no row matches, or the matching row has
		// indicadorEstado 2, popularObjeto leaves the object untouched.
		if (nivelCargo.getCodigoNivelCargo().trim().compareTo("") != 0) {
			conectar();
			PreparedStatement stmt = con.prepareStatement(
			"SELECT * FROM NivelCargo Where codigoNivelCargo = ? and indicadorEstado <> '2' ");
			try {
				stmt.setString(1, nivelCargo.getCodigoNivelCargo());
				popularObjeto(objetoNegocio, stmt);
			} finally {
				stmt.close();
			}
		}
	}

	public Vector obterLista() throws java.sql.SQLException {
		// Unlike abrirLista, this reads every row regardless of indicadorEstado, sorted by
		// description, and builds each row through lerRegistro.
		String query = "SELECT * FROM NivelCargo order by textoDescricao";
		return gerarVetor(query);
	}

	public void remover(Object objetoNegocio) throws java.sql.SQLException {
		NivelCargo nivelCargo = (NivelCargo) objetoNegocio;
		// This method has no blank-code check, unlike adicionar and alterar.
		conectar();
		PreparedStatement stmt = con.prepareStatement(
				"delete * from NivelCargo Where codigoNivelCargo = ?");
		try {
			stmt.setString(1, nivelCargo.getCodigoNivelCargo());
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	}
	public void salvar(Object objetoNegocio) throws java.sql.SQLException {
		NivelCargo nivelCargo = (NivelCargo) objetoNegocio;
		conectar();
		PreparedStatement stmt = con.prepareStatement(
				"SELECT * FROM NivelCargo Where codigoNivelCargo = ?");
		boolean vazia;
		try {
			stmt.setString(1, nivelCargo.getCodigoNivelCargo());
			// Calls the PreparedStatement overload of localizado, which runs the query. The
			// statement is closed before adicionar or alterar prepares its own.
			vazia = !localizado(stmt);
		} finally {
			stmt.close();
		}
		if (vazia)
			adicionar(nivelCargo);
		else
			alterar(nivelCargo);
	}

	/**
	 * This instance method replaces the static shared instance, so later getNivelCargoBD calls
	 * return the object passed in.
	 */
	public void setNivelCargoBD(NivelCargoBD newNivelCargoBD) {
		nivelCargoBD = newNivelCargoBD;
	}
}
