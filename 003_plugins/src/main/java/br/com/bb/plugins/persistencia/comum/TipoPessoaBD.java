/*
 * Maps TipoPessoa objects to the TipoPessoa table by building SQL text and passing it to the
 * inherited Persistencia helpers executar, popularObjeto, gerarVetor, adicionarLista and
 * isConsultaVazia. Rows are turned back into objects through the lerRegistro pair, which those
 * helpers can call for each row. A shared instance lives in a static field, created on first
 * request and replaceable through the setter. Text values go through textoSQL before being placed
 * between quotes, while the numeric code is concatenated directly.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.TipoPessoa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class TipoPessoaBD extends br.com.bb.plugins.persistencia.comum.Persistencia {
	/**
	 * Shared instance returned by getTipoPessoaBD; null until the first call or until
	 * setTipoPessoaBD assigns one.
	 */
	private static TipoPessoaBD tipoPessoaBD;

public TipoPessoaBD() {
	super();
}

public int abrirLista() throws SQLException {
    // Lists only rows whose indicadorEstado differs from 2, in code order; obterLista further down
    // applies no such filter.
    String strSQL = "SELECT * FROM TipoPessoa where indicadorEstado <> 2" + 
                    " order by codigoTipoPessoa";

	return adicionarLista(strSQL);
}

public void adicionar(Object objetoNegocio) throws SQLException {
	TipoPessoa tipoPessoa = (TipoPessoa)objetoNegocio;
    // A zero code counts as having no key, so nothing is inserted and no exception is raised.
    if (tipoPessoa.getCodigoTipoPessoa() != 0) {
        String strSQL = " INSERT INTO TipoPessoa (codigoTipoPessoa, textoDescricao, indicadorEstado)" +
                        " VALUES(" + tipoPessoa.getCodigoTipoPessoa() + ", '" +
                        textoSQL(tipoPessoa.getDescricao()) + "', '" + textoSQL(tipoPessoa.getIndicadorEstado()) + "') ";
	
        executar(strSQL);
	}
}

public void alterar(Object objetoNegocio) throws SQLException {
	TipoPessoa tipoPessoa = (TipoPessoa)objetoNegocio;
    // Same zero-code guard as adicionar; only description and indicadorEstado are rewritten,
    // because the code is the row's key.
    if (tipoPessoa.getCodigoTipoPessoa() != 0) {
        String strSQL = "UPDATE TipoPessoa" +
                        " SET textoDescricao   = '" + textoSQL(tipoPessoa.getDescricao()) + "', " +
                        "indicadorEstado = '" + textoSQL(tipoPessoa.getIndicadorEstado()) + "'" +
                        " where codigoTipoPessoa  = " + tipoPessoa.getCodigoTipoPessoa() + " ";
	
        executar(strSQL);
    }
}

public static TipoPessoaBD getTipoPessoaBD() {
	// Created on the first call; later calls return that same object unless setTipoPessoaBD has
	// replaced it.
	if (tipoPessoaBD == null) {
		tipoPessoaBD = new br.com.bb.plugins.persistencia.comum.TipoPessoaBD();
	}
	return tipoPessoaBD;
}

public void lerRegistro(Object objetoNegocio, ResultSet resultado) throws SQLException {
    TipoPessoa tipoPessoa = (TipoPessoa)objetoNegocio;
	
    tipoPessoa.setCodigoTipoPessoa(resultado.getInt("codigoTipoPessoa"));
    tipoPessoa.setDescricao(resultado.getString("textoDescricao"));
    tipoPessoa.setIndicadorEstado(resultado.getString("indicadorEstado"));
}

/**
 * Builds a fresh TipoPessoa and fills it through the two-argument overload, so both overloads
 * share one column mapping.
 */
public Object lerRegistro(ResultSet resultado) throws SQLException {
	
	TipoPessoa tipoPessoa = new TipoPessoa();
	lerRegistro(tipoPessoa, resultado);
	
	return tipoPessoa;
}

public boolean localizado(Object objetoNegocio) throws SQLException {
	return false;
}

public void obter(Object objetoNegocio) throws SQLException {
	TipoPessoa tipoPessoa = (TipoPessoa)objetoNegocio;
    // With code zero no query is issued and the object keeps its current values.
    if (tipoPessoa.getCodigoTipoPessoa()!= 0) {
        String strSQL = "SELECT * FROM TipoPessoa Where codigoTipoPessoa = " + 
                        tipoPessoa.getCodigoTipoPessoa() + " and indicadorEstado <> '2'";
                        
        popularObjeto(objetoNegocio,strSQL);
    }
}

public Vector obterLista() throws SQLException {
	String strSQL = "SELECT * FROM TipoPessoa ";

	return gerarVetor(strSQL);
}

public void remover(Object objetoNegocio) throws SQLException {
	TipoPessoa tipoPessoa = (TipoPessoa)objetoNegocio;
    // Runs for any code, zero included, with no guard.
    String strSQL = "delete * FROM TipoPessoa Where codigoTipoPessoa = " + 
                    tipoPessoa.getCodigoTipoPessoa() + " ";
	
    executar(strSQL); 
}

/**
 * Inclui o registro se ainda não existir; caso contrário, altera-o.
 */
public void salvar(Object objetoNegocio) throws SQLException {
	TipoPessoa tipoPessoa = (TipoPessoa)objetoNegocio;
    String strSQL = "SELECT * FROM TipoPessoa Where codigoTipoPessoa = " + 
                    tipoPessoa.getCodigoTipoPessoa() + " ";
	// An empty result for the code leads to an insert, any row to an update: code 5 absent calls
	// adicionar, present calls alterar. The probe ignores indicadorEstado, so a row in state 2
	// still counts as existing.
	if (isConsultaVazia(strSQL)) {
		adicionar(tipoPessoa);
	}
	else {
		alterar(tipoPessoa);
	}
}

public static void setTipoPessoaBD(TipoPessoaBD newTipoPessoaBD) {
	tipoPessoaBD = newTipoPessoaBD;
}

private static String textoSQL(Object valor) {
	String texto = String.valueOf(valor);
	// Each single quote is doubled to keep the value inside the SQL literal, so d'Água becomes
	// d''Água; a null value becomes the text "null" through String.valueOf.
	StringBuffer sb = new StringBuffer(texto.length());
	for (int k = 0; k < texto.length(); k++) {
		char ch = texto.charAt(k);
		if (ch == '\'') {
			sb.append('\'');
		}
		sb.append(ch);
	}
	return sb.toString();
}
}
