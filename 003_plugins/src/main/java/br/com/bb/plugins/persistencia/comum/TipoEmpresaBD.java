/*
 * Persists TipoEmpresa objects, which carry an integer code, to the TipoEmpresa table by building
 * SQL text and passing it to Persistencia helpers. lerRegistro reads rows back with getInt for the
 * code. salvar decides between insert and update based on a lookup. One static instance is created
 * lazily and can be replaced.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.TipoEmpresa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoEmpresaBD extends Persistencia {

	/**
	 * Shared instance: null until the getter creates it or the setter stores one.
	 */
	private static TipoEmpresaBD tipoEmpresaBD;

	/**
	 * Covers rows whose indicator is not 2, ordered by code. Returns adicionarLista's result.
	 */
	public int abrirLista() throws SQLException {
		String stringSQL =
			"SELECT * FROM TipoEmpresa where indicadorEstado <> 2 order by codigoTipoEmpresa";
		return this.adicionarLista(stringSQL);
	}

	/**
	 * A code of 0 counts as "no code", so nothing is inserted. For example, code 5 produces
	 * VALUES(5, '...', '...').
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		TipoEmpresa tipoEmpresa = (TipoEmpresa) objetoNegocio;

		if (tipoEmpresa.getCodigoTipoEmpresa() != 0) {

			StringBuffer stringSQL = new StringBuffer(" INSERT INTO TipoEmpresa (");

			stringSQL.append("codigoTipoEmpresa, textoDescricao, indicadorEstado) VALUES(");
			stringSQL.append(tipoEmpresa.getCodigoTipoEmpresa());
			stringSQL.append(", '");
			stringSQL.append(escaparAspasSQL(tipoEmpresa.getTextoDescricao()));
			stringSQL.append("', '");
			stringSQL.append(escaparAspasSQL(tipoEmpresa.getIndicadorEstado()));
			stringSQL.append("') ");

			this.executar(stringSQL.toString());
		}
	}

	/**
	 * Skips code 0. Otherwise it updates the description and indicator, with the unquoted code in
	 * the where clause, such as "= 5".
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		TipoEmpresa tipoEmpresa = (TipoEmpresa) objetoNegocio;

		if (tipoEmpresa.getCodigoTipoEmpresa() != 0) {
			StringBuffer stringSQL = new StringBuffer("UPDATE TipoEmpresa SET textoDescricao   = '");

			stringSQL.append(escaparAspasSQL(tipoEmpresa.getTextoDescricao()));
			stringSQL.append("', indicadorEstado = '");
			stringSQL.append(escaparAspasSQL(tipoEmpresa.getIndicadorEstado()));
			stringSQL.append("' where codigoTipoEmpresa  = ");
			stringSQL.append(tipoEmpresa.getCodigoTipoEmpresa());
			stringSQL.append(" ");

			this.executar(stringSQL.toString());
			
		}
	}

	/**
	 * Makes the instance on the first call and keeps returning it.
	 */
	public static TipoEmpresaBD getTipoEmpresaBD() {
		if (tipoEmpresaBD == null) {
			tipoEmpresaBD = new TipoEmpresaBD();
		}
		return tipoEmpresaBD;
	}

	/**
	 * The code is read with getInt, so a SQL NULL becomes 0, which adicionar, alterar and obter
	 * then treat as "no code".
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		TipoEmpresa tipoEmpresa = (TipoEmpresa) objetoNegocio;
		tipoEmpresa.setCodigoTipoEmpresa( rs.getInt( "codigoTipoEmpresa" ));
		tipoEmpresa.setTextoDescricao( rs.getString( "textoDescricao" ));
		tipoEmpresa.setIndicadorEstado( rs.getString( "indicadorEstado" ));
	}

	/**
	 * Creates a new TipoEmpresa and fills it from the current row.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		TipoEmpresa tipoEmpresa = new TipoEmpresa();
		this.lerRegistro(tipoEmpresa, rs);
		return tipoEmpresa;
	}

	/**
	 * Returns false for any object.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	/**
	 * Loads the object by its numeric code, leaving out indicator '2'. Code 0 leaves the object
	 * unchanged.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		TipoEmpresa tipoEmpresa = (TipoEmpresa) objetoNegocio;

		if (tipoEmpresa.getCodigoTipoEmpresa() != 0) {
			StringBuffer stringSQL = new StringBuffer("SELECT * FROM TipoEmpresa Where codigoTipoEmpresa = ");

			stringSQL.append(tipoEmpresa.getCodigoTipoEmpresa());
			stringSQL.append(" and indicadorEstado <> '2' ");

			this.popularObjeto(objetoNegocio, stringSQL.toString());
		}

	}

	/**
	 * Returns every row, with no filter and no ordering.
	 */
	public Vector obterLista() throws SQLException {
		String stringSQL = "SELECT * FROM TipoEmpresa ";
		return this.gerarVetor(stringSQL);
	}

	/**
	 * Deletes by code with the value inside quotes, such as '5'. There is no zero check, unlike
	 * adicionar and alterar.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		TipoEmpresa tipoEmpresa = (TipoEmpresa) objetoNegocio;
		
		StringBuffer stringSQL = new StringBuffer("delete * FROM TipoEmpresa Where codigoTipoEmpresa = '");

		stringSQL.append(tipoEmpresa.getCodigoTipoEmpresa());
		stringSQL.append("' ");
		this.executar(stringSQL.toString());

	}

	/**
	 * The lookup puts the code inside quotes. If isConsultaVazia is true it inserts, otherwise it
	 * updates. Code 0 reaches both writers and is skipped by each.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		TipoEmpresa tipoEmpresa = (TipoEmpresa) objetoNegocio;
		
		StringBuffer stringSQL = new StringBuffer("SELECT * FROM TipoEmpresa Where codigoTipoEmpresa = '");

		stringSQL.append(tipoEmpresa.getCodigoTipoEmpresa());
		stringSQL.append("' ");
		
		if (this.isConsultaVazia(stringSQL.toString())) {
			this.adicionar(tipoEmpresa);
		}
		else {
			this.alterar(tipoEmpresa);
		}

	}

	/**
	 * Sets the shared instance. Null makes the next getter call create a new one.
	 */
	public static void setTipoEmpresaBD(TipoEmpresaBD newTipoEmpresaBD) {
		tipoEmpresaBD = newTipoEmpresaBD;
	}
}
