/*
 * Reads INTEGER, SMALLINT and TINYINT columns as Integer.
 */
package br.com.jalvedor.estrategiajdbc.estrategias;

import br.com.jalvedor.estrategiajdbc.EstrategiaJDBCAbstrata;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads the column as Integer. */
public class EstrategiaJDBCInteger extends EstrategiaJDBCAbstrata {

	/**
	 * SQL NULL comes back as 0 here, and the base class turns it into null.
	 */
	protected Object ler(ResultSet rs, int indice) throws SQLException {
		return rs.getInt(indice);
	}
}
