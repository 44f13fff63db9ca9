/*
 * Maps GrauInstrucao objects to the GrauInstrucao table by building SQL strings and passing them
 * to the inherited Persistencia helpers. Each row holds a code, a description and a state
 * indicator. Rows with state 2 are dropped by abrirLista and obter, but not by obterLista or by
 * salvar's existence check. salvar looks the code up first and then calls adicionar or alterar.
 * The lerRegistro overloads turn a result row back into an object. Callers share one instance
 * through getGrauInstrucao and setGrauInstrucaoBD.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.GrauInstrucao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class GrauInstrucaoBD extends Persistencia {

	/**
	 * Stays null until getGrauInstrucao first runs or setGrauInstrucaoBD supplies an instance.
	 */
	private static GrauInstrucaoBD grauInstrucaoBD = null;
	
	public GrauInstrucaoBD() {
		super();	
	}
	
	/**
	 * Carrega a lista de graus de instrução ativos, ordenados pelo código.
	 */
		public int abrirLista() throws java.sql.SQLException {
		String sql = "SELECT * FROM GrauInstrucao where indicadorEstado <> 2 order by codigoGrauInstrucao ";
		return adicionarLista(sql);
    }
	
	/**
	 * @exception SQLException Se houver problemas ao gerenciar banco de dados
	 */
	
	public void adicionar(Object objetoNegocio) throws SQLException {

		GrauInstrucao grauInstrucao = (GrauInstrucao) objetoNegocio;

		// A code that trims to empty, such as "  ", skips the insert without error, and a null
		// code throws NullPointerException at trim. Text values are passed through escaparAspasSQL
		// before quoting, but the state indicator is appended as it is.
		if (!grauInstrucao.getCodigoGrauInstrucao().trim().equals("")) {
			String sql = new StringBuffer(" INSERT INTO GrauInstrucao (codigoGrauInstrucao, textoDescricao, indicadorEstado) VALUES('")
			.append(escaparAspasSQL(grauInstrucao.getCodigoGrauInstrucao())).append("', '").
			append(escaparAspasSQL(grauInstrucao.getTextoDescricao())).append("', '").
			append(grauInstrucao.getIndicadorEstado()).append("') ").toString();
		
			executar(sql);
		}
	}

	/**
	 * @exception SQLException Se houver problemas ao gerenciar banco de dados
	 */

	public void alterar(Object objetoNegocio) throws SQLException {
		GrauInstrucao grauInstrucao = (GrauInstrucao) objetoNegocio;
		
		// The code appears only in the WHERE clause, so an update can never change a row's code.
		if (!grauInstrucao.getCodigoGrauInstrucao().trim().equals("")) {
			String sql = new StringBuffer("UPDATE GrauInstrucao SET textoDescricao   = '").
			append(escaparAspasSQL(grauInstrucao.getTextoDescricao())).append("', indicadorEstado = '").
			append(grauInstrucao.getIndicadorEstado()).append("' where codigoGrauInstrucao  = '").
			append(escaparAspasSQL(grauInstrucao.getCodigoGrauInstrucao())).append("' ").toString();
			executar(sql);
		}
	}

	public static GrauInstrucaoBD getGrauInstrucao() {
		
		// Creates the instance lazily on the first call, and later calls return that same object.
		if (grauInstrucaoBD == null)
		    grauInstrucaoBD = new GrauInstrucaoBD();
		    
		return grauInstrucaoBD;    
	}

	public void lerRegistro(Object objetoNegocio, ResultSet resultado) throws SQLException {
		GrauInstrucao grauInstrucao = (GrauInstrucao) objetoNegocio;
		grauInstrucao.setCodigoGrauInstrucao(resultado.getString("codigoGrauInstrucao"));		
		grauInstrucao.setTextoDescricao(resultado.getString("textoDescricao"));		
		grauInstrucao.setIndicadorEstado(resultado.getString("indicadorEstado"));		
	}

	/**
	 * Fills a new object through the two-argument overload, so the column mapping is written only
	 * once.
	 */
	public Object lerRegistro(ResultSet resultado) throws SQLException {
		GrauInstrucao grauInstrucao = new GrauInstrucao();
		lerRegistro(grauInstrucao, resultado);
		return grauInstrucao;
	}
	
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}

	public void obter(Object objetoNegocio) throws SQLException {
		GrauInstrucao grauInstrucao = (GrauInstrucao) objetoNegocio;

			if (!grauInstrucao.getCodigoGrauInstrucao().trim().equals("")) {

			String sql = new StringBuffer("SELECT * FROM GrauInstrucao Where codigoGrauInstrucao = '").
			append(escaparAspasSQL(grauInstrucao.getCodigoGrauInstrucao())).
			append("' and indicadorEstado <> '2' ").toString();
				popularObjeto(objetoNegocio, sql);
			}
	} 
		
	public Vector obterLista() throws SQLException {
		// Unlike abrirLista, this has no state filter and no ordering, so state-2 rows are
		// included.
		String sql = "SELECT * FROM GrauInstrucao ";
		return gerarVetor(sql);
	}


	public void remover(Object objetoNegocio) throws SQLException {
		GrauInstrucao grauInstrucao = (GrauInstrucao) objetoNegocio;
		
		// Unlike adicionar, alterar and obter, this has no blank-code guard.
		String sql = new StringBuffer("delete * from GrauInstrucao Where codigoGrauInstrucao = '").
				append(escaparAspasSQL(grauInstrucao.getCodigoGrauInstrucao())).append("'").toString();
		executar(sql);
	}

	public void salvar(Object objetoNegocio) throws SQLException {
		GrauInstrucao grauInstrucao = (GrauInstrucao) objetoNegocio;

		// The lookup ignores indicadorEstado, so a code whose row has state 2 goes to alterar
		// rather than adicionar. Saving it with another state therefore brings the row back into
		// the filtered lists.
		String sql = new StringBuffer("SELECT * FROM GrauInstrucao Where codigoGrauInstrucao = '").
		append(escaparAspasSQL(grauInstrucao.getCodigoGrauInstrucao())).append("'").toString();
		
		if (isConsultaVazia(sql)) {
            adicionar(grauInstrucao);
		} else {
            alterar(grauInstrucao);
		}
	}

	public static void setGrauInstrucaoBD(GrauInstrucaoBD newGrauInstrucaoBD) {
		// Passing null makes the next getGrauInstrucao call create a new instance.
		grauInstrucaoBD = newGrauInstrucaoBD;
	}

}
