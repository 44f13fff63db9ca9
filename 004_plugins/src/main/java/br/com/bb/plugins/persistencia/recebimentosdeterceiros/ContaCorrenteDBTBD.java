/*
 * Builds and runs the query that lists the current accounts registered for DBT client identifiers,
 * and maps each result row onto a ContaCorrente. getContaCorrenteDBTBD hands out one shared
 * instance. obterLista always filters by the application's current convenente and plugin. It adds
 * filters only for the account, person, group and agreement values that are set on the given
 * RecebimentoDBT, and orders the result by account number. lerRegistro maps each row.
 */
package br.com.bb.plugins.persistencia.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ContaCorrenteDBTBD extends ContaCorrenteBD  
{

	
	/**
	 * Shared instance, created on first request; the private constructor keeps other classes from
	 * building their own.
	 */
	private static ContaCorrenteDBTBD contaCorrenteDBTBD=null;
	private ContaCorrenteDBTBD(){
		
	}
	
	/**
	 * The first call creates the instance, and later calls return that same one.
	 */
	public static ContaCorrenteDBTBD getContaCorrenteDBTBD(){
		if (contaCorrenteDBTBD == null) 
			contaCorrenteDBTBD = new ContaCorrenteDBTBD();

		return contaCorrenteDBTBD;
	}
	
	/**
	 * Copies the bank, agency prefix and account number foreign-key columns of the current row
	 * into the ContaCorrente; objetoNegocio must be a ContaCorrente or the cast throws
	 * ClassCastException.
	 */
	public void lerRegistro(Object objetoNegocio, ResultSet rs)
	throws SQLException {
		ContaCorrente contaCorrente = (ContaCorrente) objetoNegocio;
		contaCorrente.setCodigoPessoaBancoRel(rs.getString("codigoPessoaBancoFK"));
		contaCorrente.setcodigoPrefixoAgenciaRel(rs.getString("codigoPrefixoAgenciaFK"));
		contaCorrente.setnumeroContaCorrente(rs.getString("numeroContaCorrenteFK"));
	}


	
	public Vector obterLista(RecebimentoDBT recebimento)
	throws SQLException {
		String vTxtSQL =
				
			"SELECT IdentificadorClienteDBT.codigoPessoaBancoFK, IdentificadorClienteDBT.codigoPrefixoAgenciaFK, IdentificadorClienteDBT.numeroContaCorrenteFK, RelacaoPessoaPlugin.codigoPluginFK, RelacaoPessoaPlugin.codigoPessoaConvenenteFK, IdentificadorClienteDBT.numeroConvenioDBTFK, MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK "+
			"FROM (IdentificadorClienteDBT LEFT JOIN MembroGrupoClienteRecebimento ON (IdentificadorClienteDBT.codigoPessoaFK = MembroGrupoClienteRecebimento.codigoPessoaFK) AND (IdentificadorClienteDBT.codigoIdentificadorFK = MembroGrupoClienteRecebimento.codigoIdentificadorFK) AND (IdentificadorClienteDBT.codigoPessoaIdentificadorFK = MembroGrupoClienteRecebimento.codigoPessoaIdentificadorFK) AND (IdentificadorClienteDBT.numeroIdentificadorFK = MembroGrupoClienteRecebimento.numeroIdentificadorFK)) "+
			"LEFT JOIN RelacaoPessoaPlugin ON IdentificadorClienteDBT.codigoPessoaFK = RelacaoPessoaPlugin.codigoPessoaFK ";
		
				
			ContaCorrente cc= recebimento.getIdentificadorDBT().getContaCorrente();
	
			// Both of these clauses are always added, so this string is never empty and the WHERE
			// part is always emitted.
			String parteRelacionadaSQL = "AND RelacaoPessoaPlugin.codigoPessoaConvenenteFK = '" + escaparAspasSQL(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa()) + "' " +
							   			 "AND RelacaoPessoaPlugin.codigoPluginFK = '" + escaparAspasSQL(ControleAplicacao.getPlugin().getCodigoPlugin()) + "' ";
			
			// Each optional filter is added only when its value is non-null and not blank after
			// trimming, so a value made only of spaces adds no filter.
			if ((cc.getCodigoPessoaBancoRel() != null) && (cc.getCodigoPessoaBancoRel().trim().compareTo("") != 0))
				parteRelacionadaSQL += "AND IdentificadorClienteDBT.codigoPessoaBancoFK = '" + escaparAspasSQL(cc.getCodigoPessoaBancoRel()) + "' ";
			
			if ((cc.getPessoa().getCodigoPessoa() != null) && (cc.getPessoa().getCodigoPessoa().trim().compareTo("") != 0))
				parteRelacionadaSQL += "AND IdentificadorClienteDBT.codigoPessoaFK = '" + escaparAspasSQL(cc.getPessoa().getCodigoPessoa())+ "' ";
			
			if ((cc.getcodigoPrefixoAgenciaRel() != null) && (cc.getcodigoPrefixoAgenciaRel().trim().compareTo("") != 0))
				parteRelacionadaSQL += "AND IdentificadorClienteDBT.codigoPrefixoAgenciaFK  = '" + escaparAspasSQL(cc.getcodigoPrefixoAgenciaRel()) + "' ";
			
			if ((cc.getnumeroContaCorrente() != null) && (cc.getnumeroContaCorrente().trim().compareTo("") != 0))
				parteRelacionadaSQL += "AND IdentificadorClienteDBT.numeroContaCorrenteFK  = '" + escaparAspasSQL(cc.getnumeroContaCorrente()) + "' ";
			// A group code of 0 means no group filter; the code is numeric, so it is appended
			// without quotes.
			if (recebimento.getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().getCodigoGrupoClienteRecebimento() != 0)
         		parteRelacionadaSQL += "AND MembroGrupoClienteRecebimento.codigoGrupoClienteRecebimentoFK="+
         		recebimento.getIdentificadorDBT()
         		.getMembroGrupoRecebimentoDBT()
         		.getGrupo()
         		.getCodigoGrupoClienteRecebimento() 
         		+ " ";
			
			if ((recebimento.getConvenio().getNumeroConvenioDBT() != null) && (recebimento.getConvenio().getNumeroConvenioDBT().trim().compareTo("") != 0))
				parteRelacionadaSQL += "AND IdentificadorClienteDBT.numeroConvenioDBTFK  = '" + escaparAspasSQL(recebimento.getConvenio().getNumeroConvenioDBT()) + "' ";
				
			// substring(4) drops the leading "AND " of the first clause, so "AND
			// RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ..." becomes "where
			// RelacaoPessoaPlugin.codigoPessoaConvenenteFK = ... AND ...".
			if (parteRelacionadaSQL.length() > 0)
				vTxtSQL += " where " + parteRelacionadaSQL.substring(4);	
			

		vTxtSQL += " ORDER BY IdentificadorClienteDBT.numeroContaCorrenteFK";
		return gerarVetor(vTxtSQL);
	}
	
}
