/*
 * Maps Identificador objects to rows of the Identificador table, keyed by the pair codigoPessoaFK
 * plus codigoIdentificador. It builds SQL text and passes it to the inherited Persistencia
 * helpers: executar for writes, popularObjeto and gerarVetor for reads, and isConsultaVazia for
 * existence checks. salvar checks whether the key pair exists and then calls either adicionar or
 * alterar. Reads go through lerRegistro, which copies each column into the object. String values
 * pass through escaparAspasSQL before being placed between quotes, and getIdentificadorBD hands
 * out one shared instance.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.Identificador;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class IdentificadorBD extends Persistencia {
	
	/**
	 * Shared instance, created lazily on the first getIdentificadorBD call and reused afterwards.
	 */
	private static IdentificadorBD identBD;
	
	/**
	 * Rows are ordered by person key, so all identifiers of one person come out together. The
	 * returned int is whatever adicionarLista yields for this query.
	 */
	public int abrirLista() throws SQLException {
		String query = "SELECT * FROM Identificador order by codigoPessoaFK";
		return adicionarLista(query);
	}
	
	/**
	 * Both key getters must return non-null, because trim is called on them before the guard is
	 * tested. When both keys are blank, no statement is built or run.
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		Identificador ident = (Identificador)objetoNegocio;
		String query="";
		// The test uses OR, not AND, so a row with only the identifier code or only the person
		// code set is still inserted.
		if ((ident.getCodigoIdentificador().trim().compareTo("") !=0) ||
		    (ident.getCodigoPessoaRel().trim().compareTo("")!= 0)) {
			// Two statement shapes are used. The caracterIdentificador column is named only when
			// its value has text, so a null or blank value leaves the column out of the INSERT
			// entirely.
			if (ident.getCaracterIdentificador()==null || 
				ident.getCaracterIdentificador().trim().equals("") ) {
				// Numeric fields (tamanho, quantidadeMinima, quantidadeMaxima) go in unquoted, and
				// the complement flag becomes the literal 'S' or 'N'. For example,
				// isIndicadorComplemento true ends the statement with ...'S') .
				query = new StringBuffer(" INSERT INTO Identificador (codigoPessoaFK, ")
					.append("codigoIdentificador, nomeIdentificador, tamanhoIdentificador, ") 
				    .append("mascara, mascaraSaida, indicadorDominio, quantidadeMinima, ")
				    .append("quantidadeMaxima, indicadorEstado, indicadorComplemento ) VALUES('") 
				    .append(escaparAspasSQL(ident.getCodigoPessoaRel())).append("', '") 
				    .append(escaparAspasSQL(ident.getCodigoIdentificador())) .append("', '")
				    .append(escaparAspasSQL(ident.getNomeIdentificador())).append("', ") 
				    .append(ident.getTamanhoIdentificador()).append(", '")
				    .append(escaparAspasSQL(ident.getMascara())).append("', ")
				    .append("'").append(escaparAspasSQL(ident.getMascaraSaida())).append("', '") 
				    .append(escaparAspasSQL(ident.getIndicadorDominio())).append("', ")
				    .append(ident.getQuantidadeMinima()).append(", ") 
				    .append(ident.getQuantidadeMaxima()).append(",'")
				    .append(escaparAspasSQL(ident.getIndicadorEstado())).append("', ") 
				    .append((ident.isIndicadorComplemento()?"'S'":"'N'"))
				    .append(") ").toString();
			} else {
				// The value from nuloSeVazio is appended with no quotes added around it, so its
				// return value stands as the whole SQL literal for caracterIdentificador.
				query = new StringBuffer(" INSERT INTO Identificador (codigoPessoaFK, ")
					.append("codigoIdentificador, nomeIdentificador, tamanhoIdentificador, ") 
				    .append("mascara, mascaraSaida, indicadorDominio, quantidadeMinima, ")
				    .append("quantidadeMaxima, indicadorEstado, indicadorComplemento, ")
				    .append("caracterIdentificador) VALUES('") 
				    .append(escaparAspasSQL(ident.getCodigoPessoaRel())).append("', '") 
				    .append(escaparAspasSQL(ident.getCodigoIdentificador())) .append("', '")
				    .append(escaparAspasSQL(ident.getNomeIdentificador())).append("', ") 
				    .append(ident.getTamanhoIdentificador()).append(", '")
				    .append(escaparAspasSQL(ident.getMascara())).append("', ")
				    .append("'").append(escaparAspasSQL(ident.getMascaraSaida())).append("', '") 
				    .append(escaparAspasSQL(ident.getIndicadorDominio())).append("', ")
				    .append(ident.getQuantidadeMinima()).append(", ") 
				    .append(ident.getQuantidadeMaxima()).append(",'")
				    .append(escaparAspasSQL(ident.getIndicadorEstado())).append("', ") 
				    .append((ident.isIndicadorComplemento()?"'S'":"'N'")).append(", ").append(nuloSeVazio(ident.getCaracterIdentificador()))
				    .append(") ").toString();
			}
			executar(query);
		}
	}
	
	/**
	 * Uses the same non-blank key guard as adicionar. Both keys appear only in the WHERE clause,
	 * so this method cannot change a row's key. When caracterIdentificador is blank, that column
	 * is not in the SET list, so the stored value is kept rather than cleared.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		Identificador ident = (Identificador)objetoNegocio;
		String query="";
		if ((ident.getCodigoIdentificador().trim().compareTo("") !=0) ||
		    (ident.getCodigoPessoaRel().trim().compareTo("")!= 0)) {
			if (ident.getCaracterIdentificador()==null || 
				ident.getCaracterIdentificador().trim().equals("") ) {
				query = new StringBuffer("UPDATE Identificador SET nomeIdentificador = '").append(escaparAspasSQL(ident.getNomeIdentificador())) 
				    .append("', tamanhoIdentificador = ").append(ident.getTamanhoIdentificador())
				    .append(", mascara = '").append(escaparAspasSQL(ident.getMascara())) 
				    .append("', mascaraSaida = '").append(escaparAspasSQL(ident.getMascaraSaida()))
				    .append("', indicadorDominio = '").append(escaparAspasSQL(ident.getIndicadorDominio())) 
				    .append("', quantidadeMinima = ").append(ident.getQuantidadeMinima()) 
				    .append(", quantidadeMaxima = ").append(ident.getQuantidadeMaxima())
				    .append(", indicadorEstado = '").append(escaparAspasSQL(ident.getIndicadorEstado()))
				    .append("', indicadorComplemento = ").append((ident.isIndicadorComplemento()?"'S'":"'N'"))
				    .append(" where codigoPessoaFK = '").append(escaparAspasSQL(ident.getCodigoPessoaRel())) 
				    .append("' and codigoIdentificador  = '") 
				    .append(escaparAspasSQL(ident.getCodigoIdentificador())).append("'") 
				    .toString();
			} else {
				query = new StringBuffer("UPDATE Identificador SET nomeIdentificador = '").append(escaparAspasSQL(ident.getNomeIdentificador())) 
				    .append("', tamanhoIdentificador = ").append(ident.getTamanhoIdentificador())
				    .append(", mascara = '").append(escaparAspasSQL(ident.getMascara())) 
				    .append("', mascaraSaida = '").append(escaparAspasSQL(ident.getMascaraSaida()))
				    .append("', indicadorDominio = '").append(escaparAspasSQL(ident.getIndicadorDominio())) 
				    .append("', quantidadeMinima = ").append(ident.getQuantidadeMinima()) 
				    .append(", quantidadeMaxima = ").append(ident.getQuantidadeMaxima())
				    .append(", indicadorEstado = '").append(escaparAspasSQL(ident.getIndicadorEstado()))
				    .append("', indicadorComplemento = ").append((ident.isIndicadorComplemento()?"'S'":"'N'"))
				    .append(", caracterIdentificador = ").append(nuloSeVazio(ident.getCaracterIdentificador()))
				    .append(" where codigoPessoaFK = '").append(escaparAspasSQL(ident.getCodigoPessoaRel())) 
				    .append("' and codigoIdentificador  = '") 
				    .append(escaparAspasSQL(ident.getCodigoIdentificador())).append("'") 
				    .toString();
			}
			executar(query);
		}
	}
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static IdentificadorBD getIdentificadorBD() {
		if (identBD == null) {
			identBD = new IdentificadorBD();
		}
		return identBD;
	}
	/**
	 * Replaces the object that getIdentificadorBD returns from then on.
	 */
	private void setIdentificadorBD(IdentificadorBD newIdentificadorBD) {
		identBD = newIdentificadorBD;
	}
	/**
	 * The caller must have rs positioned on a row. indicadorComplemento becomes true only for the
	 * exact string "S"; a null in that column makes equals throw NullPointerException.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		Identificador ident = (Identificador)objetoNegocio;
		ident.setCodigoPessoaRel(rs.getString("codigoPessoaFK"));
		ident.setCodigoIdentificador(rs.getString("codigoIdentificador"));
		ident.setNomeIdentificador(rs.getString("nomeIdentificador"));
		ident.setTamanhoIdentificador(rs.getInt("tamanhoIdentificador"));
		ident.setMascara(rs.getString("mascara"));
		ident.setMascaraSaida(rs.getString("mascaraSaida"));
		ident.setIndicadorDominio(rs.getString("indicadorDominio"));
		ident.setQuantidadeMinima(rs.getInt("quantidadeMinima"));
		ident.setQuantidadeMaxima(rs.getInt("quantidadeMaxima"));
		ident.setIndicadorComplemento(rs.getString("indicadorComplemento").equals("S"));
		ident.setIndicadorEstado(rs.getString("indicadorEstado"));
		// the column may be absent in older databases
		try {
            // Any Throwable raised while reading this column is swallowed, and
            // caracterIdentificador keeps whatever value the object already had.
            ident.setCaracterIdentificador(rs.getString("caracterIdentificador"));
        } catch(Throwable e) {
        }

	}
	
	/**
	 * Creates a fresh Identificador and fills it from the current row through the two-argument
	 * overload.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		Identificador ident = new Identificador();
		lerRegistro(ident, rs);
		return ident;
	}
	
	/**
	 * Returns false without running any query.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {
		return false;
	}
	
	/**
	 * Unlike adicionar, this guard checks for null before calling trim. The WHERE clause still
	 * compares both columns, so when only one key is set, the unset key also takes part in the
	 * match.
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		Identificador ident = (Identificador)objetoNegocio;
		if (((ident.getCodigoIdentificador() != null) && 
			 (ident.getCodigoIdentificador().trim().compareTo("") !=0)) ||
		    ((ident.getCodigoPessoaRel() != null) &&
		     (ident.getCodigoPessoaRel().trim().compareTo("")!= 0))) {
			String query = new StringBuffer("SELECT * FROM Identificador Where codigoPessoaFK = '")
				.append(escaparAspasSQL(ident.getCodigoPessoaRel())).append("' and codigoIdentificador = '")
				.append(escaparAspasSQL(ident.getCodigoIdentificador())).append("'").toString();
			popularObjeto(objetoNegocio, query);
		}
	}
	
	/**
	 * Returns every row, grouped by person key.
	 */
	public Vector obterLista() throws SQLException {
		String query = "SELECT * FROM Identificador order by codigoPessoaFK ";
		return gerarVetor(query);
	}
	/**
	 * Each key that is non-null and non-blank adds one equality test; if neither is set, every row
	 * is returned. Example: with only codigoIdentificador "X", condicao is " And
	 * codigoIdentificador = 'X'", and substring(4) leaves " codigoIdentificador = 'X'" after "
	 * Where".
	 */
	public Vector obterLista(Object objetoNegocio) throws SQLException {
		Identificador identificador = (Identificador) objetoNegocio;
		String query = "SELECT * FROM Identificador";
		String condicao = "";
		if (identificador.getCodigoIdentificador()!=null && 
			!identificador.getCodigoIdentificador().trim().equalsIgnoreCase("")) {
				condicao = condicao + " And codigoIdentificador = '" + escaparAspasSQL(identificador.getCodigoIdentificador()) + "'";
		}
			
		if (identificador.getCodigoPessoaRel()!=null && 
			!identificador.getCodigoPessoaRel().trim().equalsIgnoreCase("")) {
				condicao = condicao + " And codigoPessoaFK = '" + escaparAspasSQL(identificador.getCodigoPessoaRel()) + "'";
		}
			
		// drops the leading " And" of the first condition
		if (!condicao.trim().equalsIgnoreCase("")) {
			query = query + " Where" + condicao.substring(4);
		}
		
		query = query + " order by codigoPessoaFK";
		return gerarVetor(query);
	}
	
	/**
	 * Has no blank-key guard, so the DELETE runs with whatever values the keys hold.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		Identificador ident = (Identificador)objetoNegocio;
		String query = new StringBuffer("delete * from Identificador Where codigoPessoaFK = '")
		    .append(escaparAspasSQL(ident.getCodigoPessoaRel())).append("' and codigoIdentificador = '")
		    .append(escaparAspasSQL(ident.getCodigoIdentificador())).append("'").toString();
		executar(query);
	}
	
	/**
	 * An empty result for the key pair sends the object to adicionar; otherwise it goes to
	 * alterar. Both of those apply their own non-blank guard, so a pair of blank keys writes
	 * nothing.
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		Identificador ident = (Identificador)objetoNegocio;
		String query = new StringBuffer("SELECT * FROM Identificador Where codigoPessoaFK = '")
			.append(escaparAspasSQL(ident.getCodigoPessoaRel())).append("' and codigoIdentificador = '")
			.append(escaparAspasSQL(ident.getCodigoIdentificador())).append("'").toString();
		if (isConsultaVazia(query)) {
			adicionar(ident);
		} else {
			alterar(ident);
		}
	}
}
