/*
 * Reads and writes Convenente rows, each keyed by a Pessoa code in codigoPessoaFK, together with
 * the matching Pessoa row. Read queries join Pessoa, and in some cases Identificacao, and hand
 * their SQL to inherited helpers, with lerRegistro filling the nested Pessoa and then calling
 * PessoaBD.obter for it. Writes go through salvar, which saves the Pessoa via PessoaBD first and
 * then inserts or updates the Convenente row depending on whether one already exists for that
 * code. One shared instance is obtained through getConvenenteBD.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Pessoa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ConvenenteBD extends Persistencia {

	private static ConvenenteBD convenenteBD;
	
/**
 * The RIGHT JOIN keeps every Convenente row, with null Pessoa columns where no Pessoa matches, and
 * DISTINCT drops repeated rows. This is the same SQL as both obterLista overloads, but it is
 * handed to adicionarLista, which returns an int instead of a Vector.
 */
public int abrirLista() throws SQLException {
	String  query = "SELECT DISTINCT ";
	query += "Convenente.codigoPessoaFK, ";
	query += "Pessoa.textoNome, ";
	query += "Pessoa.textoEndereco, ";
	query += "Pessoa.codigoCep, ";
	query += "Pessoa.textoCidade, ";
	query += "Pessoa.textoBairro, ";
	query += "Pessoa.textoSiglaUFFK, ";
	query += "Pessoa.codigoTipoPessoaFK";
	query += " FROM Pessoa ";
	query += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK";

    return adicionarLista(query);
}

public void adicionar (Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String query = "";

	// Only the Pessoa code comes from the object; codigoTipoEmpresaFK and
	// codigoIndicadorTipoComunicacao are always inserted as '1', and the object's own values for
	// them are written only by alterar.
	query  += "INSERT INTO Convenente ( codigoPessoaFK , codigoTipoEmpresaFK, codigoIndicadorTipoComunicacao ) VALUES(";
	query  += "'" + convenente.getPessoa().getCodigoPessoa() +  "', ";
	query  += "'1', ";
	query  += "'1'";
	query  += ")";

	executar(query);
}

public void alterar(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String query = "";

	// The Pessoa is updated before the Convenente row, so if that call throws, the Convenente row
	// is not touched.
	PessoaBD.getPessoaBD().alterar(convenente.getPessoa());

	query = "UPDATE Convenente SET ";
	query += "codigoIndicadorTipoComunicacao='" + convenente.getCodigoIndicadorTipoComunicacao() +  "' , ";
	// codigoTipoEmpresaFK is written without quotes, as a number, while the other two values are
	// quoted.
	query += "codigoTipoEmpresaFK=" + convenente.getCodigoTipoEmpresaRel();
	query += " WHERE codigoPessoaFK = ";
	query += "'" + convenente.getPessoa().getCodigoPessoa() + "'";

	executar(query);
}

/**
 * Creates the instance on the first call and returns that same one afterwards.
 */
public static ConvenenteBD getConvenenteBD() {

	if (convenenteBD == null)
	    convenenteBD = new ConvenenteBD();

	return convenenteBD;
}

/**
 * Needs getPessoa() and its getTipoPessoa() to return objects. The Pessoa code must be set before
 * PessoaBD.obter is called, since that call receives the Pessoa carrying that code.
 */
public void lerRegistro (Object objetoGenerico, ResultSet resultadoSQL) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;

	convenente.getPessoa().setTextoEndereco(resultadoSQL.getString("textoEndereco"));
	convenente.getPessoa().setNomePessoa(resultadoSQL.getString("textoNome"));
	convenente.getPessoa().setTextoBairro(resultadoSQL.getString("textoBairro"));
	convenente.getPessoa().setCodigoCep(resultadoSQL.getString("codigoCep"));
	convenente.getPessoa().setTextoCidade(resultadoSQL.getString("textoCidade"));
	convenente.getPessoa().setCodigoUFRel(resultadoSQL.getString("textoSiglaUFFK"));
	convenente.getPessoa().setCodigoPessoa(resultadoSQL.getString("codigoPessoaFK"));
	convenente.getPessoa().getTipoPessoa().setCodigoTipoPessoa(resultadoSQL.getInt("codigoTipoPessoaFK"));

	PessoaBD.getPessoaBD().obter(convenente.getPessoa());
}

/**
 * Builds a fresh Convenente and fills it through the two-argument lerRegistro.
 */
public Object lerRegistro(ResultSet resultadoSQL) throws SQLException {

	Convenente convenente = new Convenente();

	lerRegistro(convenente, resultadoSQL);

	return convenente;
}

/**
 * Unlike obterLista, there is no DISTINCT and Identificacao is left-joined. A Convenente with
 * three Identificacao rows therefore comes back as three rows, and one with none comes back as one
 * row with null identification columns. Identificador is joined, but none of its columns is
 * selected.
 */
public Vector listar() throws SQLException {

	String query = "";

	query  = "SELECT ";
	query  += "Convenente.codigoPessoaFK, ";
	query  += "Pessoa.textoNome, ";
	query  += "Pessoa.textoEndereco, ";
	query  += "Pessoa.codigoCep, ";
	query  += "Pessoa.textoCidade, ";
	query  += "Pessoa.textoBairro, ";
	query  += "Pessoa.textoSiglaUFFK, ";
	query  += "Pessoa.codigoTipoPessoaFK, ";
	query  += "Pessoa.indicadorEstado, ";
	query  += "Identificacao.codigoIdentificadorFK, ";
	query  += "Identificacao.numeroIdentificador ";
	query  += "FROM ((Pessoa ";
	query  += "RIGHT JOIN ";
	query  += "Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK) ";
	query  += "LEFT JOIN Identificacao ON Convenente.codigoPessoaFK = Identificacao.codigoPessoaFK)";
	query  += " LEFT JOIN Identificador ON Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador";

	return gerarVetor(query);
}

