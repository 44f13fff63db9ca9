/*
 * Maps NaturezaOcupacao objects to rows of the NaturezaOcupacao table, keyed by
 * codigoNaturezaOcupacao. It builds SQL text and passes it to the inherited Persistencia helpers
 * executar, popularObjeto, gerarVetor, adicionarLista and isConsultaVazia. salvar checks for the
 * key and then calls adicionar or alterar, and lerRegistro copies the three columns into an
 * object. Reads filter on indicadorEstado: abrirLista and obter leave out value 2, and obterLista
 * keeps only value 1. getNaturezaOcupacaoBD returns one lazily created instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.NaturezaOcupacao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class NaturezaOcupacaoBD extends Persistencia	{
	
	private static NaturezaOcupacaoBD naturezaOcupacaoBD;
	
	/**
	 * Leaves out rows with indicadorEstado 2 (compared unquoted) and orders by code. obterLista
	 * instead keeps only value 1 and orders by description.
	 */
	public int abrirLista() throws SQLException {
		String query = "SELECT * FROM NaturezaOcupacao where indicadorEstado <> 2 order by codigoNaturezaOcupacao";
		return adicionarLista(query);
	}
	
	/**
	 * Does nothing when the code is blank after trim; a null code throws NullPointerException from
	 * trim. All three values are written as quoted strings, including indicadorEstado.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = (NaturezaOcupacao)objetoNegocio;
		if(naturezaOcupacao.getCodigoNaturezaOcupacao().trim().compareTo("")!= 0) {
			String query = new StringBuffer(" INSERT INTO NaturezaOcupacao (codigoNaturezaOcupacao, textoDescricao, indicadorEstado) VALUES('")
				.append(escaparAspasSQL(naturezaOcupacao.getCodigoNaturezaOcupacao())).append("', '")
				.append(escaparAspasSQL(naturezaOcupacao.getTextoDescricao())).append("', '")
				.append(escaparAspasSQL(naturezaOcupacao.getIndicadorEstado())).append("') ").toString();
			executar(query);
		}
	}
	
	/**
	 * Has the same blank-code guard as adicionar. It changes only textoDescricao and
	 * indicadorEstado; the code is used only to pick the row.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = (NaturezaOcupacao)objetoNegocio;
		if(naturezaOcupacao.getCodigoNaturezaOcupacao().trim().compareTo("") != 0) {
			String query = new StringBuffer("UPDATE NaturezaOcupacao SET textoDescricao   = '")
				.append(escaparAspasSQL(naturezaOcupacao.getTextoDescricao())).append("', indicadorEstado = '")
				.append(escaparAspasSQL(naturezaOcupacao.getIndicadorEstado())).append("' where codigoNaturezaOcupacao  = '")
				.append(escaparAspasSQL(naturezaOcupacao.getCodigoNaturezaOcupacao())).append("'").toString();
			executar(query);
		}
	}
	
	public static NaturezaOcupacaoBD getNaturezaOcupacaoBD() {
		if (naturezaOcupacaoBD == null) {
			naturezaOcupacaoBD = new NaturezaOcupacaoBD();
		}
		return naturezaOcupacaoBD;
	}
	public static void setNaturezaOcupacaoBD(NaturezaOcupacaoBD newNaturezaOcupacaoBD) {
		naturezaOcupacaoBD = newNaturezaOcupacaoBD;
	}
	/**
	 * Reads the columns by name, so any query passed to popularObjeto or gerarVetor must return
	 * all three of them.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = (NaturezaOcupacao)objetoNegocio;
		naturezaOcupacao.setCodigoNaturezaOcupacao(rs.getString("codigoNaturezaOcupacao"));
		naturezaOcupacao.setTextoDescricao(rs.getString("textoDescricao"));
		naturezaOcupacao.setIndicadorEstado(rs.getString("indicadorEstado"));
	}
	
	public Object lerRegistro(ResultSet rs) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = new NaturezaOcupacao();
		lerRegistro(naturezaOcupacao, rs);
		return naturezaOcupacao;
	}
	
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}
	
	/**
	 * The extra indicadorEstado <> '2' test means a stored row with value 2 is not loaded, so
	 * obter treats it like a missing code.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = (NaturezaOcupacao)objetoNegocio;		
		if(naturezaOcupacao.getCodigoNaturezaOcupacao().trim().compareTo("") != 0) {
			String query = new StringBuffer("SELECT * FROM NaturezaOcupacao Where codigoNaturezaOcupacao = '")
			    .append(escaparAspasSQL(naturezaOcupacao.getCodigoNaturezaOcupacao())).append("' and indicadorEstado <> '2' ").toString();
			popularObjeto(objetoNegocio, query);
		}
	}
	
	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM NaturezaOcupacao where indicadorEstado = '1' order by textoDescricao";
		return gerarVetor(query);
	}
	/**
	 * Runs without a blank-code check and deletes the row whatever its indicadorEstado is.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = (NaturezaOcupacao)objetoNegocio;
		String query = new StringBuffer("delete * from NaturezaOcupacao Where codigoNaturezaOcupacao = '")
			.append(escaparAspasSQL(naturezaOcupacao.getCodigoNaturezaOcupacao())).append("'").toString();
		executar(query);
	}
	
	/**
	 * The existence check has no indicadorEstado filter, so a code whose row has value 2 goes to
	 * alterar. That update can set indicadorEstado again, which makes the row visible to obter
	 * once more.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		NaturezaOcupacao naturezaOcupacao = (NaturezaOcupacao)objetoNegocio;
		String query = new StringBuffer("SELECT * FROM NaturezaOcupacao Where codigoNaturezaOcupacao = '")
			.append(escaparAspasSQL(naturezaOcupacao.getCodigoNaturezaOcupacao())).append("'").toString();
		if (isConsultaVazia(query)) {
			adicionar(naturezaOcupacao);
		} else {
			alterar(naturezaOcupacao);
		}
	}
}
