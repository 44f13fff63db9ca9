// Stand-in for the ODBC dBase data source the receivables program (004) imported its predecessor's
// files through (PersistenciaDBF): a JDBC driver for URLs jdbc:dbf:<pasta> that answers
// "SELECT col, col FROM <arquivo>.DBF" (or SELECT *) by reading the dBase III file in that folder
// (file name without regard to case). Character fields come as VARCHAR, numbers as DOUBLE,
// dates as DATE; deleted records are skipped. Nothing is written.
package br.com.bb.stubs.recebimentos.dbf;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DriverDBF implements Driver {

	private static final String PREFIXO = "jdbc:dbf:";
	private static final Pattern SELECT = Pattern.compile("(?is)\\s*select\\s+(.+?)\\s+from\\s+(\\S+)\\s*;?\\s*");
	/** Programs of that time wrote their dBase files in the DOS code page. */
	private static final Charset TEXTO = Charset.forName(System.getProperty("dbf.charset", "Cp850"));

	static {
		try {
			DriverManager.registerDriver(new DriverDBF());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXO);
	}

	public Connection connect(String url, Properties info) {
		if (!acceptsURL(url)) {
			return null;
		}
		File pasta = new File(url.substring(PREFIXO.length()));
		boolean[] fechada = { false };
		return (Connection) proxy(Connection.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				switch (m.getName()) {
				case "createStatement":
					return statement(pasta);
				case "isClosed":
					return fechada[0];
				case "close":
					fechada[0] = true;
					return null;
				case "getAutoCommit":
					return true;
				case "setAutoCommit":
				case "getWarnings":
				case "clearWarnings":
					return null;
				default:
					return naoSuportado(m.getName());
				}
			}
		});
	}

	private static Statement statement(File pasta) {
		return (Statement) proxy(Statement.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				switch (m.getName()) {
				case "executeQuery":
					return consultar(pasta, (String) a[0]);
				case "close":
					return null;
				default:
					return naoSuportado(m.getName());
				}
			}
		});
	}

	/** Uma coluna do arquivo: nome, tipo dBase, posição no registro e tamanho. */
	private static final class Campo {
		String nome;
		char tipo;
		int inicio;
		int tamanho;
	}

	private static ResultSet consultar(File pasta, String sql) throws Exception {
		Matcher m = SELECT.matcher(sql);
		if (!m.matches()) {
			throw new SQLException("Consulta não suportada: " + sql);
		}
		File arquivo = null;
		String[] nomes = pasta.list();
		for (int i = 0; nomes != null && i < nomes.length; i++) {
			if (nomes[i].equalsIgnoreCase(m.group(2))) {
				arquivo = new File(pasta, nomes[i]);
			}
		}
		if (arquivo == null) {
			throw new SQLException("Arquivo " + m.group(2) + " não encontrado em " + pasta, "42S02");
		}
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(arquivo.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		int registros = b.getInt(4);
		int cabecalho = b.getShort(8) & 0xffff;
		int tamanhoRegistro = b.getShort(10) & 0xffff;
		List<Campo> campos = new ArrayList<Campo>();
		int inicio = 1;
		for (int d = 32; d + 32 <= cabecalho && b.get(d) != 0x0D; d += 32) {
			Campo c = new Campo();
			byte[] nome = new byte[11];
			b.position(d);
			b.get(nome);
			c.nome = new String(nome, TEXTO).replaceAll("\u0000.*", "").trim();
			c.tipo = (char) b.get(d + 11);
			c.tamanho = b.get(d + 16) & 0xff;
			c.inicio = inicio;
			inicio += c.tamanho;
			campos.add(c);
		}
		List<Campo> colunas = new ArrayList<Campo>();
		if (m.group(1).trim().equals("*")) {
			colunas.addAll(campos);
		} else {
			for (String nome : m.group(1).split(",")) {
				Campo achado = null;
				for (Campo c : campos) {
					if (c.nome.equalsIgnoreCase(nome.trim())) {
						achado = c;
					}
				}
				if (achado == null) {
					throw new SQLException("Coluna " + nome.trim() + " não existe em " + arquivo.getName(), "42S22");
				}
				colunas.add(achado);
			}
		}
		List<Object[]> linhas = new ArrayList<Object[]>();
		for (int r = 0; r < registros; r++) {
			int pos = cabecalho + r * tamanhoRegistro;
			if (pos + tamanhoRegistro > b.capacity() || b.get(pos) == '*') {
				continue;
			}
			Object[] linha = new Object[colunas.size()];
			for (int i = 0; i < linha.length; i++) {
				Campo c = colunas.get(i);
				byte[] bytes = new byte[c.tamanho];
				b.position(pos + c.inicio);
				b.get(bytes);
				linha[i] = valor(c.tipo, new String(bytes, TEXTO));
			}
			linhas.add(linha);
		}
		return resultSet(colunas, linhas);
	}

	private static Object valor(char tipo, String texto) {
		switch (tipo) {
		case 'N':
		case 'F':
			return texto.trim().length() == 0 ? null : Double.valueOf(texto.trim());
		case 'D':
			return texto.trim().length() < 8 ? null
				: java.sql.Date.valueOf(texto.substring(0, 4) + "-" + texto.substring(4, 6) + "-" + texto.substring(6, 8));
		default:
			return texto;
		}
	}

	private static int tipoSql(char tipo) {
		return tipo == 'N' || tipo == 'F' ? Types.DOUBLE : tipo == 'D' ? Types.DATE : Types.VARCHAR;
	}

	private static ResultSet resultSet(List<Campo> colunas, List<Object[]> linhas) {
		int[] atual = { -1 };
		boolean[] nulo = { false };
		ResultSetMetaData meta = (ResultSetMetaData) proxy(ResultSetMetaData.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				switch (m.getName()) {
				case "getColumnCount":
					return colunas.size();
				case "getColumnType":
					return tipoSql(colunas.get((Integer) a[0] - 1).tipo);
				case "getColumnName":
				case "getColumnLabel":
					return colunas.get((Integer) a[0] - 1).nome;
				default:
					return naoSuportado(m.getName());
				}
			}
		});
		return (ResultSet) proxy(ResultSet.class, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				String nome = m.getName();
				if (nome.equals("next")) {
					return ++atual[0] < linhas.size();
				} else if (nome.equals("close")) {
					return null;
				} else if (nome.equals("getMetaData")) {
					return meta;
				} else if (nome.equals("wasNull")) {
					return nulo[0];
				} else if (nome.startsWith("get") && a != null && a.length == 1) {
					int coluna = a[0] instanceof Integer ? (Integer) a[0] - 1 : indice(colunas, (String) a[0]);
					Object v = linhas.get(atual[0])[coluna];
					nulo[0] = v == null;
					switch (nome) {
					case "getObject":
						return v;
					case "getString":
						return v == null ? null : v.toString();
					case "getDouble":
						return v == null ? 0d : ((Number) v).doubleValue();
					case "getInt":
						return v == null ? 0 : ((Number) v).intValue();
					case "getLong":
						return v == null ? 0L : ((Number) v).longValue();
					case "getDate":
						return v;
					default:
						return naoSuportado(nome);
					}
				}
				return naoSuportado(nome);
			}
		});
	}

	private static int indice(List<Campo> colunas, String nome) throws SQLException {
		for (int i = 0; i < colunas.size(); i++) {
			if (colunas.get(i).nome.equalsIgnoreCase(nome)) {
				return i;
			}
		}
		throw new SQLException("Coluna " + nome + " não consultada");
	}

	private static Object proxy(Class<?> tipo, InvocationHandler h) {
		return Proxy.newProxyInstance(DriverDBF.class.getClassLoader(), new Class<?>[] { tipo }, new InvocationHandler() {
			public Object invoke(Object p, Method m, Object[] a) throws Throwable {
				if (m.getDeclaringClass() == Object.class) {
					return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : tipo.getSimpleName() + " DBF";
				}
				return h.invoke(p, m, a);
			}
		});
	}

	private static Object naoSuportado(String metodo) throws SQLException {
		throw new SQLFeatureNotSupportedException(metodo + " não é suportado pelo leitor de arquivos dBase");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