public boolean localizado(Object objetoGenerico) throws SQLException{

	Convenente convenente = (Convenente) objetoGenerico;

	String query = "";

	// Checks existence by code alone; the result is true when the query returns any row.
	query  = "select * from convenente where codigoPessoaFK='"+ convenente.getPessoa().getCodigoPessoa()+"'";

	if(isConsultaVazia(query))
		return false;
	else
		return true;
}

public void obter(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String query = "";

	// With a null Pessoa code nothing is queried and the object is left as it was.
	if(convenente.getPessoa().getCodigoPessoa() != null) {
		query  = "SELECT Convenente.codigoPessoaFK, ";
		query  += "Pessoa.textoNome, ";
		query  += "Pessoa.textoEndereco, ";
		query  += "Pessoa.codigoCep, ";
		query  += "Pessoa.textoCidade, ";
		query  += "Pessoa.textoBairro, ";
		query  += "Pessoa.textoSiglaUFFK, ";
		query  += "Pessoa.codigoTipoPessoaFK, ";
		query  += "Identificacao.codigoIdentificadorFK, ";
		query  += "Identificacao.numeroIdentificador ";
		query  += "FROM ((Pessoa ";
		query  += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK) ";
		query  += "LEFT JOIN Identificacao ON Convenente.codigoPessoaFK = Identificacao.codigoPessoaFK)";
		query  += " LEFT JOIN Identificador ON Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador ";
		query  += "WHERE Convenente.codigoPessoaFK = '" + convenente.getPessoa().getCodigoPessoa()+ "'";

		popularObjeto(convenente, query);
	}
}

public Vector obterConvenenteDescricaoChoice (Object objetoGenerico) throws SQLException {

	Pessoa pessoa = (Pessoa) objetoGenerico;
	String query = "";

	query  = "SELECT Convenente.codigoPessoaFK, ";
	query  += "Pessoa.textoNome, ";
	query  += "Pessoa.textoEndereco, ";
	query  += "Pessoa.codigoCep, ";
	query  += "Pessoa.textoCidade, ";
	query  += "Pessoa.textoBairro, ";
	query  += "Pessoa.textoSiglaUFFK, ";
	query  += "Pessoa.codigoTipoPessoaFK ";
	query  += "FROM Pessoa ";
	query  += "LEFT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK ";
	// The name is trimmed and its single quotes doubled, so an input of a'b followed by a space is
	// matched as the literal 'a''b'; getNomePessoa must not be null. The next line repeats the
	// join condition, so people without a Convenente row drop out and the LEFT JOIN acts as an
	// inner join.
	query += "WHERE Pessoa.textoNome = '" + pessoa.getNomePessoa().trim().replace("'", "''") +"' ";
	query += "and Pessoa.codigoPessoa = Convenente.codigoPessoaFK ";

	return gerarVetor(query);
}

public Vector obterLista() throws SQLException {

	String query = "SELECT DISTINCT ";

	query += "Convenente.codigoPessoaFK, ";
	query += "Pessoa.textoNome, ";
	query += "Pessoa.textoEndereco, ";
	query += "Pessoa.codigoCep, ";
	query += "Pessoa.textoCidade, ";
	query += "Pessoa.textoBairro, ";
	query += "Pessoa.textoSiglaUFFK, ";
	query += "Pessoa.codigoTipoPessoaFK";
	query += " FROM Pessoa ";
	query += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK";

	return gerarVetor(query);
}

public Vector obterLista(Object objetoGenerico) throws SQLException {

	String query = "SELECT DISTINCT ";
	query += "Convenente.codigoPessoaFK, ";
	query += "Pessoa.textoNome, ";
	query += "Pessoa.textoEndereco, ";
	query += "Pessoa.codigoCep, ";
	query += "Pessoa.textoCidade, ";
	query += "Pessoa.textoBairro, ";
	query += "Pessoa.textoSiglaUFFK, ";
	query += "Pessoa.codigoTipoPessoaFK";
	query += " FROM Pessoa ";
	query += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK";

	return gerarVetor(query);
}

public void remover(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;

	String query = "";

	// Deletes only the Convenente row; the Pessoa row with that code stays.
	query  = "delete * from Convenente where codigoPessoaFK='";
	query  += convenente.getPessoa().getCodigoPessoa();
	query  += "'";

	executar(query);
}

public void salvar(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String query = "";

	// The Pessoa is saved first. The existence check then looks only at the Convenente table, and
	// the update path calls PessoaBD.alterar again through alterar.
	PessoaBD.getPessoaBD().salvar(convenente.getPessoa());

	query  = "select * from convenente where codigoPessoaFK='"+convenente.getPessoa().getCodigoPessoa()+"'";

  	if(isConsultaVazia(query))
		adicionar(convenente);
	else
		alterar(convenente);
}

private void setConvenenteBD(ConvenenteBD newConvenenteBD) {
	convenenteBD = newConvenenteBD;
}

}
