/*
 * Stores UF records, keyed by the sigla text, in the UF table through the inherited Persistencia
 * helpers, and rebuilds UF objects from rows through lerRegistro. Every text value, the key in
 * where clauses included, passes through textoSQL. A shared instance is created on first request
 * and can be replaced through the setter.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.UF;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class UfBD extends br.com.bb.plugins.persistencia.comum.Persistencia {
	/**
	 * Shared instance handed out by getUfBD; null until the first call or until setUfBD sets it.
	 */
	private static UfBD ufBD;

public UfBD() {
	super();
}

public int abrirLista() throws SQLException {
    // Ordered by sigla, with no indicadorEstado filter.
    String strSQL = "select * from UF order by textoSiglaUF";

	return adicionarLista(strSQL);
}

public void adicionar(Object objetoNegocio) throws SQLException {
	UF uf = (UF)objetoNegocio;
	String strSQL = 	"insert into UF" +
						" (textoSiglaUF, textoDescricao, indicadorEstado) values " +
						"('" + textoSQL(uf.getSiglaUF()) +
						"','" + textoSQL(uf.gettextoDescricao()) +
						"', '" + textoSQL(uf.getIndicadorEstado()) + "')";
		
	executar(strSQL);
}

public void alterar(Object objetoNegocio) throws SQLException {
	UF uf = (UF)objetoNegocio;
	// The sigla appears only in the where clause, so this method cannot change a sigla, only
	// description and state.
	String strSQL = "update UF set textoDescricao='" + textoSQL(uf.gettextoDescricao()) +
		                          "', indicadorEstado = '" + textoSQL(uf.getIndicadorEstado()) +
		                          "' where textoSiglaUF='" + textoSQL(uf.getSiglaUF()) + "'";
	executar(strSQL);
}

public static UfBD getUfBD() {
	// Created on the first call and reused afterwards.
	if (ufBD == null) {
		ufBD = new br.com.bb.plugins.persistencia.comum.UfBD();
	}
	return ufBD;
}

public void lerRegistro(Object objetoNegocio, ResultSet resultado) throws SQLException {
   	UF uf = (UF)objetoNegocio;
   	uf.setSiglaUF(resultado.getString("textoSiglaUF"));
	uf.settextoDescricao(resultado.getString("textoDescricao"));
	uf.setIndicadorEstado(resultado.getString("indicadorEstado"));
}

public Object lerRegistro(ResultSet resultado) throws SQLException {
	
	UF uf = new UF();
	lerRegistro(uf, resultado);
	
	return uf;
}

public boolean localizado(Object objetoNegocio) throws SQLException {
	return false;
}

public void obter(Object objetoNegocio) throws SQLException {
	UF uf = (UF)objetoNegocio;
	// No guard on an empty or null sigla; a null sigla is searched for as the text "null".
	String strSQL = "select * from UF where textoSiglaUF='" + textoSQL(uf.getSiglaUF()) + "'";
	popularObjeto(uf, strSQL);
}

public Vector obterLista() throws SQLException {
	String strSQL = "select * from UF";

	return gerarVetor(strSQL);
}

public void remover(Object objetoNegocio) throws SQLException {
	UF uf = (UF)objetoNegocio;
	String strSQL = "delete * from  UF where textoSiglaUF='" + textoSQL(uf.getSiglaUF()) + "'";
	executar(strSQL); 
}

/**
 * Inclui a UF se ainda não existir; caso contrário, altera-a.
 */
public void salvar(Object objetoNegocio) throws SQLException {
	UF uf = (UF)objetoNegocio;
	String strSQL = 	"select * from UF where textoSiglaUF='" + textoSQL(uf.getSiglaUF()) + "'";
    // A separate UF receives any existing row, so the caller's object is not overwritten before
    // the write. Only the boolean from popularObjeto is used: false leads to adicionar, true to
    // alterar.
    UF ufExistente = new UF();	
	if (!popularObjeto(ufExistente, strSQL)) {
		adicionar(uf);
	}
	else {
		alterar(uf);
	}
	
}

public static void setUfBD(UfBD newUfBD) {
	ufBD = newUfBD;
}

private static String textoSQL(Object valor) {
	String texto = String.valueOf(valor);
	StringBuffer sb = new StringBuffer(texto.length());
	// Doubles each single quote, so d'Oeste is embedded as d''Oeste.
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
