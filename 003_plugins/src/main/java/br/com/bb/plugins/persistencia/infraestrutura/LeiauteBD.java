/*
 * Maps the Leiaute table to Leiaute objects and keeps each layout's field rows in step through
 * CampoLeiauteBD. Reading a row also loads its fields, and adding, updating or removing a layout
 * also saves or deletes them. Every statement is built as text, with strings passed through
 * textoSQL and numbers appended directly, then handed to the inherited executar, gerarVetor,
 * popularObjeto or adicionarLista helpers. salvar checks whether the row exists and picks
 * adicionar or alterar; adicionar draws a new key from calcularNovoNumero when the object has
 * none.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.infraestrutura.CampoLeiaute;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Encapsula como as tuplas da tabela Leiaute são persistidas em banco de dados
 *
 */

public class LeiauteBD
	extends Persistencia {

	/**
	 * Lazily created shared instance returned by getLeiauteBD.
	 */
	static private LeiauteBD leiauteBD = null;

	public int abrirLista() throws SQLException {
		String query = "SELECT * FROM Leiaute order by descricaoLeiaute";
		return adicionarLista(query);
	}

	public void adicionar(Object objetoNegocio) throws SQLException {
		Leiaute leiaute = (Leiaute) objetoNegocio;

		/* Se o numero for 0 é necessario pegar o proximo número do leiaute */
		if (leiaute.getNumeroLeiaute() == 0) {
			// A zero number means the layout has no key yet; the new key is written back into the
			// object, so the insert and any later salvar use it.
			long novoCodigo = calcularNovoNumero();
			leiaute.setNumeroLeiaute(novoCodigo);
		}

		String query =
			new StringBuffer(
				"insert into Leiaute (numeroLeiaute,codigoLeiaute,codigoPluginFK,descricaoLeiaute, tamanhoRegistro, arquivoOrigem, indicadorModelo) Values (")
				.append(leiaute.getNumeroLeiaute())
				.append(",'")
				.append(textoSQL(leiaute.getCodigoLeiaute()))
				.append("','")
				.append(textoSQL(leiaute.getCodigoPlugin()))
				.append("','")
				.append(textoSQL(leiaute.getDescricaoLeiaute()))
				.append("', ")
				.append(leiaute.getTamanhoRegistro())
				.append(", '")
				.append(textoSQL(leiaute.getArquivoOrigem()))
				.append("','")
				.append(textoSQL(leiaute.getIndicadorModelo()))
				.append("')")
				.toString();

		executar(query);

		// Runs after the insert, so each field goes through CampoLeiauteBD.salvar once the layout
		// row exists.
		for (int i = 0; i < leiaute.getCampos().size(); i++)
			CampoLeiauteBD.getCampoLeiauteBD().salvar(leiaute.getCampos().elementAt(i));
	}

	public void alterar(Object objetoNegocio) throws SQLException {
		Leiaute leiaute = (Leiaute) objetoNegocio;
		// Only description, record size and source file change; code, plugin and model flag stay
		// as inserted, and the row is found by numeroLeiaute alone.
		String query =
			new StringBuffer("update Leiaute set descricaoLeiaute='")
				.append(textoSQL(leiaute.getDescricaoLeiaute()))
				.append("', tamanhoRegistro=")
				.append(leiaute.getTamanhoRegistro())
				.append(", arquivoOrigem='")
				.append(textoSQL(leiaute.getArquivoOrigem()))
				.append("' where numeroLeiaute=")
				.append(leiaute.getNumeroLeiaute())
				.toString();
		executar(query);


		for (int i = 0; i < leiaute.getCampos().size(); i++)
			CampoLeiauteBD.getCampoLeiauteBD().salvar(leiaute.getCampos().elementAt(i));
	}

	/**
	 * Calcula o numero do ultimo leiaute + 1
	 */
	public long calcularNovoNumero() throws SQLException {
		// max returns one row even on an empty table, holding NULL; for example a table whose
		// highest number is 41 yields 42, and an empty table yields 1.
		String query = "SELECT max(numeroLeiaute) FROM Leiaute";

		conectar();
		Statement stmt = con.createStatement();
		ResultSet rs = stmt.executeQuery(query);
		if (rs.next()) {
			// Read as text so a NULL max can be detected before it is parsed into a long.
			String ultimoCodigo = rs.getString(1);
			// Se ultimo codigo retornou nulo - comecar do zero e
			// não dar exceção
			long novoCodigo;
			if (ultimoCodigo == null)
				novoCodigo = 0;
			else
				novoCodigo = Long.valueOf(ultimoCodigo).longValue();
			novoCodigo++;
			rs.close();
			stmt.close();
			return novoCodigo;
		} else {
			rs.close();
			stmt.close();
			// Reached only if the aggregate query returns no row at all; the result set and
			// statement are closed before throwing.
			throw new SQLException(
				"LeiauteBD_CalculaNovoCodigo: último registro não localizado");
		}
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static LeiauteBD getLeiauteBD() {
		if (leiauteBD == null)
			leiauteBD = new LeiauteBD();

		return leiauteBD;
	}

	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Leiaute leiaute = (Leiaute) objetoNegocio;
		leiaute.setNumeroLeiaute(rs.getLong("numeroLeiaute"));
		leiaute.setCodigoLeiaute(rs.getString("codigoLeiaute"));
		leiaute.setCodigoPlugin(rs.getString("codigoPluginFK"));
		leiaute.setDescricaoLeiaute(rs.getString("descricaoLeiaute"));
		leiaute.setTamanhoRegistro(rs.getInt("tamanhoRegistro"));
		leiaute.setArquivoOrigem(rs.getString("arquivoOrigem"));
		leiaute.setIndicadorModelo(rs.getString("indicadorModelo"));

		/** Adiciona os campos do leiaute* */
		Vector campos = CampoLeiauteBD.getCampoLeiauteBD().obterLista(leiaute);
		// The field lookup just above runs after every column is copied, so it receives a layout
		// whose number, code and plugin are set; each field is appended with add, not replaced.
		for (int i = 0; i < campos.size(); i++)
			leiaute.add((CampoLeiaute) campos.elementAt(i));
	}

	public Object lerRegistro(ResultSet rs) throws SQLException {
		Leiaute leiaute = new Leiaute();
		lerRegistro(leiaute, rs);
		return leiaute;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		// Always reports not found, whatever the object holds.
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		Leiaute leiaute = (Leiaute) objetoNegocio;

		// Cleared first because lerRegistro appends fields with add, so a reread into the same
		// object would otherwise keep the old fields as well.
		leiaute.getCampos().removeAllElements();

		String query = null;

		// With a number, the row is matched by number and code; with zero, by plugin, code and
		// description together, the same natural key salvar uses.
		if (leiaute.getNumeroLeiaute() != 0)
			query =
				new StringBuffer("select * from Leiaute where numeroLeiaute=")
					.append(leiaute.getNumeroLeiaute())
					.append(" and codigoLeiaute = '")
					.append(textoSQL(leiaute.getCodigoLeiaute()))
					.append("'")
					.toString();
		else
			query =
				new StringBuffer("select * from leiaute where codigoPluginFK='")
					.append(textoSQL(leiaute.getCodigoPlugin()))
					.append("' and codigoleiaute='")
					.append(textoSQL(leiaute.getCodigoLeiaute()))
					.append("' and descricaoLeiaute='")
					.append(textoSQL(leiaute.getDescricaoLeiaute()))
					.append("'")
					.toString();
		popularObjeto(leiaute, query);
	}

	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM Leiaute order by descricaoLeiaute";
		return gerarVetor(query);
	}

	public Vector obterLista(String codigoLeiaute) throws SQLException {
		// Restricted to the plugin currently active in ControleAplicacao, so layouts with the same
		// code under other plugins are not returned.
		String query =
			new StringBuffer("SELECT * FROM Leiaute where codigoLeiaute = '")
				.append(textoSQL(codigoLeiaute))
				.append("' and codigoPluginFK='")
				.append(textoSQL(ControleAplicacao.getPlugin().getCodigoPlugin()))
				.append("' order by descricaoLeiaute")
				.toString();
		return gerarVetor(query);
	}

	public void obterModelo(Object objetoNegocio) throws SQLException {
		Leiaute leiaute = (Leiaute) objetoNegocio;
		leiaute.getCampos().removeAllElements();

		String query = null;
		// Same lookup as the numbered branch of obter, but only rows whose indicadorModelo equals
		// 1 match.
		query =
			new StringBuffer("select * from Leiaute where numeroLeiaute=")
				.append(leiaute.getNumeroLeiaute())
				.append(" and codigoLeiaute = '")
				.append(textoSQL(leiaute.getCodigoLeiaute()))
				.append("' and indicadorModelo='1'")
				.toString();
		popularObjeto(leiaute, query);
	}

	public void remover(Object objetoNegocio) throws SQLException {
		Leiaute leiaute = (Leiaute) objetoNegocio;

		// Field rows are deleted before the layout row they belong to.
		CampoLeiauteBD.getCampoLeiauteBD().remover(leiaute);

		String query =
			new StringBuffer("delete * from leiaute where codigoPluginFK='")
				.append(textoSQL(leiaute.getCodigoPlugin()))
				.append("' and codigoLeiaute='")
				.append(textoSQL(leiaute.getCodigoLeiaute()))
				.append("' and numeroLeiaute=")
				.append(leiaute.getNumeroLeiaute())
				.toString();
		executar(query);
	}

	public void salvar(Object objetoNegocio) throws SQLException {
		String query = null;
		Leiaute leiaute = (Leiaute) objetoNegocio;

		// A zero number means the key is unknown, so existence is checked by plugin, code and
		// description; otherwise by number alone.
		if (leiaute.getNumeroLeiaute() == 0)
			query =
				new StringBuffer("select * from leiaute where codigoPluginFK='")
					.append(textoSQL(leiaute.getCodigoPlugin()))
					.append("' and codigoLeiaute='")
					.append(textoSQL(leiaute.getCodigoLeiaute()))
					.append("' and descricaoLeiaute='")
					.append(textoSQL(leiaute.getDescricaoLeiaute()))
					.append("'")
					.toString();
		else
			query =
				new StringBuffer("select * from leiaute where numeroLeiaute = ")
					.append(leiaute.getNumeroLeiaute())
					.toString();

		// A non-empty result means the row exists and is updated; an empty one leads to an insert,
		// which also assigns a number when it is zero.
		if (!this.isConsultaVazia(query))
			alterar(leiaute);
		else
			adicionar(leiaute);

	}

	/**
	 * Doubles every single quote so the text can sit inside a quoted SQL literal, for example
	 * d'agua becomes d''agua; a null value becomes the text null through String.valueOf.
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
