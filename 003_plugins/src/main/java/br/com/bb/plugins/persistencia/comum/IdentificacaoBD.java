/*
 * Maps Identificacao business objects to rows of the Identificacao table and back, as a lazily
 * created shared instance of a Persistencia subclass. Reads go through obter, obterLista and
 * localizado, which build WHERE clauses from whichever fields are filled and feed them to preparar
 * in placeholder order. Rows come back through lerRegistro, which copies the columns and loads the
 * linked Identificador through IdentificadorBD. Writes go through salvar, which checks for an
 * existing row first and then calls adicionar or alterar. The person-identifier code 0000002
 * selects a different matching key in salvar and alterar.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Identificacao;
import br.com.bb.plugins.negocio.comum.Identificador;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class IdentificacaoBD extends Persistencia {

	/**
	 * Single shared instance, created on the first call to getIdentificacaoBD.
	 */
	private static IdentificacaoBD identificacaoBD = null;

	/**
	 * Carrega a lista de identificações, ordenadas pelo código da pessoa.
	 */
	public int abrirLista() throws SQLException {
		String sql = "SELECT * FROM Identificacao order by codigoPessoaFK ";
		return adicionarLista(sql);
	}

	/**
	 * Inserts one row with six bound parameters. If dataEmissao is set, it is written into the SQL
	 * text by dataSql rather than bound.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {

		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql = " ";

		// Nothing is inserted when every tested field is blank after trimming. A null person code
		// or number throws NullPointerException here, because trim is called without a null check.
		if (!identificacao.getCodigoPessoaRel().trim().equals("")  
				|| !identificacao.getCodigoPessoaRel().trim().equals("")
				|| !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("") || !identificacao.getNumeroIdentificador().trim().equals(""))
			{
			
		if (identificacao.getDataEmissao() == null) {
			sql = " INSERT INTO Identificacao (codigoPessoaFK, codigoIdentificadorFK, codigoPessoaIdentificadorFK, numeroIdentificador, indicadorEstado, textoComplemento) VALUES(?, ?, ?, ?, ?, ? ) ";
		} else {
			// Only the date column is added in this branch. The six placeholders stay the same, so
			// the same preparar call serves both statements.
			sql = new StringBuffer(" INSERT INTO Identificacao (codigoPessoaFK, codigoIdentificadorFK, codigoPessoaIdentificadorFK, numeroIdentificador, indicadorEstado, textoComplemento,  dataEmissao ) VALUES(?, ?, ?, ?, ?, ? , ")
			.append(dataSql(identificacao.getDataEmissao())).append(") ").toString();
		}
		
		// An empty textoComplemento is stored as null rather than as an empty string.
		executar(preparar(sql, identificacao.getCodigoPessoaRel(), identificacao.getIdentificador().getCodigoIdentificador(),
				identificacao.getCodigoPessoaIdentificadorRel(), identificacao.getNumeroIdentificador(), identificacao.getIndicadorEstado(),
				"".equals(identificacao.getTextoComplemento()) ? null : identificacao.getTextoComplemento()));
		}
	}

	/**
	 * @exception SQLException Se houver problemas ao gerenciar banco de dados
	 */

	public void alterar(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;
		PreparedStatement stmt;

		// Rows with person-identifier code 0000002 are matched by person and that code alone, so
		// both the number and the identifier code can be replaced. A null code throws
		// NullPointerException here, whereas salvar checks for null before the same comparison.
		if (identificacao.getCodigoPessoaIdentificadorRel().equals("0000002")){
			 stmt = preparar("update Identificacao set numeroIdentificador=?, codigoIdentificadorFK = ?  Where codigoPessoaFK = ? and codigoPessoaIdentificadorFK = ? ",
					identificacao.getNumeroIdentificador(), identificacao.getIdentificador().getCodigoIdentificador(),
					identificacao.getCodigoPessoaRel(), identificacao.getCodigoPessoaIdentificadorRel());
		}else{
		// Other rows are matched on all four key columns, including the current
		// numeroIdentificador value.
		stmt = preparar("update Identificacao set numeroIdentificador=? Where codigoPessoaFK = ? and codigoIdentificadorFK = ? and codigoPessoaIdentificadorFK = ? and numeroIdentificador = ? ",
				identificacao.getNumeroIdentificador(), identificacao.getCodigoPessoaRel(), identificacao.getIdentificador().getCodigoIdentificador(),
				identificacao.getCodigoPessoaIdentificadorRel(), identificacao.getNumeroIdentificador());
		}
		executar(stmt);
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static IdentificacaoBD getIdentificacaoBD() {
		if (identificacaoBD == null)
			identificacaoBD = new IdentificacaoBD();
		return identificacaoBD;
	}

	/**
	 * Fills an existing Identificacao from the current row of resultado. The caller positions the
	 * cursor first.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet resultado) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;

		identificacao.setCodigoPessoaRel(resultado.getString("codigoPessoaFK"));
		identificacao.setCodigoIdentificador(resultado.getString("codigoIdentificadorFK"));
		identificacao.setCodigoPessoaIdentificadorRel(resultado.getString("codigoPessoaIdentificadorFK"));
        identificacao.setNumeroIdentificador(resultado.getString("numeroIdentificador"));
        
        // Fills the Identificador held by identificacao through IdentificadorBD. This call is made
        // after the code columns have been copied.
        IdentificadorBD.getIdentificadorBD().obter(identificacao.getIdentificador());
        
		identificacao.setIndicadorEstado(resultado.getString("indicadorEstado"));
		identificacao.setDataEmissao(resultado.getDate("dataEmissao"));
		identificacao.setTextoComplemento(resultado.getString("TextoComplemento"));		
	}

	/**
	 * Builds a new Identificacao for the current row, so each row yields its own object.
	 */
	public Object lerRegistro(ResultSet resultado) throws SQLException {
		Identificacao identificacao = new Identificacao();
		lerRegistro(identificacao, resultado);
		return identificacao;
	}

	/**
	 * Tells whether a matching row exists. numeroIdentificador is always a condition, and each
	 * other key is added only when non-null. Unlike obter, empty strings are still used as filters
	 * here.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		Identificacao id = (Identificacao) objetoNegocio;
		String sql = "Select numeroIdentificador From Identificacao ";
		Vector<String> valores = new Vector<String>();

		sql += " Where numeroIdentificador = ?";
		valores.addElement(id.getNumeroIdentificador());

		if (id.getCodigoPessoaIdentificadorRel() != null) {
			sql += " And codigoPessoaIdentificadorFK = ?";
			valores.addElement(id.getCodigoPessoaIdentificadorRel());
		}

		if (id.getCodigoPessoaRel() != null) {
			sql += " And codigoPessoaFK = ?";
			valores.addElement(id.getCodigoPessoaRel());
		}

		if (id.getCodigoIdentificador() != null) {
			sql += " And codigoIdentificadorFK = ?";
			valores.addElement(id.getCodigoIdentificador());
		}
		
		// The order of valores follows the order of the placeholders appended above. The statement
		// is closed after the lookup.
		PreparedStatement stmt = preparar(sql, valores.toArray(new String[0]));
		boolean achado = localizado(stmt);
		stmt.close();
		return achado;
	}

	/**
	 * Fills objetoNegocio from the row matched by every non-blank key field. At least one key must
	 * be set: with none, filtro stays empty and substring(4) throws
	 * StringIndexOutOfBoundsException.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql = "SELECT * FROM Identificacao";
		String filtro = "";
		Vector<String> valores = new Vector<String>();

		if (identificacao.getCodigoPessoaIdentificadorRel() != null && !identificacao.getCodigoPessoaIdentificadorRel().trim().equals("")) {
			filtro = " AND codigoPessoaIdentificadorFK = ? ";
			valores.addElement(identificacao.getCodigoPessoaIdentificadorRel());
		}

		if (identificacao.getIdentificador().getCodigoIdentificador() != null && !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("")) {
			filtro += " AND codigoIdentificadorFK = ? ";
			valores.addElement(identificacao.getIdentificador().getCodigoIdentificador());
        }
		
		if (identificacao.getCodigoPessoaRel() != null && !identificacao.getCodigoPessoaRel().trim().equals("")) {
			filtro += " AND codigoPessoaFK = ? ";
			valores.addElement(identificacao.getCodigoPessoaRel());
		}

		if (identificacao.getNumeroIdentificador() != null && !identificacao.getNumeroIdentificador().trim().equals("")) {
			filtro += " AND numeroIdentificador = ? ";
			valores.addElement(identificacao.getNumeroIdentificador());
		}

		// substring(4) removes the first " AND". For example, with only a person code 123 and a
		// number 456 set, the clause becomes WHERE codigoPessoaFK = ? AND numeroIdentificador = ?,
		// with values [123, 456].
		sql += new StringBuffer(" WHERE ").append(filtro.substring(4)).toString();
		PreparedStatement stmt = preparar(sql, valores.toArray(new String[0]));
		popularObjeto(objetoNegocio, stmt);
		stmt.close();
	}

	
	/**
	 * @param identificacao
	 * @throws SQLException
	 */
	public void obterIdentificacaoReceita(Identificacao identificacao)	throws SQLException {
		// Overwrites any person-identifier code already in identificacao with 0000002 before the
		// lookup. The caller's object is both the filter and the result.
		identificacao.setCodigoPessoaIdentificadorRel("0000002");
		obter(identificacao);
	}

	/**
	 * @param codigoPessoa
	 * @returns Identificacao
	 * @throws SQLException
	 */
	public Identificacao obterIdentificacaoReceita(String codigoPessoa) throws SQLException {
		// Looks up by person code plus the fixed code 0000002 and returns the filled object.
		Identificacao id = new Identificacao();
		id.setCodigoPessoaRel(codigoPessoa);
		obterIdentificacaoReceita(id);
		return id;
	}

	public Vector obterLista() throws SQLException {
		String sql = "SELECT * FROM Identificacao ";
		return gerarVetor(sql);
	}

	/**
	 * Same filter building as obter, but the WHERE clause is skipped when every field is blank, so
	 * an empty filter returns every row.
	 */
	public Vector obterLista(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;
		String sql = "SELECT * FROM Identificacao";
		String filtro = "";
		Vector<String> valores = new Vector<String>();

		if (identificacao.getCodigoPessoaIdentificadorRel() != null
				&& !identificacao.getCodigoPessoaIdentificadorRel().trim().equals("")) {
			filtro = " AND codigoPessoaIdentificadorFK = ? ";
			valores.addElement(identificacao.getCodigoPessoaIdentificadorRel());
		}

		if (identificacao.getIdentificador().getCodigoIdentificador() != null
				&& !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("")) {
			filtro += " AND codigoIdentificadorFK = ? ";
			valores.addElement(identificacao.getIdentificador().getCodigoIdentificador());
		}

		if (identificacao.getCodigoPessoaRel() != null
				&& !identificacao.getCodigoPessoaRel().trim().equals("")) {
			filtro += " AND codigoPessoaFK = ? ";
			valores.addElement(identificacao.getCodigoPessoaRel());
		}

		if (identificacao.getNumeroIdentificador() != null
				&& !identificacao.getNumeroIdentificador().trim().equals("")) {
			filtro += " AND numeroIdentificador = ? ";
			valores.addElement(identificacao.getNumeroIdentificador());
		}

		if (filtro.length() > 0)
			sql += new StringBuffer(" WHERE ").append(filtro.substring(4)).toString();
		return gerarVetor(preparar(sql, valores.toArray(new String[0])));
	}

	/**
	 * Returns every identification row of one person. The person code is always bound, even when
	 * null or empty.
	 */
	public Vector obterLista(String codigoPessoa) throws SQLException {
		
		String sql = new StringBuffer("SELECT * FROM Identificacao where ")
		.append("codigoPessoaFK=?").toString();
		return gerarVetor(preparar(sql, codigoPessoa));
	}

	/**
	 * Deletes by an Identificador's keys. Its getCodigoPessoaRel value is matched against the
	 * codigoPessoaIdentificadorFK column, not codigoPessoaFK.
	 */
	public void remover(Identificador identificador) throws SQLException {

		String sql = "delete * FROM Identificacao";
		sql += " Where codigoPessoaIdentificadorFK = ? ";
		sql += " AND codigoIdentificadorFK = ? ";
		executar(preparar(sql, identificador.getCodigoPessoaRel(), identificador.getCodigoIdentificador()));
	}

	public void remover(Object objetoNegocio) throws SQLException {
		Identificacao identificacao = (Identificacao) objetoNegocio;

		String sql = "delete * FROM Identificacao";
		String filtro = "";
		Vector<String> valores = new Vector<String>();

		// Refuses to delete when both the person code and the number are blank. This also
		// guarantees that filtro below holds at least one condition, so substring(4) cannot fail.
		if ((identificacao.getCodigoPessoaRel() == null || identificacao.getCodigoPessoaRel().trim().length() == 0 )
				&& (identificacao.getNumeroIdentificador() == null || identificacao.getNumeroIdentificador().trim().length() == 0 )) {
			throw new SQLException("Exclusão não realizada.");
		}

		if (identificacao.getCodigoPessoaIdentificadorRel() != null && !identificacao.getCodigoPessoaIdentificadorRel().trim().equals("")) {
			filtro = " AND codigoPessoaIdentificadorFK = ? ";
			valores.addElement(identificacao.getCodigoPessoaIdentificadorRel());
        }

		if (identificacao.getIdentificador().getCodigoIdentificador() != null && !identificacao.getIdentificador().getCodigoIdentificador().trim().equals("")) {
			filtro += " AND codigoIdentificadorFK = ? ";
			valores.addElement(identificacao.getIdentificador().getCodigoIdentificador());
        }

		if (identificacao.getCodigoPessoaRel() != null && !identificacao.getCodigoPessoaRel().trim().equals("")) {
			filtro += " AND codigoPessoaFK = ? ";
			valores.addElement(identificacao.getCodigoPessoaRel());
        }

		if (identificacao.getNumeroIdentificador() != null && !identificacao.getNumeroIdentificador().trim().equals("")) {
			filtro += " AND numeroIdentificador = ? ";
			valores.addElement(identificacao.getNumeroIdentificador());
        }

		sql += new StringBuffer(" WHERE ").append(filtro.substring(4)).toString();

		executar(preparar(sql, valores.toArray(new String[0])));
	}

	/**
	 * Inserts or updates depending on whether a matching row already exists. The matching key is
	 * the same one alterar uses for the chosen branch.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		
		Identificacao identificacao = (Identificacao) objetoNegocio;
        PreparedStatement stmt;
		
		// This branch checks for null first, unlike alterar, so a missing person-identifier code
		// falls through to the four-column match.
		if (identificacao.getCodigoPessoaIdentificadorRel() != null && identificacao.getCodigoPessoaIdentificadorRel().equals("0000002")){
			stmt = preparar("SELECT * FROM Identificacao Where codigoPessoaFK = ? and codigoPessoaIdentificadorFK = ? ",
					identificacao.getCodigoPessoaRel(), identificacao.getCodigoPessoaIdentificadorRel());
		}else{
		stmt = preparar("SELECT * FROM Identificacao Where codigoPessoaFK = ? and codigoIdentificadorFK = ? and codigoPessoaIdentificadorFK = ? and numeroIdentificador = ? ",
				identificacao.getCodigoPessoaRel(), identificacao.getIdentificador().getCodigoIdentificador(),
				identificacao.getCodigoPessoaIdentificadorRel(), identificacao.getNumeroIdentificador());
		}
		
		// The probe statement is closed before the write, so only one statement from this method
		// is open at a time.
		boolean vazia = !localizado(stmt);
		stmt.close();
		if (vazia) {
			adicionar(identificacao);
		} else {
			alterar(identificacao);
		}
		
	}

	private void setIdentificacaoBD(IdentificacaoBD newIdentificacaoBD) {
		identificacaoBD = newIdentificacaoBD;
	}
}
