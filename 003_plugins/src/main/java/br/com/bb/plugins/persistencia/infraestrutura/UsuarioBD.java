/*
 * Maps Usuario objects to rows of the Usuario table through hand-built SQL strings, handing them
 * to query and execution helpers inherited from Persistencia. Every value placed in a statement
 * first passes through escaparAspasSQL, and codigoID is the key that obter, alterar, remover and
 * salvar match on. salvar chooses between adicionar and alterar by first querying for the key, and
 * lerRegistro turns result rows back into Usuario objects. One shared instance is kept in a static
 * field.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.Usuario;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UsuarioBD extends br.com.bb.plugins.persistencia.comum.Persistencia {
	/**
	 * Created lazily by getUsuarioBD and replaceable through setUsuarioBD.
	 */
	private static UsuarioBD usuarioBD;

	/**
	 * abrirLista, listar and obterLista all run this same query ordered by name; they differ only
	 * in the inherited helper that receives it.
	 */
	public int abrirLista() throws SQLException {
		final String query = "SELECT * FROM Usuario ORDER BY nome";
		return adicionarLista(query);
	}

	public void adicionar(Object objetoNegocio) throws SQLException {

		final Usuario usuario = (Usuario) objetoNegocio;

		// The name is written inside the quotes exactly as given.
		final String query = new StringBuffer("INSERT INTO Usuario ( ").append(
				"codigoID, codigoSenha, nome )").append(" VALUES(").append("'")
				.append(escaparAspasSQL(usuario.getCodigoChave())).append("', '").append(
						escaparAspasSQL(usuario.getTextoSenha())).append("', ").append("'")
				.append(escaparAspasSQL(usuario.getNomeUsuario())).append("')").toString();

		executar(query);
	}

	public void alterar(Object objetoNegocio) throws SQLException {
		final Usuario usuario = (Usuario) objetoNegocio;

		// The key is never changed here: codigoID only selects the row, while the password and the
		// name are overwritten.
		final String query = new StringBuffer("UPDATE Usuario SET ").append(
				"codigoSenha = '").append(escaparAspasSQL(usuario.getTextoSenha())).append("'")
				.append(", nome        = '").append(
						escaparAspasSQL(usuario.getNomeUsuario())).append("'").append(
						" WHERE codigoID = '").append(
						escaparAspasSQL(usuario.getCodigoChave())).append("'").toString();

		executar(query);
	}

	public static UsuarioBD getUsuarioBD() {
		if (usuarioBD == null)
			usuarioBD = new UsuarioBD();

		return usuarioBD;
	}

	/**
	 * Fills an existing Usuario from the current row of rs, matching columns by name; the cursor
	 * is not moved.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
			throws SQLException {
		final Usuario usuario = (Usuario) objetoNegocio;
		usuario.setCodigoChave(rs.getString("codigoID"));
		usuario.setNomeUsuario(rs.getString("nome"));
		usuario.setTextoSenha(rs.getString("codigoSenha"));
	}

	/**
	 * Creates a fresh Usuario on each call and fills it through the two-argument form.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		final Usuario usuario = new Usuario();

		lerRegistro(usuario, rs);

		return usuario;
	}

	public Vector listar() throws SQLException {
		final String query = "SELECT * FROM Usuario ORDER BY nome";

		return gerarVetor(query);
	}

	/**
	 * Answers false for every object.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		final Usuario usuario = (Usuario) objetoNegocio;

		final String query = new StringBuffer(
				"select * from usuario where codigoID='").append(
				escaparAspasSQL(usuario.getCodigoChave())).append("'").toString();

		popularObjeto(objetoNegocio, query);
	}

	public Vector obterLista() throws SQLException {
		final String query = "SELECT * FROM Usuario ORDER BY nome";

		return gerarVetor(query);
	}

	public void remover(Object objetoNegocio) throws SQLException {
		final Usuario usuario = (Usuario) objetoNegocio;

		// The key admin is refused in any letter case, so ADMIN is refused too, before any
		// statement runs.
		if (usuario.getCodigoChave().equalsIgnoreCase("admin"))
			throw new SQLException("Impossível excluir o usuário Administrador.");

		final String query = new StringBuffer("DELETE FROM Usuario WHERE ( ")
				.append("codigoID = '").append(escaparAspasSQL(usuario.getCodigoChave())).append(
						"')").toString();

		executar(query);

	}

	public void salvar(Object objetoNegocio) throws SQLException {
		final Usuario usuario = (Usuario) objetoNegocio;

		final String query = new StringBuffer(
				"SELECT * FROM Usuario WHERE (codigoID = '").append(
				escaparAspasSQL(usuario.getCodigoChave())).append("')").toString();

		// isConsultaVazia gets the lookup by key. No row means insert and any row means update, so
		// a second save of the same key updates the row.
		if (isConsultaVazia(query))
			adicionar(usuario);
		else
			alterar(usuario);
	}

	public static void setUsuarioBD(UsuarioBD newUsuarioBD) {
		usuarioBD = newUsuarioBD;
	}

}
