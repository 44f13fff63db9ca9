package br.com.jalvedor.estrategiajdbc;

import br.com.jalvedor.estrategiajdbc.excecao.EstrategiaJDBCException;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Gives null for SQL NULL (getInt and the like would give 0) and wraps SQLException. */
public abstract class EstrategiaJDBCAbstrata implements EstrategiaJDBC {

	public Object getObjeto(ResultSet rs, int indice) throws EstrategiaJDBCException {
		try {
			Object valor = ler(rs, indice);
			// wasNull refers to the last column read, so it must come right after ler. Getters
			// such as getInt give 0 or false for SQL NULL.
			return rs.wasNull() ? null : valor;
		} catch (SQLException e) {
			throw new EstrategiaJDBCException("estrategiajdbc.erro.leitura", e);
		}
	}

	/**
	 * This reads exactly one column with the type's getter and nothing else, because wasNull is
	 * checked right after it.
	 */
	protected abstract Object ler(ResultSet rs, int indice) throws SQLException;
}
