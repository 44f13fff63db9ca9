package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Identificador;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * DAO for the Identificacao table. Rows are keyed by codigoPessoaFK, codigoIdentificadorFK,
 * codigoPessoaIdentificadorFK and numeroIdentificador.
 */
public class IdentificacaoBD extends Persistencia {

	private static IdentificacaoBD identificacaoBD = null;

	/**
	 * Carrega a lista de identificações, ordenadas pelo código da pessoa.
	 */
	public int abrirLista() throws SQLException {
		String sql = "SELECT * FROM Identificacao order by codigoPessoaFK ";
		return adicionarLista(sql);
	}

	public void adicionar(Object objetoNegocio) throws SQLException {

		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql = " ";

		// The insert runs if at least one key field is non-blank. Each field must be non-null, and
		// getIdentificador() must be non-null, or trim() throws before any field is checked.
		if (!identificacao.getCodigoPessoaRel().trim().equals("")  
				|| !identificacao.getCodigoPessoaRel().trim().equals("")
				|| !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("") || !identificacao.getNumeroIdentificador().trim().equals(""))
			{
			
		// When there is no emission date, the dataEmissao column is left out of the insert
		// altogether instead of being sent as a value.
		if (identificacao.getDataEmissao() == null) {
			sql = new StringBuffer(" INSERT INTO Identificacao (codigoPessoaFK, codigoIdentificadorFK, codigoPessoaIdentificadorFK, numeroIdentificador, indicadorEstado, textoComplemento) VALUES('").
			append(identificacao.getCodigoPessoaRel()).append("', '")
			.append(identificacao.getIdentificador().getCodigoIdentificador()).append("', '")
			.append(identificacao.getCodigoPessoaIdentificadorRel()).append("', '")
			.append(identificacao.getNumeroIdentificador()).append("', '")
			.append(identificacao.getIndicadorEstado()).append("', ")
			.append(nuloSeVazio(identificacao.getTextoComplemento())).append(" ) ").toString();
		} else {
			sql = new StringBuffer(" INSERT INTO Identificacao (codigoPessoaFK, codigoIdentificadorFK, codigoPessoaIdentificadorFK, numeroIdentificador, indicadorEstado, textoComplemento,  dataEmissao ) VALUES('")
		    .append(identificacao.getCodigoPessoaRel()).append("', '")
			.append(identificacao.getIdentificador().getCodigoIdentificador()).append("', '")
			.append(identificacao.getCodigoPessoaIdentificadorRel()).append("', '")
			.append(identificacao.getNumeroIdentificador()).append("', '")
			.append(identificacao.getIndicadorEstado()).append("', ")
			.append(nuloSeVazio(identificacao.getTextoComplemento())).append(" , ")
			.append(dataSql(identificacao.getDataEmissao())).append(") ").toString();
		}
		
		executar(sql);
		}
	}

	/**
	 * @exception SQLException Se houver problemas ao gerenciar banco de dados
	 */

	public void alterar(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql;

		// The "0000002" row is matched by person and that code alone. Its number and identifier
		// code are both rewritten, so a person keeps a single row of this kind. This code is the
		// one obterIdentificacaoReceita sets.
		if (identificacao.getCodigoPessoaIdentificadorRel().equals("0000002")){
			 sql = new StringBuffer(  "update Identificacao set numeroIdentificador='")
			.append(identificacao.getNumeroIdentificador()).append("', codigoIdentificadorFK = '")
			.append(identificacao.getIdentificador().getCodigoIdentificador())
			.append("'  Where codigoPessoaFK = '").append(identificacao.getCodigoPessoaRel())
			.append("' and codigoPessoaIdentificadorFK = '")
			.append(identificacao.getCodigoPessoaIdentificadorRel()).append("' ").toString();
		}else{
		// Every other row is matched on all four key columns. This WHERE must stay in step with
		// the existence query in salvar.
		sql = new StringBuffer(  "update Identificacao set numeroIdentificador='")
			.append(identificacao.getNumeroIdentificador()).append("' Where codigoPessoaFK = '").append(identificacao.getCodigoPessoaRel())
			.append("' and codigoIdentificadorFK = '")
			.append(identificacao.getIdentificador().getCodigoIdentificador()).append("' and codigoPessoaIdentificadorFK = '")
			.append(identificacao.getCodigoPessoaIdentificadorRel()).append("' and numeroIdentificador = '")
			.append(identificacao.getNumeroIdentificador()).append("' ").toString();
		}
		executar(sql);
	}

