/*
 * Persists Log entries as an append-only table: salvar and adicionar insert rows, while alterar,
 * obter and remover throw SQLException. The two filtered methods build the same where clause from
 * whichever of plugin, transaction, user and date bounds are non-null. abrirLista hands that
 * clause to adicionarLista and obterLista hands it to gerarVetor, both newest first. Strings are
 * escaped by textoSQL, and dates are written with toString between # delimiters. The shared
 * instance comes from getLogBD and can be replaced with setLogBD.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.Log;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * Persistência da tabela Log
 *
 */
public class LogBD extends Persistencia {

	private static LogBD logBD = null;

	public int abrirLista() throws SQLException {
		String query = "select * from log order by timestampData";
		return adicionarLista(query);
	}

	/**
	 * Abre o cursor a partir de uma consulta do log de acordo com os parâmetros
	 * passados
	 *
	 * @return Quantidade de registros encontrados
	 */
	public int abrirLista(
		Plugin plugin,
		String codigoTransacao,
		Usuario usuario,
		Date dataInicial,
		Date dataFinal)
		throws SQLException {
		// A clausula where será concatenada de acordo com os parametros
		String query = "select * from log where ";

		// Each non-null filter appends its condition followed by " and ", so the trailing
		// connector is removed once at the end.
		if (plugin != null)
			query = query + "codigoPluginFK = '" + textoSQL(plugin.getCodigoPlugin()) + "' and ";

		if (codigoTransacao != null)
			query = query + "codigoTransacaoFK='" + textoSQL(codigoTransacao) + "' and ";

		if (usuario != null)
			query = query + "codigoChaveUsuarioFK= '" + textoSQL(usuario.getCodigoChave()) + "' and ";

		boolean dataInicialPreenchida = dataInicial != null;
		boolean dataFinalPreenchida = dataFinal != null;

		// Both bounds give an inclusive between range; with only one, the matching >= or <=
		// condition is used, and with neither no date condition is added.
		if (dataInicialPreenchida & dataFinalPreenchida) {
			query =
				query
					+ "timestampData between #"
					+ dataInicial.toString()
					+ "# and #"
					+ dataFinal.toString()
					+ "# and ";
		} else {
			if (dataInicial != null)
				query = query + "timestampData >= #" + dataInicial.toString() + "# and ";
			else if (dataFinal != null)
				query = query + "timestampData <= #" + dataFinal.toString() + "# and ";
		}

		// Strips the dangling keyword: with no filter the text ends in "where " and 6 characters
		// go, leaving a plain select; otherwise the last 4 characters "and " go, leaving a space
		// before the order clause.
		query = query.substring(0, query.length() - (query.endsWith("where ") ? 6 : 4));
		query = query + " order by timestampData desc";
		return adicionarLista(query);
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
		Log log = (Log) objetoNegocio;

		String query = "insert into log (codigoChaveUsuarioFK, codigoPluginFK, codigoTransacaoFK, textoComplemento, timestampData) ";
		query += "values ('" + textoSQL(log.getCodigoChaveUsuario()) + "','" + textoSQL(log.getCodigoPlugin()) + "','";
		query += textoSQL(log.getCodigoTransacao()) + "','" + textoSQL(log.getTextoComplemento()) + "',#";
		// getData must be non-null, since its toString is placed between the # delimiters.
		query += log.getData().toString() + "#)";

		executar(query);
	}

	public void alterar(Object objetoNegocio) throws SQLException {
		// Log rows are never updated; obter and remover below refuse in the same way.
		throw new SQLException("Operação não permitida!");
	}

	public static LogBD getLogBD() {
		if (logBD == null)
			logBD = new LogBD();

		return logBD;
	}

	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Log log = (Log) objetoNegocio;

		log.setCodigoChaveUsuario(rs.getString("codigoChaveUsuarioFK"));
		log.setCodigoPlugin(rs.getString("codigoPluginFK"));
		log.setCodigoTransacao(rs.getString("codigoTransacaoFK"));
		log.setTextoComplemento(rs.getString("textoComplemento"));
		// Reads the timestamp column through getDate, so the Log receives a java.sql.Date.
		log.setData(rs.getDate("timestampData"));
	}

	public Object lerRegistro(ResultSet rs) throws SQLException {
		Log log = new Log();
		lerRegistro(log, rs);
		return log;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		throw new SQLException("Operação não permitida");
	}

	public Vector obterLista() throws SQLException {
		String query = "select * from log order by timestampData";
		return gerarVetor(query);
	}

	/**
	 * Builds the same where clause as the filtered abrirLista and returns the matching Log
	 * objects, newest first.
	 */
	public Vector obterLista(
		Plugin plugin,
		String codigoTransacao,
		Usuario usuario,
		Date dataInicial,
		Date dataFinal)
		throws SQLException {
		// A clausula where será concatenada de acordo com os parametros
		String query = "select * from log where ";

		if (plugin != null)
			query = query + "codigoPluginFK = '" + textoSQL(plugin.getCodigoPlugin()) + "' and ";

		if (codigoTransacao != null)
			query = query + "codigoTransacaoFK='" + textoSQL(codigoTransacao) + "' and ";

		if (usuario != null)
			query = query + "codigoChaveUsuarioFK= '" + textoSQL(usuario.getCodigoChave()) + "' and ";

		boolean dataInicialPreenchida = dataInicial != null;
		boolean dataFinalPreenchida = dataFinal != null;

		if (dataInicialPreenchida & dataFinalPreenchida) {
			query =
				query
					+ "timestampData between #"
					+ dataInicial.toString()
					+ "# and #"
					+ dataFinal.toString()
					+ "# and ";
		} else {
			if (dataInicial != null)
				query = query + "timestampData >= #" + dataInicial.toString() + "# and ";
			else if (dataFinal != null)
				query = query + "timestampData <= #" + dataFinal.toString() + "# and ";
		}

		query = query.substring(0, query.length() - (query.endsWith("where ") ? 6 : 4));
		query = query + " order by timestampData desc";

		return gerarVetor(query);
	}

	public void remover(Object objetoNegocio) throws SQLException {
		throw new SQLException("Operação não permitida");
	}

	public void salvar(Object objetoNegocio) throws SQLException {
		// Every save is an insert, so calling it twice stores two rows.
		adicionar(objetoNegocio);
	}

	/**
	 * Replaces the shared instance returned by getLogBD; passing null makes the next getLogBD call
	 * create a new one.
	 */
	public static void setLogBD(LogBD newLogBD) {
		logBD = newLogBD;
	}

	/**
	 * Same quote doubling as in LeiauteBD: each single quote becomes two, and null becomes the
	 * text null.
	 */
	private static String textoSQL(Object valor) {
		String texto = String.valueOf(valor);
		StringBuffer sb = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
}
