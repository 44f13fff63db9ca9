/*
 * Stores ConvenioDBT business objects in the ConvenioDBT table and reads them back. It builds SQL
 * text from the object's fields and runs it through the inherited Persistencia helpers (executar,
 * popularObjeto, gerarVetor, isConsultaVazia, adicionarLista), while lerRegistro maps each result
 * row back onto an object. Rows are keyed by the pair codigoPessoaFK and numeroConvenioDBT.
 * Inserts and updates write the convenio row first, then save its ContaCorrente through
 * ContaCorrenteBD and add, save or remove its Identificador through IdentificadorBD, depending on
 * whether indicadorIdentificadorDBT is "1". Deletes go the other way, clearing
 * GrupoClienteRecebimento and IdentificadorDBT rows before the convenio row. Several queries
 * filter by the convenente held in ControleAplicacao, so that convenente must be set before they
 * are called.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Identificador;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificadorBD;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ConvenioDBTBD extends Persistencia {
	/**
	 * Shared instance, created on the first call to getConvenioDBTBD and returned on every later
	 * call.
	 */
	private static ConvenioDBTBD convenioDBTBD = null;

	public int abrirLista() throws SQLException {
		// Selects the convenios whose codigoPessoaFK equals the pessoa code of the current
		// ControleAplicacao convenente and hands the SQL to adicionarLista, returning that call's
		// int. codigoPessoaFK comes back twice, once through the wildcard and once by name.
		String lsSql = new StringBuffer(
				"SELECT ConvenioDBT.*, ConvenioDBT.codigoPessoaFK ").append(
				" FROM ConvenioDBT ").append(" WHERE (((ConvenioDBT.codigoPessoaFK)=")
				.append("'")
				.append(
						escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa()
								.getCodigoPessoa())).append("'").append(
						"))").toString();
		return this.adicionarLista(lsSql);
	}

	//	 ***********************************************************************
	//	 **                       M√©todos de persistencia                     **
	//	 ***********************************************************************
	/**
	 * Insere novo registro em uma tabela
	 */
	public void adicionar(Object objetoNegocio) throws SQLException {
		// Any argument other than a ConvenioDBT fails here with ClassCastException, before any SQL
		// runs.
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		// The column list and the values list each hold eleven entries in the same order, so a new
		// column must be added to both at the same position. Text values are quoted and passed
		// through escaparAspasSQL. The retention days and last remittance number are appended
		// unquoted as numbers. The agency prefix here is read from the account's Agencia object.
		String lsSql = new StringBuffer(
				"insert into ConvenioDBT ").append(" (codigoPessoaFK, ").append(
				" numeroConvenioDBT, ").append(" codigoPessoaBancoFK, ").append(
				" codigoPrefixoAgenciaFK, ").append(
				" numeroContaCorrenteFK, ").append(
				" indicadorIdentificadorDBT, ").append(
				" codigoIdentificadorFK, ").append(
				" textoDescricaoConvenio, ").append(
				" quantidadeDiasRetencaoDBT, ").append(
				" numeroUltimaRemessa, ").append(
				" indicadorManutencaoAutomaticaID) ").append(" values ").append(
				"('").append(escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT()))
				.append("', ").append(" '").append(
						escaparAspasSQL(convenioDBT.getNumeroConvenioDBT())).append("', ")
				.append(" '").append(
						escaparAspasSQL(convenioDBT.getContaCorrente()
								.getCodigoPessoaBancoRel())).append("', ")
				.append(" '").append(
						escaparAspasSQL(convenioDBT.getContaCorrente().getAgencia()
								.getCodigoPrefixoAgencia())).append("', ")
				.append(" '").append(
						escaparAspasSQL(convenioDBT.getContaCorrente().getnumeroContaCorrente()))
				.append("', ").append(" '").append(
						escaparAspasSQL(convenioDBT.getIndicadorIdentificadorDBT())).append(
						"', ").append(" '").append(
						escaparAspasSQL(convenioDBT.getCodigoIdentificadorDBT())).append("', ")
				.append(" '").append(
						escaparAspasSQL(convenioDBT.getTextoDescricaoConvenio())).append("', ")
				.append(" ").append(
						convenioDBT.getQuantidadeDiasRetencaoDBT()).append(
						", ").append(" ").append(
						convenioDBT.getNumeroUltimaRemessa()).append(", ")
				.append(" '").append(
						escaparAspasSQL(convenioDBT.getIndicadorManutencaoAutomaticaID()))
				.append("') ").toString();
		this.executar(lsSql);
		// The linked account is saved only after the convenio row has been written.
		ContaCorrenteBD.getContaCorrenteBD().salvar(
				convenioDBT.getContaCorrente());
		// Only indicator "1" creates an Identificador record. A null indicator makes equals throw
		// NullPointerException, after the insert and the account save have already run.
		if (convenioDBT.getIndicadorIdentificadorDBT().equals("1"))
			IdentificadorBD.getIdentificadorBD().adicionar(
					convenioDBT.getIdentificadorDBT());
	}

	/**
	 * Atualiza um registro em uma tabela
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		// Only the two key columns are used in the WHERE clause, and every other column is
		// overwritten. Fields left empty on the object therefore replace whatever is stored. The
		// agency prefix here comes from getcodigoPrefixoAgenciaRel on the account.
		String lsSql = new StringBuffer("UPDATE ConvenioDBT").append(
				" SET  codigoPessoaBancoFK = '").append(
				escaparAspasSQL(convenioDBT.getContaCorrente().getCodigoPessoaBancoRel()))
				.append("', ").append(" codigoPrefixoAgenciaFK= '").append(
						escaparAspasSQL(convenioDBT.getContaCorrente()
								.getcodigoPrefixoAgenciaRel())).append("', ")
				.append(" numeroContaCorrenteFK= '").append(
						escaparAspasSQL(convenioDBT.getContaCorrente().getnumeroContaCorrente()))
				.append("', ").append(" indicadorIdentificadorDBT= '").append(
						escaparAspasSQL(convenioDBT.getIndicadorIdentificadorDBT())).append(
						"', ").append(" codigoIdentificadorFK= '").append(
						escaparAspasSQL(convenioDBT.getCodigoIdentificadorDBT())).append("', ")
				.append(" textoDescricaoConvenio= '").append(
						escaparAspasSQL(convenioDBT.getTextoDescricaoConvenio())).append("', ")
				.append(" quantidadeDiasRetencaoDBT= ").append(
						convenioDBT.getQuantidadeDiasRetencaoDBT()).append(
						", ").append(" numeroUltimaRemessa = ").append(
						convenioDBT.getNumeroUltimaRemessa()).append(", ")
				.append(" indicadorManutencaoAutomaticaID = '").append(
						escaparAspasSQL(convenioDBT.getIndicadorManutencaoAutomaticaID()))
				.append("' ").append(" WHERE codigoPessoaFK = '").append(
						escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT())).append("' ")
				.append(" AND numeroConvenioDBT = '").append(
						escaparAspasSQL(convenioDBT.getNumeroConvenioDBT())).append("'")
				.toString();
		this.executar(lsSql);
		ContaCorrenteBD.getContaCorrenteBD().salvar(
				convenioDBT.getContaCorrente());
		// Three cases: indicator "1" saves the identifier; any other indicator with a null
		// identifier code does nothing; any other indicator with a code set removes the
		// identifier. Changing the indicator away from "1" while the code is still filled
		// therefore deletes the stored identifier.
		if (convenioDBT.getIndicadorIdentificadorDBT().equals("1"))
			IdentificadorBD.getIdentificadorBD().salvar(
					convenioDBT.getIdentificadorDBT());
		else if (convenioDBT.getCodigoIdentificadorDBT() == null)
			;
		else
			IdentificadorBD.getIdentificadorBD().remover(
					convenioDBT.getIdentificadorDBT());

	}

	public int calculaNovoCodigo() throws SQLException {
		// The maximum is taken over the whole table, not filtered by convenente.
		String lsSql = "SELECT max(numeroProximaRemessa) FROM ConvenioDBT";
		// conectar must run before the inherited con field is used to create the statement.
		this.conectar();
		int novoCodigo = 0;
		Statement lsSmt = con.createStatement();
		ResultSet lsRs = lsSmt.executeQuery(lsSql);
		// An aggregate query returns one row even on an empty table, where MAX gives null. That
		// null path yields 0 + 1 = 1; a maximum of 41 yields 42. The else branch also returns 1. A
		// value that is not an integer string makes parseInt throw NumberFormatException.
		if (lsRs.next()) {
			String ultimoCodigo = lsRs.getString(1);
			if (ultimoCodigo == null) {
				novoCodigo = 0;
			} else {
				novoCodigo = Integer.parseInt(ultimoCodigo);
			}
			++novoCodigo;
			lsRs.close();
			lsSmt.close();
		} else {
			lsRs.close();
			lsSmt.close();
			novoCodigo = Integer.parseInt("1");
		}
		return novoCodigo;
	}

	/**
	 * Creates the instance on first use, then returns the same one on every call.
	 */
	public static ConvenioDBTBD getConvenioDBTBD() {
		if (convenioDBTBD == null) {
			convenioDBTBD = new ConvenioDBTBD();
		}
		return convenioDBTBD;
	}

	/**
	 * Fills an existing ConvenioDBT from the row rs is positioned on. The bank code is always set
	 * to "001" rather than read from the row. The account's pessoa code is copied from the
	 * convenente code.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
			throws SQLException {
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		convenioDBT.setCodigoPessoaConvenenteDBT(rs
				.getString("codigoPessoaFK"));
		convenioDBT.getContaCorrente().setCodigoBancoRel("001");
		convenioDBT.getContaCorrente().setCodigoPessoaBancoRel(
				rs.getString("codigoPessoaBancoFK"));
		convenioDBT.getContaCorrente().setcodigoPrefixoAgenciaRel(
				rs.getString("codigoPrefixoAgenciaFK"));
		convenioDBT.getContaCorrente().setnumeroContaCorrente(
				rs.getString("numeroContaCorrenteFK"));
		convenioDBT.getContaCorrente().getPessoa().setCodigoPessoa(
				convenioDBT.getCodigoPessoaConvenenteDBT());
		convenioDBT.setIndicadorIdentificadorDBT(rs
				.getString("indicadorIdentificadorDBT"));
		convenioDBT.setCodigoIdentificadorDBT(rs
				.getString("codigoIdentificadorFK"));
		convenioDBT.setNumeroConvenioDBT(rs.getString("numeroConvenioDBT"));
		convenioDBT.setTextoDescricaoConvenio(rs
				.getString("textoDescricaoConvenio"));
		// The retention days column is read as text and parsed. A null or non-numeric value throws
		// NumberFormatException, while numeroUltimaRemessa uses getInt directly.
		convenioDBT.setQuantidadeDiasRetencaoDBT(Integer.parseInt(rs.getString(
				"quantidadeDiasRetencaoDBT")));
		convenioDBT.setNumeroUltimaRemessa(rs.getInt("numeroUltimaRemessa"));
		convenioDBT.getIdentificadorDBT().setCodigoIdentificador(
				convenioDBT.getCodigoIdentificadorDBT());
		convenioDBT.getIdentificadorDBT().setCodigoPessoaRel(
				convenioDBT.getCodigoPessoaConvenenteDBT());
		convenioDBT.setIndicadorManutencaoAutomaticaID(rs
				.getString("indicadorManutencaoAutomaticaID"));
		// Each row triggers an extra account lookup, plus an identifier lookup when the indicator
		// is "1". Loading a list therefore issues further queries per convenio.
		ContaCorrenteBD.getContaCorrenteBD().obter(
				convenioDBT.getContaCorrente());
		if (convenioDBT.getIndicadorIdentificadorDBT().equals("1"))
			IdentificadorBD.getIdentificadorBD().obter(
					convenioDBT.getIdentificadorDBT());
		else {
			// For any indicator other than "1", the identifier is replaced by a fresh empty
			// Identificador. This discards the code and pessoa copied into the previous one just
			// above.
			Identificador identificadorDBT = new Identificador();

			convenioDBT.setIdentificadorDBT(identificadorDBT);
		}
	}

	/**
	 * monta um objeto localizado no ResultSet informado.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException {
		// Used by the inherited list and populate helpers to build one new object per row.
		ConvenioDBT convenioDBT = new ConvenioDBT();
		lerRegistro(convenioDBT, rs);
		return convenioDBT;
	}

	public boolean localizado(Object objetoNegocio) throws SQLException {
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		// The pessoa condition is added only when that code is non-blank, and numeroConvenioDBT is
		// always matched. Pessoa "123" and number "9" give " SELECT * FROM ConvenioDBT where
		// codigoPessoaFK ='123' and numeroConvenioDBT = '9' ". A blank pessoa matches by number
		// across every convenente.
		String lsSql = " SELECT * FROM ConvenioDBT where";
		String letraE = "";
		if (convenioDBT.getCodigoPessoaConvenenteDBT() != null
				&& convenioDBT.getCodigoPessoaConvenenteDBT().trim().length() > 0)
			letraE = new StringBuffer(letraE)
					.append(" codigoPessoaFK ='").append(
							escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT())).append(
							"' and").toString();

		letraE = new StringBuffer(letraE).append(" numeroConvenioDBT = '")
				.append(escaparAspasSQL(convenioDBT.getNumeroConvenioDBT())).append("' ")
				.toString();
		lsSql = new StringBuffer(lsSql).append(letraE).toString();
		// Returns true when the query finds at least one row.
		if (this.isConsultaVazia(lsSql)) {
			return false;
		} else {
			return true;
		}
	}

	public void obter(Object objetoNegocio) throws SQLException {
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		// Builds the same WHERE clause as localizado, then popularObjeto fills the object passed
		// in rather than returning a new one.
		String lsSql = " SELECT * FROM ConvenioDBT where";
		String letraE = "";
		if (convenioDBT.getCodigoPessoaConvenenteDBT() != null
				&& convenioDBT.getCodigoPessoaConvenenteDBT().trim().length() > 0)
			letraE = new StringBuffer(letraE)
					.append(" codigoPessoaFK ='").append(
							escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT())).append(
							"' and").toString();

		letraE = new StringBuffer(letraE).append(" numeroConvenioDBT = '")
				.append(escaparAspasSQL(convenioDBT.getNumeroConvenioDBT())).append("' ")
				.toString();
		lsSql = new StringBuffer(lsSql).append(letraE).toString();
		this.popularObjeto(convenioDBT, lsSql);
	}

	public Vector obterLista() throws SQLException {
		// Lists every convenio of the current ControleAplicacao convenente, ordered by convenio
		// number.
		String lsSql = new StringBuffer("SELECT *  FROM ConvenioDBT ").append(
				" where codigoPessoaFK = '").append(
				escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa()
						.getCodigoPessoa())).append("' ").toString();
		lsSql = new StringBuffer(lsSql).append(
				" ORDER BY ConvenioDBT.numeroConvenioDBT").toString();
		return this.gerarVetor(lsSql);

	}

	public Vector obterLista(Object objetoNegocio) throws SQLException {
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		// codigoPessoaFK is always compared, even when null or blank. Number, identifier code and
		// indicator each add an AND clause only when non-blank. removerTodosConvenios relies on
		// this by setting only the pessoa code.
		String lsSql = new StringBuffer("SELECT *").append(
				" FROM ConvenioDBT").append(" WHERE codigoPessoaFK = '")
				.append(escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT())).append("'")
				.toString();
		if (convenioDBT.getNumeroConvenioDBT() != null
				&& convenioDBT.getNumeroConvenioDBT().trim().compareTo("") != 0) {
			lsSql = new StringBuffer(lsSql).append(
					" and numeroConvenioDBT ='").append(
					escaparAspasSQL(convenioDBT.getNumeroConvenioDBT())).append("'").toString();
		}
		if (convenioDBT.getCodigoIdentificadorDBT() != null
				&& convenioDBT.getCodigoIdentificadorDBT().trim().compareTo("") != 0) {
			lsSql = new StringBuffer(lsSql).append(
					" and codigoIdentificadorFK ='").append(
					escaparAspasSQL(convenioDBT.getCodigoIdentificadorDBT())).append("'").toString();
		}
		if (convenioDBT.getIndicadorIdentificadorDBT() != null
				&& convenioDBT.getIndicadorIdentificadorDBT().trim()
						.compareTo("") != 0) {
			lsSql = new StringBuffer(lsSql).append(
					" and indicadorIdentificadorDBT ='").append(
					escaparAspasSQL(convenioDBT.getIndicadorIdentificadorDBT())).append("'").toString();
		}
		lsSql = new StringBuffer(lsSql).append(
				" ORDER BY ConvenioDBT.numeroConvenioDBT").toString();
		return this.gerarVetor(lsSql);

	}

	public Vector obterListaConvenio(String convenio) throws SQLException {
		// Returns at most the rows matching both the current convenente and the given number,
		// still as a Vector.
		String lsSql = new StringBuffer("SELECT *  FROM ConvenioDBT ").append(
				" where codigoPessoaFK = '").append(
				escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa()
						.getCodigoPessoa())).append("'").append(
				" and numeroConvenioDBT = '").append(escaparAspasSQL(convenio)).append("'")
				.toString();
		lsSql = new StringBuffer(lsSql).append(
				" ORDER BY ConvenioDBT.numeroConvenioDBT").toString();
		return this.gerarVetor(lsSql);

	}

	public Vector obterListaExpurgoAutomatico() throws SQLException {
		// Restricts the current convenente's convenios to those with automatic maintenance
		// indicator '1'.
		String lsSql = new StringBuffer("SELECT *  FROM ConvenioDBT ").append(
				" where codigoPessoaFK = '").append(
				escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa()
						.getCodigoPessoa())).append("' ").append(
				"AND indicadorManutencaoAutomaticaID = '1'").toString();
		lsSql = new StringBuffer(lsSql).append(
				" ORDER BY ConvenioDBT.numeroConvenioDBT").toString();
		return this.gerarVetor(lsSql);

	}

	public String obterNomePessoa(String codigoPessoa) throws SQLException {
		// Uses a bound parameter, unlike the other queries in this class. If several rows match,
		// the loop keeps the last name. If none match, an empty string is returned.
		String lsSql = new StringBuffer("Select textoNome").append(
				" from Pessoa").append(" Where codigoPessoa = ?").toString();
		String lsNomePessoa = new String();
		this.conectar();
		PreparedStatement lsSmt = con.prepareStatement(lsSql);
		lsSmt.setString(1, codigoPessoa);
		ResultSet lsRS = lsSmt.executeQuery();
		while (lsRS.next()) {

			lsNomePessoa = lsRS.getString(1);
		}
		lsRS.close();
		lsSmt.close();
		return lsNomePessoa;

	}

	/**
	 * Deleta um registro de uma tabela  
	 * @param objetoNegocio
	 * @throws SQLException
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		ConvenioDBT convenioDBT = (ConvenioDBT) objetoNegocio;
		// Dependent group rows are removed before the convenio row they refer to.
		GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().removerTodosGruposClienteRecebimento(convenioDBT);
		// IdentificadorDBT rows and the Identificador record are removed only when the indicator
		// is "1". A null indicator throws here, before the convenio row is deleted.
		if (convenioDBT.getIndicadorIdentificadorDBT().equals("1")){
			IdentificadorDBTBD.getIdentificadorDBTBD().removerTodosIdentificadoresDBT(convenioDBT);
			IdentificadorBD.getIdentificadorBD().remover(convenioDBT.getIdentificadorDBT());
		}
		String lsSql = new StringBuffer("DELETE *  FROM ConvenioDBT ").append(
				" WHERE codigoPessoaFK = '").append(
				escaparAspasSQL(convenioDBT.getCodigoPessoaConvenenteDBT())).append("' ").append(
				" AND numeroConvenioDBT ='").append(
				escaparAspasSQL(convenioDBT.getNumeroConvenioDBT())).append("'").toString();
		this.executar(lsSql);
	}

	/**
	 * Deleta todos os convênios do convenente informado
	 * @param objetoNegocio
	 * @throws SQLException
	 */
	public void removerTodosConvenios(Object objetoNegocio) throws SQLException {
		Convenente convenente = (Convenente) objetoNegocio;
		ConvenioDBT convenioDBT = new ConvenioDBT();
		convenioDBT.setCodigoPessoaConvenenteDBT(convenente.getPessoa().getCodigoPessoa());
		Vector convenios = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);
		for (int i = 0; i < convenios.size(); i++) {
			convenioDBT = (ConvenioDBT)convenios.elementAt(i);
			GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().removerTodosGruposClienteRecebimento(convenioDBT);
			IdentificadorDBTBD.getIdentificadorDBTBD().removerTodosIdentificadoresDBT((ConvenioDBT)convenios.elementAt(i));
			if (convenioDBT.getIndicadorIdentificadorDBT().equals("1")){
				IdentificadorBD.getIdentificadorBD().remover(
						((ConvenioDBT)convenios.elementAt(i)).getIdentificadorDBT());
			}
			String lsSql = new StringBuffer("DELETE *  FROM ConvenioDBT ").append(
					" WHERE codigoPessoaFK = '").append(
					escaparAspasSQL(((ConvenioDBT)convenios.elementAt(i)).getCodigoPessoaConvenenteDBT())).append("' ").append(
					" AND numeroConvenioDBT ='").append(
					escaparAspasSQL(((ConvenioDBT)convenios.elementAt(i)).getNumeroConvenioDBT())).append("'").toString();
			this.executar(lsSql);
		}
	}

	/**
	 * Fun√ß√£o respons√°vel por salvar na base de dados o objeto informado. 
	 * Quando objeto n√£o for localizado, deve ser adicionado o mesmo. Caso contr√°rio dado deve ser atualizado. 
	 * @param objetoNegocio
	 * @throws SQLException
	 */
	public void salvar(Object objetoNegocio) throws SQLException {
		// Inserts when localizado finds no row, otherwise updates. With a blank pessoa code,
		// localizado matches by number alone, while both write paths use the object's pessoa code.
		if (!this.localizado(objetoNegocio))
			this.adicionar(objetoNegocio);
		else
			this.alterar(objetoNegocio);
	}

}
