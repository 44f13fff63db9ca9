/*
 * Maps SituacaoImovel objects to rows of the SituacaoImovel table by building SQL text from the
 * object's getters and passing it to helpers inherited from Persistencia. Reading goes the other
 * way: lerRegistro copies named columns onto an object, either one the caller supplies or a new
 * one. salvar joins the two by running a lookup on the code first and then choosing adicionar or
 * alterar. One shared instance is kept in a static field, created on first use by the getter and
 * replaceable through the setter.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.SituacaoImovel;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SituacaoImovelBD extends Persistencia {

	/**
	 * Shared instance: stays null until getSituacaoImovelBD first runs, or until
	 * setSituacaoImovelBD stores a value.
	 */
	private static SituacaoImovelBD situacaoImovelBD;

	/**
	 * Takes every row whose indicadorEstado is not 2, sorted by code, and returns the count that
	 * adicionarLista reports.
	 */
	public int abrirLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM SituacaoImovel where indicadorEstado <> 2 order by codigoSituacaoImovel";

		return this.adicionarLista(stringSQL);
	}

	/**
	 * Writes only when the trimmed code is non-empty, so a code of "  " returns without running
	 * any SQL. The code must be non-null, or trim() throws NullPointerException.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		SituacaoImovel situacaoImovel = (SituacaoImovel) objetoNegocio;
		if ((situacaoImovel.getCodigoSituacaoImovel().trim()).compareTo("")
			!= 0) {

			// All three values are written as quoted text, and each one goes through
			// escaparAspasSQL first.
			StringBuffer stringSQL = new StringBuffer(" INSERT INTO SituacaoImovel (");

			stringSQL.append("codigoSituacaoImovel, textoDescricao, indicadorEstado) VALUES('");

			stringSQL.append(escaparAspasSQL(situacaoImovel.getCodigoSituacaoImovel()));
			stringSQL.append("', '");

			stringSQL.append(escaparAspasSQL(situacaoImovel.gettextoDescricao()));
			stringSQL.append("', '");

			stringSQL.append(escaparAspasSQL(situacaoImovel.getIndicadorEstado()));
			stringSQL.append("')");

			this.executar(stringSQL.toString());
		}

	}

	/**
	 * Changes the description and indicator of the row with this code. The code itself is never
	 * changed. It uses the same blank-code skip as adicionar.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		SituacaoImovel situacaoImovel = (SituacaoImovel) objetoNegocio;

		if ((situacaoImovel.getCodigoSituacaoImovel().trim()).compareTo("")
			!= 0) {

			StringBuffer stringSQL = new StringBuffer("UPDATE SituacaoImovel SET textoDescricao = '");
			stringSQL.append(escaparAspasSQL(situacaoImovel.gettextoDescricao()));
			stringSQL.append("', indicadorEstado = '");
			stringSQL.append(escaparAspasSQL(situacaoImovel.getIndicadorEstado()));
			stringSQL.append("' where codigoSituacaoImovel = '");
			stringSQL.append(escaparAspasSQL(situacaoImovel.getCodigoSituacaoImovel()));
			stringSQL.append("'");

			this.executar(stringSQL.toString());

		}

	}

	/**
	 * Makes the instance on the first call and hands back that same object on later calls.
	 */
	public static SituacaoImovelBD getSituacaoImovelBD() {
		if (situacaoImovelBD == null) {
			situacaoImovelBD = new SituacaoImovelBD();
		}
		return situacaoImovelBD;
	}

	/**
	 * Copies the three columns by name from the row the ResultSet is positioned on into the given
	 * object.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		SituacaoImovel situacaoImovel = (SituacaoImovel) objetoNegocio;

		situacaoImovel.setCodigoSituacaoImovel(rs.getString("codigoSituacaoImovel"));
		situacaoImovel.settextoDescricao(rs.getString("textoDescricao"));
		situacaoImovel.setIndicadorEstado(rs.getString("indicadorEstado"));

	}

	/**
	 * Makes an empty SituacaoImovel, fills it through the two-argument overload, and returns it.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		SituacaoImovel situacaoImovel = new SituacaoImovel();
		this.lerRegistro(situacaoImovel, rs);
		return situacaoImovel;
	}

	/**
	 * Returns false whatever the argument is.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Fills the given object from the row with this code, but only if its indicadorEstado is not
	 * '2'. A blank code leaves the object as it was.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		SituacaoImovel situacaoImovel = (SituacaoImovel) objetoNegocio;

		if ((situacaoImovel.getCodigoSituacaoImovel().trim()).compareTo("")
			!= 0) {

			StringBuffer stringSQL = new StringBuffer("SELECT * FROM SituacaoImovel Where codigoSituacaoImovel = '");
			stringSQL.append(escaparAspasSQL(situacaoImovel.getCodigoSituacaoImovel()));
			stringSQL.append("' and indicadorEstado <> '2' ");

			this.popularObjeto(objetoNegocio, stringSQL.toString());

		}

	}

	/**
	 * Narrower than abrirLista: it keeps only rows with indicator '1' and sorts them by
	 * description, not by code.
	 */
	public Vector obterLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM SituacaoImovel where indicadorEstado = '1' order by textoDescricao";		
		return this.gerarVetor(stringSQL);
	}

	/**
	 * Unlike the other writers, this one has no blank-code check. Rows with indicator 2 are left
	 * out of the filter.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		SituacaoImovel situacaoImovel = (SituacaoImovel) objetoNegocio;
		StringBuffer stringSQL = new StringBuffer("DELETE * FROM SituacaoImovel Where codigoSituacaoImovel = '"); 
		stringSQL.append(escaparAspasSQL(situacaoImovel.getCodigoSituacaoImovel()));
		stringSQL.append("' and indicadorEstado <> 2 ");

		this.executar(stringSQL.toString());

	}

	/**
	 * The lookup uses the same indicator filter as obter. A code whose only row has indicator 2 is
	 * therefore not found here, and salvar goes to adicionar. A blank code reaches adicionar or
	 * alterar, and both skip it.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		SituacaoImovel situacaoImovel = (SituacaoImovel) objetoNegocio;
		StringBuffer stringSQL = new StringBuffer("SELECT * FROM SituacaoImovel Where codigoSituacaoImovel = '"); 
		stringSQL.append(escaparAspasSQL(situacaoImovel.getCodigoSituacaoImovel()));
		stringSQL.append("' and indicadorEstado <> 2 ");

		if (this.isConsultaVazia(stringSQL.toString())) {
			this.adicionar(situacaoImovel);
		}
		else {
			this.alterar(situacaoImovel);
		}
	}

	/**
	 * Sets the shared instance. Passing null makes the next getter call build a new one.
	 */
	public static void setSituacaoImovelBD(SituacaoImovelBD newSituacaoImovelBD) {
		situacaoImovelBD = newSituacaoImovelBD;
	}
}
