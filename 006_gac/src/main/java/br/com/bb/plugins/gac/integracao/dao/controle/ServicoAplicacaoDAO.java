/*
 * Reads and writes rows of the SRVC table and its SRVC_CVNT link table through the connection
 * inherited from JDBCDAOSuport, copying SRVC columns to and from ServicoAplicacaoTO field by
 * field. Lookups by TX_IDFR_SRVC return one transfer object or null, the list query maps every
 * row, and gravarServico first checks whether the id exists to choose between UPDATE and INSERT.
 * The installation-state queries filter IN_EST_ITLC by "T" or "V", and their list variants return
 * a single "GAC" entry when SRVC does not exist yet. The remaining methods build ALTER TABLE and
 * ALTER INDEX text from their arguments to change the schema. The instance methods that run SQL
 * themselves turn an SQLException into a BBException carrying the text from UtilMensagem.
 */
package br.com.bb.plugins.gac.integracao.dao.controle;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.util.UtilMensagem;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each query here works on whatever connection getConexao returns, so the statements run inside
 * that connection's current transaction settings.
 */
public class ServicoAplicacaoDAO extends JDBCDAOSuport {

	public ServicoAplicacaoDAO() {
		// Every instance passes the same fixed argument to the parent constructor, so no caller
		// can choose it.
		super("BDGERAL");
	}

