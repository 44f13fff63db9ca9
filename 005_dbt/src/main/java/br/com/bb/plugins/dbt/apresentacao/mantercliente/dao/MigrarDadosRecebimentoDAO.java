/*
 * Reads payer, agreement, identification, debit identifier, group and receipt records over the
 * cached connection for one file path, and maps each row into TO or decorator objects from the TO
 * factory. Some queries bind parameters and others build literals into the SQL. codigoPessoa
 * values are passed through completarAEsquerda with "0" and 7 before matching. Each method closes
 * its own ResultSet and Statement through fechar and leaves the connection open for the next call.
 * Failures are printed and then either swallowed, giving null or an empty list, or rethrown as
 * RuntimeException, depending on the method.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.dao;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificacaoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.string.UtilString;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MigrarDadosRecebimentoDAO  extends BancoAcessDAOAbstrato {
	
	/**
	 * Returns a PessoaTO holding only the code from the first matching row, or null when nothing
	 * matches or the query fails. A non-numeric codigoPessoaFK makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public PessoaTO consultarPessoaPorInscricao(String numeroInscricao) {
		
		String query = "SELECT distinct codigoPessoaFK FROM identificacao WHERE identificacao.numeroIdentificador=?";
		PessoaTO pessoa = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
			
		try {
			// getConexao opens the transaction for caminhoArquivo on first use, so the first query
			// of a DAO also starts it.
			statement = getConexao().prepareStatement(query);
			statement.setString(1, numeroInscricao);
			rs = statement.executeQuery();
			while(rs.next()) {
				pessoa = this.getTOFactory().novoPessoaTO();
				pessoa.setCodigoPessoa(Integer.valueOf(rs.getString("codigoPessoaFK")));
				// Only the first row is used; the break stops the loop.
				break;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, so the statement is closed even after an exception.
			fechar(rs, statement);
		}
		
		return pessoa;
	}
	
	/**
	 * Collects every agreement number for the person in row order. Returns an empty list when
	 * there are none or the query fails.
	 */
	public ArrayList<String> consultarConvenioDoRecebimentoPorPessoa(String codigoPessoa) {
		
		String query = "SELECT numeroConvenioDBT FROM RecebimentoDBT WHERE codigoPessoaIdentificadorFK=?";
		ArrayList<String> lista = new ArrayList<String>(1);
		PreparedStatement statement = null;
		ResultSet rs = null;
			 
		try {			
			statement = getConexao().prepareStatement(query);
			statement.setString(1, codigoPessoa);
			rs = statement.executeQuery();
			while(rs.next()) {
				lista.add(rs.getString("numeroConvenioDBT"));				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			fechar(rs, statement);
		}
		return lista;
	}
	
	
	/**
	 * Builds one decorator per receipt row of the agreement, joining Pessoa through like. Each
	 * decorator is filled with its identifications through a nested query on the same connection
	 * while this ResultSet is still open. SQL errors are rethrown as RuntimeException, so callers
	 * never receive a partial list.
	 */
	public ArrayList<PessoaTODecorator> consultarPessoaRecebimentoPorConvenio(String codigoConvenio) {
                                                                                 
		ResultSet rs = null;
		String qry = "SELECT r.codigoPessoaFK as codigoPessoa, p.textoNome as textoNome," + 
					 "p.textoEndereco as logradouro, p.codigoCEP as cep," + 
					 "p.textoCidade as cidade,p.textoBairro as bairro, p.textoSiglaUFFK as uf," + 
					 " p.codigoTipoPessoaFK as tipoPessoa " +
					 "FROM RecebimentoDBT r, Pessoa p " + 
				 	 "WHERE p.codigoPessoa like r.codigoPessoaFK  AND " + 
					 "r.numeroConvenioDBT=?";
		ArrayList<PessoaTODecorator> lista = new ArrayList<PessoaTODecorator>(1);
		PessoaTODecorator decorator = null;
		PreparedStatement stm = null;
		try {
			stm = getConexao().prepareStatement(qry);
			stm.setString(1, codigoConvenio);
			rs = stm.executeQuery();
			while (rs.next()) {
				decorator = this.getTOFactory().novoPessoaTODecorator();
				// removerPrefixo with "0" is applied before Integer.valueOf, and the resulting
				// code is later passed to consultaIdentificacaoPorCodigoPessoa.
				decorator.setCodigoPessoa(Integer.valueOf(UtilString.removerPrefixo(rs.getString("codigoPessoa"), "0")));
				decorator.setTextoNome(rs.getString("textoNome"));
				decorator.setEndereco(rs.getString("logradouro"));
				decorator.setCep(rs.getString("cep"));
				decorator.setCidade(rs.getString("cidade"));
				decorator.setBairro(rs.getString("bairro"));
				decorator.setUf(rs.getString("uf"));				                        
				// getInt returns 0 for a SQL NULL tipoPessoa.
				decorator.setCodigoTipoPessoa(rs.getInt("tipoPessoa"));
				// Runs a second Statement per row, so N rows mean N extra queries.
				decorator.setIdentificacaoTOs(consultaIdentificacaoPorCodigoPessoa(decorator.getCodigoPessoa()));						
				lista.add(decorator);						
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// Wrapping keeps the SQLException as the cause.
			throw new RuntimeException(e);
		} finally {
			fechar(rs, stm);
		}
		
		return lista;
	}
	
	/**
	 * Loads every identification of the person and maps its document type text to a domain code.
	 * Results go into a HashSet, so entries that IdentificacaoTO considers equal are kept once.
	 */
	private Set<IdentificacaoTO> consultaIdentificacaoPorCodigoPessoa(Integer codigoPessoa) {
                                                        
		String qry = "SELECT numeroIdentificador, codigoIdentificadorFK as tipoDocumento" +
					 " FROM Identificacao " +
				  	 "WHERE codigoPessoaFK like " + "'"+ UtilString.completarAEsquerda(codigoPessoa.toString(), "0", 7)+""+ "'";
		ResultSet rs = null;
		Statement stm = null;
		Set<IdentificacaoTO> colecao = new HashSet<IdentificacaoTO>(1);
				
		try {
			stm = getConexao().createStatement();                                                     
			rs = stm.executeQuery(qry);				
			while (rs.next()) {
				IdentificacaoTODecorator identificacao = this.getTOFactory().novoIdentificacaoTODecorator();
				identificacao.setTextoIdentificador(rs.getString("numeroIdentificador"));
				
				TipoDocumentoTO to = this.getTOFactory().novoTipoDocumentoTO();
				to.setTextoDescricao(rs.getString("tipoDocumento"));
				// Exact, case-sensitive match: "CNPJ" maps to CNPJ_PJ, "CPF" to CPF_PF, and any
				// other text, such as "cpf", falls to REFERENCIA_PJ.
				if (to.getTextoDescricao().equals("CNPJ")) {
					to.setCodigoTipoDocumento(UtilDominioTipoDocumento.CNPJ_PJ);						
				} else if (to.getTextoDescricao().equals("CPF")) {
					to.setCodigoTipoDocumento(UtilDominioTipoDocumento.CPF_PF);						
				} else {
					to.setCodigoTipoDocumento(UtilDominioTipoDocumento.REFERENCIA_PJ);
				}
				identificacao.setTipoDocumentoTO(to);
				// Only the wrapped IdentificacaoTO is stored, not the decorator.
				colecao.add(identificacao.getIdentificacaoTO());				
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			fechar(rs, stm);
		}
		
		return colecao;
	}
	
	private Set<ContaCorrenteClienteTO> consultarContaCorrenteCliente(String codigoPessoa) {
                                                           
		Set<ContaCorrenteClienteTO> colecao = new HashSet<ContaCorrenteClienteTO>(1);
		ContaCorrenteClienteTODecorator decorator = null;
		
		String qry = "SELECT codigoPrefixoAgenciaFK as agencia, numeroContaCorrente as contaCorrente" +
					 " FROM ContaCorrente " +
				  	 "WHERE codigoPessoaFK=?";
		ResultSet rs = null;
		PreparedStatement stm = null;		
		
		try {
			stm = getConexao().prepareStatement(qry);
			stm.setString(1, codigoPessoa);
			rs = stm.executeQuery();			
			
			while (rs.next()) {
				decorator = this.getTOFactory().novoContaCorrenteClienteTODecorator();
				String agencia = UtilString.removerPrefixo(rs.getString("agencia"), "0");
				String digitoVerificadorAgencia = agencia.substring(agencia.length() -1);
				agencia = agencia.substring(0,(agencia.length() -1));
				decorator.setCodigoAgencia(Integer.parseInt(agencia));                           
				decorator.getAgenciaInstituicaoFinanceiraTO().setDigitoVerificadorAgencia(digitoVerificadorAgencia.charAt(0));
				
				String cc = UtilString.removerPrefixo(rs.getString("contaCorrente"), "0");
				
				String digitoVerificadorCC = cc.substring(cc.length() -1);
				cc = cc.substring(0,(cc.length() -1));
				
				decorator.setCodigoContaCorrente(Long.valueOf(cc));
				decorator.setDigitoVerificadorContaCorrente(digitoVerificadorCC.charAt(0));
				decorator.setCodigoInstituicaoFinanceira(1);                                   
				
				colecao.add(decorator.getContaCorrenteClienteTO());			
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return colecao;		
	}
	
	/**
	 * Returns every debit identifier of the person under the agreement. Account and branch columns
	 * are split into number and check digit, and SQL errors are rethrown as RuntimeException.
	 */
	public ArrayList<IdentificadorClienteDebitoTODecorator> consultarIdentificadorDebitoPorClienteEConvenio(Integer codigoConvenio, Integer codigoPessoa) {
		
		IdentificadorClienteDebitoTODecorator dec = null;		
		ArrayList<IdentificadorClienteDebitoTODecorator> lista = new ArrayList<IdentificadorClienteDebitoTODecorator>(1);
		
		String qry = "SELECT numeroConvenioDBTFK as numeroConvenio, numeroIdentificadorFK as textoIdentificadorDebito, " +
					 "numeroContaCorrenteFK as contaCorrente, codigoPrefixoAgenciaFK as agencia, " +
					 "codigoSituacaoIdentificadorFK as codigoSituacaoIdentificador, " +
					 "numeroIdentificadorAntigo as identificadorAnterior, dataUltimaRemessa " + 
					 ",dataRemessaAlteracao,  numeroRemessaAlteracao, textoDescricaoOcorrencia " +
					 ", indicadorImpressao " +
					 "FROM IdentificadorClienteDBT " +
			  		 "WHERE codigoPessoaFK like " + UtilString.completarAEsquerda(codigoPessoa.toString(), "0", 7) 
			  							  + " AND numeroConvenioDBTFK like " + codigoConvenio;		  
		ResultSet rs = null;
		Statement stm = null;
		try {
			stm = getConexao().createStatement();                                                     
			rs = stm.executeQuery(qry);			
			
			while (rs.next()) {
				dec = this.getTOFactory().novoIdentificadorClienteDebitoTODecorator();
				dec.setNumeroConvenio(Integer.valueOf(rs.getString("numeroConvenio")));
				dec.setTextoIdentificadorDebito(rs.getString("textoIdentificadorDebito"));
				// Both helpers take the same column: for "123456" the account becomes 12345 and
				// the check digit "6".
				dec.setCodigoContaCorrenteCliente(Long.valueOf(separaCodigoDoDigitoVerificador(rs.getString("contaCorrente"))));
				dec.setDigitoVerificadorContaCorrente(separaDigitoVerificadorDoCodigo(rs.getString("contaCorrente")));
				dec.setCodigoAgencia(Integer.valueOf(separaCodigoDoDigitoVerificador(rs.getString("agencia"))));
				dec.setDigitoVerificadorAgencia(separaDigitoVerificadorDoCodigo(rs.getString("agencia")));
				dec.setTextoSituacaoIdentificador(rs.getString("codigoSituacaoIdentificador"));
				dec.setTextoIdentificadorAnterior(rs.getString("identificadorAnterior"));
				dec.setDataUltimaRemessa(rs.getDate("dataUltimaRemessa"));
				dec.setDataAlteracaoRemessa(rs.getDate("dataRemessaAlteracao"));
				// getInt yields 0 when numeroRemessaAlteracao is NULL.
				dec.setNumeroAlteracaoRemessa(rs.getInt("numeroRemessaAlteracao"));
				dec.setTextoDescricaoOcorrencia(rs.getString("textoDescricaoOcorrencia"));
				dec.setIndicadorImpressao(rs.getString("indicadorImpressao"));
				
				lista.add(dec);								
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			fechar(rs, stm);
		}
		return lista;
	}
	
	/**
	 * Drops the last character, keeping the number part. An empty string makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private String separaCodigoDoDigitoVerificador(String cc) {
		return cc.substring(0,cc.length()-1);		
	}
	
	/**
	 * Keeps only the last character as the check digit.
	 */
	private String separaDigitoVerificadorDoCodigo(String cc) {
		return cc.substring(cc.length()-1);		
	}
	
	/**
	 * Returns the group from the first matching row only, or null when none matches or the query
	 * fails. Unlike the identifier query, both values are quoted in the SQL.
	 */
	public GrupoClienteRecebimentoTODecorator consultarGrupoClienteRecebimentoPorConvenenteEConvenio(Integer codigoConvenio, Integer codigoPessoa) {
		
		GrupoClienteRecebimentoTODecorator to = null;
		
		String qry = "SELECT numeroConvenioDBTFK as numeroConvenio, codigoPessoaFK as codigoPessoaConvenente, " +
					 " textoDescricao " +
					 "FROM GrupoClienteRecebimento " +
			  		 "WHERE numeroConvenioDBTFK like " + "'" + codigoConvenio + "'" +
					  				" AND codigoPessoaFK like " + "'" + UtilString.completarAEsquerda(codigoPessoa.toString(), "0", 7) + "'";
		ResultSet rs = null;
		Statement stm = null;
		
		try {
			stm = getConexao().createStatement();                                                     
			rs = stm.executeQuery(qry);			
			
			// if, not while, so further matching rows are ignored.
			if(rs.next()) {
				to = this.getTOFactory().novoGrupoClienteRecebimentoTODecorator();
				to.setNumeroConvenio(Integer.parseInt(rs.getString("numeroConvenio")));
				to.setCodigoPessoaConvenente(Integer.parseInt(rs.getString("codigoPessoaConvenente")));
				to.setTextoDescricao(rs.getString("textoDescricao"));
			}
		} catch (SQLException e) {
			// The error is only printed, so a null result can mean either no group or a failed
			// query.
			e.printStackTrace();
		} finally {
			fechar(rs, stm);
		}
		
		return to;		
	}
	
	/**
	 * Although it returns a list, at most one receipt is read because of the if below. The list is
	 * empty when nothing matches or the query fails.
	 */
	public ArrayList<RecebimentoDebitoTODecorator> consultarRecebimentoDebitoPorPessoaConvenioEConvenente(Integer codigoPessoa, Integer codigoConvenio, Integer convenente) {
		
		RecebimentoDebitoTODecorator dec = null;
		ArrayList<RecebimentoDebitoTODecorator> lista = new ArrayList<RecebimentoDebitoTODecorator>(1);
		
		String qry = "SELECT numeroRemessaFK as numeroRemessa, codigoTipoRetornoFK as codigoTipoRetorno, codigoRetornoFK as codigoRetorno,"+
					 "codigoSituacaoRecebimentoFK as codigoSituacaoRecebimento, " + 
					 "data, valor, codigoBancoLiquidacao, codigoPrefixoAgenciaLiquidacao as codigoAgenciaLiquidacao, numeroContaCorrenteLiquidacao , " +
					 "dataDebitoEfetuado, valorDebitoEfetuado, IDRegistro as textoIdentificadorRegistro " +
					 "FROM RecebimentoDBT " +
			  		 "WHERE numeroConvenioDBTFK like " + "'"+codigoConvenio+"'" + " AND codigoPessoaFK like " + "'" + UtilString.completarAEsquerda(codigoPessoa.toString(), "0", 7) + "'"+
					 " AND codigoPessoaIdentificadorFK like " + "'" + convenente + "'";
		ResultSet rs = null;
		Statement stm = null;
		try {
			stm = getConexao().createStatement();                                                     
			rs = stm.executeQuery(qry);
			
			if (rs.next()) {
				dec = this.getTOFactory().novoRecebimentoDebitoTODecorator();
				// When isReferencia rejects the column value, null is stored instead of calling
				// Integer.valueOf. The same applies to codigoRetorno.
				dec.setNumeroRemessa(isReferencia(rs.getString("numeroRemessa")) ? Integer.valueOf(rs.getString("numeroRemessa")) : null);
				dec.setCodigoTipoRetorno(rs.getString("codigoTipoRetorno"));
				dec.setCodigoRetorno(isReferencia(rs.getString("codigoRetorno")) ? Integer.valueOf(rs.getString("codigoRetorno")) : null);               
				dec.setCodigoSituacaoRecebimento(rs.getString("codigoSituacaoRecebimento"));
				dec.setDataRecebimento(rs.getDate("data"));
				dec.setValorRecebimento(rs.getBigDecimal("valor"));
				dec.setCodigoBancoLiquidacao(rs.getString("codigoBancoLiquidacao"));
				dec.setCodigoAgenciaLiquidacao(rs.getString("codigoAgenciaLiquidacao"));
				dec.setContaCorrenteLiquidacao(rs.getString("numeroContaCorrenteLiquidacao"));
				dec.setDataDebito(rs.getDate("dataDebitoEfetuado"));
				dec.setValorDebito(rs.getBigDecimal("valorDebitoEfetuado"));          
				dec.setTextoIdentificadorRegistro(rs.getString("textoIdentificadorRegistro"));
				
				lista.add(dec);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			fechar(rs, stm);
		}
		return lista;
	}
	
	/**
	 * Closes the ResultSet before its Statement, each in its own try, so a failure closing one
	 * still lets the other close. Null arguments are skipped for methods that failed before
	 * creating them.
	 */
	private void fechar(ResultSet rs, Statement stm) {
		try {
			if (rs != null) rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			if (stm != null) stm.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
