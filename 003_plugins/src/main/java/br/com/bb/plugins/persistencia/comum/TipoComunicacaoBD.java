/*
 * Keeps the TipoComunicacao table in step with TipoComunicacao objects, building each SQL
 * statement as text from the object's getters and running it through Persistencia helpers.
 * lerRegistro turns result rows back into objects, and salvar uses a lookup by code to pick insert
 * or update. There is one shared instance in a static field, created lazily and replaceable.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.TipoComunicacao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoComunicacaoBD extends Persistencia {

	/**
	 * Shared instance: null until getTipoComunicacaoBD first creates it or setTipoComunicacaoBD
	 * stores one.
	 */
	private static TipoComunicacaoBD tipoComunicacaoBD;

	/**
	 * Covers rows whose indicator is not 2, sorted by code. Returns the int from adicionarLista.
	 */
	public int abrirLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM TipoComunicacao where indicadorEstado <> 2 order by codigoTipoComunicacao";
		return this.adicionarLista(stringSQL);
	}

	/**
	 * Does nothing when the trimmed code is empty. A null code throws NullPointerException from
	 * trim().
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		TipoComunicacao tipoComunicacao = (TipoComunicacao) objetoNegocio;

		if ((tipoComunicacao.getcodigoTipoComunicacao().trim()).compareTo("") != 0 ) {
			StringBuffer stringSQL = new StringBuffer(" INSERT INTO TipoComunicacao (");
			stringSQL.append("codigoTipoComunicacao, textoDescricao, indicadorEstado) VALUES('");

			stringSQL.append(escaparAspasSQL(tipoComunicacao.getcodigoTipoComunicacao()));
			stringSQL.append("', '");

			stringSQL.append(escaparAspasSQL(tipoComunicacao.gettextoDescricao()));
			stringSQL.append("', '");

			// The indicator is appended as the getter returns it. Only the code and the
			// description go through escaparAspasSQL.
			stringSQL.append(tipoComunicacao.getIndicadorEstado());
			stringSQL.append("')");

			this.executar(stringSQL.toString());
		}
	}

	/**
	 * Updates the description and indicator of the row with this code, with the same blank-code
	 * skip as adicionar.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		TipoComunicacao tipoComunicacao = (TipoComunicacao) objetoNegocio;

		if ((tipoComunicacao.getcodigoTipoComunicacao().trim()).compareTo("")
			!= 0) {

			StringBuffer stringSQL = new StringBuffer("UPDATE TipoComunicacao SET textoDescricao   = '");
			stringSQL.append(escaparAspasSQL(tipoComunicacao.gettextoDescricao()));
			stringSQL.append("', indicadorEstado = '");
			stringSQL.append(tipoComunicacao.getIndicadorEstado());
			stringSQL.append("' where codigoTipoComunicacao  = '");
			stringSQL.append(escaparAspasSQL(tipoComunicacao.getcodigoTipoComunicacao()));
			stringSQL.append("'");

			this.executar(stringSQL.toString());
		}
	}

	/**
	 * Creates the instance on the first call and returns that same one after that.
	 */
	public static TipoComunicacaoBD getTipoComunicacaoBD() {
		if (tipoComunicacaoBD == null) {
			tipoComunicacaoBD = new TipoComunicacaoBD();
		}
		return tipoComunicacaoBD;
	}

	/**
	 * Copies the code, description and indicator columns from the current ResultSet row into the
	 * given object.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		TipoComunicacao tipoComunicacao = (TipoComunicacao) objetoNegocio;
		tipoComunicacao.setcodigoTipoComunicacao( rs.getString( "codigoTipoComunicacao" ));
		tipoComunicacao.settextoDescricao( rs.getString( "textoDescricao" ));
		tipoComunicacao.setIndicadorEstado( rs.getString( "indicadorEstado" ));
	}

	/**
	 * Convenience overload: builds a new TipoComunicacao and fills it from the current row.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoComunicacao tipoComunicacao = new TipoComunicacao();
		this.lerRegistro(tipoComunicacao, rs);
		return tipoComunicacao;
	}

	/**
	 * Returns false for any argument.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Loads the object from the row with this code, leaving out indicator 2. A blank code leaves
	 * the object untouched.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		TipoComunicacao tipoComunicacao = (TipoComunicacao) objetoNegocio;
		if ((tipoComunicacao.getcodigoTipoComunicacao().trim()).compareTo("") != 0) {

			StringBuffer stringSQL = new StringBuffer("SELECT * FROM TipoComunicacao Where codigoTipoComunicacao = '");
			stringSQL.append(escaparAspasSQL(tipoComunicacao.getcodigoTipoComunicacao()));
			stringSQL.append("' and indicadorEstado <> 2 ");
			this.popularObjeto(objetoNegocio, stringSQL.toString());
		}
	}

	/**
	 * No filter or ordering here, so every row is returned, including those with indicator 2.
	 */
	public Vector obterLista() throws SQLException {		
		String stringSQL =
			"SELECT * FROM TipoComunicacao ";
		return this.gerarVetor(stringSQL);
	}

	/**
	 * Matches on code alone. No blank check and no indicator condition.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		TipoComunicacao tipoComunicacao = (TipoComunicacao) objetoNegocio;
		StringBuffer stringSQL = new StringBuffer("delete * FROM TipoComunicacao Where codigoTipoComunicacao = '");
		stringSQL.append(escaparAspasSQL(tipoComunicacao.getcodigoTipoComunicacao()));
		stringSQL.append("' ");
		this.executar(stringSQL.toString());
	}

	/**
	 * The lookup matches on code alone, with no indicator filter. So any existing row, whatever
	 * its indicator, sends salvar to alterar.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		TipoComunicacao tipoComunicacao = (TipoComunicacao) objetoNegocio;

		StringBuffer stringSQL = new StringBuffer("SELECT * FROM TipoComunicacao Where codigoTipoComunicacao = '");
		stringSQL.append(escaparAspasSQL(tipoComunicacao.getcodigoTipoComunicacao()));
		stringSQL.append("' ");

		if (this.isConsultaVazia(stringSQL.toString())) {
			this.adicionar(tipoComunicacao);
		}
		else {
			this.alterar(tipoComunicacao);
		}
	}

	/**
	 * Sets the shared instance. If null is set, the next getter call creates a fresh one.
	 */
	public static void setTipoComunicacaoBD(TipoComunicacaoBD newTipoComunicacaoBD) {
		tipoComunicacaoBD = newTipoComunicacaoBD;
	}
}
