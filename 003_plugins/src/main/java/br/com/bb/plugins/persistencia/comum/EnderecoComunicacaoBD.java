package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.EnderecoComunicacao;
import br.com.bb.plugins.negocio.comum.Pessoa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class EnderecoComunicacaoBD extends Persistencia {

private static EnderecoComunicacaoBD enderecoComunicacaoBD;

public int abrirLista() throws SQLException {
	String penusqlDesenvolvPersistencia = "SELECT * FROM EnderecoComunicacao order by codigoPessoaFK";

    return adicionarLista(penusqlDesenvolvPersistencia);

}

public void adicionar(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao = (EnderecoComunicacao) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

    penusqlDesenvolvPersistencia  = " INSERT INTO EnderecoComunicacao"+
    						" (codigoPessoaFK, codigoTipoComunicacaoFK, numeroSequencial, textoEnderecoComunicacao, textoComplemento)"+
    						" VALUES("+
    		    			"'"+enderecoComunicacao.getCodigoPessoaRel()+"', "+
    		    			enderecoComunicacao.getCodigoTipoComunicacaoRel()+", "+
    		    			enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+", "+
    		    			nuloSeVazio(enderecoComunicacao.getTextoEnderecoComunicacao())+", "+
    		    			nuloSeVazio(enderecoComunicacao.getTextoComplemento())+") ";

    executar(penusqlDesenvolvPersistencia);
}

public void alterar (Object objetoGenerico) throws SQLException {

    EnderecoComunicacao enderecoComunicacao = (EnderecoComunicacao) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

    if ((enderecoComunicacao.getCodigoPessoaRel().trim().compareTo("") != 0)    ||
        (enderecoComunicacao.getCodigoTipoComunicacaoRel() != 0)            ||
        (enderecoComunicacao.getNumeroSequencialEnderecoComunicacao() != 0) ){


    	penusqlDesenvolvPersistencia  = "UPDATE EnderecoComunicacao SET "+
						"textoEnderecoComunicacao = '" +
						String.valueOf(enderecoComunicacao.getTextoEnderecoComunicacao()).replace("'", "''")+"', "+
						"textoComplemento = "+nuloSeVazio(enderecoComunicacao.getTextoComplemento())+" "+
	                    "where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
	                    "and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
	                    "and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+" ";

	    executar(penusqlDesenvolvPersistencia);

	}
}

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

public boolean localizado(Object objetoGenerico) throws SQLException {

return false;
}

public void obter(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao =(EnderecoComunicacao) objetoGenerico;

	String penusqlDesenvolvPersistencia = "";

    if ((enderecoComunicacao.getCodigoPessoaRel().trim().compareTo("") != 0)    ||
        (enderecoComunicacao.getCodigoTipoComunicacaoRel() != 0)            ||
        (enderecoComunicacao.getNumeroSequencialEnderecoComunicacao() != 0) ){


    	penusqlDesenvolvPersistencia  = "SELECT * FROM EnderecoComunicacao "+
                       				"where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
                      				"and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
                      				"and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+" ";


		popularObjeto(objetoGenerico, penusqlDesenvolvPersistencia);
	}
}

public Vector obterLista() throws SQLException {

	String penusqlDesenvolvPersistencia = "SELECT * FROM EnderecoComunicacao order by codigoPessoaFK ";

    return gerarVetor(penusqlDesenvolvPersistencia);
}

public Vector obterLista(Pessoa pessoa) throws SQLException {

	String penusqlDesenvolvPersistencia =    "SELECT * FROM EnderecoComunicacao "+
						"where codigoPessoaFK = '"+ pessoa.getCodigoPessoa() +"'";

	return gerarVetor(penusqlDesenvolvPersistencia);
}

public void remover(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao =(EnderecoComunicacao) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia = "DELETE * FROM EnderecoComunicacao "+
                               "where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
                               "and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
                               "and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao()+" ";

    executar(penusqlDesenvolvPersistencia);
}

public void salvar(Object objetoGenerico) throws SQLException {

	EnderecoComunicacao enderecoComunicacao = (EnderecoComunicacao) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia = "SELECT * FROM EnderecoComunicacao "+
                       "where codigoPessoaFK = '"+enderecoComunicacao.getCodigoPessoaRel()+ "' "+
                       "and codigoTipoComunicacaoFK  = "+enderecoComunicacao.getCodigoTipoComunicacaoRel()+" "+
                       "and numeroSequencial  = "+enderecoComunicacao.getNumeroSequencialEnderecoComunicacao();

	if(isConsultaVazia(penusqlDesenvolvPersistencia))
    	adicionar(enderecoComunicacao);
    else
    	alterar(enderecoComunicacao);
}

private void setEnderecoComunicacaoBD(EnderecoComunicacaoBD newEnderecoComunicacaoBD) {
	enderecoComunicacaoBD = newEnderecoComunicacaoBD;
}
}
