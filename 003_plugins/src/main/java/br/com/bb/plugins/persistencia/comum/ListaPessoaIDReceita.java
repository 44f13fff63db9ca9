/*
 * A read-only listing that joins Pessoa, Identificacao and Identificador for one fixed
 * codigoPessoaIdentificadorFK value, sorted by name. abrirLista and obterLista run the same join
 * through adicionarLista and gerarVetor. lerRegistro turns each row into a String[4]. The write
 * and lookup methods have empty bodies or return false, so they change nothing.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ListaPessoaIDReceita extends Persistencia {
	
	private static ListaPessoaIDReceita listaPessoaIDReceita;
	
	public int abrirLista() throws SQLException {
		// The same query text is repeated in obterLista; an edit to one must be copied to the
		// other, or the two listings will differ.
		String query = "select codigoPessoa,numeroIdentificador,textoNome,codigoIdentificadorFK,mascara " +
			"from Pessoa,Identificacao,Identificador " +
			"where Identificacao.codigoPessoaFK=Pessoa.codigoPessoa " +
			"and codigoPessoaIdentificadorFK='0000002' " +
			"and Identificacao.codigoIdentificadorFK=Identificador.codigoIdentificador " +
			"order by textoNome";
		return adicionarLista(query);
	}
	
	public void adicionar(Object objetoNegocio) throws SQLException {
	}
	
	public void alterar(Object objetoNegocio) throws SQLException {
	}
	
	public static ListaPessoaIDReceita getListaPessoaIDReceita() {
		if (listaPessoaIDReceita == null ) {
			listaPessoaIDReceita = new ListaPessoaIDReceita();
		}
		return listaPessoaIDReceita;
	}
	
	/**
	 * Array layout: [0] person code, [1] raw identifier number, [2] that number formatted with the
	 * identifier's mascara, [3] name. The passed array needs at least four slots. When mascara is
	 * null, slot 2 keeps its previous value, which is null for an array made by lerRegistro(rs).
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		String[] objeto = (String[])objetoNegocio;
		objeto[0] = rs.getString("codigoPessoa");
		objeto[1] = rs.getString("numeroIdentificador");
		String mascara = rs.getString("mascara");
		if (mascara != null ) {
			objeto[2] = Util.formatarString(objeto[1],mascara);
		}
		objeto[3] = rs.getString("textoNome");
	}
	
	public Object lerRegistro(ResultSet rs) throws SQLException {
		String[] objeto = new String[4];
		lerRegistro(objeto, rs);
		return objeto;
	}
	
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}
	
	public void obter(Object objetoNegocio) throws SQLException {
	}
	
	public Vector obterLista() throws SQLException {
		String query = "select codigoPessoa,numeroIdentificador,textoNome,codigoIdentificadorFK,mascara " +
			"from Pessoa,Identificacao,Identificador " +
			"where Identificacao.codigoPessoaFK=Pessoa.codigoPessoa " +
			"and codigoPessoaIdentificadorFK='0000002' " +
			"and Identificacao.codigoIdentificadorFK=Identificador.codigoIdentificador " +
			"order by textoNome";
		return gerarVetor(query);
	}

	public void remover(Object objetoNegocio) throws SQLException {
	}
	
	public void salvar(Object objetoNegocio) throws SQLException {
	}
	public static void setListaPessoaIDReceita(ListaPessoaIDReceita newListaPessoaIDReceita) {
		listaPessoaIDReceita = newListaPessoaIDReceita;
	}
}
