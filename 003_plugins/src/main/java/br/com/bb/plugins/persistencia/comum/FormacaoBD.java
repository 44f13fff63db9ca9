/*
 * Reads and writes Formacao rows, identified by codigoFormacao with a description and an
 * indicadorEstado. SQL is built as strings with every value passed through escaparAspasSQL, and
 * rows are mapped back by lerRegistro. salvar chooses insert or update by a lookup on the code.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Formacao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class FormacaoBD extends Persistencia {

private static FormacaoBD formacaoBD;


public int abrirLista() throws SQLException {

	String query = "";

	// Excludes indicator 2 and orders by code; obterLista instead keeps only indicator 1, sorted
	// by description.
	query = "SELECT * " +
			                    "FROM Formacao " +
				                "where indicadorEstado <> 2 " +
				                "order by codigoFormacao";

    return adicionarLista(query);

}

public void adicionar (Object objetoGenerico) throws SQLException {

	String query = "";
	Formacao formacao = (Formacao) objetoGenerico;

    // Blank codes are not inserted; a null code fails at trim.
    if (formacao.getCodigoFormacao().trim().compareTo("") != 0) {

    	query = " INSERT INTO"+
    						" Formacao (codigoFormacao, textoDescricao, indicadorEstado)"+
    						" VALUES("+
    						"'"+escaparAspasSQL(formacao.getCodigoFormacao())+"', "+
    						"'"+escaparAspasSQL(formacao.getTextoDescricao())+"', "+
    						"'"+escaparAspasSQL(formacao.getIndicadorEstado())+"') ";

    	executar(query);
    }
}


public void alterar (Object objetoGenerico) throws SQLException {
    String query = "";

    Formacao formacao = (Formacao) objetoGenerico;


    if (formacao.getCodigoFormacao().trim().compareTo("") != 0) {

    	// Unlike EstadoCivilBD, the indicator is escaped here as well.
    	query = "UPDATE Formacao "+
    					    	    "SET textoDescricao = '"+escaparAspasSQL(formacao.getTextoDescricao())+"', "+
    									"indicadorEstado = '"+escaparAspasSQL(formacao.getIndicadorEstado())+"' "+
    									"where codigoFormacao  = '"+escaparAspasSQL(formacao.getCodigoFormacao())+"' ";

    	executar(query);
   }

}


/**
 * Returns the shared instance, created on the first call; setFormacaoBD can replace it.
 */
public static FormacaoBD getFormacao(){

    if ( formacaoBD == null )
        formacaoBD = new FormacaoBD();

    return formacaoBD;
}

public void lerRegistro(Object objetoGenerico, ResultSet resultadoSQL) throws SQLException {

    Formacao formacao = (Formacao) objetoGenerico;

    formacao.setCodigoFormacao(resultadoSQL.getString("codigoFormacao"));
    formacao.setTextoDescricao(resultadoSQL.getString("textoDescricao"));
    formacao.setIndicadorEstado(resultadoSQL.getString("indicadorEstado"));
}



public Object lerRegistro(ResultSet resultadoSQL) throws SQLException {

    Formacao formacao = new Formacao();

    lerRegistro(formacao, resultadoSQL);

    return formacao;
}

/**
 * Always false, without querying.
 */
public boolean localizado(Object objetoGenerico) throws SQLException {

return false;
}


public void obter(Object objetoGenerico) throws SQLException {

	String query = "";
    Formacao formacao = (Formacao) objetoGenerico;

    if (formacao.getCodigoFormacao().trim().compareTo("") != 0) {

	// Rows with indicator 2 are not read, as if the code did not exist.
	query = "SELECT * "+
                       			"FROM Formacao "+
                       			"Where codigoFormacao = '"+escaparAspasSQL(formacao.getCodigoFormacao())+"' "+
                       			"and indicadorEstado <> '2' ";

	popularObjeto(objetoGenerico, query);
	}
}

public Vector obterLista() throws SQLException {

	String query = "SELECT * "+
					    "FROM Formacao "+
					    "where indicadorEstado = '1' "+
					    "order by textoDescricao";

	return gerarVetor(query);

}

public void remover(Object objetoGenerico) throws SQLException {

	String query = "";
    Formacao formacao = (Formacao) objetoGenerico;

    // Deletes the row whatever its indicator, with no blank-code check.
    query += "delete * ";
    query += "from Formacao ";
    query += "Where codigoFormacao = '" + escaparAspasSQL(formacao.getCodigoFormacao()) + "'";

    executar(query);

}

public void salvar(Object objetoGenerico) throws SQLException {

	String query = "";
    Formacao formacao = (Formacao) objetoGenerico;

    query = "SELECT * "+
                       "FROM Formacao "+
                       "Where codigoFormacao = '"+escaparAspasSQL(formacao.getCodigoFormacao())+"' ";

    // The lookup ignores indicadorEstado, so an existing row with indicator 2 is updated and its
    // indicator overwritten by the object's value. A blank code reaches adicionar or alterar, and
    // both then skip writing.
    if(isConsultaVazia(query))
    	adicionar(formacao);
    else
    	alterar(formacao);

}

public static void setFormacaoBD(FormacaoBD newFormacaoBD) {
	formacaoBD = newFormacaoBD;
}
}
