package br.com.jalvedor.estrategiajdbc;

import br.com.jalvedor.estrategiajdbc.excecao.EstrategiaJDBCException;

import java.sql.ResultSet;

/** Reads a column of the current row with the getter of one type. */
public interface EstrategiaJDBC {

	/** Column {@code indice} (1-based); null when the column is SQL NULL. */
	Object getObjeto(ResultSet rs, int indice) throws EstrategiaJDBCException;
}
