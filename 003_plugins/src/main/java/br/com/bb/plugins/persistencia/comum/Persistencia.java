/*
 * Base for the table mappers. It supplies connection access through conectar, one-shot query
 * helpers, and numbered cursors that stay open between calls. Subclasses provide lerRegistro,
 * which every row-reading helper calls, so one mapping serves lists, single lookups and cursors.
 * abrirLista-style methods register a ResultSet and its Statement at the same index of two
 * parallel vectors. That index is the list id later passed to obterProximoLista,
 * obterProximosLista and fecharLista. The SQL-text builders turn values into literals for queries
 * assembled as strings.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.utilitarios.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

public abstract class Persistencia {
	
	/**
	 * Public and overwritten on every conectar. Commit, rollback and the autocommit methods use
	 * it, so they need conectar to have run first.
	 */
	public Connection con = null;

	/**
	 * Open cursors indexed by list id. A closed cursor leaves a null slot rather than being
	 * removed, so ids stay stable.
	 */
	private Vector resultsets;

	/**
	 * Statements paired by index with resultsets; each is closed together with its cursor.
	 */
	private Vector statements;

	public abstract int abrirLista() throws java.sql.SQLException;

	public abstract void adicionar(Object objetoNegocio)
		throws java.sql.SQLException;

	/**
	 * Registers the open cursor and returns its position as the list id. For example, two calls
	 * give 0 and 1; closing 0 nulls that slot, and the next call returns 2.
	 */
	protected int adicionarLista(String query) throws java.sql.SQLException {

		conectar();

		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);

		if (resultsets == null)
			resultsets = new Vector();

		if (statements == null)

			statements = new Vector();

		resultsets.addElement(rs);

		statements.addElement(stmt);

		return resultsets.size() - 1;
	}

	public abstract void alterar(Object objetoNegocio)
		throws java.sql.SQLException;

	public void conectar() throws java.sql.SQLException {
		con = ConexaoBancoDados.getConexao();
	}
	/**
	 * A null date gives " null " with spaces around it. Calendar.MONTH counts from 0, hence the
	 * +1: a MONTH value of 2 is written as 3.
	 */
	protected String dataSql(Date data) {

		if (data == null)

			return " null ";

		GregorianCalendar c = new GregorianCalendar();

		c.setTime(data);

		// Literal de data no formato #M/d/aaaa#
		return new StringBuffer("#")
			.append(c.get(Calendar.MONTH) + 1)
			.append("/")
			.append(c.get(Calendar.DATE))
			.append("/")
			.append(c.get(Calendar.YEAR))

		.append("#").toString();
	}

	protected int executar(String query) throws java.sql.SQLException {

		conectar();

		Statement stmt = con.createStatement();

		int alterados = stmt.executeUpdate(query);

		stmt.close();
		
		return alterados;
	}

	/**
	 * Closes the statement it is given, so the caller must not reuse it.
	 */
	protected int executar(PreparedStatement stmt) throws java.sql.SQLException {

		int alterados = stmt.executeUpdate();

		stmt.close();
		
		return alterados;
	}

	public boolean executarCommit() throws Throwable {
		con.commit();
		return true;
	}

	public boolean executarRollback() throws Throwable {
		con.rollback();
		return true;
	}

