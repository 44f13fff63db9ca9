/*
 * Builds once two lookup tables that map SQL type codes and Java classes to column-reading
 * strategies; registrar fills both in the constructor. Each strategy instance is shared by every
 * code and class registered with it. Both lookups fall back to one shared EstrategiaJDBCObject.
 */
package br.com.jalvedor.estrategiajdbc;

import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCBigDecimal;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCBoolean;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCDate;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCDouble;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCInteger;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCLong;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCObject;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCString;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCTime;
import br.com.jalvedor.estrategiajdbc.estrategias.EstrategiaJDBCTimestamp;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/** Default strategies by SQL type code and by Java type; anything else is read with getObject. */
public class EstrategiaJDBCFactoryPadrao implements EstrategiaJDBCFactory {

	/**
	 * Created eagerly at class load, so both tables are filled before getInstancia can return.
	 */
	private static final EstrategiaJDBCFactoryPadrao instancia = new EstrategiaJDBCFactoryPadrao();

	private final Map<Integer, EstrategiaJDBC> porTipoSql = new HashMap<>();
	private final Map<Class, EstrategiaJDBC> porClasse = new HashMap<>();
	private final EstrategiaJDBC padrao = new EstrategiaJDBCObject();

	/**
	 * Protected rather than private, so subclasses and this package can create further instances.
	 */
	protected EstrategiaJDBCFactoryPadrao() {
		registrar(new EstrategiaJDBCString(), new int[] {Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR,
				Types.NCHAR, Types.NVARCHAR, Types.LONGNVARCHAR}, String.class);
		// SMALLINT and TINYINT are also read with getInt. Both Integer and int map here, so
		// primitive-typed targets find a strategy too.
		registrar(new EstrategiaJDBCInteger(), new int[] {Types.INTEGER, Types.SMALLINT, Types.TINYINT},
				Integer.class, int.class);
		registrar(new EstrategiaJDBCLong(), new int[] {Types.BIGINT}, Long.class, long.class);
		registrar(new EstrategiaJDBCBigDecimal(), new int[] {Types.NUMERIC, Types.DECIMAL}, BigDecimal.class);
		registrar(new EstrategiaJDBCDouble(), new int[] {Types.DOUBLE, Types.FLOAT, Types.REAL},
				Double.class, double.class);
		registrar(new EstrategiaJDBCBoolean(), new int[] {Types.BIT, Types.BOOLEAN}, Boolean.class, boolean.class);
		registrar(new EstrategiaJDBCDate(), new int[] {Types.DATE}, java.sql.Date.class);
		// java.util.Date maps to the timestamp strategy, so a java.util.Date target keeps the time
		// of day.
		registrar(new EstrategiaJDBCTimestamp(), new int[] {Types.TIMESTAMP}, java.sql.Timestamp.class,
				java.util.Date.class);
		registrar(new EstrategiaJDBCTime(), new int[] {Types.TIME}, java.sql.Time.class);
	}

	public static EstrategiaJDBCFactory getInstancia() {
		return instancia;
	}

	public EstrategiaJDBC getEstrategia(int tipoSql) {
		// Codes never registered, such as Types.BLOB, get the getObject strategy.
		return porTipoSql.getOrDefault(tipoSql, padrao);
	}

	public EstrategiaJDBC getEstrategia(Class tipo) {
		// The lookup is by exact class, so a subclass of a registered class is not matched and
		// gets the default.
		return porClasse.getOrDefault(tipo, padrao);
	}

	/**
	 * A key registered twice keeps the last strategy given for it.
	 */
	private void registrar(EstrategiaJDBC estrategia, int[] tiposSql, Class... classes) {
		for (int tipo : tiposSql) {
			porTipoSql.put(tipo, estrategia);
		}
		for (Class classe : classes) {
			porClasse.put(classe, estrategia);
		}
	}
}
