/*
 * Maps TipoDocumento objects, including a numeric link column codigoTipoPessoaFK, to rows of the
 * TipoDocumento table. Statements are built as text from the object's getters and run through
 * inherited Persistencia helpers. lerRegistro reads the same four columns back. salvar checks
 * whether the code already exists and then routes to adicionar or alterar. One static instance is
 * shared, created lazily and replaceable.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.TipoDocumento;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoDocumentoBD extends Persistencia {

	/**
	 * Shared instance, created on first use by getTipoDocumentoBD.
	 */
	private static TipoDocumentoBD tipoDocumentoBD;

	/**
	 * Covers rows with indicator other than '2', ordered by code. Returns adicionarLista's int
	 * result.
	 */
	public int abrirLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM TipoDocumento where indicadorEstado <> '2' order by codigoTipoDocumento";
		return this.adicionarLista(stringSQL);
	}

	/**
	 * Only runs when the trimmed code is non-empty. A null code makes trim() throw
	 * NullPointerException.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		TipoDocumento tipoDocumento = (TipoDocumento) objetoNegocio;

		if ((tipoDocumento.getCodigoTipoDocumento().trim()).compareTo("")
			!= 0) {

			StringBuffer stringSQL =
				new StringBuffer(
					" INSERT INTO TipoDocumento (codigoTipoDocumento, textoDescricao, codigoTipoPessoaFK, indicadorEstado) VALUES('");

			stringSQL.append(escaparAspasSQL(tipoDocumento.getCodigoTipoDocumento()));
			stringSQL.append("', '");

			stringSQL.append(escaparAspasSQL(tipoDocumento.getTextoDescricao()));
			stringSQL.append("', ");

			// The link value goes in without quotes because it is numeric. For example, a value of
			// 3 gives "..., 3, '...'". lerRegistro reads it back with getInt.
			stringSQL.append(tipoDocumento.getCodigoTipoPessoaRel());
			stringSQL.append(", '");

			stringSQL.append(escaparAspasSQL(tipoDocumento.getIndicadorEstado()));
			stringSQL.append("') ");

			this.executar(stringSQL.toString());
		}
	}

	/**
	 * Updates the description, the link column and the indicator for the row with this code. The
	 * link value is again written unquoted.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		TipoDocumento tipoDocumento = (TipoDocumento) objetoNegocio;

		if ((tipoDocumento.getCodigoTipoDocumento().trim()).compareTo("")
			!= 0) {

			StringBuffer stringSQL =
				new StringBuffer(" UPDATE TipoDocumento SET textoDescricao   = '");
			stringSQL.append(escaparAspasSQL(tipoDocumento.getTextoDescricao()));
			stringSQL.append("', ");
			stringSQL.append(" codigoTipoPessoaFK = ");
			stringSQL.append(tipoDocumento.getCodigoTipoPessoaRel());
			stringSQL.append(", indicadorEstado = '");
			stringSQL.append(escaparAspasSQL(tipoDocumento.getIndicadorEstado()));
			stringSQL.append("' ");

			stringSQL.append(" where codigoTipoDocumento  = '");
			stringSQL.append(escaparAspasSQL(tipoDocumento.getCodigoTipoDocumento()));
			stringSQL.append("' ");

			this.executar(stringSQL.toString());

		}
	}

	/**
	 * Creates the instance once and returns it on every call.
	 */
	public static TipoDocumentoBD getTipoDocumentoBD() {
		if (tipoDocumentoBD == null) {
			tipoDocumentoBD = new TipoDocumentoBD();
		}
		return tipoDocumentoBD;
	}

	/**
	 * Copies four columns from the current row into the object. codigoTipoPessoaFK is read with
	 * getInt, so a SQL NULL comes back as 0.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		TipoDocumento tipoDocumento = (TipoDocumento) objetoNegocio;

		tipoDocumento.setCodigoTipoDocumento( rs.getString( "codigoTipoDocumento" ));
		tipoDocumento.setTextoDescricao( rs.getString( "textoDescricao" ));
		tipoDocumento.setCodigoTipoPessoaRel( rs.getInt( "codigoTipoPessoaFK" ));
		tipoDocumento.setIndicadorEstado( rs.getString( "indicadorEstado" ));
	}

	/**
	 * Creates an empty TipoDocumento and fills it through the overload above.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoDocumento tipoDocumento = new TipoDocumento();
		this.lerRegistro(tipoDocumento, rs);
		return tipoDocumento;
	}

	/**
	 * Returns false for any input.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Fills the object from the row with this code, leaving out indicator '2'. A blank code does
	 * nothing.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		TipoDocumento tipoDocumento = (TipoDocumento) objetoNegocio;
		if ((tipoDocumento.getCodigoTipoDocumento().trim()).compareTo("")	!= 0) {
			StringBuffer stringSQL =
				new StringBuffer("SELECT * FROM TipoDocumento Where codigoTipoDocumento = '");
			stringSQL.append(escaparAspasSQL(tipoDocumento.getCodigoTipoDocumento()));
			stringSQL.append("' and indicadorEstado <> '2' ");
			this.popularObjeto(objetoNegocio, stringSQL.toString());
		}
	}

	/**
	 * Only rows with indicator '1', sorted by description.
	 */
	public Vector obterLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM TipoDocumento  where indicadorEstado = '1' order by textoDescricao";
		return this.gerarVetor(stringSQL);
	}

	/**
	 * Deletes by code with no blank check and no indicator filter.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		TipoDocumento tipoDocumento =	(TipoDocumento) objetoNegocio;
		StringBuffer stringSQL =
			new StringBuffer("delete * from TipoDocumento Where codigoTipoDocumento = '");

		stringSQL.append(escaparAspasSQL(tipoDocumento.getCodigoTipoDocumento()));
		stringSQL.append("' ");
		this.executar(stringSQL.toString());
	}

	/**
	 * The lookup uses the code alone. No matching row means an insert; otherwise the row is
	 * updated.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		TipoDocumento tipoDocumento = (TipoDocumento) objetoNegocio;

		StringBuffer stringSQL =
			new StringBuffer("SELECT * FROM TipoDocumento Where codigoTipoDocumento = '");

		stringSQL.append(escaparAspasSQL(tipoDocumento.getCodigoTipoDocumento()));
		stringSQL.append("' ");

		if (this.isConsultaVazia(stringSQL.toString())) {
			this.adicionar(tipoDocumento);
		}
		else {
			this.alterar(tipoDocumento);
		}
	}

	/**
	 * Sets the shared instance. Null causes the next getter call to rebuild it.
	 */
	public static void setTipoDocumentoBD(TipoDocumentoBD newTipoDocumentoBD) {
		tipoDocumentoBD = newTipoDocumentoBD;
	}
}
