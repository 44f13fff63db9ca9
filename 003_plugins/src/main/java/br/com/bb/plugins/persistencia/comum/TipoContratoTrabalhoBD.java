/*
 * Persists TipoContratoTrabalho objects to the TipoContratoTrabalho table. Each operation builds a
 * SQL string from the object's getters and hands it to a Persistencia helper: executar for writes,
 * popularObjeto, gerarVetor or adicionarLista for reads. lerRegistro maps row columns back onto
 * objects. salvar first looks up the code, then chooses adicionar or alterar. One static instance
 * is created on demand and can be swapped through the setter.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.TipoContratoTrabalho;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoContratoTrabalhoBD extends Persistencia {

	/**
	 * Shared instance, lazily created by getTipoContratoTrabalhoBD.
	 */
	private static TipoContratoTrabalhoBD tipoContratoTrabalhoBD;

	/**
	 * Covers rows whose indicator is not 2, ordered by code. Returns the value from
	 * adicionarLista.
	 */
	public int abrirLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM TipoContratoTrabalho where indicadorEstado <> 2 order by codigoTipoContratoTrabalho";

		return this.adicionarLista(stringSQL);
	}

	/**
	 * Skips the insert when the trimmed code is empty. For example, "" or "   " runs nothing. A
	 * null code throws NullPointerException from trim().
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho = (TipoContratoTrabalho) objetoNegocio;
		if ((
			tipoContratoTrabalho
				.getCodigoTipoContratoTrabalho()
				.trim())
				.compareTo("")
			!= 0) {

			StringBuffer stringSQL = new StringBuffer(" INSERT INTO TipoContratoTrabalho (");

			stringSQL.append("codigoTipoContratoTrabalho, textoDescricao, indicadorEstado) VALUES('");

			stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getCodigoTipoContratoTrabalho()));
			stringSQL.append("', '");

			stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getTextoDescricao()));
			stringSQL.append("', '");

			// The indicator is appended straight from the getter, between quotes. Only the code
			// and the description are passed through escaparAspasSQL.
			stringSQL.append(tipoContratoTrabalho.getIndicadorEstado());
			stringSQL.append("')");

			this.executar(stringSQL.toString());

		}
	}

	/**
	 * Sets the description and indicator on the row with this code. The code is only used to find
	 * the row.
	 */
	public void alterar(Object objetoNegocio)  throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho = (TipoContratoTrabalho) objetoNegocio;

		if ((
			tipoContratoTrabalho    	
				.getCodigoTipoContratoTrabalho()
				.trim())
				.compareTo("")
			!= 0) {

			StringBuffer stringSQL = new StringBuffer("UPDATE TipoContratoTrabalho SET textoDescricao   = '");

			stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getTextoDescricao()));
			stringSQL.append("', indicadorEstado = '");

			stringSQL.append(tipoContratoTrabalho.getIndicadorEstado());
			stringSQL.append("' where codigoTipoContratoTrabalho  = '");

			stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getCodigoTipoContratoTrabalho()));
			stringSQL.append("'");

			this.executar(stringSQL.toString());
			
		}
	}

	/**
	 * Makes the instance on the first call and returns that same one after that.
	 */
	public static TipoContratoTrabalhoBD getTipoContratoTrabalhoBD() {
		if (tipoContratoTrabalhoBD == null) {
			tipoContratoTrabalhoBD = new TipoContratoTrabalhoBD();
		}
		return tipoContratoTrabalhoBD;
	}

	/**
	 * Reads the three columns by name from the current ResultSet row into the supplied object.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho = (TipoContratoTrabalho) objetoNegocio;
		tipoContratoTrabalho.setCodigoTipoContratoTrabalho( rs.getString( "codigoTipoContratoTrabalho" ));
		tipoContratoTrabalho.setTextoDescricao( rs.getString( "textoDescricao" ));
		tipoContratoTrabalho.setIndicadorEstado( rs.getString( "indicadorEstado" ));
	}

	/**
	 * Builds a fresh object and fills it with the two-argument overload.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho = new TipoContratoTrabalho();
		this.lerRegistro(tipoContratoTrabalho, rs);
		return tipoContratoTrabalho;
	}

	/**
	 * Always answers false, whatever object is passed.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Fills the object from the row with this code, leaving out indicator '2'. A blank code leaves
	 * the object unchanged.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho = (TipoContratoTrabalho) objetoNegocio;

		if ((
			tipoContratoTrabalho
				.getCodigoTipoContratoTrabalho()
				.trim())
				.compareTo("")
			!= 0) {

			StringBuffer stringSQL = new StringBuffer("SELECT * FROM TipoContratoTrabalho Where codigoTipoContratoTrabalho = '");

			stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getCodigoTipoContratoTrabalho()));
			stringSQL.append("' and indicadorEstado <> '2' ");
			this.popularObjeto(objetoNegocio, stringSQL.toString());
		}
	}

	/**
	 * Returns only rows with indicator '1', sorted by description. That is narrower than
	 * abrirLista, which only leaves out indicator 2.
	 */
	public Vector obterLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM TipoContratoTrabalho  where indicadorEstado = '1' order by textoDescricao";
		return this.gerarVetor(stringSQL);
	}

	/**
	 * Deletes by code alone. There is no blank-code check and no indicator condition.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho =	(TipoContratoTrabalho) objetoNegocio;
		StringBuffer stringSQL = new StringBuffer("delete * from TipoContratoTrabalho Where codigoTipoContratoTrabalho = '");

		stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getCodigoTipoContratoTrabalho()));
		stringSQL.append("'");
		this.executar(stringSQL.toString());

	}

	/**
	 * The lookup matches on code only. If isConsultaVazia reports true, the object is inserted;
	 * otherwise the existing row is updated. Either write still skips a blank code.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		TipoContratoTrabalho tipoContratoTrabalho = (TipoContratoTrabalho) objetoNegocio;

		StringBuffer stringSQL =new StringBuffer("SELECT * FROM TipoContratoTrabalho Where codigoTipoContratoTrabalho = '");

		stringSQL.append(escaparAspasSQL(tipoContratoTrabalho.getCodigoTipoContratoTrabalho()));
		stringSQL.append("'");

		if (this.isConsultaVazia(stringSQL.toString())) {
			this.adicionar(tipoContratoTrabalho);
		}
		else {
			this.alterar(tipoContratoTrabalho);
		}
	}

	/**
	 * Sets the shared instance. Null makes the next getter call create a new one.
	 */
	public static void setTipoContratoTrabalhoBD(TipoContratoTrabalhoBD newTipoContratoTrabalhoBD) {
		tipoContratoTrabalhoBD = newTipoContratoTrabalhoBD;
	}
}
