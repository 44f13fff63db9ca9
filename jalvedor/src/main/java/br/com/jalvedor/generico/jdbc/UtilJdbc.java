package br.com.jalvedor.generico.jdbc;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/** SQLException surfaces as IllegalStateException (callers declare no SQLException). */
public final class UtilJdbc {

	private UtilJdbc() {
	}

	public static ResultSetMetaData getMetaData(ResultSet rs) {
		try {
			return rs.getMetaData();
		} catch (SQLException e) {
			// The SQLException is kept as the cause, so its SQL state and vendor code stay
			// reachable.
			throw erro(e);
		}
	}

	public static int getColunas(ResultSetMetaData md) {
		try {
			return md.getColumnCount();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	/** The column label (alias), which drivers give as the name when there is no alias. */
	public static String getNomeDaColuna(ResultSetMetaData md, int indice) {
		try {
			// indice counts from 1, as JDBC columns do.
			return md.getColumnLabel(indice);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	/** A java.sql.Types code. */
	public static int getCodigoDoTipoDaColuna(ResultSetMetaData md, int indice) {
		try {
			return md.getColumnType(indice);
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	public static boolean isProximoRegistro(ResultSet rs) {
		try {
			// Advances the cursor; returns false once it is past the last row.
			return rs.next();
		} catch (SQLException e) {
			throw erro(e);
		}
	}

	private static IllegalStateException erro(SQLException e) {
		return new IllegalStateException(e.getMessage(), e);
	}
}