public void fecharLista(int idLista) {

		// Ids past the end are ignored. An already-cleared slot returns early, so closing twice is
		// harmless.
		if (idLista >= resultsets.size())
			return;

		ResultSet rs = (ResultSet) resultsets.elementAt(idLista);

		Statement stmt = (Statement) statements.elementAt(idLista);

		if (rs == null)

			return;

		// Close errors are swallowed, and the slots are nulled either way.
		try {
			rs.close();
			stmt.close();
		} catch (SQLException e) {
		}

		resultsets.setElementAt(null, idLista);

		statements.setElementAt(null, idLista);
	}

	protected Vector gerarVetor(String query) throws java.sql.SQLException {

		conectar();

		Statement stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery(query);

		Vector vetor = new Vector();

		while (rs.next()) {

			vetor.addElement(lerRegistro(rs));
		}

		rs.close();

		stmt.close();

		return vetor;
	}

	/**
	 * Runs on the statement's own connection without calling conectar, and closes the statement
	 * when done.
	 */
	protected Vector gerarVetor(PreparedStatement stmt) throws java.sql.SQLException {

		ResultSet rs = stmt.executeQuery();

		Vector vetor = new Vector();

		while (rs.next()) {

			vetor.addElement(lerRegistro(rs));
		}

		rs.close();

		stmt.close();

		return vetor;
	}

	protected Vector gerarVetorString(String query)
		throws java.sql.SQLException {

		conectar();

		Statement stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery(query);

		// Each row becomes a String array sized to the column count. Column types not listed in
		// the switch leave their entry null.
		int i = rs.getMetaData().getColumnCount();

		Vector vetor = new Vector();

		while (rs.next()) {

			String s[] = new String[i];
			
			for (int j = 0; j < i; j++) {

				switch (rs.getMetaData().getColumnType(j + 1)) {

					case Types.INTEGER:
						s[j] = String.valueOf(rs.getInt(j + 1));
						break;

					case Types.BIGINT:
						s[j] = String.valueOf(rs.getLong(j + 1));
						break;

					case Types.VARCHAR:
						s[j] = rs.getString(j + 1);
						break;

					case Types.SMALLINT:
						s[j] = String.valueOf(rs.getInt(j + 1));
						break;
					case Types.DOUBLE:
						s[j] = String.valueOf(rs.getDouble(j + 1));
						break;

					// A date column that Util.formatarData cannot handle falls back to its value
					// read as an int.
					case Types.TIMESTAMP:
						try {
							s[j] = Util.formatarData(rs.getDate(j + 1));
						} catch (Throwable th1) {
							s[j] = String.valueOf(rs.getInt(j + 1));
						}
						break;

					case Types.DATE:
						try {
							s[j] = Util.formatarData(rs.getDate(j + 1));
						} catch (Throwable th) {
							s[j] = String.valueOf(rs.getInt(j + 1));
						}
						break;

					default:
						break;
				}
			}
			vetor.addElement(s);
		}
		rs.close();
		stmt.close();
		return vetor;
	}

	public boolean getSetarautoCommit() throws SQLException {
		return con.getAutoCommit();
	}

	/**
	 * Returns true when the query yields no row. Only the first row is fetched.
	 */
	public boolean isConsultaVazia(String query) throws java.sql.SQLException {

		conectar();

		Statement stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery(query);

		if (rs.next()) {

			rs.close();		
			stmt.close();
			return false;
		}

		rs.close();
		stmt.close();
		
		return true;
	}

	public abstract void lerRegistro(Object objetoNegocio, java.sql.ResultSet rs)
		throws java.sql.SQLException;

	public abstract Object lerRegistro(java.sql.ResultSet rs)
		throws java.sql.SQLException;

	public abstract boolean localizado(Object objetoNegocio)
		throws java.sql.SQLException;

	/**
	 * Closes the result set but not the statement, which stays with the caller, as in the
	 * subclasses' salvar.
	 */
	public boolean localizado(PreparedStatement preparedStatement)
		throws java.sql.SQLException {

		ResultSet rs = null;
		boolean retorno = false;
		try {
			rs = preparedStatement.executeQuery();
			if (rs.next()) {
				retorno = true;
			}
			rs.close();
			return retorno;

		} catch (SQLException s) {
			if (rs != null)
				rs.close();
			throw s;
		}
	}

	/**
	 * Prepares the query on the connection with the values as its parameters, in order; a null
	 * value is SQL null.
	 */
	protected PreparedStatement preparar(String query, String... valores) throws java.sql.SQLException {

		// The caller owns the returned statement and closes it. With no values, no parameter is
		// bound.
		conectar();

		PreparedStatement stmt = con.prepareStatement(query);

		for (int i = 0; i < valores.length; i++)
			stmt.setString(i + 1, valores[i]);

		return stmt;
	}

	/**
	 * Builds an SQL fragment: null or empty gives the text null, otherwise the value in single
	 * quotes with inner quotes doubled.
	 */
	protected String nuloSeVazio(String texto) {

		// For example, it's becomes 'it''s', while both null and "" give the bare word null.
		if ((texto == null) || (texto.length() == 0)) {
			return "null";
		} else {

			return new StringBuffer("'").append(escaparAspasSQL(texto)).append("'").toString();
		}
	}

	/**
	 * A value for use inside an SQL literal, with its single quotes doubled; null stays null.
	 */
	protected static String escaparAspasSQL(Object valor) {
		return valor == null ? null : valor.toString().replace("'", "''");
	}

	/**
	 * 0.0 and -0.0 both compare equal to 0.0 and give "null"; 2.5 gives "2.5".
	 */
	public String nuloSeZero(double valor) {

		if (valor == 0.0) {
			return "null";
		} else {

			return String.valueOf(valor);
		}
	}

	public abstract void obter(Object objetoNegocio)
		throws java.sql.SQLException;

	public abstract Vector obterLista() throws java.sql.SQLException;

	/**
	 * Returns the next mapped row, or null for a bad id, a closed slot or the end of the cursor.
	 * Reaching the end closes the cursor and statement and clears the slot.
	 */
	public Object obterProximoLista(int idResultSet) {
		if (idResultSet >= resultsets.size())

			return null;

		ResultSet rs = (ResultSet) resultsets.elementAt(idResultSet);

		if (rs == null)

			return null;

		try {

			if (rs.next()) {

				return lerRegistro(rs);
			} else {
				rs.close();
				((Statement) statements.elementAt(idResultSet)).close();

				statements.setElementAt(null, idResultSet);

				resultsets.setElementAt(null, idResultSet);

				return null;
			}
		} catch (SQLException ex) {
			// After an SQL error the slot stays open and null is returned, the same result as the
			// end of the cursor.
			System.out.println(ex);
		}

		return null;
	}

	/**
	 * As the overload above, reaching the end also closes and clears the slot; errors are swallowed
	 * and give false.
	 */
	public boolean obterProximoLista(int idResultSet, Object objetoNegocio) {

		if (idResultSet >= resultsets.size())

			return false;

		ResultSet rs = (ResultSet) resultsets.elementAt(idResultSet);

		if (rs == null)

			return false;

		try {
			if (rs.next()) {

				lerRegistro(objetoNegocio, rs);

				return true;
			}
			fecharLista(idResultSet);

		} catch (SQLException ex) {
		}

		return false;
	}

	/**
	 * Returns up to quantidadeRegistros rows but never closes the cursor, even at its end. Closing
	 * falls to fecharLista. A bad id or cleared slot gives null.
	 */
	public Vector obterProximosLista(int idResultSet, int quantidadeRegistros) {
		if (idResultSet >= resultsets.size())

			return null;

		ResultSet rs = (ResultSet) resultsets.elementAt(idResultSet);

		if (rs == null)

			return null;

		Vector vetor = new Vector();

		try {

			// The count is tested before rs.next, so reaching the limit does not consume a row the
			// next call would miss.
			for (int i = 0; (i < quantidadeRegistros) && (rs.next()); i++) {
				vetor.addElement(lerRegistro(rs));
			}
			return vetor;
		} catch (SQLException ex) {
		}

	// On an SQL error, the rows read so far are returned.
	return vetor;
	}

	/**
	 * The obterValor methods read the first column of the first row. With no row they return null,
	 * 0.0 or 0.
	 */
	public java.sql.Date obterValorData(String query)
		throws java.sql.SQLException {
		java.sql.Date retorno = null;
		conectar();
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		if (rs.next())
			retorno = rs.getDate(1);
		rs.close();
		stmt.close();
		return retorno;
	}

	public double obterValorDouble(String query)
		throws java.sql.SQLException {

		double retorno = 0.0;

		conectar();

		Statement stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery(query);

		if (rs.next())

			retorno = rs.getDouble(1);

		rs.close();stmt.close();
		
		return retorno;
	}

	public long obterValorLong(String query)  throws java.sql.SQLException {
		long retorno = 0;
		conectar();
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		if (rs.next())
			retorno = rs.getLong(1);
		rs.close();
		stmt.close();
		
		return retorno;
	}

	public String obterValorString(String query)
		throws java.sql.SQLException {
		String retorno = null;
		conectar();
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		if (rs.next())
			retorno = rs.getString(1);
		rs.close();
		stmt.close();
		return retorno;
	}

	protected boolean popularObjeto(Object objetoNegocio, String query)
		throws java.sql.SQLException {

		conectar();

		Statement stmt = con.createStatement();

		ResultSet rs = stmt.executeQuery(query);

		if (rs.next()) {

			lerRegistro(objetoNegocio, rs);

			rs.close();stmt.close();
			return true;
		}

		rs.close();
		stmt.close();
		
		return false;
	}

	/**
	 * Calls conectar, although the statement is already bound to its connection. The statement is
	 * left open for the caller to close.
	 */
	protected boolean popularObjeto(Object objetoNegocio, PreparedStatement preparedStatement)
		throws java.sql.SQLException {

		conectar();


		ResultSet rs = preparedStatement.executeQuery();

		if (rs.next()) {

			lerRegistro(objetoNegocio, rs);

			rs.close();
			return true;
		}

		rs.close();
		
		return false;
	}

	public abstract void remover(Object objetoNegocio)
		throws java.sql.SQLException;

	public abstract void salvar(Object objetoNegocio) throws java.sql.SQLException;

	public boolean setarAutoCommit(boolean autoCommit) throws Throwable {

		// setAutoCommit is called only when the mode actually changes, and the method reports true
		// in every case.
		if (con.getAutoCommit()) {
			if (!autoCommit) {
				con.setAutoCommit(false);
			}
		} else {
			if (autoCommit) {
				con.setAutoCommit(true);
			}
		}
		return true;
	}

	/**
	 * Turns null into "" and returns any other text unchanged.
	 */
	protected String vazioSeNulo(String texto) {
		if ((texto == null) || (texto.length() == 0))

			return "";

		return texto;
	}
}
