package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Pessoa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ConvenenteBD extends Persistencia {

	private static ConvenenteBD convenenteBD;
	
public int abrirLista() throws SQLException {
	String  penusqlDesenvolvPersistencia = "SELECT DISTINCT ";
	penusqlDesenvolvPersistencia += "Convenente.codigoPessoaFK, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoNome, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoEndereco, ";
	penusqlDesenvolvPersistencia += "Pessoa.codigoCep, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoCidade, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoBairro, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoSiglaUFFK, ";
	penusqlDesenvolvPersistencia += "Pessoa.codigoTipoPessoaFK";
	penusqlDesenvolvPersistencia += " FROM Pessoa ";
	penusqlDesenvolvPersistencia += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK";

    return adicionarLista(penusqlDesenvolvPersistencia);
}

public void adicionar (Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia  += "INSERT INTO Convenente ( codigoPessoaFK , codigoTipoEmpresaFK, codigoIndicadorTipoComunicacao ) VALUES(";
	penusqlDesenvolvPersistencia  += "'" + convenente.getPessoa().getCodigoPessoa() +  "', ";
	penusqlDesenvolvPersistencia  += "'1', ";
	penusqlDesenvolvPersistencia  += "'1'";
	penusqlDesenvolvPersistencia  += ")";

	executar(penusqlDesenvolvPersistencia);
}

public void alterar(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	PessoaBD.getPessoaBD().alterar(convenente.getPessoa());

	penusqlDesenvolvPersistencia = "UPDATE Convenente SET ";
	penusqlDesenvolvPersistencia += "codigoIndicadorTipoComunicacao='" + convenente.getCodigoIndicadorTipoComunicacao() +  "' , ";
	penusqlDesenvolvPersistencia += "codigoTipoEmpresaFK=" + convenente.getCodigoTipoEmpresaRel();
	penusqlDesenvolvPersistencia += " WHERE codigoPessoaFK = ";
	penusqlDesenvolvPersistencia += "'" + convenente.getPessoa().getCodigoPessoa() + "'";

	executar(penusqlDesenvolvPersistencia);
}

public static ConvenenteBD getConvenenteBD() {

	if (convenenteBD == null)
	    convenenteBD = new ConvenenteBD();

	return convenenteBD;
}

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

public Object lerRegistro(ResultSet resultadoSQL) throws SQLException {

	Convenente convenente = new Convenente();

	lerRegistro(convenente, resultadoSQL);

	return convenente;
}

public Vector listar() throws SQLException {

	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia  = "SELECT ";
	penusqlDesenvolvPersistencia  += "Convenente.codigoPessoaFK, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoNome, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoEndereco, ";
	penusqlDesenvolvPersistencia  += "Pessoa.codigoCep, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoCidade, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoBairro, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoSiglaUFFK, ";
	penusqlDesenvolvPersistencia  += "Pessoa.codigoTipoPessoaFK, ";
	penusqlDesenvolvPersistencia  += "Pessoa.indicadorEstado, ";
	penusqlDesenvolvPersistencia  += "Identificacao.codigoIdentificadorFK, ";
	penusqlDesenvolvPersistencia  += "Identificacao.numeroIdentificador ";
	penusqlDesenvolvPersistencia  += "FROM ((Pessoa ";
	penusqlDesenvolvPersistencia  += "RIGHT JOIN ";
	penusqlDesenvolvPersistencia  += "Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK) ";
	penusqlDesenvolvPersistencia  += "LEFT JOIN Identificacao ON Convenente.codigoPessoaFK = Identificacao.codigoPessoaFK)";
	penusqlDesenvolvPersistencia  += " LEFT JOIN Identificador ON Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador";

	return gerarVetor(penusqlDesenvolvPersistencia);
}

public boolean localizado(Object objetoGenerico) throws SQLException{

	Convenente convenente = (Convenente) objetoGenerico;

	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia  = "select * from convenente where codigoPessoaFK='"+ convenente.getPessoa().getCodigoPessoa()+"'";

	if(isConsultaVazia(penusqlDesenvolvPersistencia))
		return false;
	else
		return true;
}

public void obter(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	if(convenente.getPessoa().getCodigoPessoa() != null) {
		penusqlDesenvolvPersistencia  = "SELECT Convenente.codigoPessoaFK, ";
		penusqlDesenvolvPersistencia  += "Pessoa.textoNome, ";
		penusqlDesenvolvPersistencia  += "Pessoa.textoEndereco, ";
		penusqlDesenvolvPersistencia  += "Pessoa.codigoCep, ";
		penusqlDesenvolvPersistencia  += "Pessoa.textoCidade, ";
		penusqlDesenvolvPersistencia  += "Pessoa.textoBairro, ";
		penusqlDesenvolvPersistencia  += "Pessoa.textoSiglaUFFK, ";
		penusqlDesenvolvPersistencia  += "Pessoa.codigoTipoPessoaFK, ";
		penusqlDesenvolvPersistencia  += "Identificacao.codigoIdentificadorFK, ";
		penusqlDesenvolvPersistencia  += "Identificacao.numeroIdentificador ";
		penusqlDesenvolvPersistencia  += "FROM ((Pessoa ";
		penusqlDesenvolvPersistencia  += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK) ";
		penusqlDesenvolvPersistencia  += "LEFT JOIN Identificacao ON Convenente.codigoPessoaFK = Identificacao.codigoPessoaFK)";
		penusqlDesenvolvPersistencia  += " LEFT JOIN Identificador ON Identificacao.codigoIdentificadorFK = Identificador.codigoIdentificador ";
		penusqlDesenvolvPersistencia  += "WHERE Convenente.codigoPessoaFK = '" + convenente.getPessoa().getCodigoPessoa()+ "'";

		popularObjeto(convenente, penusqlDesenvolvPersistencia);
	}
}

