/*
 * Reads and writes rows of the SERVICOS table through the connection and helpers inherited from
 * JDBCDAOSuport. Each row describes one package keyed by TX_IDFR_SRVC: its versions, size, file
 * name, package date, installing user and download date, plus the package bytes in BLB_PKGE.
 * gravarServico inserts or updates the metadata, and gravarCampoBLOB then fills the bytes, so a
 * row must exist before its bytes are written. The two salvarAplicacoes methods run that pair for
 * each application inside one transaction on the shared connection. SQL failures reach callers as
 * BBException carrying a system-error message.
 */
package br.com.bb.plugins.gac.integracao.dao.controle;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.infra.util.UtilLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class ServicoControleDAO extends JDBCDAOSuport {
	
	/**
	 * Hands the name "BDCONTROLE" to the base class, and every statement in this class is prepared
	 * on the connection that base class returns.
	 */
	public ServicoControleDAO(){
		super("BDCONTROLE");
	}

	/**
	 * Returns null when no row has this key; otherwise only the first row is read and each column
	 * is mapped onto the TO through the base-class getters. BLB_PKGE is not selected, so the
	 * package bytes are not loaded here.
	 */
	public ServicoControleTO consultarServico(String nomePacote) throws BBException {
		ServicoControleTO servicoControle = null;
		String s_sql = "SELECT TX_IDFR_SRVC, TX_DCR, TX_VSR, TX_VSR_MIN, NR_TAM_PKGE, " +
				"TX_NM_PKGE, DT_PKGE, TX_USU, DT_DLOD FROM SERVICOS WHERE TX_IDFR_SRVC=?";
		PreparedStatement pstmt = null;
		try {
			pstmt = getConexao().prepareStatement(s_sql);	
			pstmt.setString(1, nomePacote);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				servicoControle = new ServicoControleTO();
				servicoControle.setNomePacote(getStringFromResultSet(rs, "TX_IDFR_SRVC"));
				servicoControle.setDescricaoPacote(getStringFromResultSet(rs, "TX_DCR"));
				servicoControle.setVersaoPacote(getStringFromResultSet(rs, "TX_VSR"));
				servicoControle.setVersaoMinimaGAC(getStringFromResultSet(rs, "TX_VSR_MIN"));
				servicoControle.setTamanhoPacote(getLongFromResultSet(rs, "NR_TAM_PKGE"));
				servicoControle.setNomeFisicoPacote(getStringFromResultSet(rs, "TX_NM_PKGE"));
				servicoControle.setDataPacote(getDateFromResultSet(rs, "DT_PKGE"));
				servicoControle.setNomeUsuarioInstalador(getStringFromResultSet(rs, "TX_USU"));
				servicoControle.setDataDownload(getDateFromResultSet(rs, "DT_DLOD"));
			}
		}   
		 catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} finally {
			// Runs in finally, so the statement is closed after a failed query as well as after a
			// successful one.
			fecharComando(pstmt);
		}
		return servicoControle;
	}
	
	/**
	 * Looks up the key first and then picks UPDATE or INSERT. Both statements list the key as the
	 * ninth parameter, so one block of bindings serves both. For example, the first save of a key
	 * inserts a row and a later save of the same key overwrites its metadata. BLB_PKGE is never
	 * touched here.
	 */
	public void gravarServico(ServicoControleTO servico) throws BBException {
		String s_sql = "SELECT TX_IDFR_SRVC FROM SERVICOS WHERE TX_IDFR_SRVC=?";
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;
		try {
			pstmt = getConexao().prepareStatement(s_sql);			
			pstmt.setString(1, servico.getNomePacote());
			ResultSet rs = pstmt.executeQuery();
			
			if (rs.next()) {
				s_sql = "UPDATE SERVICOS SET TX_DCR=?, TX_VSR=?, TX_VSR_MIN=?, NR_TAM_PKGE=?, " +
						"TX_NM_PKGE=?, DT_PKGE=?, TX_USU=?, DT_DLOD=? WHERE TX_IDFR_SRVC=?";
			} else {
				s_sql = "INSERT INTO SERVICOS (TX_DCR, TX_VSR, TX_VSR_MIN, NR_TAM_PKGE, TX_NM_PKGE, " +
						"DT_PKGE, TX_USU, DT_DLOD, TX_IDFR_SRVC) VALUES (?, ?, ?, ?, ?, ? ,?, ?, ?)";
			}
			
			pstmt2 = getConexao().prepareStatement(s_sql);			
			pstmt2.setString(1, servico.getDescricaoPacote());
			pstmt2.setString(2, UtilString.removerCaracteres(servico.getVersaoPacote()));
			pstmt2.setString(3, UtilString.removerCaracteres(servico.getVersaoMinimaGAC()));
			pstmt2.setLong(4, servico.getTamanhoPacote());
			pstmt2.setString(5, servico.getNomeFisicoPacote());
			// A missing package date is stored as SQL NULL. Otherwise the date is rebuilt as
			// java.sql.Date from its millisecond value.
			if(servico.getDataPacote() == null){
				pstmt2.setDate(6, null);
			} else {
				pstmt2.setDate(6, new Date(servico.getDataPacote().getTime()));
			}
			pstmt2.setString(7, servico.getNomeUsuarioInstalador());
			// DT_DLOD is stamped with the current time on every save, and any dataDownload held by
			// the TO is ignored.
			pstmt2.setDate(8, new Date(new java.util.Date().getTime()));
			pstmt2.setString(9, servico.getNomePacote());		
			pstmt2.executeUpdate();
						
			
		}   
		 catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} finally {
			fecharComando(pstmt);
			fecharComando(pstmt2);
		}
	}
	
	/**
	 * Returns null both when no row matches and when the column is SQL NULL, because getBytes
	 * returns null for NULL. The whole package is held in memory.
	 */
	public byte[] lerCampoBLOB(String nomePacote) throws BBException{
		byte[] returndata = null;
		try {
			
			String sql = "SELECT BLB_PKGE FROM SERVICOS WHERE TX_IDFR_SRVC=?";
			PreparedStatement sment = getConexao().prepareStatement(sql);
			sment.setString(1, nomePacote);
			ResultSet rs = sment.executeQuery();
			if(rs.next()) {
				returndata = rs.getBytes("BLB_PKGE");				
			}
			rs.close();
			sment.close();
		} catch (SQLException e) {			
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
		return returndata;
	}

	/**
	 * Only updates an existing row, so gravarServico must have run for this key first. With no
	 * matching row the UPDATE affects zero rows and no error is raised. tamanhoArquivo tells the
	 * driver how many bytes to read from the stream.
	 */
	public void gravarCampoBLOB(String nomePacote, FileInputStream inputStream, 
			int tamanhoArquivo) throws BBException{
		
		try {
			String s_sql = "UPDATE SERVICOS SET BLB_PKGE=? WHERE TX_IDFR_SRVC=?";
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setBinaryStream(1, inputStream,tamanhoArquivo);
			pstmt.setString(2, nomePacote);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
		
	}
	
	/**
	 * Removes the metadata and the package bytes together, since both live in the same row. A key
	 * with no row simply deletes nothing.
	 */
	public void deletarServico(String nomePacote) throws BBException {
		try {
			String s_sql = "DELETE FROM SERVICOS WHERE SERVICOS.TX_IDFR_SRVC=?";
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, nomePacote);
			pstmt.executeUpdate();
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}
	
	/**
	 * Returns an empty list, never null, when the table has no rows. As in consultarServico, the
	 * package bytes are left out.
	 */
	public List<ServicoControleTO> consultarServicos() throws BBException {	
		
		List<ServicoControleTO> servicos = new ArrayList<ServicoControleTO>();		
		String s_sql = "SELECT TX_IDFR_SRVC, TX_DCR, TX_VSR, TX_VSR_MIN, NR_TAM_PKGE, " +
					"TX_NM_PKGE, DT_PKGE, TX_USU, DT_DLOD FROM SERVICOS ";
		Statement sment = null;
		try {
			// A plain Statement is enough here because the query takes no parameters.
			sment = getConexao().createStatement();
			ResultSet rs = sment.executeQuery(s_sql);
			
			while (rs.next()) {
				ServicoControleTO servico = new ServicoControleTO();
				servico.setNomePacote(getStringFromResultSet(rs, "TX_IDFR_SRVC"));
				servico.setDescricaoPacote(getStringFromResultSet(rs, "TX_DCR"));
				servico.setVersaoPacote(getStringFromResultSet(rs, "TX_VSR"));
				servico.setVersaoMinimaGAC(getStringFromResultSet(rs, "TX_VSR_MIN"));
				servico.setTamanhoPacote(getLongFromResultSet(rs, "NR_TAM_PKGE"));
				servico.setNomeFisicoPacote(getStringFromResultSet(rs, "TX_NM_PKGE"));
				servico.setDataPacote(getDateFromResultSet(rs, "DT_PKGE"));
				servico.setNomeUsuarioInstalador(getStringFromResultSet(rs, "TX_USU"));
				servico.setDataDownload(getDateFromResultSet(rs, "DT_DLOD"));
				
				servicos.add(servico);				
			}			
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} finally {
			fecharComando(sment);
		}
		return servicos;
	}
	
	/**
	 * Checks for the table by the name "SERVICOS" through the base class.
	 */
	public boolean testarExistenciaTabela() throws BBException {
		return super.testarExistenciaTabela("SERVICOS");
	}

	/**
	 * Stores each updated and installed application as a row plus its package file, all in one
	 * transaction. Files are read from pastaTemp under each item's jar name, so they must already
	 * be there. On any error it rolls back, turns auto-commit back on and throws.
	 */
	public void salvarAplicacoes(List aplicativosAtualizados,
			List aplicativosInstalados, String pastaTemp) throws BBException{
		try{
						
			// Turning auto-commit off makes every gravarServico and gravarCampoBLOB call below
			// part of one transaction, until the commit or the rollback in the catch blocks.
			getConexao().setAutoCommit(false);
			
			Iterator iter = aplicativosAtualizados.iterator();
			AplicativoDisponivelAtualizacaoBO aplicativo;
			while(iter.hasNext()){
				// Each element is cast to AplicativoDisponivelAtualizacaoBO, so an element of any
				// other type fails with ClassCastException. That exception is not caught here, so
				// no rollback is done for it.
				aplicativo = (AplicativoDisponivelAtualizacaoBO)iter.next();
				
				ServicoControleTO servicoControleTO = new ServicoControleTO();
				servicoControleTO.setNomePacote(aplicativo.getCodigo());
				servicoControleTO.setDescricaoPacote(aplicativo.getAplicativo());
				servicoControleTO.setVersaoPacote(aplicativo.getVersaodisponivel());
				servicoControleTO.setVersaoMinimaGAC(aplicativo.getVersaominimagac());
				servicoControleTO.setNomeFisicoPacote(aplicativo.getNomejar());
				servicoControleTO.setTamanhoPacote(aplicativo.getTamanho());
				// The installer name comes from the main frame's bottom panel, so the frame
				// singleton must already be set up when this runs.
				servicoControleTO.setNomeUsuarioInstalador(FramePrincipal.getInstance().getPanelInferior().getUsuario());
				
				// Updated items set no package date, so gravarServico writes SQL NULL into DT_PKGE
				// for them, replacing any earlier value.
				gravarServico(servicoControleTO);
				
				String nomeArquivo = pastaTemp + File.separator + aplicativo.getNomejar();
				File arquivo = new File(nomeArquivo);
				FileInputStream inputStream = new FileInputStream(arquivo);
				
				// The size is narrowed from long to int because this setBinaryStream overload
				// takes an int length.
				gravarCampoBLOB(aplicativo.getCodigo(), inputStream, ((int)aplicativo.getTamanho()));				
			}
			
			Iterator iterInstalados = aplicativosInstalados.iterator();
			AplicativoDisponivelInstalacaoBO aplicativoInstalado;
			while (iterInstalados.hasNext()){
				aplicativoInstalado = (AplicativoDisponivelInstalacaoBO)iterInstalados.next();
				
				ServicoControleTO servicoControleTO = new ServicoControleTO();
				servicoControleTO.setNomePacote(aplicativoInstalado.getCodigo());				
				// converteData yields null for any date string that is not exactly 10 characters
				// long, and that null is then stored as SQL NULL.
				servicoControleTO.setDataPacote(converteData(aplicativoInstalado.getDatapacote()));
				servicoControleTO.setDescricaoPacote(aplicativoInstalado.getAplicativo());
				servicoControleTO.setVersaoPacote(aplicativoInstalado.getVersao());
				servicoControleTO.setVersaoMinimaGAC(aplicativoInstalado.getVersaominimagac());
				servicoControleTO.setNomeFisicoPacote(aplicativoInstalado.getNomejar());
				servicoControleTO.setTamanhoPacote(aplicativoInstalado.getTamanho());
				servicoControleTO.setNomeUsuarioInstalador(FramePrincipal.getInstance().getPanelInferior().getUsuario());
				
				gravarServico(servicoControleTO);
				
				String nomeArquivo = pastaTemp + "/" + aplicativoInstalado.getNomejar();
				File arquivo = new File(nomeArquivo);
				FileInputStream inputStream = new FileInputStream(arquivo);
				
				gravarCampoBLOB(aplicativoInstalado.getCodigo(), inputStream, ((int)aplicativoInstalado.getTamanho()));
			}
			
			// Auto-commit is set back to true after the commit, or after the rollback on error.
			getConexao().commit();
			getConexao().setAutoCommit(true);
		} catch (SQLException e){
			e.printStackTrace();
			desfazerTransacao();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			desfazerTransacao();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} catch (BBException e) {
			desfazerTransacao();
			throw e;
		}
		
	}
	
	/**
	 * Follows the same flow as the three-argument method, but only for installation items, each of
	 * which carries a package date.
	 */
	public void salvarAplicacoes(List<AplicativoDisponivelInstalacaoBO> aplicativosInstalar, String pastaTemp) throws BBException{
		try{
						
			getConexao().setAutoCommit(false);
			
			Iterator iter = aplicativosInstalar.iterator();
			AplicativoDisponivelInstalacaoBO aplicativo;
			while(iter.hasNext()){
				aplicativo = (AplicativoDisponivelInstalacaoBO)iter.next();
								
				ServicoControleTO servicoControleTO = new ServicoControleTO();
				servicoControleTO.setNomePacote(aplicativo.getCodigo());
				servicoControleTO.setDataPacote(converteData(aplicativo.getDatapacote()));
				servicoControleTO.setDescricaoPacote(aplicativo.getAplicativo());
				servicoControleTO.setVersaoPacote(aplicativo.getVersao());
				servicoControleTO.setVersaoMinimaGAC(aplicativo.getVersaominimagac());
				servicoControleTO.setNomeFisicoPacote(aplicativo.getNomejar());
				servicoControleTO.setTamanhoPacote(aplicativo.getTamanho());
				servicoControleTO.setNomeUsuarioInstalador(FramePrincipal.getInstance().getPanelInferior().getUsuario());
				
				gravarServico(servicoControleTO);
				
				String nomeArquivo = pastaTemp + "/" + aplicativo.getNomejar();
				File arquivo = new File(nomeArquivo);
				FileInputStream inputStream = new FileInputStream(arquivo);
				
				gravarCampoBLOB(aplicativo.getCodigo(), inputStream, ((int)aplicativo.getTamanho()));			
			}
			
			getConexao().commit();
			getConexao().setAutoCommit(true);
		} catch (SQLException e){
			e.printStackTrace();
			desfazerTransacao();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			desfazerTransacao();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} catch (BBException e) {
			desfazerTransacao();
			throw e;
		}
		
	}


	/**
	 * Needs exactly 10 characters, then splits on "/" and reads the first three parts as day,
	 * month and year. A null argument throws NullPointerException, and a part that is not a number
	 * throws NumberFormatException.
	 */
	private java.util.Date converteData(String dataPacote) {
		java.util.Date retorno = null;
		
		// formato dd/mm/yyyy
		if(dataPacote.length() == 10){
			int i = 0;
			int dia = 0;
			int mes = 0;
			int ano = 0;
			for (String valor : dataPacote.split("/")) {
				System.out.println(valor);
				if (i == 0) {
					dia = new Integer(valor);
				} else if (i == 1) {
					mes = new Integer(valor);
				} else if (i == 2){
					ano = new Integer(valor);
				}
				i = i + 1;
			}
			
			// If any part is zero, or fewer than three parts were found, the method returns null
			// instead of a date.
			if((dia != 0) && (mes != 0) && (ano != 0)){
				// The calendar starts at the current instant, so only year, month and day are
				// replaced and the time of day keeps the current clock time. The month is reduced
				// by 1 because Calendar months count from 0. The calendar is lenient by default,
				// so an out-of-range day rolls into the next month.
				Calendar data = new GregorianCalendar();
				data.set(ano, mes - 1, dia);
				System.out.println(data.getTime());
				retorno = data.getTime();
			}
		}
		return retorno;
	}

	/**
	 * Reports only whether the base class hands back a non-null connection from getConexao(false).
	 * A BBException is logged at debug level and turned into false, so this check does not throw
	 * that exception.
	 */
	public boolean testarConexaoBancoDados() throws BBException {
		try {
			Connection conexao = getConexao(false);
			if(conexao != null){
				return true;
			}
		} catch (BBException e) {			
			UtilLog.getLog().debug(e);
		}
		return false;
	}
}
