/*
 * Stores communication addresses of a person, each row identified by three key parts: the person
 * code, a communication type code and a sequence number. Reads build SELECTs on
 * EnderecoComunicacao and hand them to inherited helpers, with lerRegistro mapping a row's five
 * columns onto an EnderecoComunicacao. salvar looks the key up and calls adicionar or alterar.
 * alterar and obter do nothing when all three key parts are blank or zero.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.EnderecoComunicacao;
import br.com.bb.plugins.negocio.comum.Pessoa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class EnderecoComunicacaoBD extends Persistencia {

private static EnderecoComunicacaoBD enderecoComunicacaoBD;

/**
 * Ordered by person code, so all addresses of one person come out together.
 */
public int abrirLista() throws SQLException {
	String query = "SELECT * FROM EnderecoComunicacao order by codigoPessoaFK";

    return adicionarLista(query);

}

public void adicionar(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao = (EnderecoComunicacao) objetoGenerico;
	String query = "";

    // The person code is quoted, the type and sequence numbers are written as bare integers, and
    // both texts pass through nuloSeVazio instead of being quoted here.
    query  = " INSERT INTO EnderecoComunicacao"+
    						" (codigoPessoaFK, codigoTipoComunicacaoFK, numeroSequencial, textoEnderecoComunicacao, textoComplemento)"+
    						" VALUES("+
    		    			"'"+enderecoComunicacao.getCodigoPessoaRel()+"', "+
    		    			enderecoComunicacao.getCodigoTipoComunicacaoRel()+", "+
    		    			enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+", "+
    		    			nuloSeVazio(enderecoComunicacao.getTextoEnderecoComunicacao())+", "+
    		    			nuloSeVazio(enderecoComunicacao.getTextoComplemento())+") ";

    executar(query);
}

public void alterar (Object objetoGenerico) throws SQLException {

    EnderecoComunicacao enderecoComunicacao = (EnderecoComunicacao) objetoGenerico;
	String query = "";

    // Runs only if at least one key part is set, so a person code of spaces with type 0 and
    // sequence 0 skips the update. getCodigoPessoaRel must not be null, since trim is called on
    // it.
    if ((enderecoComunicacao.getCodigoPessoaRel().trim().compareTo("") != 0)    ||
        (enderecoComunicacao.getCodigoTipoComunicacaoRel() != 0)            ||
        (enderecoComunicacao.getNumeroSequencialEnderecoComunicacao() != 0) ){


    	// Only the two texts change; the key parts select the row. The address text has its single
    	// quotes doubled, so a'b is sent as 'a''b'.
    	query  = "UPDATE EnderecoComunicacao SET "+
						"textoEnderecoComunicacao = '" +
						String.valueOf(enderecoComunicacao.getTextoEnderecoComunicacao()).replace("'", "''")+"', "+
						"textoComplemento = "+nuloSeVazio(enderecoComunicacao.getTextoComplemento())+" "+
	                    "where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
	                    "and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
	                    "and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+" ";

	    executar(query);

	}
}

/**
 * Creates the instance on the first call and then returns the same one.
 */
public static EnderecoComunicacaoBD getEnderecoComunicacaoBD() {

    if (enderecoComunicacaoBD == null) enderecoComunicacaoBD = new EnderecoComunicacaoBD();

    return enderecoComunicacaoBD;
}

public void lerRegistro (Object objetoGenerico, ResultSet resultadoSQL) throws SQLException{

	EnderecoComunicacao enderecoComunicacao =(EnderecoComunicacao) objetoGenerico;

	enderecoComunicacao.setCodigoPessoaRel(resultadoSQL.getString("codigoPessoaFK"));
	enderecoComunicacao.setCodigoTipoComunicacaoRel(resultadoSQL.getInt("codigoTipoComunicacaoFK"));
	enderecoComunicacao.setNumeroSequencialEnderecoComunicacao(resultadoSQL.getInt("numeroSequencial"));
	enderecoComunicacao.setTextoEnderecoComunicacao(resultadoSQL.getString("textoEnderecoComunicacao"));
	enderecoComunicacao.setTextoComplemento(resultadoSQL.getString("textoComplemento"));

}




public Object lerRegistro(ResultSet resultadoSQL) throws SQLException {

    EnderecoComunicacao enderecoComunicacao = new  EnderecoComunicacao();

    lerRegistro(enderecoComunicacao, resultadoSQL);

    return enderecoComunicacao;
}

/**
 * Always answers false without querying; salvar does its own existence check.
 */
public boolean localizado(Object objetoGenerico) throws SQLException {

return false;
}

public void obter(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao =(EnderecoComunicacao) objetoGenerico;

	String query = "";

    // Same guard as alterar: with all key parts empty or zero, no query is run.
    if ((enderecoComunicacao.getCodigoPessoaRel().trim().compareTo("") != 0)    ||
        (enderecoComunicacao.getCodigoTipoComunicacaoRel() != 0)            ||
        (enderecoComunicacao.getNumeroSequencialEnderecoComunicacao() != 0) ){


    	query  = "SELECT * FROM EnderecoComunicacao "+
                       				"where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
                      				"and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
                      				"and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+" ";


		popularObjeto(objetoGenerico, query);
	}
}

public Vector obterLista() throws SQLException {

	String query = "SELECT * FROM EnderecoComunicacao order by codigoPessoaFK ";

    return gerarVetor(query);
}

/**
 * Selects every address of the given person by its code, with no ORDER BY.
 */
public Vector obterLista(Pessoa pessoa) throws SQLException {

	String query =    "SELECT * FROM EnderecoComunicacao "+
						"where codigoPessoaFK = '"+ pessoa.getCodigoPessoa() +"'";

	return gerarVetor(query);
}

public void remover(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao =(EnderecoComunicacao) objetoGenerico;
	String query = "";

	// Removes the row matching all three key parts, without the guard used by alterar.
	query = "DELETE * FROM EnderecoComunicacao "+
                               "where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
                               "and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
                               "and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+" ";

    executar(query);
}

public void salvar(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao = (EnderecoComunicacao) objetoGenerico;
	String query = "";

	query = "SELECT * FROM EnderecoComunicacao "+
                       "where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
                       "and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
                       "and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao();

	// An empty result means no row has this key, so a new one is inserted; otherwise the texts of
	// the existing row are updated.
	if(isConsultaVazia(query))
    	adicionar(enderecoComunicacao);
    else
    	alterar(enderecoComunicacao);
}

private void setEnderecoComunicacaoBD(EnderecoComunicacaoBD newEnderecoComunicacaoBD) {
	enderecoComunicacaoBD = newEnderecoComunicacaoBD;
}
}