	public static IdentificacaoBD getIdentificacaoBD() {
		if (identificacaoBD == null)
			identificacaoBD = new IdentificacaoBD();
		return identificacaoBD;
	}

	public void lerRegistro(Object objetoNegocio, ResultSet resultado) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;

		identificacao.setCodigoPessoaRel(resultado.getString("codigoPessoaFK"));
		identificacao.setCodigoIdentificador(resultado.getString("codigoIdentificadorFK"));
		identificacao.setCodigoPessoaIdentificadorRel(resultado.getString("codigoPessoaIdentificadorFK"));
        identificacao.setNumeroIdentificador(resultado.getString("numeroIdentificador"));
        
        // Loads the nested Identificador through IdentificadorBD for every row that is read.
        IdentificadorBD.getIdentificadorBD().obter(identificacao.getIdentificador());
        
		identificacao.setIndicadorEstado(resultado.getString("indicadorEstado"));
		identificacao.setDataEmissao(resultado.getDate("dataEmissao"));
		// JDBC looks up column labels without regard to case, so "TextoComplemento" matches
		// textoComplemento.
		identificacao.setTextoComplemento(resultado.getString("TextoComplemento"));		
	}

	public Object lerRegistro(ResultSet resultado) throws SQLException {
		Identificacao identificacao = new Identificacao();
		lerRegistro(identificacao, resultado);
		return identificacao;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		Identificacao id = (Identificacao) objetoNegocio;
		String sql = "Select numeroIdentificador From Identificacao ";

		sql += new StringBuffer(" Where numeroIdentificador = '").append(
				id.getNumeroIdentificador()).append("'").toString();

		// Fields are added here only when null is the test, so an empty string still becomes a
		// filter on ''. obter and obterLista skip blank fields instead.
		if (id.getCodigoPessoaIdentificadorRel() != null)
			sql += new StringBuffer(" And codigoPessoaIdentificadorFK = '")
					.append(id.getCodigoPessoaIdentificadorRel()).append("'")
					.toString();

		if (id.getCodigoPessoaRel() != null)
			sql += new StringBuffer(" And codigoPessoaFK = '")
					.append(id.getCodigoPessoaRel()).append("'").toString();

		if (id.getCodigoIdentificador() != null)
			sql += new StringBuffer(" And codigoIdentificadorFK = '")
					.append(id.getCodigoIdentificador()).append("'").toString();
		
		return !isConsultaVazia(sql);
	}

	public void obter(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql = "SELECT * FROM Identificacao";
		String filtro = "";

		if (identificacao.getCodigoPessoaIdentificadorRel() != null && !identificacao.getCodigoPessoaIdentificadorRel().trim().equals("")) {
			filtro = new StringBuffer(" AND codigoPessoaIdentificadorFK = '").append(identificacao.getCodigoPessoaIdentificadorRel()).append("' ").toString();
		}

		if (identificacao.getIdentificador().getCodigoIdentificador() != null && !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("")) {
			filtro += new StringBuffer(" AND codigoIdentificadorFK = '").append(identificacao.getIdentificador().getCodigoIdentificador()).append("' ").toString();
        }
		
		if (identificacao.getCodigoPessoaRel() != null && !identificacao.getCodigoPessoaRel().trim().equals("")) {
			filtro += new StringBuffer(" AND codigoPessoaFK = '").append(identificacao.getCodigoPessoaRel()).append("' ").toString();
		}

		if (identificacao.getNumeroIdentificador() != null && !identificacao.getNumeroIdentificador().trim().equals("")) {
			filtro += new StringBuffer(" AND numeroIdentificador = '").append(identificacao.getNumeroIdentificador()).append("' ").toString();
		}

		// substring(4) removes the leading " AND" from the first filter. For example, " AND
		// codigoPessoaFK = '5' " becomes " codigoPessoaFK = '5' ". If every field is blank, filtro
		// is "" and substring(4) throws StringIndexOutOfBoundsException, so at least one field
		// must be set.
		sql += new StringBuffer(" WHERE ").append(filtro.substring(4)).toString();
		popularObjeto(objetoNegocio, sql);
	}

	
	/**
	 * @param identificacao
	 * @throws SQLException
	 */
	public void obterIdentificacaoReceita(Identificacao identificacao)	throws SQLException {
		// Any codigoPessoaIdentificadorRel the caller already set is overwritten before the
		// lookup.
		identificacao.setCodigoPessoaIdentificadorRel("0000002");
		obter(identificacao);
	}

	/**
	 * @param codigoPessoa
	 * @returns Identificacao
	 * @throws SQLException
	 */
	public Identificacao obterIdentificacaoReceita(String codigoPessoa) throws SQLException {
		// Only the person code is set. The query is filtered by that person and "0000002", plus
		// any default the new Identificador carries.
		Identificacao id = new Identificacao();
		id.setCodigoPessoaRel(codigoPessoa);
		obterIdentificacaoReceita(id);
		return id;
	}

	public Vector obterLista() throws SQLException {
		String sql = "SELECT * FROM Identificacao ";
		return gerarVetor(sql);
	}

	public Vector obterLista(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql = "SELECT * FROM Identificacao";
		String filtro = "";

		if (identificacao.getCodigoPessoaIdentificadorRel() != null
				&& !identificacao.getCodigoPessoaIdentificadorRel().trim().equals("")) {
			filtro = new StringBuffer(" AND codigoPessoaIdentificadorFK = '")
					.append(identificacao.getCodigoPessoaIdentificadorRel()).append("' ").toString();
		}

		if (identificacao.getIdentificador().getCodigoIdentificador() != null
				&& !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("")) {
			filtro += new StringBuffer(" AND codigoIdentificadorFK = '")
					.append(identificacao.getIdentificador().getCodigoIdentificador()).append("' ").toString();
		}

		if (identificacao.getCodigoPessoaRel() != null
				&& !identificacao.getCodigoPessoaRel().trim().equals("")) {
			filtro += new StringBuffer(" AND codigoPessoaFK = '")
					.append(identificacao.getCodigoPessoaRel()).append("' ").toString();
		}

		if (identificacao.getNumeroIdentificador() != null
				&& !identificacao.getNumeroIdentificador().trim().equals("")) {
			filtro += new StringBuffer(" AND numeroIdentificador = '").append(
					identificacao.getNumeroIdentificador()).append("' ").toString();
		}

		// Same filter rules as obter: the leading " AND" is cut, and an all-blank object throws
		// instead of listing the whole table.
		sql += new StringBuffer(" WHERE ").append(filtro.substring(4)).toString();
		return gerarVetor(sql);
	}

	public Vector obterLista(String codigoPessoa) throws SQLException {
		
		String sql = new StringBuffer("SELECT * FROM Identificacao where ")
		.append("codigoPessoaFK='").append(codigoPessoa).append("'").toString();
		return gerarVetor(sql);
	}

	public void remover(Identificador identificador) throws SQLException {

		String sql = "delete * FROM Identificacao";
		// The Identificador's codigoPessoaRel is matched against codigoPessoaIdentificadorFK, not
		// codigoPessoaFK.
		sql += new StringBuffer(" Where codigoPessoaIdentificadorFK = '").append(identificador.getCodigoPessoaRel()).append("' ").toString();
		sql += new StringBuffer(" AND codigoIdentificadorFK = '").append(identificador.getCodigoIdentificador()).append("' ").toString();
		executar(sql);
	}

	public void remover(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;

		String sql = "delete * FROM Identificacao";
		String filtro = "";

		// This check refuses the delete unless a person or a number is given. As a result, filtro
		// is never empty when substring(4) runs below.
		if ((identificacao.getCodigoPessoaRel() == null || identificacao.getCodigoPessoaRel().trim().length() == 0 )
				&& (identificacao.getNumeroIdentificador() == null || identificacao.getNumeroIdentificador().trim().length() == 0 )) {
			throw new SQLException("Exclusão não realizada.");
		}

		if (identificacao.getCodigoPessoaIdentificadorRel() != null && !identificacao.getCodigoPessoaIdentificadorRel().trim().equals("")) {
			filtro = new StringBuffer(" AND codigoPessoaIdentificadorFK = '").append(identificacao.getCodigoPessoaIdentificadorRel()).append("' ").toString();
        }

		if (identificacao.getIdentificador().getCodigoIdentificador() != null && !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("")) {
			filtro += new StringBuffer(" AND codigoIdentificadorFK = '").append(identificacao.getIdentificador().getCodigoIdentificador()).append("' ").toString();
        }

		if (identificacao.getCodigoPessoaRel() != null && !identificacao.getCodigoPessoaRel().trim().equals("")) {
			filtro += new StringBuffer(" AND codigoPessoaFK = '").append(identificacao.getCodigoPessoaRel()).append("' ").toString();
        }

		if (identificacao.getNumeroIdentificador() != null && !identificacao.getNumeroIdentificador().trim().equals("")) {
			filtro += new StringBuffer(" AND numeroIdentificador = '").append(identificacao.getNumeroIdentificador()).append("' ").toString();
        }

		sql += new StringBuffer(" WHERE ").append(filtro.substring(4)).toString();

		executar(sql);
	}

	public void salvar(Object objetoNegocio) throws SQLException {
		
		Identificacao identificacao = (Identificacao) objetoNegocio;
        String sql;
		
		// The null check comes first because equals is called on this field.
		if (identificacao.getCodigoPessoaIdentificadorRel() != null && identificacao.getCodigoPessoaIdentificadorRel().equals("0000002")){
			// This existence test mirrors the WHERE in alterar. For "0000002" a person has at most
			// one row, and it is updated in place.
			sql = new StringBuffer("SELECT * FROM Identificacao Where codigoPessoaFK = '").append(identificacao.getCodigoPessoaRel())
			.append("' and codigoPessoaIdentificadorFK = '")
			.append(identificacao.getCodigoPessoaIdentificadorRel()).append("' ").toString();
		}else{
		// Here all four columns must match. A changed numeroIdentificador finds no row, so a new
		// row is inserted and the old one stays.
		sql = new StringBuffer("SELECT * FROM Identificacao Where codigoPessoaFK = '").append(identificacao.getCodigoPessoaRel())
			.append("' and codigoIdentificadorFK = '")
			.append(identificacao.getIdentificador().getCodigoIdentificador()).append("' and codigoPessoaIdentificadorFK = '").append(identificacao.getCodigoPessoaIdentificadorRel())
			.append("' and numeroIdentificador = '").append(identificacao.getNumeroIdentificador()).append("' ").toString();
		}
		
		if (isConsultaVazia(sql)) {
			adicionar(identificacao);
		} else {
			alterar(identificacao);
		}
		
	}

	private void setIdentificacaoBD(IdentificacaoBD newIdentificacaoBD) {
		identificacaoBD = newIdentificacaoBD;
	}
}
