/*
 * Maps Nacionalidade objects to rows of the Nacionalidade table, keyed by codigoNacionalidade, by
 * building SQL text and running it through the inherited Persistencia helpers. salvar checks
 * whether the code exists and then calls adicionar or alterar; obter fills an object through
 * popularObjeto. Queries filter on indicadorEstado: abrirLista and obter leave out rows with value
 * 2, while obterLista returns only rows with value 1, ordered by description. getNacionalidadeBD
 * hands out one shared instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Nacionalidade;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NacionalidadeBD extends Persistencia	{
	
	private static NacionalidadeBD nacionalidadeBD;
	
	/**
	 * Compares indicadorEstado with an unquoted 2, whereas obter compares with the quoted '2'.
	 * This listing is ordered by code, not by description.
	 */
	public int abrirLista() throws SQLException {
		String query = "SELECT * FROM Nacionalidade where indicadorEstado <> 2 order by codigoNacionalidade";
		return adicionarLista(query);
	}
	
	/**
	 * Inserts only when the code is non-blank after trim; a null code makes trim throw
	 * NullPointerException.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		Nacionalidade nacionalidade = (Nacionalidade)objetoNegocio;
		if(nacionalidade.getCodigoNacionalidade().trim().compareTo("")!= 0) {
			String query = new StringBuffer(" INSERT INTO Nacionalidade (codigoNacionalidade, textoDescricao, indicadorEstado) VALUES('")
				.append(escaparAspasSQL(nacionalidade.getCodigoNacionalidade())).append("', '")
				.append(escaparAspasSQL(nacionalidade.getTextoDescricao())).append("', '")
				.append(escaparAspasSQL(nacionalidade.getIndicadorEstado())).append("') ").toString();
			executar(query);
		}
	}
	
	/**
	 * Rewrites the description and indicadorEstado of the row with this code. The code appears
	 * only in the WHERE clause, so it is never changed here.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		Nacionalidade nacionalidade = (Nacionalidade)objetoNegocio;
		if(nacionalidade.getCodigoNacionalidade().trim().compareTo("") != 0) {
			String query = new StringBuffer("UPDATE Nacionalidade SET textoDescricao   = '").append(escaparAspasSQL(nacionalidade.getTextoDescricao()))
				.append("', indicadorEstado = '").append(escaparAspasSQL(nacionalidade.getIndicadorEstado()))
				.append("' where codigoNacionalidade  = '")
				.append(escaparAspasSQL(nacionalidade.getCodigoNacionalidade()))
				.append("'").toString();
			executar(query);
		}
	}
	
	public static NacionalidadeBD getNacionalidadeBD() {
		if (nacionalidadeBD == null) {
			nacionalidadeBD = new NacionalidadeBD();
		}
		return nacionalidadeBD;
	}
	public static void setNacionalidadeBD(NacionalidadeBD newNacionalidadeBD) {
		nacionalidadeBD = newNacionalidadeBD;
	}
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Nacionalidade nacionalidade = (Nacionalidade)objetoNegocio;
		nacionalidade.setCodigoNacionalidade(rs.getString("codigoNacionalidade"));
		nacionalidade.setTextoDescricao(rs.getString("textoDescricao"));
		nacionalidade.setIndicadorEstado(rs.getString("indicadorEstado"));
	}
	
	public Object lerRegistro(ResultSet rs) throws SQLException {
		Nacionalidade nacionalidade = new Nacionalidade();
		lerRegistro(nacionalidade, rs);
		return nacionalidade;
	}
	
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}
	
	/**
	 * A row whose indicadorEstado is 2 is not loaded, even though it exists in the table.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		Nacionalidade nacionalidade = (Nacionalidade)objetoNegocio;
		if(nacionalidade.getCodigoNacionalidade().trim().compareTo("") != 0) {
			String query = new StringBuffer("SELECT * FROM Nacionalidade Where codigoNacionalidade = '")
			    .append(escaparAspasSQL(nacionalidade.getCodigoNacionalidade())).append("' and indicadorEstado <> '2' ").toString();
			popularObjeto(objetoNegocio, query);
		}
	}
	
	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM Nacionalidade  where indicadorEstado = '1' order by textoDescricao";
		return gerarVetor(query);
	}
	/**
	 * Deletes the row whatever its indicadorEstado is, and does not check for a blank code.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		Nacionalidade nacionalidade = (Nacionalidade)objetoNegocio;
		String query = new StringBuffer("delete * from Nacionalidade Where codigoNacionalidade = '")
			.append(escaparAspasSQL(nacionalidade.getCodigoNacionalidade())).append("'").toString();
		executar(query);
	}
	
	/**
	 * The existence check ignores indicadorEstado, so a row with value 2 is updated by alterar
	 * rather than inserted again.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		Nacionalidade nacionalidade = (Nacionalidade)objetoNegocio;
		String query = new StringBuffer("SELECT * FROM Nacionalidade Where codigoNacionalidade = '")
			.append(escaparAspasSQL(nacionalidade.getCodigoNacionalidade())).append("'").toString();
		if (isConsultaVazia(query)) {
			adicionar(nacionalidade);
		} else {
			alterar(nacionalidade);
		}
	}
}