public Vector obterConvenenteDescricaoChoice (Object objetoGenerico) throws SQLException {

	Pessoa pessoa = (Pessoa) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia  = "SELECT Convenente.codigoPessoaFK, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoNome, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoEndereco, ";
	penusqlDesenvolvPersistencia  += "Pessoa.codigoCep, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoCidade, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoBairro, ";
	penusqlDesenvolvPersistencia  += "Pessoa.textoSiglaUFFK, ";
	penusqlDesenvolvPersistencia  += "Pessoa.codigoTipoPessoaFK ";
	penusqlDesenvolvPersistencia  += "FROM Pessoa ";
	penusqlDesenvolvPersistencia  += "LEFT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK ";
	penusqlDesenvolvPersistencia += "WHERE Pessoa.textoNome = '" + pessoa.getNomePessoa().trim().replace("'", "''") +"' ";
	penusqlDesenvolvPersistencia += "and Pessoa.codigoPessoa = Convenente.codigoPessoaFK ";

	return gerarVetor(penusqlDesenvolvPersistencia);
}

public Vector obterLista() throws SQLException {

	String penusqlDesenvolvPersistencia = "SELECT DISTINCT ";

	penusqlDesenvolvPersistencia += "Convenente.codigoPessoaFK, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoNome, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoEndereco, ";
	penusqlDesenvolvPersistencia += "Pessoa.codigoCep, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoCidade, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoBairro, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoSiglaUFFK, ";
	penusqlDesenvolvPersistencia += "Pessoa.codigoTipoPessoaFK";
	penusqlDesenvolvPersistencia += " FROM Pessoa ";
	penusqlDesenvolvPersistencia += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK";

	return gerarVetor(penusqlDesenvolvPersistencia);
}

public Vector obterLista(Object objetoGenerico) throws SQLException {

	String penusqlDesenvolvPersistencia = "SELECT DISTINCT ";
	penusqlDesenvolvPersistencia += "Convenente.codigoPessoaFK, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoNome, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoEndereco, ";
	penusqlDesenvolvPersistencia += "Pessoa.codigoCep, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoCidade, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoBairro, ";
	penusqlDesenvolvPersistencia += "Pessoa.textoSiglaUFFK, ";
	penusqlDesenvolvPersistencia += "Pessoa.codigoTipoPessoaFK";
	penusqlDesenvolvPersistencia += " FROM Pessoa ";
	penusqlDesenvolvPersistencia += "RIGHT JOIN Convenente ON Pessoa.codigoPessoa = Convenente.codigoPessoaFK";

	return gerarVetor(penusqlDesenvolvPersistencia);
}

public void remover(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;

	String penusqlDesenvolvPersistencia = "";

	penusqlDesenvolvPersistencia  = "delete * from Convenente where codigoPessoaFK='";
	penusqlDesenvolvPersistencia  += convenente.getPessoa().getCodigoPessoa();
	penusqlDesenvolvPersistencia  += "'";

	executar(penusqlDesenvolvPersistencia);
}

public void salvar(Object objetoGenerico) throws SQLException {

	Convenente convenente = (Convenente) objetoGenerico;
	String penusqlDesenvolvPersistencia = "";

	PessoaBD.getPessoaBD().salvar(convenente.getPessoa());

	penusqlDesenvolvPersistencia  = "select * from convenente where codigoPessoaFK='"+convenente.getPessoa().getCodigoPessoa()+"'";

  	if(isConsultaVazia(penusqlDesenvolvPersistencia))
		adicionar(convenente);
	else
		alterar(convenente);
}

private void setConvenenteBD(ConvenenteBD newConvenenteBD) {
	convenenteBD = newConvenenteBD;
}

}
