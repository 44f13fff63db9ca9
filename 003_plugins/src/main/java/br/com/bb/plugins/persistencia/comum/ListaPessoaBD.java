/*
 * Reuses PessoaBD's persistence but reads only textoNome and codigoPessoa from each row into a
 * Pessoa, so it fits result sets that carry just those columns; getListaPessoaBD shares one lazily
 * created instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Pessoa;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ListaPessoaBD extends PessoaBD {
	
	private static ListaPessoaBD listaPessoaBD;
	
	public static ListaPessoaBD getListaPessoaBD() {
		if (listaPessoaBD == null ) {
			listaPessoaBD = new ListaPessoaBD();
		}
		return listaPessoaBD;
	}
	
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Pessoa pessoa = (Pessoa)objetoNegocio;
		pessoa.setNomePessoa(rs.getString("textoNome"));
		pessoa.setCodigoPessoa(rs.getString("codigoPessoa" ));
	}
	public static void setListaPessoaBD(ListaPessoaBD newListaPessoaBD) {
		listaPessoaBD = newListaPessoaBD;
	}
}
