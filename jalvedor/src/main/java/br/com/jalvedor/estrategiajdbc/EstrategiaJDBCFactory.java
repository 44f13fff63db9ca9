package br.com.jalvedor.estrategiajdbc;

/**
 * Looks up column readers either by SQL type code or by Java type.
 */
public interface EstrategiaJDBCFactory {

	/** Strategy for a java.sql.Types code. */
	EstrategiaJDBC getEstrategia(int tipoSql);

	/** Strategy for a Java type. */
	EstrategiaJDBC getEstrategia(Class tipo);
}
