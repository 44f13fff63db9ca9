/*
 * Persists ContaCorrente business objects in the ContaCorrente table through the inherited
 * Persistencia helpers. The helpers used are executar, isConsultaVazia, popularObjeto, gerarVetor,
 * adicionarLista and the connection con. salvar checks whether the row exists and then calls
 * adicionar or alterar. Reads go through lerRegistro, which also loads the nested Pessoa and
 * Agencia through their own BD classes. All callers share one lazily created instance, so its
 * indicadorEstado flag is shared too. Once the database rejects the indicadorStatus column, the
 * flag is cleared and later inserts, updates and reads leave that column out.
 */
package br.com.bb.plugins.persistencia.comum;

import br.com.bb.plugins.negocio.comum.ContaCorrente;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ContaCorrenteBD extends Persistencia{

	/**
	 * The single shared instance, created on first use by getContaCorrenteBD.
	 */
	private static ContaCorrenteBD contaCorrenteBD;

	/**
	 * Starts true, so statements include the indicadorStatus column. It is cleared only by the
	 * error handlers below or by setIndicadorEstado. After that it stays false for this instance
	 * until someone sets it back.
	 */
	private boolean indicadorEstado = true;
	
	/**
	 * Returns whatever adicionarLista gives for the whole table, ordered by account number.
	 */
	public int abrirLista() throws SQLException {
		String query = "SELECT * FROM ContaCorrente order by numeroContaCorrente";

		return adicionarLista(query);
	}
	
	/**
	 * Saves the account's Agencia before anything else. That save happens even when the
	 * blank-number check below then rejects the account.
	 */
	public void adicionar (Object objetoNegocio) throws SQLException{
				
		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
		
		AgenciaBD.getAgenciaBD().salvar(contaCorrente.getAgencia());
		
		String query = null;
		
		// The default is written back into the business object itself, so the caller sees it
		// afterwards. For example, number "4567" with a blank description is stored as "Conta
		// 4567".
		if ((contaCorrente.gettextoDescricaoContaCorrente() == null) || (contaCorrente.gettextoDescricaoContaCorrente().trim().length() == 0)){
			
			//Campo descrição não é obrigatório, então se o mesmo estiver em branco, coloca outra descrição padrão.
			contaCorrente.settextoDescricaoContaCorrente(new StringBuffer("Conta ").append(contaCorrente.getnumeroContaCorrente()).toString());
		}
		
		// An account number that is blank after trimming is rejected with an SQLException. No
		// insert is attempted in that case.
		if(contaCorrente.getnumeroContaCorrente().trim().compareTo("") != 0){
			
			if (isIndicadorEstado()) {				
				// The status value is appended without quotes, exactly as nuloSeVazio returns it.
				// The other values are quoted and passed through escaparAspasSQL.
				query = new StringBuffer("INSERT INTO ContaCorrente (codigoPessoaBancoFK, codigoPrefixoAgenciaFK, numeroContaCorrente, textoDescricaoContaCorrente, codigoPessoaFK, indicadorStatus) ")
				.append("VALUES('").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel())).append("', '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
				.append("', '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente())).append("', '").append(escaparAspasSQL(contaCorrente.gettextoDescricaoContaCorrente()))
				.append("', '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa())).append("', ").append(nuloSeVazio(contaCorrente.getIndicadorStatus())).append(") ").toString();					
			} else {
				// This fallback insert leaves out indicadorStatus; it is used once the flag has
				// been cleared.
				query = new StringBuffer("INSERT INTO ContaCorrente (codigoPessoaBancoFK, codigoPrefixoAgenciaFK, numeroContaCorrente, textoDescricaoContaCorrente, codigoPessoaFK) ")
				.append("VALUES('").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel())).append("', '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
				.append("', '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente())).append("', '").append(escaparAspasSQL(contaCorrente.gettextoDescricaoContaCorrente()))
				.append("', '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa())).append("') ").toString();					
			}
			
			try {
				executar(query);
			} catch (SQLException e) {
				// On error code -1507 the flag is cleared and adicionar is called again with the
				// same object. The second attempt builds the insert without indicadorStatus and
				// also saves the Agencia a second time. Any other error code is rethrown to the
				// caller.
				if(e.getErrorCode() == -1507){
					setIndicadorEstado(false);
					adicionar(objetoNegocio);
				} else {
					throw e;
				}
			}
			
		} else { 
			throw new SQLException("Conta corrente não pode ter número vazio");
		}
			
	}

	/**
	 * Changes only the description and, while the flag is set, the status. All four key columns
	 * appear only in the WHERE clause, so this method cannot change the key columns.
	 */
	public void alterar(Object objetoNegocio) throws SQLException {
		
		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
		String query = null;
		
		if ((contaCorrente.gettextoDescricaoContaCorrente() == null) || (contaCorrente.gettextoDescricaoContaCorrente().trim().length() == 0)){
			//Campo descrição não é obrigatório, então se o mesmo estiver em branco, coloca outra descrição padrão.
			contaCorrente.settextoDescricaoContaCorrente(new StringBuffer("Conta ").append(contaCorrente.getnumeroContaCorrente()).toString());
		}
		
		// BancoBD is asked to load the agency's Banco only when the bank person code is missing
		// but a bank code is present. The check below calls trim on getCodigoPessoaBancoRel, so
		// that value must be non-null by then.
		if(contaCorrente.getCodigoPessoaBancoRel() == null){
			if(contaCorrente.getCodigoBancoRel() != null){
				BancoBD.getBancoBD().obter(contaCorrente.getAgencia().getBanco());
			}
		}
		
		// The update runs if any one of the three key parts is non-blank. When all three are
		// blank, the method returns without doing anything and without an error.
		if((contaCorrente.getCodigoPessoaBancoRel().trim().compareTo("") != 0) || 
		(contaCorrente.getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0) || 
		(contaCorrente.getnumeroContaCorrente().trim().compareTo("") != 0)){
			
			if (isIndicadorEstado()) {
			
				query = new StringBuffer("UPDATE ContaCorrente SET ")
				.append("textoDescricaoContaCorrente = '").append(escaparAspasSQL(contaCorrente.gettextoDescricaoContaCorrente()))
				.append("', indicadorStatus = ").append(nuloSeVazio(contaCorrente.getIndicadorStatus()))
				.append(" where codigoPessoaBancoFK = '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
				.append("' and codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
				.append("' and numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))
				.append("' and codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))				
				.append("' ").toString();
				
			} else {
				
				query = new StringBuffer("UPDATE ContaCorrente SET ")
				.append("textoDescricaoContaCorrente = '").append(escaparAspasSQL(contaCorrente.gettextoDescricaoContaCorrente()))
				.append("' where codigoPessoaBancoFK = '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
				.append("' and codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
				.append("' and numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))
				.append("' and codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))				
				.append("' ").toString();
				
			}
			
			try {
				executar(query);
			} catch (SQLException e) {
				// Same fallback as in adicionar, but keyed on error code -3010. The retry rebuilds
				// the UPDATE without the indicadorStatus assignment.
				if(e.getErrorCode() == -3010) {
					
					setIndicadorEstado(false);
					alterar(objetoNegocio);
				
				} else {
					throw e;
				}
			}
			
		}
		
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards. This is
	 * why the indicadorEstado flag persists across all callers.
	 */
	public static ContaCorrenteBD getContaCorrenteBD(){
		
		if (contaCorrenteBD == null)
			
			contaCorrenteBD = new ContaCorrenteBD();
		
		return contaCorrenteBD;
		
	}

	private boolean isIndicadorEstado() {
		return indicadorEstado;
	}

	/**
	 * Fills the given object from the current row of rs. The row must include a codigoBanco
	 * column, which the joins with Banco in obter and obterLista supply.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
		
		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
		
		String codigoPessoa = rs.getString("codigoPessoaFK");
		
		contaCorrente.setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoFK"));
		contaCorrente.setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaFK"));
		contaCorrente.setnumeroContaCorrente(rs.getString("numeroContaCorrente"));
		contaCorrente.settextoDescricaoContaCorrente(rs.getString("textoDescricaoContaCorrente"));
		contaCorrente.getPessoa().setCodigoPessoa(codigoPessoa);
		contaCorrente.setCodigoBancoRel(rs.getString("codigoBanco"));
		
		// Reading the status is attempted only while the flag is set. If the read fails with error
		// code 0, the flag is cleared and the status is left untouched, for this row and for every
		// later row. Other error codes are rethrown.
		if(isIndicadorEstado()){
			try {
				contaCorrente.setIndicadorStatus(rs.getString("indicadorStatus"));			
			} catch (SQLException e) {
				if(e.getErrorCode() == 0){						
					setIndicadorEstado(false);						
				} else {
					throw e;
				}
			}
		}
		
		// Each row read triggers two more lookups. The Pessoa lookup relies on the person code set
		// above, and the Agencia lookup uses the agency fields.
		PessoaBD.getPessoaBD().obter(contaCorrente.getPessoa());
		AgenciaBD.getAgenciaBD().obter(contaCorrente.getAgencia());
		
	}
	
	/**
	 * Convenience form that reads into a fresh ContaCorrente and returns it.
	 */
	public Object lerRegistro(ResultSet rs) throws SQLException{
		
		ContaCorrente contaCorrente = new ContaCorrente();
		
		lerRegistro(contaCorrente, rs);
		
		return contaCorrente;
		
	}

	/**
	 * Reports true when at least one row matches the bank person code, agency prefix and number.
	 */
	public boolean localizado(Object objetoNegocio) throws SQLException {

		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
		
		// Same bank lookup as in alterar, so that the bank person code can be used in the WHERE
		// clause.
		if(contaCorrente.getCodigoPessoaBancoRel() == null){
			if(contaCorrente.getCodigoBancoRel() != null){
				BancoBD.getBancoBD().obter(contaCorrente.getAgencia().getBanco());
			}
		}
		
		String query = new StringBuffer("SELECT * FROM ContaCorrente ")
		.append("where codigoPessoaBancoFK= '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
		.append("' and codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
		.append("' and numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))		
		.append("' ").toString();
		
		// The person filter is added only when the person code is non-null. An empty code is still
		// added as an empty-string match.
		if(contaCorrente.getPessoa().getCodigoPessoa() != null){
			query = new StringBuffer(query).append(" and codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))
			.append("' ").toString();
		}
		
		// isConsultaVazia decides the result: an empty query result gives false, anything else
		// gives true.
		if(isConsultaVazia(query))return false;
		
		return true;
	}

	/**
	 * Each non-blank field adds one AND condition to the join of ContaCorrente, Agencia and Banco.
	 * Blank fields are skipped. For example, setting only number "4567" yields the filter "AND
	 * numeroContaCorrente = '4567' ".
	 */
	public void obter(Object objetoNegocio) throws SQLException {
		
		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
		String filtro = "";
		
		String query = "SELECT * FROM ContaCorrente, Agencia, Banco where " +
		"ContaCorrente.codigoPrefixoAgenciaFK=Agencia.codigoPrefixoAgencia and Agencia.codigoPessoaBancoFK=Banco.codigoPessoaFK ";		
		
		if((contaCorrente.getCodigoPessoaBancoRel() != null) && (contaCorrente.getCodigoPessoaBancoRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPessoaBancoFK = '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
			.append("' ").toString();  
			
		}

		if((contaCorrente.getCodigoBancoRel() != null) && (contaCorrente.getCodigoBancoRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND Banco.codigoBanco = '").append(escaparAspasSQL(contaCorrente.getCodigoBancoRel()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getPessoa().getCodigoPessoa() != null) && (contaCorrente.getPessoa().getCodigoPessoa().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getcodigoPrefixoAgenciaRel() != null) && (contaCorrente.getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getnumeroContaCorrente() != null) && (contaCorrente.getnumeroContaCorrente().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))
			.append("' ").toString();  
			
		}
		
		// If no field contributed a filter, an SQLException is thrown instead of running an
		// unfiltered query. Otherwise the query and the same object are passed to popularObjeto.
		if(filtro.trim().compareTo("") != 0){
			
			query = new StringBuffer(query).append(filtro).toString();
			
			popularObjeto(objetoNegocio, query);
			
		} else {
			throw new SQLException("Dados da conta corrente inválidos.");
		}
		
	}

	/**
	 * Uses a prepared statement on the inherited connection, opened by conectar. If several rows
	 * match, the last one read wins. If none match, the result is an empty string.
	 */
	public String obterCodigoPessoa(String numeroAgencia, String numeroContaCorrente ) throws SQLException {
		
		String query = new StringBuffer("SELECT  ContaCorrente.codigoPessoaFK FROM ContaCorrente ").append(
		"where numeroContaCorrente = ? and codigoPrefixoAgenciaFK = ?").toString();
		String codigoPessoa = "";
		
		conectar();
		
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, numeroContaCorrente);
		stmt.setString(2, numeroAgencia);
		ResultSet rs = stmt.executeQuery();
		
		while(rs.next()){
			codigoPessoa = rs.getString(1);
		}
		
		// Only the result set and the statement are closed here. The connection obtained through
		// conectar is not closed.
		rs.close();
		stmt.close();
		
		return codigoPessoa;
		
	}

	/**
	 * Unfiltered list of every account joined with its agency and bank code; gerarVetor builds the
	 * result.
	 */
	public Vector obterLista() throws SQLException {
		
		String query = "SELECT ContaCorrente.*, Agencia.*, Banco.codigoBanco FROM ContaCorrente, Agencia, Banco " +
		"where ContaCorrente.codigoPrefixoAgenciaFK=Agencia.codigoPrefixoAgencia and Agencia.codigoPessoaBancoFK=Banco.codigoPessoaFK ";
		
		return gerarVetor(query);
		
	}
	
	/**
	 * Unlike obter, this join also requires the account's bank person code to match the agency's.
	 * It accepts the status as an extra filter.
	 */
	public Vector obterLista(ContaCorrente contaCorrente) throws SQLException {
		
		String filtro = "";
		
		String query = "SELECT  ContaCorrente.*, Agencia.*, Banco.codigoBanco FROM ContaCorrente, Agencia, Banco " +
		"where ContaCorrente.codigoPrefixoAgenciaFK=Agencia.codigoPrefixoAgencia and ContaCorrente.codigoPessoaBancoFK=Agencia.codigoPessoaBancoFK " +
		"and Agencia.codigoPessoaBancoFK=Banco.codigoPessoaFK ";
		
		if((contaCorrente.getCodigoPessoaBancoRel() != null) && (contaCorrente.getCodigoPessoaBancoRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPessoaBancoFK = '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
			.append("' ").toString();  
			
		}

		if((contaCorrente.getCodigoBancoRel() != null) && (contaCorrente.getCodigoBancoRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND Banco.codigoBanco = '").append(escaparAspasSQL(contaCorrente.getCodigoBancoRel()))
			.append("' ").toString();  
			
		}
		if((contaCorrente.getPessoa().getCodigoPessoa() != null) && (contaCorrente.getPessoa().getCodigoPessoa().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getcodigoPrefixoAgenciaRel() != null) && (contaCorrente.getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getnumeroContaCorrente() != null) && (contaCorrente.getnumeroContaCorrente().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))
			.append("' ").toString();  
			
		}

		if((contaCorrente.getIndicadorStatus() != null) && (contaCorrente.getIndicadorStatus().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.indicadorStatus = '").append(escaparAspasSQL(contaCorrente.getIndicadorStatus()))
			.append("' ").toString();  
			
		}
		
		// No empty-filter check is made here. When all criteria are blank, every joined account is
		// returned.
		query = new StringBuffer(query).append(filtro).toString();
		// Access joins the texts with & as with +; the driver (UCanAccess) takes + as a sum only
		query = new StringBuffer(query).append(" order by Banco.CodigoBanco&ContaCorrente.codigoPrefixoAgenciaFK&ContaCorrente.numeroContaCorrente").toString();
						
		return gerarVetor(query);
		
	}
	
	/**
	 * Returns the account's description text, looked up by number alone. If the same number exists
	 * in several agencies, the last row read wins. If none match, the result is an empty string.
	 */
	public String obterNomeAgencia(String numeroContaCorrente) throws SQLException {
		
		String query = new StringBuffer("SELECT  ContaCorrente.textoDescricaoContaCorrente FROM ContaCorrente ").append(
		"where numeroContaCorrente = ?").toString();
		String nomeAgencia = "";
		
		conectar();
		
		PreparedStatement stmt = con.prepareStatement(query);
		stmt.setString(1, numeroContaCorrente);
		ResultSet rs = stmt.executeQuery();
		
		while(rs.next()){
			nomeAgencia = rs.getString(1);
		}
		
		rs.close();
		stmt.close();
		
		return nomeAgencia;
	}

	/**
	 * Builds the same optional AND filters as obter, then deletes only the ContaCorrente rows that
	 * match the join.
	 */
	public void remover(Object objetoNegocio) throws SQLException {
		
		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
		String filtro = "";
		
		String query = "DELETE ContaCorrente.* FROM ContaCorrente, Agencia, Banco where " +
		"ContaCorrente.codigoPrefixoAgenciaFK=Agencia.codigoPrefixoAgencia and Agencia.codigoPessoaBancoFK=Banco.codigoPessoaFK ";
				
		if((contaCorrente.getCodigoPessoaBancoRel() != null) && (contaCorrente.getCodigoPessoaBancoRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPessoaBancoFK = '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
			.append("' ").toString();  
			
		}

		if((contaCorrente.getCodigoBancoRel() != null) && (contaCorrente.getCodigoBancoRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND Banco.codigoBanco = '").append(escaparAspasSQL(contaCorrente.getCodigoBancoRel()))
			.append("' ").toString();  
			
		}
		if((contaCorrente.getPessoa().getCodigoPessoa() != null) && (contaCorrente.getPessoa().getCodigoPessoa().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND ContaCorrente.codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getcodigoPrefixoAgenciaRel() != null) && (contaCorrente.getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
			.append("' ").toString();  
			
		}
		
		if((contaCorrente.getnumeroContaCorrente() != null) && (contaCorrente.getnumeroContaCorrente().trim().compareTo("") != 0)){
			
			filtro = new StringBuffer(filtro).append("AND numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))
			.append("' ").toString();  
			
		}
		
		// Without this check, the DELETE would carry only the join conditions and would remove
		// every account that has an agency and a bank.
		if(filtro.trim().compareTo("") == 0){
			throw new SQLException("Dados da conta corrente inválidos.");
		}
		
		query = new StringBuffer(query).append(filtro).toString();
		
		executar(query);
		
	}
	
	/**
	 * Finds the row by all four key columns, including the person code. If no row matches,
	 * adicionar inserts it; otherwise alterar updates it.
	 */
	public void salvar (Object objetoNegocio) throws SQLException{
		
		ContaCorrente contaCorrente = (ContaCorrente)objetoNegocio;
				
		// Same bank lookup as in alterar, so that the bank person code is available for the
		// existence query.
		if(contaCorrente.getCodigoPessoaBancoRel() == null){
			if(contaCorrente.getCodigoBancoRel() != null){
				BancoBD.getBancoBD().obter(contaCorrente.getAgencia().getBanco());
			}
		}
		
		String query = new StringBuffer("SELECT * FROM ContaCorrente ")
		.append("where codigoPessoaBancoFK= '").append(escaparAspasSQL(contaCorrente.getCodigoPessoaBancoRel()))
		.append("' and codigoPrefixoAgenciaFK  = '").append(escaparAspasSQL(contaCorrente.getcodigoPrefixoAgenciaRel()))
		.append("' and numeroContaCorrente  = '").append(escaparAspasSQL(contaCorrente.getnumeroContaCorrente()))
		.append("' and codigoPessoaFK = '").append(escaparAspasSQL(contaCorrente.getPessoa().getCodigoPessoa()))				
		.append("' ").toString();
		
		if(isConsultaVazia(query)){
			adicionar(contaCorrente);
		} else {
			alterar(contaCorrente);
		}
		
	}

	private void setContaCorrenteBD(ContaCorrenteBD newContaCorrenteBD) {
		contaCorrenteBD = newContaCorrenteBD;
	}

	/**
	 * Public so that callers can set the flag back to true and make the indicadorStatus column be
	 * tried again.
	 */
	public void setIndicadorEstado(boolean newIndicadorEstado) {
		indicadorEstado = newIndicadorEstado;
	}
	
}
