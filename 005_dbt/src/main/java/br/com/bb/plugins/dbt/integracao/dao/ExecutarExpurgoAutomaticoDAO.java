/*
 * JDBC data access for purging debit receipts, on the data source named in the constructor.
 * consultaNumeroDiasRetencaoDados reads the retention day count from the SRVC row,
 * consultaRecebimentosParaExpurgo loads every receipt number and date from RCBT_DEB, and
 * expurgaListaDeRecebimentos deletes the given receipts one at a time. atualizaDataUltimaExclusao
 * then stamps the current date as the last exclusion on the SRVC row named by nomeModulo. No date
 * filtering happens here, so which receipts to pass for deletion is decided by the caller. Every
 * SQLException is printed and rethrown as BBException carrying the system-error message.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.controle.JDBCDAOSuport;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ExecutarExpurgoAutomaticoDAO extends JDBCDAOSuport {

	public ExecutarExpurgoAutomaticoDAO(){
		// Define, primeiro,  o nome do DataSource
		super("BDGERAL");
		//define o nome do módulo = DBT
		setNomeModulo("DBT");

	}
	/**
	 * consultaRecebimentosParaExpurgo appends to this list and returns this same object, which
	 * getRecebimentos also exposes and setRecebimentos can replace.
	 */
	private List<RecebimentoDebitoTO> recebimentos = new ArrayList<RecebimentoDebitoTO>();
	private int dias;
	private String nomeModulo;
	
	public int consultaNumeroDiasRetencaoDados() throws BBException{

		// Starts at 0, so a missing SRVC row yields 0; if several rows match, the value from the
		// last row read is kept.
		int dias = 0;
		String s_sql = "select * from SRVC where TX_IDFR_SRVC = ?";

		try {
			PreparedStatement pstm = getConexao().prepareStatement(s_sql);
			// The service id here is the literal "DBT", while atualizaDataUltimaExclusao uses
			// nomeModulo, which the constructor sets to the same value.
			pstm.setString(1, "DBT");
			ResultSet rs = pstm.executeQuery();

			while(rs.next()){
				dias = rs.getInt("NR_DD_RTC_DADO");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));

		}

		return dias;
	}
	public Collection<RecebimentoDebitoTO> consultaRecebimentosParaExpurgo() throws BBException{

		// Every row of RCBT_DEB is read, with no condition on the receipt date.
		String s_sql = "select NR_RCBT, DT_RCBT from RCBT_DEB";	
		RecebimentoDebitoTO to ;

		PreparedStatement pstm;
		try {
			pstm = getConexao().prepareStatement(s_sql);
			ResultSet rs = pstm.executeQuery();

			while (rs.next()){
				to = new RecebimentoDebitoTO();
				to.setNumeroRecebimento(rs.getInt("NR_RCBT"));
				to.setDataRecebimento(rs.getDate("DT_RCBT"));
				recebimentos.add(to);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));

		}


		return recebimentos;
	}
	public void atualizaDataUltimaExclusao() throws BBException{
		
		String s_sql = "update SRVC set DT_EXEA_ULT_EXCL = ? WHERE TX_IDFR_SRVC = ?";
		Date agora = new Date();	
		try{
			PreparedStatement pstm = getConexao().prepareStatement(s_sql);
			// The current time is bound through setDate as a java.sql.Date converted from the new
			// Date.
			pstm.setDate(1, UtilConversorDeData.converterParaSqlDate(agora));
			pstm.setString(2, getNomeModulo());
			pstm.executeUpdate();
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}

	}
	public int expurgaListaDeRecebimentos(Collection<RecebimentoDebitoTO> lista) throws BBException{
	
		int ret =0;	
		String s_sql = "delete from RCBT_DEB where NR_RCBT = ?";
		try {
			// One prepared statement is reused for every receipt in the list.
			PreparedStatement pstm = getConexao().prepareStatement(s_sql);
			
			for (RecebimentoDebitoTO rcbt : lista){
				pstm.setInt(1,rcbt.getNumeroRecebimento());
				// The return value sums the row counts, so three receipts of which one no longer
				// exists give 2; an empty list returns 0 without touching the table.
				ret += pstm.executeUpdate();
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		
		}
		return ret;
	}
	public List<RecebimentoDebitoTO> getRecebimentos() {
		return recebimentos;
	}
	public void setRecebimentos(List<RecebimentoDebitoTO> recebimentos) {
		this.recebimentos = recebimentos;
	}
	public String getNomeModulo() {
		return nomeModulo;
	}

	public void setNomeModulo(String nomeModulo) {
		this.nomeModulo = nomeModulo;
	}
}