	/**
	 * Standalone entry point that creates the AUD table on the database at the URL set below, with
	 * no other method of this class involved.
	 */
	public static void main(String[] args) {
		String s_sql = "CREATE TABLE AUD (TX_CD_OPC_MENU CHAR(4) NOT NULL, TX_CD_TRAN CHAR(20) NOT NULL, NR_AUD INTEGER NOT NULL, NR_IDFR_USU INTEGER NOT NULL, TX_IDFR_SRVC CHAR(4) NOT NULL, DT_HH_AUD DATE)";
		ServicoAplicacaoDAO  servicoAplicacaoDAO = new ServicoAplicacaoDAO();
		servicoAplicacaoDAO.setUrlbanco("jdbc:firebirdsql:localhost/3050:C:/TESTE2.GBD");
		try {
			// Auto-commit is turned off so the CREATE TABLE only becomes permanent at the explicit
			// commit, then switched back on for later users of the connection.
			servicoAplicacaoDAO.getConexao().setAutoCommit(false);
			servicoAplicacaoDAO.executarQuery(s_sql);
			servicoAplicacaoDAO.getConexao().commit();
			servicoAplicacaoDAO.getConexao().setAutoCommit(true);
		} catch (BBException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the map's values are used and its keys are ignored, so each ServicoTO updates the SRVC
	 * row whose TX_IDFR_SRVC matches its own identifier; an empty map runs no statement at all.
	 */
	public void atualizarExpurgo(HashMap<String, ServicoTO> lista) throws BBException {
		String s_sql = "UPDATE SRVC SET NR_DD_RTC_DADO = ?, NR_FRQ_EXCL = ? WHERE TX_IDFR_SRVC = ?";
		try {
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			// One prepared statement is reused for every value, with its three parameters rebound
			// before each executeUpdate.
			for (ServicoTO plugin : lista.values()) {
				pstmt.setInt(1, plugin.getNumeroDiasRetencaoDados());
				pstmt.setInt(2, plugin.getNumeroFrequenciaExpurgo());
				pstmt.setString(3, plugin.getTextoIdentificadorServico());
				// A service whose identifier has no SRVC row updates zero rows without any error.
				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}
	
	/**
	 * Returns null when no SRVC row has the given TX_IDFR_SRVC, otherwise a transfer object filled
	 * from the first matching row.
	 */
	public ServicoAplicacaoTO consultarServico(String nomeModulo)
			throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = null;
		String s_sql = "SELECT TX_IDFR_SRVC, TX_NM, TX_DCR, TX_VRS, TX_VRS_BASE_DADO, DT_ITLC,"
				+ "IN_EST_CFG_SRVC, IN_MIGR_DADO, DT_MIGR_DADO, IN_PRMO_EXEA, IN_EST_ITLC, "
				+ "NR_FRQ_EXCL, DT_EXEA_ULT_EXCL, NR_DD_RTC_DADO, IN_ASS_DGTL, IN_EST_SRVC, NR_IDFR_USU_ITLC, CD_TIP_SGM"
				+ " FROM SRVC WHERE TX_IDFR_SRVC=?";
		PreparedStatement pstmt = null;
		try {
			pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, nomeModulo);
			ResultSet rs = pstmt.executeQuery();
			// Only the first row is read; the transfer object stays null when the result set is
			// empty.
			if (rs.next()) {
				servicoAplicacaoTO = new ServicoAplicacaoTO();
				servicoAplicacaoTO
						.setTextoIdentificadorServico(getStringFromResultSet(
								rs, "TX_IDFR_SRVC"));
				servicoAplicacaoTO.setTextoNome(getStringFromResultSet(rs,
						"TX_NM"));
				servicoAplicacaoTO.setTextoDescricao(getStringFromResultSet(rs,
						"TX_DCR"));
				servicoAplicacaoTO.setTextoVersao(getStringFromResultSet(rs,
						"TX_VRS"));
				servicoAplicacaoTO
						.setTextoVersaoBaseDados(getStringFromResultSet(rs,
								"TX_VRS_BASE_DADO"));
				servicoAplicacaoTO.setDataInstalacao(getDateFromResultSet(rs,
						"DT_ITLC"));
				servicoAplicacaoTO
						.setIndicadorEstadoConfiguracaoServico(getStringFromResultSet(
								rs, "IN_EST_CFG_SRVC"));
				servicoAplicacaoTO
						.setIndicadorMigracaoDados(getStringFromResultSet(rs,
								"IN_MIGR_DADO"));
				servicoAplicacaoTO
						.setDataMigracaoDados(getDateFromResultSet(rs,
								"DT_MIGR_DADO"));
				servicoAplicacaoTO
						.setIndicadorPrimeiraExecucao(getStringFromResultSet(
								rs, "IN_PRMO_EXEA"));
				servicoAplicacaoTO
						.setIndicadorEstadoInstalacao(getStringFromResultSet(
								rs, "IN_EST_ITLC"));
				servicoAplicacaoTO
						.setNumeroFrequenciaExpurgo(getIntFromResultSet(rs,
								"NR_FRQ_EXCL"));
				servicoAplicacaoTO.setDataExecucaoUltimoExpurgo(getDateFromResultSet(
								rs, "DT_EXEA_ULT_EXCL"));
				servicoAplicacaoTO
						.setNumeroDiasRetencaoDados(getIntFromResultSet(rs,
								"NR_DD_RTC_DADO"));
				servicoAplicacaoTO
						.setIndicadorAssinaturaDigital(getStringFromResultSet(
								rs, "IN_ASS_DGTL"));
				servicoAplicacaoTO
						.setIndicadorEstadoServico(getStringFromResultSet(rs,
								"IN_EST_SRVC"));
				// CD_TIP_SGM and NR_IDFR_USU_ITLC are selected and copied only here, not in
				// consultarServicos.
				servicoAplicacaoTO.setCodigoTipoSegmento(getIntFromResultSet(
						rs, "CD_TIP_SGM"));
				servicoAplicacaoTO
						.setNumeroIdentificadorUsuarioInstalador(getIntFromResultSet(
								rs, "NR_IDFR_USU_ITLC"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		} finally {
			// The statement is closed on both the normal and the exception path.
			fecharComando(pstmt);
		}
		return servicoAplicacaoTO;
	}

	/**
	 * Writes one service as an upsert keyed by TX_IDFR_SRVC: an existing row is updated, otherwise
	 * a new row is inserted.
	 */
	public void gravarServico(ServicoAplicacaoTO servicoAplicacaoTO)
			throws BBException {
		String s_sql = "SELECT TX_IDFR_SRVC FROM SRVC WHERE TX_IDFR_SRVC=?";
		PreparedStatement pstmt = null;
		try {
			pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, servicoAplicacaoTO
					.getTextoIdentificadorServico());
			ResultSet rs = pstmt.executeQuery();
			// The choice between UPDATE and INSERT rests only on whether this SELECT finds a row
			// for the identifier.
			if (rs.next()) {
				// TX_IDFR_SRVC is the last placeholder here (the WHERE key), matching its position
				// as the 18th column in the INSERT below, so one set of bindings serves both
				// statements.
				s_sql = "UPDATE SRVC SET TX_NM=?, TX_DCR=?, TX_VRS=?, TX_VRS_BASE_DADO=?, DT_ITLC=?, IN_EST_CFG_SRVC=?, IN_MIGR_DADO=?, DT_MIGR_DADO=?,"
						+ " IN_PRMO_EXEA=?, IN_EST_ITLC=?, NR_FRQ_EXCL=?, DT_EXEA_ULT_EXCL=?, NR_DD_RTC_DADO=?, IN_ASS_DGTL=?, IN_EST_SRVC=?, CD_TIP_SGM=?, "
						+ "NR_IDFR_USU_ITLC=? WHERE TX_IDFR_SRVC=?";
			} else {
				// The column list follows the same order as the UPDATE's SET list, for example
				// parameter 5 is DT_ITLC in both and parameter 18 is the identifier in both.
				s_sql = "INSERT INTO SRVC (TX_NM, TX_DCR, TX_VRS, TX_VRS_BASE_DADO, DT_ITLC, IN_EST_CFG_SRVC, IN_MIGR_DADO, DT_MIGR_DADO, IN_PRMO_EXEA,"
						+ " IN_EST_ITLC, NR_FRQ_EXCL, DT_EXEA_ULT_EXCL, NR_DD_RTC_DADO, IN_ASS_DGTL, IN_EST_SRVC, CD_TIP_SGM, NR_IDFR_USU_ITLC, TX_IDFR_SRVC)"
						+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			}
			// The SELECT statement is closed before the variable is reassigned, because the
			// finally block only closes whichever statement the variable holds at the end.
			pstmt.close();
			pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, servicoAplicacaoTO.getTextoNome());
			pstmt.setString(2, servicoAplicacaoTO.getTextoDescricao());
			pstmt.setString(3, servicoAplicacaoTO.getTextoVersao());
			pstmt.setString(4, servicoAplicacaoTO.getTextoVersaoBaseDados());
			// Dates pass through parseToSQLDate because setDate takes a java.sql.Date.
			pstmt
					.setDate(5, parseToSQLDate(servicoAplicacaoTO
							.getDataInstalacao()));
			pstmt.setString(6, servicoAplicacaoTO
					.getIndicadorEstadoConfiguracaoServico());
			pstmt.setString(7, servicoAplicacaoTO.getIndicadorMigracaoDados());
			pstmt.setDate(8, parseToSQLDate(servicoAplicacaoTO
					.getDataMigracaoDados()));
			pstmt.setString(9, servicoAplicacaoTO
					.getIndicadorPrimeiraExecucao());
			pstmt.setString(10, servicoAplicacaoTO
					.getIndicadorEstadoInstalacao());
			pstmt.setInt(11, servicoAplicacaoTO.getNumeroFrequenciaExpurgo());
			pstmt.setDate(12, parseToSQLDate(servicoAplicacaoTO
					.getDataExecucaoUltimoExpurgo()));
			pstmt.setInt(13, servicoAplicacaoTO.getNumeroDiasRetencaoDados());
			pstmt.setString(14, servicoAplicacaoTO
					.getIndicadorAssinaturaDigital());
			pstmt.setString(15, servicoAplicacaoTO.getIndicadorEstadoServico());
			pstmt.setInt(16, servicoAplicacaoTO.getCodigoTipoSegmento());
			pstmt.setInt(17, servicoAplicacaoTO
					.getNumeroIdentificadorUsuarioInstalador());
			// Binding 18 is the key: in the UPDATE it selects the row to change, in the INSERT it
			// fills TX_IDFR_SRVC.
			pstmt.setString(18, servicoAplicacaoTO
					.getTextoIdentificadorServico());
			pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		} finally {
			fecharComando(pstmt);
		}

	}

	/**
	 * Returns one transfer object per SRVC row, in the order the database returns them, or an
	 * empty list when the table has no rows.
	 */
	public List<ServicoAplicacaoTO> consultarServicos() throws BBException {
		List<ServicoAplicacaoTO> servicos = new ArrayList<ServicoAplicacaoTO>();
		String s_sql = "SELECT TX_IDFR_SRVC, TX_NM, TX_DCR, TX_VRS, TX_VRS_BASE_DADO, DT_ITLC,"
				+ "IN_EST_CFG_SRVC, IN_MIGR_DADO, DT_MIGR_DADO, IN_PRMO_EXEA, IN_EST_ITLC, "
				+ "NR_FRQ_EXCL, DT_EXEA_ULT_EXCL, NR_DD_RTC_DADO, IN_ASS_DGTL, IN_EST_SRVC FROM SRVC";
		Statement sment = null;
		try {
			sment = getConexao().createStatement();
			ResultSet rs = sment.executeQuery(s_sql);
			while (rs.next()) {
				ServicoAplicacaoTO servicoAplicacaoTO = new ServicoAplicacaoTO();
				servicoAplicacaoTO
						.setTextoIdentificadorServico(getStringFromResultSet(
								rs, "TX_IDFR_SRVC"));
				servicoAplicacaoTO.setTextoNome(getStringFromResultSet(rs,
						"TX_NM"));
				servicoAplicacaoTO.setTextoDescricao(getStringFromResultSet(rs,
						"TX_DCR"));
				servicoAplicacaoTO.setTextoVersao(getStringFromResultSet(rs,
						"TX_VRS"));
				servicoAplicacaoTO
						.setTextoVersaoBaseDados(getStringFromResultSet(rs,
								"TX_VRS_BASE_DADO"));
				servicoAplicacaoTO.setDataInstalacao(getDateFromResultSet(rs,
						"DT_ITLC"));
				servicoAplicacaoTO
						.setIndicadorEstadoConfiguracaoServico(getStringFromResultSet(
								rs, "IN_EST_CFG_SRVC"));
				servicoAplicacaoTO
						.setIndicadorMigracaoDados(getStringFromResultSet(rs,
								"IN_MIGR_DADO"));
				servicoAplicacaoTO
						.setDataMigracaoDados(getDateFromResultSet(rs,
								"DT_MIGR_DADO"));
				servicoAplicacaoTO
						.setIndicadorPrimeiraExecucao(getStringFromResultSet(
								rs, "IN_PRMO_EXEA"));
				servicoAplicacaoTO
						.setIndicadorEstadoInstalacao(getStringFromResultSet(
								rs, "IN_EST_ITLC"));
				servicoAplicacaoTO
						.setNumeroFrequenciaExpurgo(getIntFromResultSet(rs,
								"NR_FRQ_EXCL"));
				servicoAplicacaoTO.setDataExecucaoUltimoExpurgo(getDateFromResultSet(
								rs, "DT_EXEA_ULT_EXCL"));
				servicoAplicacaoTO
						.setNumeroDiasRetencaoDados(getIntFromResultSet(rs,
								"NR_DD_RTC_DADO"));
				servicoAplicacaoTO
						.setIndicadorAssinaturaDigital(getStringFromResultSet(
								rs, "IN_ASS_DGTL"));
				servicoAplicacaoTO
						.setIndicadorEstadoServico(getStringFromResultSet(rs,
								"IN_EST_SRVC"));
				servicos.add(servicoAplicacaoTO);
			}
		} catch (SQLException e) {
			// Unlike the other methods, this catch does not print the stack trace before wrapping
			// the error.
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		} finally {
			fecharComando(sment);
		}
		return servicos;
	}

	/**
	 * Fixes the table name to SRVC for the parent's existence check; the list methods below use it
	 * to decide whether to query at all.
	 */
	public boolean testarExistenciaTabela() throws BBException {
		return super.testarExistenciaTabela("SRVC");
	}

	/**
	 * True as soon as any SRVC row has IN_EST_ITLC equal to "T"; consultarServicosAtualizarBD
	 * lists those same rows.
	 */
	public boolean verificarAtualizacaoBancoDados() throws BBException {
		String s_sql = "SELECT TX_IDFR_SRVC FROM SRVC WHERE IN_EST_ITLC=?";
		try {
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, "T");
			ResultSet rs = pstmt.executeQuery();
			// A single row is enough, so the result set is never read past its first row.
			if (rs.next()) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return false;
	}

	/**
	 * Same check as verificarAtualizacaoBancoDados but with the value "V", matching the rows
	 * listed by consultarServicosAtualizarSemAlteracaoDeBD.
	 */
	public boolean verificarAtualizacaoModulo() throws BBException {
		String s_sql = "SELECT TX_IDFR_SRVC FROM SRVC WHERE IN_EST_ITLC = ?";
		try {
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, "V");
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				return true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return false;
	}

	/**
	 * Lists the TX_IDFR_SRVC of every row with IN_EST_ITLC "T", or just "GAC" when the SRVC table
	 * is absent.
	 */
	public List<String> consultarServicosAtualizarBD() throws BBException {
		List<String> servicos = new ArrayList<String>();
		// When SRVC is missing no query can run against it, so the method returns the one-element
		// list ["GAC"] without touching the database further.
		if (!testarExistenciaTabela()) {
			servicos.add("GAC");
			return servicos;
		} else {
			String s_sql = "SELECT TX_IDFR_SRVC FROM SRVC WHERE IN_EST_ITLC=?";
			try {
				PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
				pstmt.setString(1, "T");
				ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
					servicos.add(getStringFromResultSet(rs, "TX_IDFR_SRVC"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new BBException(UtilMensagem.getInstancia()
						.getErroDeSistema(e.getMessage()));
			}
		}
		return servicos;
	}

	/**
	 * Same shape as consultarServicosAtualizarBD, but it selects rows with IN_EST_ITLC "V"; a
	 * missing SRVC table again gives ["GAC"].
	 */
	public List<String> consultarServicosAtualizarSemAlteracaoDeBD()
			throws BBException {
		List<String> servicos = new ArrayList<String>();
		if (!testarExistenciaTabela()) {
			servicos.add("GAC");
			return servicos;
		} else {
			String sql = "SELECT TX_IDFR_SRVC FROM SRVC WHERE IN_EST_ITLC = ?";
			try {
				PreparedStatement pstmt = getConexao().prepareStatement(sql);
				pstmt.setString(1, "V");
				ResultSet rs = pstmt.executeQuery();
				while (rs.next()) {
					servicos.add(getStringFromResultSet(rs, "TX_IDFR_SRVC"));
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new BBException(UtilMensagem.getInstancia()
						.getErroDeSistema(e.getMessage()));
			}
		}
		return servicos;
	}

	/**
	 * True only when the service has a SRVC_CVNT row with CD_PSS_CVNT 400 and more than one
	 * SRVC_CVNT row in total: rows {400} give false (count 1), {400, 5} give true (count 2), {5,
	 * 7} give false (no 400 row).
	 */
	public boolean verificarAplicativoConfigurado(String nomeServico)
			throws BBException {
		// The identifier is bound twice, once for the outer filter and once for the COUNT
		// subquery.
		String s_sql = "SELECT * FROM SRVC_CVNT WHERE TX_IDFR_SRVC = ? AND"
				+ " CD_PSS_CVNT = 400 "
				+ "AND (SELECT COUNT(CD_PSS_CVNT) FROM SRVC_CVNT WHERE TX_IDFR_SRVC = ?) > 1";
		boolean ret = false;
		try {
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, nomeServico);
			pstmt.setString(2, nomeServico);
			ResultSet rs = pstmt.executeQuery();
			// Any returned row sets the result to true; the loop only consumes the rest of the
			// rows.
			while (rs.next()) {
				ret = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}

	/**
	 * Removes the CD_PSS_CVNT 400 rows for the service from SRVC_CVNT first and from CVN second.
	 */
	public void desvincularConvenioEConvenenteDemonstracao(String nomeServico)
			throws BBException {
		String s_sql = "DELETE FROM SRVC_CVNT WHERE CD_PSS_CVNT = 400 AND TX_IDFR_SRVC = ?";
		String s_sql2 = "DELETE FROM CVN WHERE CD_PSS_CVNT = 400 AND TX_IDFR_SRVC = ?";
		try {
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setString(1, nomeServico);
			pstmt.executeUpdate();
			// If this second delete fails, the BBException is raised after the SRVC_CVNT delete
			// has already run.
			PreparedStatement pstmt2 = getConexao().prepareStatement(s_sql2);
			pstmt2.setString(1, nomeServico);
			pstmt2.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Inserts one SRVC_CVNT link and returns the row count reported by executeUpdate, 1 for a
	 * normal single-row insert.
	 */
	public int incluirServicoConvenente(int codigo, String servico)
			throws BBException {
		int ret = 0;
		try {
			String s_sql = "INSERT INTO SRVC_CVNT (CD_PSS_CVNT, TX_IDFR_SRVC) VALUES (?, ?)";
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			pstmt.setInt(1, codigo);
			pstmt.setString(2, servico);
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * Identifiers cannot be JDBC bind parameters, so the table and constraint names are appended
	 * into the SQL text, giving "ALTER TABLE t DROP CONSTRAINT c".
	 */
	public int excluirConstraint(String tabela,String constraint) throws BBException, SQLException{
		int ret=0;
		try {
			String s_sql = new StringBuilder("ALTER TABLE ").append(tabela).append(" DROP CONSTRAINT ").append(constraint).toString();
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);			
			// The returned value is whatever count the driver reports for the DDL statement.
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * Builds "ALTER TABLE t ALTER c TYPE x", where novoValor is the new column type text rather
	 * than a data value.
	 */
	public int alterarCampo(String tabela,String campo,String novoValor) throws BBException, SQLException{
		int ret=0;
		try {
			String s_sql = new StringBuilder("ALTER TABLE ").append(tabela).append(" ALTER ").append(campo).append(" TYPE ").append(novoValor).toString();
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * The same column name fk is used on both sides: tabela "A", constraint "FK1", fk "X",
	 * tabReferencia "B" gives "ALTER TABLE A ADD CONSTRAINT FK1 FOREIGN KEY (X) REFERENCES B(X)".
	 */
	public int adicionarConstraint(String tabela,String constraint,String fk,String tabReferencia) throws BBException, SQLException{
		int ret = 0;
		try {
			String s_sql = new StringBuilder("ALTER TABLE ").append(tabela).append(" ADD CONSTRAINT ").append(constraint).append(" FOREIGN KEY (").append(fk).append(")")
			                                .append(" REFERENCES ").append(tabReferencia).append("(").append(fk).append(")").toString();
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * Builds "ALTER TABLE t ADD CONSTRAINT c PRIMARY KEY (pk)"; pk is placed as given, so several
	 * columns can be passed as one comma-separated string.
	 */
	public int setarPK(String tabela,String constraint,String pk) throws BBException, SQLException{
		int ret = 0;
		try {
			String s_sql = new StringBuilder("ALTER TABLE ").append(tabela).append(" ADD CONSTRAINT ").append(constraint).append(" PRIMARY KEY (").append(pk).append(")").toString();
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * Marks the index INACTIVE through ALTER INDEX instead of dropping it, so its definition stays
	 * in the database.
	 */
	@Deprecated
	public int excluirIndice(String tabela,String indice) throws BBException{
		int ret = 0;
		try {
			String s_sql = new StringBuilder("ALTER INDEX ").append(indice).append(" INACTIVE").toString();
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * True when SRVC_CVNT has at least one row with CD_PSS_CVNT 400 for the given service.
	 */
	public boolean existeDemonstracao(String nomeModulo)throws BBException{
		String s_sql = "SELECT * FROM SRVC_CVNT WHERE CD_PSS_CVNT = ? AND TX_IDFR_SRVC = ?";
		boolean ret =false;
		try {
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			// The code 400 is bound as the string "400", so the database converts it to the
			// column's type when comparing.
			pstmt.setString(1, "400");
			pstmt.setString(2, nomeModulo);
			ResultSet rs = pstmt.executeQuery();
			if(rs.next()){
				ret = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	
	/**
	 * Adds a column by building "ALTER TABLE t ADD c type" from the three arguments, so it works
	 * for any table and column passed in.
	 */
	public int incluirCampoDtPagamentoEmpenho(String tabela,String campo,String tipoDado) throws BBException, SQLException{
		int ret = 0;
		try {
			String s_sql = new StringBuilder("ALTER TABLE ").append(tabela).append(" ADD ").append(campo).append(" ").append(tipoDado).toString();
			PreparedStatement pstmt = getConexao().prepareStatement(s_sql);
			ret += pstmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}
		return ret;
	}
	/**
	 * Delegates unchanged to the parent's column check, so the result depends only on
	 * JDBCDAOSuport's implementation.
	 */
	@Override
	public boolean testarExistenciaColuna(String nomeTabela, String nomeCampo)
			throws BBException {
		return super.testarExistenciaColuna(nomeTabela, nomeCampo);
	}
}
