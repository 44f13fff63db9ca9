/*
 * Applies one-off schema and configuration upgrades, each identified by an integer code.
 * verificarAtualizacaoNoGAC sends a code to its check-and-apply step and returns what that step
 * reports; codes it does not know yield true. Schema steps read JDBC metadata for a column of
 * table IFC and add the column with ALTER TABLE when it is absent. Configuration steps read and
 * write the shared ConfiguracaoProperties. SQL errors are printed and rethrown as BBException
 * carrying a system-error message.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.controle.JDBCDAOSuport;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilMensagem;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AtualizarBancoDadosDAO extends JDBCDAOSuport {
	
	/**
	 * Settings object fetched when the DAO is built. Of the steps here, only
	 * atualizarEnderecoDeAtualizacaoGAC calls salvaPropriedades after writing.
	 */
	private ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
	
	public AtualizarBancoDadosDAO(){
		// Passes a fixed identifier to JDBCDAOSuport, whose getConexao supplies the connection for
		// every statement in this class.
		super("BDGERAL");
	}
	
	/**
	 * For example, code 1000104 returns true only if INST_PGTO had to be added, and 1000102
	 * returns true only if the stored address was replaced. Any code outside the four cases
	 * returns precisaAtualizar, which is always true.
	 */
	public boolean verificarAtualizacaoNoGAC(int update) throws BBException {
		
		boolean precisaAtualizar = true;
		
		// cada identificador corresponde a uma atualização da base ou da configuração
		switch (update) {			
			case 1000101	:	return precisaCriarTipIfc();
			case 1000102	:	return atualizarEnderecoDeAtualizacaoGAC();
			case 1000103	:	return incluirEnderecoAtualizacaoReceitasDARF();
			case 1000104	:   return precisaCriarINST_PGTOTabelaIFC();
		
		}
		
		return precisaAtualizar;
		
	}

	
	/**
	 * Returns true when the getter completes without throwing. If it throws NullPointerException,
	 * a default address is set in memory and false is returned; other exceptions propagate.
	 */
	private boolean incluirEnderecoAtualizacaoReceitasDARF() throws BBException {
		
		boolean atualizado = false;
		
		String url = "";
		
		try{
			url = config.getUrlAtualizarReceitasDarf();
			atualizado = true;
		}catch(NullPointerException e){
			// propriedade ausente: define o endereço padrão
			config.setUrlAtualizarReceitasDARF("www14.plugins-host.example/office/plugins/darf/");
		}
		
		return atualizado;
	}


	/**
	 * The comparison is by substring, so any stored value that contains the expected text counts
	 * as current. Otherwise the value is replaced and saved, and true is returned.
	 * getUrlAtualizarGac must not return null, or contains throws NullPointerException.
	 */
	private boolean atualizarEnderecoDeAtualizacaoGAC() throws BBException {
		boolean atualizado = false;
				
		if(!config.getUrlAtualizarGac().contains("www.apps-host.example/aplicativos")){
			config.setUrlAtualizarGac("www.apps-host.example/aplicativos");
			config.salvaPropriedades();
			atualizado = true;
		}
		
		return atualizado;
	}	
	
	/**
	 * Returns true when at least one IFC row has a null TIP_IFC; only the first row is read.
	 */
	private boolean verificarInstituicaoFinanceiraSemTipIfc() throws BBException {
		
		String sql = "SELECT * FROM IFC " +
						"WHERE " +
							"TIP_IFC IS NULL";
		
		try {
			
			Statement stmt = getConexao().createStatement();		
			ResultSet rs = stmt.executeQuery(sql);
			
			return rs.next();
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}
	
	/**
	 * Fills TIP_IFC with the fixed value "COMPE" on every row where it is null; rows that already
	 * have a value are left untouched.
	 */
	private void preencheCodTipIfc() throws BBException {
		
		String sql = "UPDATE IFC SET " +
							"TIP_IFC = ? " +
						 	"WHERE " +
						 		"TIP_IFC IS NULL";

		try {

			PreparedStatement pstmt = getConexao().prepareStatement(sql);
					
			pstmt.setString(1, "COMPE");
			
			processaStatement(pstmt, sql);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}	
	}
		
	/**
	 * Subclasses can override how the update is run. The logged text shows the SQL with its
	 * placeholder, not the bound value.
	 */
	protected void processaStatement(PreparedStatement pstmt, String sql) throws SQLException	{
		
		pstmt.executeUpdate();
		System.out.println("[Atualização da base de dados] " + sql);
	}
	
	/**
	 * Only code 1000101 has an effect: it fills missing TIP_IFC values, and it skips the UPDATE
	 * when the SELECT finds no null rows. Every other code is ignored.
	 */
	public void atualizarGAC(int idAtualizacao) throws BBException 
	{	
		switch (idAtualizacao) {
			case 1000101 	: 
				if (verificarInstituicaoFinanceiraSemTipIfc()) {
					preencheCodTipIfc();
				}
				break;
		}
	}
	
	private void criarTipIfc() throws BBException {
		
		String sql = "ALTER TABLE IFC ADD TIP_IFC VARCHAR(5)";
		
		try {
			
			Statement stmt = getConexao().createStatement();
			stmt.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}
	
	/**
	 * Returns false when the column exists and true after creating it. The finally block runs
	 * atualizarGAC(1000101) on every exit, including on exception, so null TIP_IFC rows get filled
	 * even when the column was already there. An exception thrown in finally replaces one thrown
	 * in try.
	 */
	private boolean precisaCriarTipIfc() throws BBException {
		try {
			
			DatabaseMetaData dbmd = getConexao().getMetaData();
			ResultSet columns =	dbmd.getColumns(null, null, "IFC", "TIP_IFC");
			
				// Any metadata row for IFC.TIP_IFC means the column is present.
				if (columns.next()) return false;
				
				criarTipIfc();
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}finally{
			atualizarGAC(1000101);
		}
		return true;
	}
	
	/**
	 * Same metadata check as precisaCriarTipIfc, but no data update follows the ALTER, so existing
	 * rows are not filled in.
	 */
	private boolean precisaCriarINST_PGTOTabelaIFC() throws BBException {
		try {
			
			DatabaseMetaData dbmd = getConexao().getMetaData();
			ResultSet columns =	dbmd.getColumns(null, null, "IFC", "INST_PGTO");
			
			if (columns.next()) return false;
				
			incluirCampoINST_PGTOTabelaIFC();
			return true;
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}
	
	/**
	 * Adds a one-character column. It is only reached after the metadata lookup finds INST_PGTO
	 * absent.
	 */
	private void incluirCampoINST_PGTOTabelaIFC() throws BBException{
		
		String sql = "ALTER TABLE IFC ADD INST_PGTO CHAR(1)";
		
		try {
			
			Statement stmt = getConexao().createStatement();
			stmt.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}
}
