/*
 * Stores and reads RemessaDBT rows (remittances) for RemessaRecebimentoDBT objects through the
 * Persistencia helpers. The lists, obter and obterProximoSequencial limit rows to the current
 * agreement holder's person taken from ControleAplicacao, while adicionar, localizado, remover and
 * salvar use the person code held in the object itself. obterProximoSequencial hands out the next
 * remittance number per person and agreement, and salvar chooses between adicionar and alterar by
 * first querying for a matching row. One shared instance comes from getRemessaRecebimentoBD.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RemessaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class RemessaRecebimentoBD extends Persistencia{
	/**
	 * Shared instance, built on the first call to getRemessaRecebimentoBD.
	 */
	private static RemessaRecebimentoBD remessaRecebimentoBD;
	private RemessaRecebimentoBD() {
		super();
    }
	/**
	 * Opens a list of the current agreement holder's remittances, ordered by numeroRemessa.
	 */
	public int abrirLista() throws SQLException {
		String query = new StringBuffer("SELECT *  FROM RemessaDBT ")
		.append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())) 
		.append("' ")
		.append(" order by numeroRemessa")
		.toString();
		return adicionarLista(query);
	}	
	public void adicionar(Object objetoNegocio) throws SQLException {
		RemessaRecebimentoDBT remessaRecebimento = (RemessaRecebimentoDBT)objetoNegocio;
		try{
			// A missing date is set to 01/01/1900 on the object itself, so the INSERT always has a
			// date for dataSql and later lookups by date can match it.
			if (remessaRecebimento.getDataRemessa() == null) remessaRecebimento.setDataRemessa(Util.strdataToDate("01/01/1900"));
		}catch (Throwable e){
			throw (SQLException)e;
		}
		// A remittance number of 0 counts as unset: nothing is inserted and no error is raised.
		if(remessaRecebimento.getNumeroRemessa() != 0){
			String query = new StringBuffer("INSERT INTO RemessaDBT ")
	        .append(" (codigoPessoaFK, ")
	        .append(" numeroConvenioDBTFK, ")
	        .append(" dataRemessa, ")
	        .append(" numeroRemessa, ")
	        .append(" valorRemessa, ")
	        .append(" nomeArquivo) ")
	        .append(" VALUES('")
	        .append(escaparAspasSQL(remessaRecebimento.getCodigoPessoaFK()))
	        .append("', ")
	        .append(" '")
	        .append(escaparAspasSQL(remessaRecebimento.getNumeroConvenioFK()))
	        .append("', ")
	        .append(" ")
	        .append(dataSql(remessaRecebimento.getDataRemessa()))
	        .append(", ")
	        .append(" ")
	        .append(remessaRecebimento.getNumeroRemessa())
	        .append(", ")
	        .append(" ")
	        .append(remessaRecebimento.getValorRemessa())
	        .append(", ").append(" '")
	        .append(escaparAspasSQL(remessaRecebimento.getNomeArquivo()))
	        .append("') ")
	        .toString();
	        executar(query);
		}		
	}
	public void alterar(Object objetoNegocio) throws SQLException {
		
	}

	/**
	 * Creates the instance once and returns the same one afterwards.
	 */
	public static RemessaRecebimentoBD getRemessaRecebimentoBD() {
        if (remessaRecebimentoBD == null) {
        	remessaRecebimentoBD = new RemessaRecebimentoBD();
        }
        return remessaRecebimentoBD;
    }

    /**
     * getInt and getDouble give 0 for SQL NULL columns; dataRemessa arrives as a java.sql.Date.
     */
    public void lerRegistro(Object objetoNegocio, ResultSet rs) throws SQLException {
    	RemessaRecebimentoDBT remessaRecebimento= (RemessaRecebimentoDBT) objetoNegocio;
        remessaRecebimento.setCodigoPessoaFK(rs.getString("codigoPessoaFK"));
        remessaRecebimento.setNumeroConvenioFK(rs.getString("numeroConvenioDBTFK"));      
        remessaRecebimento.setDataRemessa(rs.getDate("dataRemessa"));
        remessaRecebimento.setNumeroRemessa(rs.getInt("numeroRemessa"));
        remessaRecebimento.setValorRemessa(rs.getDouble("valorRemessa"));
        remessaRecebimento.setNomeArquivo(rs.getString("nomeArquivo"));
    }
    
    public Object lerRegistro(ResultSet rs) throws SQLException {
    	RemessaRecebimentoDBT remessaRecebimento = new RemessaRecebimentoDBT();
        lerRegistro(remessaRecebimento, rs);
        return remessaRecebimento;
    }
    
    /**
     * Here the date is appended through dataSql(), as in obter() and salvar().
     */
    public boolean localizado(Object objetoNegocio) throws SQLException  {
		RemessaRecebimentoDBT remessaRecebimento= (RemessaRecebimentoDBT)objetoNegocio;
		// Only presence matters, so just the key columns are selected; the person code comes from
		// the object, unlike in obter.
		String query = new StringBuffer("SELECT RemessaDBT.codigoPessoaFK, RemessaDBT.numeroConvenioDBTFK, RemessaDBT.dataRemessa, RemessaDBT.numeroRemessa FROM RemessaDBT ")
    	.append(" WHERE RemessaDBT.codigoPessoaFK = '")
    	.append(escaparAspasSQL(remessaRecebimento.getCodigoPessoaFK()))
    	.append("' ")
        .append(" AND RemessaDBT.numeroConvenioDBTFK = '")
        .append(escaparAspasSQL(remessaRecebimento.getNumeroConvenioFK()))
        .append("' ")
        .append(" AND RemessaDBT.dataRemessa = ")
        .append(dataSql(remessaRecebimento.getDataRemessa()))
        .append(" ")
    	.append(" AND RemessaDBT.numeroRemessa = ")
    	.append(remessaRecebimento.getNumeroRemessa())
    	.toString();
		// True when at least one row matches all four conditions.
		if (isConsultaVazia(query)){
			return false;
		}else{
			return true;
		}
	}
    
    public void obter(Object objetoNegocio)throws SQLException {
    	RemessaRecebimentoDBT remessaRecebimento= (RemessaRecebimentoDBT)objetoNegocio;
    	// The person code is taken from ControleAplicacao rather than from the object, so obter
    	// finds only remittances of the current agreement holder.
    	String query = new StringBuffer("SELECT *  FROM RemessaDBT ")
    	.append(" WHERE codigoPessoaFK = '")
    	.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
    	.append("' ")
    	.append(" AND numeroConvenioDBTFK = '")
    	.append(escaparAspasSQL(remessaRecebimento.getNumeroConvenioFK()))
    	.append("' ")
     	.append(" AND dataRemessa = ")
     	.append(dataSql(remessaRecebimento.getDataRemessa()))
     	.append(" ")
    	.append(" AND numeroRemessa = ")
    	.append(remessaRecebimento.getNumeroRemessa())
    	.toString();
    	popularObjeto(objetoNegocio, query);
    }
    
	/**
	 * Same filter and order as abrirLista, but the rows are returned as a Vector.
	 */
	public Vector obterLista() throws SQLException {
		String query = new StringBuffer("SELECT *  FROM RemessaDBT ")
		.append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa())) 
		.append("' ")
		.append(" ORDER BY numeroRemessa")
		.toString();
		return gerarVetor(query);
	}
	
	
	/**
	 * Narrows the current holder's remittances to the agreement number carried by the given
	 * object.
	 */
	public Vector obterLista (Object objetoNegocio) throws SQLException {
		RemessaRecebimentoDBT remessaRecebimentoDBT = (RemessaRecebimentoDBT)objetoNegocio ;
		String query = new StringBuffer("SELECT *  FROM RemessaDBT ")
		.append(" WHERE codigoPessoaFK = '")
		.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
		.append("' AND numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(remessaRecebimentoDBT.getNumeroConvenioFK()))
		.append("' ")
		.append(" ORDER BY numeroRemessa")
		.toString();
		return gerarVetor(query);
	}
	
	public int obterProximoSequencial(Object objetoNegocio) throws SQLException {
		RemessaRecebimentoDBT remessaRecebimentoDBT = (RemessaRecebimentoDBT)objetoNegocio;
		// MAX ignores 999999 so that number never counts as the last one used; with no rows MAX is
		// NULL.
		String query = new StringBuffer("SELECT MAX(numeroRemessa) FROM RemessaDBT WHERE numeroRemessa <> 999999 AND codigoPessoaFK = '")
		.append(escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()))
		.append("' AND numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(remessaRecebimentoDBT.getNumeroConvenioFK()))
		.append("'")
		.toString();
    	int ultimoSequencial = 0;
    	ResultSet rs;
		// conectar must run first so that con is ready for createStatement.
		conectar();
    	Statement stmt = con.createStatement();
        rs = stmt.executeQuery(query);
        // The aggregate yields a single row; a NULL maximum reads as 0, so the first remittance
        // gets number 1.
        while (rs.next()) {
        	ultimoSequencial = rs.getInt(1);
        }
        rs.close();
    	stmt.close();
    	// o sequencial 999999 nunca é usado: ao atingi-lo, a numeração recomeça em 1
    	ultimoSequencial++;
    	// Examples: a maximum of 41 gives 42; a maximum of 999998 gives 999999, which wraps to 1.
    	if (ultimoSequencial == 999999) ultimoSequencial = 1;
        return ultimoSequencial;
    }

	public void remover(Object objetoNegocio) throws SQLException {
		RemessaRecebimentoDBT remessaRecebimento= (RemessaRecebimentoDBT)objetoNegocio;
		// Identifies the remittance by number, agreement and person from the object; the date is
		// not part of this condition.
		String query = new StringBuffer("DELETE *  FROM RemessaDBT ")
		.append(" WHERE numeroRemessa = ")
		.append(remessaRecebimento.getNumeroRemessa())
		.append(" ")
		.append(" AND numeroConvenioDBTFK = '")
		.append(escaparAspasSQL(remessaRecebimento.getNumeroConvenioFK()))
		.append("' ")
		.append(" AND codigoPessoaFK = '")
		.append(escaparAspasSQL(remessaRecebimento.getCodigoPessoaFK()))
		.append("' ")
		.toString();
		executar(query);
	}
	
	public void salvar(Object objetoNegocio) throws SQLException {
		RemessaRecebimentoDBT remessaRecebimento= (RemessaRecebimentoDBT)objetoNegocio;			
		String query ;	
		// When the object has a date it narrows the lookup; without one, number, agreement and
		// person alone decide.
		if(remessaRecebimento.getDataRemessa() != null){
			query = new StringBuffer("SELECT *  FROM RemessaDBT ")
			.append(" WHERE numeroRemessa = ")
			.append(remessaRecebimento.getNumeroRemessa())
			.append(" ")
			.append(" AND dataRemessa = ")
			.append(dataSql(remessaRecebimento.getDataRemessa()))
			.append(" ")
			.append(" AND numeroConvenioDBTFK = '")
			.append(escaparAspasSQL(remessaRecebimento.getNumeroConvenioFK()))
			.append("' ")
			.append(" AND codigoPessoaFK = '")
			.append(escaparAspasSQL(remessaRecebimento.getCodigoPessoaFK()))
			.append("' ")
			.toString();
		}else{
			query = new StringBuffer("SELECT *  FROM RemessaDBT ")
			.append(" WHERE numeroRemessa = ")
			.append(remessaRecebimento.getNumeroRemessa())
			.append(" ")
			.append(" AND numeroConvenioDBTFK = '")
			.append(escaparAspasSQL(remessaRecebimento.getNumeroConvenioFK()))
			.append("' ")
			.append(" AND codigoPessoaFK = '")
			.append(escaparAspasSQL(remessaRecebimento.getCodigoPessoaFK()))
			.append("' ")
			.toString();
		}
		// No matching row leads to adicionar, which still skips a remittance numbered 0.
		if(isConsultaVazia(query)){			
			adicionar(remessaRecebimento);
		}else{			
			alterar(remessaRecebimento);
		}
	}
}
