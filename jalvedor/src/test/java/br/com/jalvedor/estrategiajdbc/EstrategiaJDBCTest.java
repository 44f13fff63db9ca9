package br.com.jalvedor.estrategiajdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.com.jalvedor.estrategiajdbc.excecao.EstrategiaJDBCException;
import br.com.jalvedor.generico.jdbc.UtilJdbc;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.junit.Test;

public class EstrategiaJDBCTest {

	/** One row: NOME VARCHAR "Ana", IDADE INTEGER NULL, VALOR DECIMAL 10.50. */
	private static final Object[] VALORES = {"Ana", null, new BigDecimal("10.50")};
	private static final int[] TIPOS = {Types.VARCHAR, Types.INTEGER, Types.DECIMAL};
	private static final String[] NOMES = {"NOME", "IDADE", "VALOR"};

	private Object ultimo;

	private ResultSet novoResultSet() {
		ResultSetMetaData metaData = (ResultSetMetaData) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {ResultSetMetaData.class}, (proxy, metodo, args) -> {
					switch (metodo.getName()) {
					case "getColumnCount": return NOMES.length;
					case "getColumnLabel": return NOMES[(Integer) args[0] - 1];
					case "getColumnType": return TIPOS[(Integer) args[0] - 1];
					default: throw new UnsupportedOperationException(metodo.getName());
					}
				});
		return (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {ResultSet.class},
				(proxy, metodo, args) -> {
					String nome = metodo.getName();
					if (nome.equals("getMetaData")) {
						return metaData;
					}
					if (nome.equals("wasNull")) {
						return ultimo == null;
					}
					int indice = (Integer) args[0];
					if (indice > VALORES.length) {
						throw new SQLException("coluna inexistente: " + indice);
					}
					ultimo = VALORES[indice - 1];
					if (nome.equals("getInt")) {
						return ultimo == null ? 0 : ((Number) ultimo).intValue();
					}
					return ultimo;
				});
	}

	@Test
	public void leCadaColunaPeloTipoSql() throws Exception {
		ResultSet rs = novoResultSet();
		ResultSetMetaData metaData = UtilJdbc.getMetaData(rs);
		EstrategiaJDBCFactory fabrica = EstrategiaJDBCFactoryPadrao.getInstancia();
		Object[] lidos = new Object[UtilJdbc.getColunas(metaData)];
		for (int i = 1; i <= lidos.length; i++) {
			lidos[i - 1] = fabrica.getEstrategia(UtilJdbc.getCodigoDoTipoDaColuna(metaData, i)).getObjeto(rs, i);
		}
		assertEquals("VALOR", UtilJdbc.getNomeDaColuna(metaData, 3));
		assertEquals("Ana", lidos[0]);
		assertNull("INTEGER nulo nao vira 0", lidos[1]);
		assertEquals(new BigDecimal("10.50"), lidos[2]);
	}

	@Test
	public void sqlExceptionViraEstrategiaJDBCException() {
		try {
			EstrategiaJDBCFactoryPadrao.getInstancia().getEstrategia(String.class).getObjeto(novoResultSet(), 9);
			fail();
		} catch (EstrategiaJDBCException e) {
			assertEquals(SQLException.class, e.getCause().getClass());
		}
	}
}
