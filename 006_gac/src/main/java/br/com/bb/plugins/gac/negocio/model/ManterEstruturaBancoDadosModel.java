/*
 * Reads the connected database's schema through JDBC metadata into a map of table models keyed by
 * upper-cased name, and applies a desired schema onto that database. Applying the schema creates
 * missing tables and primary keys, adds columns, widens types, drops and recreates foreign keys,
 * and inserts or updates the rows of tables flagged as basic. In the other direction, it writes a
 * chosen subset of the schema it read, plus the rows of basic tables, to XML files. The schema map
 * is read once by getTabelasBancoDados, then cached and shared by atualizarEstruturaBD and
 * gerarXML. The remaining public methods read and save a per-module service record through a
 * lazily created DAO, tracking schema versions, first-run state, purge timing and backup timing.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAO;
import br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAOImpl;
import br.com.bb.plugins.gac.integracao.dao.controle.JDBCDAOSuport;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoAplicacaoDAO;
import br.com.bb.plugins.gac.negocio.business.CampoRelacionamentoBO;
import br.com.bb.plugins.gac.negocio.business.CampoTabelaBO;
import br.com.bb.plugins.gac.negocio.business.IndiceTabelaBO;
import br.com.bb.plugins.gac.negocio.business.RegistroTabelaBasicaBO;
import br.com.bb.plugins.gac.negocio.business.RelacionamentoTabelaBO;
import br.com.bb.plugins.gac.negocio.business.TabelaBO;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;
import br.com.bb.plugins.gac.util.PluginInfo;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeData;
import br.com.jalvedor.generico.comparador.UtilComparadorDeDataMaior;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.fabrica.DataFactory;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Extends the JDBC support base, which supplies getConexao, executarQuery, executarQueryResult and
 * desfazerTransacao, the only paths by which this class reaches the database.
 */
public class ManterEstruturaBancoDadosModel extends JDBCDAOSuport {

	public ManterEstruturaBancoDadosModel() {
		super("BDGERAL");
	}

	/**
	 * Incremented only by the metadata readers (index, primary key and foreign key discovery) and
	 * never reset, so each one accumulates across every schema read made by this instance.
	 */
	private int contadorIndice = 0;
	private int contadorPK = 0;
	private int contadorFK = 0;
	/**
	 * Null until the first call to getTabelasBancoDados and never cleared afterwards, so after
	 * atualizarEstruturaBD changes the database this map still describes the schema as it was
	 * first read.
	 */
	private Map<String, TabelaBO> tabelasBancoDados = null;
	/**
	 * Created on first use by its getter; setServicoAplicacaoDAO can install another instance,
	 * which only takes effect for calls made afterwards.
	 */
	private ServicoAplicacaoDAO servicoAplicacaoDAO = null;
	private ControleCopiaSegurancaDAO controleCopiaSegurancaDAO;
	private ConfiguracaoGerenciadorAplicativoClienteTODecorator configuracaoGerenciadorAplicativoClienteTODecorator;

	/**
	 * Built lazily by getIniciarUtilizacaoModel unless a setter call supplied one first;
	 * registrarDadosAplicativo uses it to get the version declared in the module's XML.
	 */
	private IniciarUtilizacaoModel iniciarUtilizacaoModel;

	/**
	 * Lazy accessor used by every service-record method below, so they all share one DAO instance.
	 */
	public ServicoAplicacaoDAO getServicoAplicacaoDAO() {
		if (servicoAplicacaoDAO == null)
			servicoAplicacaoDAO = new ServicoAplicacaoDAO();
		return servicoAplicacaoDAO;
	}

	public ServicoAplicacaoTO consultarServico(String nomePacote) throws BBException {
		return getServicoAplicacaoDAO().consultarServico(nomePacote);
	}

	/**
	 * Lazy accessor; only
	 * testarCopiaSeguranca(ConfiguracaoGerenciadorAplicativoClienteTODecorator) uses this DAO.
	 */
	public ControleCopiaSegurancaDAO getControleCopiaSegurancaDAO() {
		if (controleCopiaSegurancaDAO == null) {
			controleCopiaSegurancaDAO = new ControleCopiaSegurancaDAOImpl();
		}
		return controleCopiaSegurancaDAO;
	}

	/**
	 * Brings the database in line with tabelasNovas in committed phases, with auto-commit off
	 * throughout. The phases run in this order: create or alter tables, drop the installed foreign
	 * keys of the tables being updated, upsert basic-table rows, create indexes, then recreate
	 * foreign keys one table at a time. Because the rows are written while those constraints are
	 * dropped, they are not checked against foreign keys until the constraints are added back.
	 * Each commit makes its phase permanent, so a later failure rolls back only the work after the
	 * last commit.
	 */
	@SuppressWarnings("null")
	public void atualizarEstruturaBD(String nomePacote, Map<String, TabelaBO> tabelasNovas) throws BBException {
		Map<String, TabelaBO> tabelasInstaladas = getTabelasBancoDados();
		try {
			getConexao().setAutoCommit(false);
			// With no installed tables at all, every table is created and given its primary key
			// with no comparison against existing structure.
			if (tabelasInstaladas.size() == 0) {
				for (TabelaBO tabelaBO : tabelasNovas.values()) {
					criarTabela(tabelaBO);
					criarChavePrimaria(tabelaBO);
				}
			} else {
				for (TabelaBO tabelaBO : tabelasNovas.values()) {
					// Installed tables are keyed by upper-cased name, so the desired name is
					// upper-cased to find its counterpart whatever case the caller used.
					TabelaBO tabelaBOExistente = tabelasInstaladas.get(tabelaBO.getNome().toUpperCase());
					if (tabelaBOExistente == null) {
						criarTabela(tabelaBO);
						criarChavePrimaria(tabelaBO);
					} else {
						// Existing tables only gain columns or have column types changed here;
						// columns that exist in the database but not in the desired model are left
						// untouched.
						for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
							CampoTabelaBO campoTabelaBOExistente = tabelaBOExistente.getCampos().get(campoTabelaBO.getNomeCampo().toUpperCase());
							if (campoTabelaBOExistente == null) {
								adicionarCampoTabela(tabelaBO.getNome(), campoTabelaBO);
							} else {
								// A type change runs only when the type strings differ ignoring
								// case and the desired size is not smaller than the installed one.
								// For example, installed VARCHAR(20) with size 20 against desired
								// VARCHAR(30) with size 30 is altered, but a desired size of 10
								// skips the change.
								if (!campoTabelaBO.getTipoCampo().equalsIgnoreCase(campoTabelaBOExistente.getTipoCampo()) && campoTabelaBO.getTamanho() >= campoTabelaBOExistente.getTamanho()) {
									alterarTipoCampoTabela(tabelaBO.getNome(), campoTabelaBO);
								}
								if (campoTabelaBO.isPermiteNulo() == campoTabelaBOExistente.isPermiteNulo()) {
									alterarPermiteNuloTabela(tabelaBO.getNome(), campoTabelaBO);
								}
							}
						}
					}
				}
			}
			// Commits table and column changes before constraint work starts, so those changes
			// stay even if a later phase fails.
			getConexao().commit();
			// Only tables present both in tabelasNovas and in the installed schema lose
			// constraints, and the names dropped are those read from the database, not those in
			// the new model.
			for (TabelaBO tabelaBO : tabelasNovas.values()) {
				removerRelacionamentos(tabelasInstaladas, tabelaBO.getNome());
			}
			getConexao().commit();
			popularTabelasBasicas(tabelasNovas);
			getConexao().commit();
			criarIndices(tabelasNovas);
			getConexao().commit();
			// Each table's foreign keys are recreated and committed on their own; an exception
			// from one table is discarded and the loop continues with the next table.
			for (TabelaBO tabelaBO : tabelasNovas.values())
				try {
					criarRelacionamentos(tabelaBO);
					getConexao().commit();
				} catch (Exception e) {
				}
			System.out.println("Estrutura do banco de dados atualizada com sucesso!!");
			// Auto-commit is restored here on the success path. On failure the pending work is
			// rolled back and auto-commit is restored before the exception is rethrown.
			getConexao().setAutoCommit(true);
		} catch (BBException e) {
			// Undoes whatever ran since the last commit; phases already committed are not
			// reverted.
			desfazerTransacao();
			throw e;
		} catch (SQLException e) {
			// A JDBC failure from the connection calls is rolled back the same way, then rethrown
			// wrapped as a system-error message built from the driver's text.
			e.printStackTrace();
			desfazerTransacao();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Stops at the first constraint that fails for this table, and replaces the original error
	 * with the MI042 key.
	 */
	private void criarRelacionamentos(TabelaBO tabelaBO) throws BBException {
		try {
			for (RelacionamentoTabelaBO relacionamentoTabelaBO : tabelaBO.getRelacionamentos().values()) {
				criarRelacionamento(tabelaBO.getNome(), relacionamentoTabelaBO);
			}
		} catch (BBException e) {
			throw new BBException("MI042");
		}
	}

	/**
	 * Does nothing for a table that is not installed. Otherwise it issues one DROP CONSTRAINT per
	 * foreign key the database reported, e.g. "ALTER TABLE ITEM DROP CONSTRAINT FK_ITEM_PEDIDO",
	 * using the table name as passed in.
	 */
	private void removerRelacionamentos(Map<String, TabelaBO> tabelasInstaladas, String nomeTabela) throws BBException {
		TabelaBO tabelaBO = tabelasInstaladas.get(nomeTabela.toUpperCase());
		if (tabelaBO == null)
			return;
		for (RelacionamentoTabelaBO relacionamentoTabelaBO : tabelaBO.getRelacionamentos().values()) {
			String s_sql = new StringBuilder().append("ALTER TABLE ").append(nomeTabela).append(" DROP CONSTRAINT ").append(relacionamentoTabelaBO.getNome()).toString();
			System.out.println(s_sql);
			executaRemoveRelacionamentos(s_sql);
		}
	}

	/**
	 * A failed drop is tolerated when the error key contains the word CONSTRAINT or the fixed
	 * numeric code tested below; any other failure becomes MI042 and aborts the update.
	 */
	private void executaRemoveRelacionamentos(String s_sql) throws BBException {
		try {
			executarQuery(s_sql);
		} catch (BBException e) {
			String chaveErro = e.getKey();
			int posicaoErroConstraint = chaveErro.indexOf("CONSTRAINT");
			int posicaoNumeroDoErro = chaveErro.indexOf("335544351");
			if (posicaoErroConstraint == -1 && posicaoNumeroDoErro == -1) {
				throw new BBException("MI042");
			}
		}
	}

	/**
	 * Builds an ALTER TABLE ... ADD CONSTRAINT ... FOREIGN KEY statement. The local columns come
	 * from each pair's getNomeDestino and the referenced columns from getNomeOrigem, both walked
	 * in one loop so their positions match. With two pairs the result is "ALTER TABLE ITEM ADD
	 * CONSTRAINT FK1 FOREIGN KEY (C1,C2) REFERENCES PEDIDO(C1,C2)"; camposOrigem starts with "("
	 * so it attaches directly after the referenced table name.
	 */
	private void criarRelacionamento(String nomeTabela, RelacionamentoTabelaBO relacionamentoTabelaBO) throws BBException {
		String s_sql = new StringBuilder().append("ALTER TABLE ").append(nomeTabela).append(" ADD CONSTRAINT ").append(relacionamentoTabelaBO.getNome()).append(" FOREIGN KEY (").toString();
		String camposOrigem = "(";
		int icnt = 0;
		for (CampoRelacionamentoBO campoRelacionamentoBO : relacionamentoTabelaBO.getCampos().values()) {
			// The pre-increment makes the separator empty for the first pair and a comma from the
			// second pair on, so both column lists get the same separators.
			String separadorCampos = ++icnt > 1 ? "," : "";
			s_sql = new StringBuilder().append(s_sql).append(separadorCampos).append(campoRelacionamentoBO.getNomeDestino().getNomeCampo()).toString();
			camposOrigem = new StringBuilder().append(camposOrigem).append(separadorCampos).append(campoRelacionamentoBO.getNomeOrigem().getNomeCampo()).toString();
		}
		s_sql = new StringBuilder().append(s_sql).append(") REFERENCES ").append(relacionamentoTabelaBO.getTabelaOrigem().getNome()).append(camposOrigem).append(")").toString();
		// The statement is printed only after it executes without an exception.
		executarQuery(s_sql);
		System.out.println(s_sql);
	}

	private void criarIndices(Map<String, TabelaBO> tabelasNovas) {
	}

	/**
	 * Looks only at tables whose basic flag is "S", ignoring case. Each declared record is updated
	 * when a row with the same primary key values already exists, and inserted otherwise. Any
	 * BBException is replaced by the MI038 key, while an SQLException from the existence check
	 * passes through unchanged to the caller's handler.
	 */
	private void popularTabelasBasicas(Map<String, TabelaBO> tabelasNovas) throws BBException, SQLException {
		try {
			for (TabelaBO tabelaBO : tabelasNovas.values()) {
				if ("S".equalsIgnoreCase(tabelaBO.getBasica())) {
					System.out.println(new StringBuilder().append("Populando tabela: ").append(tabelaBO.getNome()).toString());
					for (RegistroTabelaBasicaBO registroTabelaBasicaBO : tabelaBO.getRegistroTabelaBasica()) {
						if (verificarRegistro(tabelaBO, registroTabelaBasicaBO))
							atualizarRegistro(tabelaBO, registroTabelaBasicaBO);
						else
							inserirRegistro(tabelaBO, registroTabelaBasicaBO);
					}
				}
			}
		} catch (BBException e) {
			throw new BBException("MI038");
		}
	}

	/**
	 * Produces "INSERT INTO T(A, B) VALUES ( 'x', 10 )". The column list and the value list both
	 * walk tabelaBO.getCampos() in the same order.
	 */
	private void inserirRegistro(TabelaBO tabelaBO, RegistroTabelaBasicaBO registroTabelaBasicaBO) throws BBException {
		String s_sql = new StringBuilder().append("INSERT INTO ").append(tabelaBO.getNome()).append("(").append(getCamposTabela(tabelaBO)).append(") VALUES ( ").append(getValoresTabela(tabelaBO, registroTabelaBasicaBO)).append(" )").toString();
		System.out.println(s_sql);
		executarQuery(s_sql);
	}

	/**
	 * For each table column, finds the record's field with the same name, ignoring case, and
	 * formats its value through getValorSql; a column the record does not supply contributes an
	 * empty value.
	 */
	private String getValoresTabela(TabelaBO tabelaBO, RegistroTabelaBasicaBO registroTabelaBasicaBO) {
		String s_valoresCampos = "";
		for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
			String valorCampo = "";
			for (CampoTabelaBO campoTabelaBORTB : registroTabelaBasicaBO.getCamposTabela()) {
				if (campoTabelaBORTB.getNomeCampo().equalsIgnoreCase(campoTabelaBO.getNomeCampo())) {
					valorCampo = getValorSql(campoTabelaBO, campoTabelaBORTB.getValor());
					break;
				}
			}
			// The separator depends on whether the text built so far is blank. A first value "'A'"
			// is written alone, and a following 10 is appended as ", 10".
			s_valoresCampos = new StringBuilder().append(s_valoresCampos).append(s_valoresCampos.trim().length() == 0 ? "" : ", ").append(valorCampo).toString();
		}
		return s_valoresCampos;
	}

	/**
	 * This overload lists the model's column names, e.g. "COD, NOME"; the overload taking
	 * DatabaseMetaData reads columns from the database instead.
	 */
	private String getCamposTabela(TabelaBO tabelaBO) {
		String s_campos = "";
		for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
			s_campos = new StringBuilder().append(s_campos).append(s_campos.trim().length() == 0 ? "" : ", ").append(campoTabelaBO.getNomeCampo()).toString();
		}
		return s_campos;
	}

	/**
	 * Sets every non-key column from the record and filters on the key columns, e.g. for key COD
	 * and column NOME: "UPDATE T SET NOME='X' WHERE COD = 1". A table whose columns are all key
	 * columns has nothing to set, so only a message is printed. Requires the table to have a
	 * primary key definition.
	 */
	private void atualizarRegistro(TabelaBO tabelaBO, RegistroTabelaBasicaBO registroTabelaBasicaBO) throws BBException {
		String s_sql = new StringBuilder().append("UPDATE ").append(tabelaBO.getNome()).append(" SET ").toString();
		int icnt = 0;
		for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
			// Key membership is tested with the upper-cased column name, so the primary key's
			// field map must be keyed in upper case.
			CampoTabelaBO campoTabelaBOPK = tabelaBO.getChavePrimaria().getCampos().get(campoTabelaBO.getNomeCampo().toUpperCase());
			if (campoTabelaBOPK == null) {
				String valorCampo = "";
				for (CampoTabelaBO campoTabelaBORTB : registroTabelaBasicaBO.getCamposTabela()) {
					if (campoTabelaBORTB.getNomeCampo().equalsIgnoreCase(campoTabelaBO.getNomeCampo())) {
						valorCampo = getValorSql(campoTabelaBO, campoTabelaBORTB.getValor());
						break;
					}
				}
				s_sql = new StringBuilder().append(s_sql).append(++icnt > 1 ? "," : "").append(campoTabelaBO.getNomeCampo()).append("=").append(valorCampo).toString();
			}
		}
		// getFiltroRegistro already starts with " WHERE", so the extra space only adds harmless
		// whitespace.
		if (icnt > 0)
			executarQuery(new StringBuilder().append(s_sql).append(" ").append(getFiltroRegistro(tabelaBO, registroTabelaBasicaBO)).toString());
		else
			System.out.println(new StringBuilder().append("Não atualizou a tabela: ").append(tabelaBO.getNome()).toString());
	}

	/**
	 * Selects the first column of the table filtered by the record's key values, and reports
	 * whether at least one row came back.
	 */
	private boolean verificarRegistro(TabelaBO tabelaBO, RegistroTabelaBasicaBO registroTabelaBasicaBO) throws BBException, SQLException {
		String s_sql = new StringBuilder().append("SELECT ").append(getPrimeiroCampo(tabelaBO)).append(" FROM ").append(tabelaBO.getNome()).append(getFiltroRegistro(tabelaBO, registroTabelaBasicaBO)).toString();

		ResultSet rs = executarQueryResult(s_sql);
		return rs.next();
	}

	/**
	 * Builds " WHERE COD = 1 AND TIPO = 'A'" from the primary key columns in map order. A table
	 * whose key has no columns yields "", which leaves the select and update unfiltered.
	 */
	private String getFiltroRegistro(TabelaBO tabelaBO, RegistroTabelaBasicaBO registroTabelaBasicaBO) {
		String s_filtro = "";
		for (CampoTabelaBO campoTabelaBO : tabelaBO.getChavePrimaria().getCampos().values()) {
			String valorCampo = "";
			for (CampoTabelaBO campoTabelaBORTB : registroTabelaBasicaBO.getCamposTabela()) {
				if (campoTabelaBORTB.getNomeCampo().equalsIgnoreCase(campoTabelaBO.getNomeCampo())) {
					valorCampo = getValorSql(campoTabelaBO, campoTabelaBORTB.getValor());
					break;
				}
			}
			s_filtro = new StringBuilder().append(s_filtro).append(s_filtro.trim().length() == 0 ? " WHERE " : " AND ").append(campoTabelaBO.getNomeCampo()).append(" = ").append(valorCampo).toString();
		}
		return s_filtro;
	}

	/**
	 * Returns the first column in the map's insertion order, or "" when the table has no columns.
	 */
	private String getPrimeiroCampo(TabelaBO tabelaBO) {
		Iterator iterator = tabelaBO.getCampos().values().iterator();
		if (iterator.hasNext()) {
			CampoTabelaBO campoTabelaBO = (CampoTabelaBO) iterator.next();
			return campoTabelaBO.getNomeCampo();
		}
		return "";
	}

	private void alterarPermiteNuloTabela(String nomeTabela, CampoTabelaBO campoTabelaBO) throws BBException {
	}

	/**
	 * Issues "ALTER TABLE T ALTER C TYPE VARCHAR(30)". A failure is only printed, so a rejected
	 * type change does not stop the rest of the update.
	 */
	private void alterarTipoCampoTabela(String nomeTabela, CampoTabelaBO campoTabelaBO) throws BBException {
		String query = new StringBuilder().append("ALTER TABLE ").append(nomeTabela).append(" ALTER ").append(campoTabelaBO.getNomeCampo()).append(" TYPE ").append(campoTabelaBO.getTipoCampo()).toString();
		try {
			System.out.println(query);
			executarQuery(query);
		} catch (BBException ex) {
			System.out.println(ex.getMessage());
		}
	}

	/**
	 * Orders the key columns by their sequential number. For each position from 1 to the number of
	 * key columns, all key columns are scanned for the one with that number. For example, B with
	 * sequence 2 and A with sequence 1 give "PRIMARY KEY (A, B)". A column whose sequential lies
	 * outside that range is not written. Any failure becomes the MI041 key.
	 */
	private void criarChavePrimaria(TabelaBO tabelaBO) throws BBException {
		String query = new StringBuilder().append("ALTER TABLE ").append(tabelaBO.getNome()).append(" ADD CONSTRAINT ").append(tabelaBO.getChavePrimaria().getNome()).append(" PRIMARY KEY (").toString();
		try {
			for (int icnt = 1; icnt <= tabelaBO.getChavePrimaria().getCampos().size(); icnt++) {
				for (CampoTabelaBO campoTabelaBO : tabelaBO.getChavePrimaria().getCampos().values()) {
					if (icnt == campoTabelaBO.getSequencial()) {
						query = new StringBuilder().append(query).append(icnt > 1 ? ", " : "").toString();
						query = new StringBuilder().append(query).append(campoTabelaBO.getNomeCampo()).toString();
					}
				}
			}
			query = new StringBuilder().append(query).append(")").toString();
			System.out.println(query);
			executarQuery(query);
		} catch (BBException e) {
			throw new BBException("MI041");
		}
	}

	/**
	 * Adds the column with its type only, e.g. "ALTER TABLE T ADD NOME VARCHAR(40)"; no NOT NULL
	 * clause is written here, unlike criarTabela.
	 */
	private void adicionarCampoTabela(String nomeTabela, CampoTabelaBO campoTabelaBO) throws BBException {
		String query = new StringBuilder().append("ALTER TABLE ").append(nomeTabela).append(" ADD ").append(campoTabelaBO.getNomeCampo()).append(" ").append(campoTabelaBO.getTipoCampo()).toString();
		executarQuery(query);
	}

	/**
	 * Produces e.g. "CREATE TABLE T (COD INTEGER NOT NULL, NOME VARCHAR(40))". The post-increment
	 * test leaves the first column without a comma, and a column that does not allow nulls gets
	 * NOT NULL. Any failure becomes the MI041 key.
	 */
	private void criarTabela(TabelaBO tabelaBO) throws BBException {
		try {
			String query = new StringBuilder().append("CREATE TABLE ").append(tabelaBO.getNome()).append(" (").toString();
			int icnt = 0;
			for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
				query = new StringBuilder().append(query).append(icnt++ <= 0 ? "" : ", ").toString();
				query = new StringBuilder().append(query).append(campoTabelaBO.getNomeCampo()).append(" ").append(campoTabelaBO.getTipoCampo()).append(campoTabelaBO.isPermiteNulo() ? "" : " NOT NULL").toString();
			}
			query = new StringBuilder().append(query).append(")").toString();
			System.out.println(query);
			executarQuery(query);
		} catch (BBException e) {
			throw new BBException("MI041");
		}
	}

	/**
	 * Reads the schema once and caches it. The first pass loads every table with its columns,
	 * indexes and primary key; the second pass reads foreign keys, which needs all tables loaded
	 * because each key resolves its referenced table from the map. The map is stored before
	 * reading starts, so if an SQLException interrupts the read, the partial map stays cached and
	 * later calls return it without reading again.
	 */
	@SuppressWarnings({ "rawtypes", "null" })
	public Map<String, TabelaBO> getTabelasBancoDados() throws BBException {
		if (this.tabelasBancoDados == null) {
			this.tabelasBancoDados = new LinkedHashMap<String, TabelaBO>();
			try {
				DatabaseMetaData meta = getConexao().getMetaData();
				ResultSet rs = meta.getCatalogs();
				String catalog = "";
				// Only the first catalog row is used; with no catalog rows the catalog stays "".
				while (rs.next()) {
					catalog = rs.getString(1);
					break;
				}
				rs.close();
				String[] types = { "TABLE" };
				String schema = null;
				// The "%" pattern matches every table name, and the TABLE type limits results to
				// ordinary tables, so views and system tables are excluded.
				rs = meta.getTables(catalog, schema, "%", types);
				while (rs.next()) {
					TabelaBO tabelaBO = new TabelaBO(rs.getString("TABLE_NAME"));
					tabelaBO.setBasica("N");
					// Columns must be loaded before indexes and the primary key, because those
					// readers look up CampoTabelaBO objects in this table's column map.
					tabelaBO.setCampos(getCamposTabela(meta, tabelaBO.getNome()));
					tabelaBO.setIndices(getIndicesTabela(meta, tabelaBO));
					tabelaBO.setChavePrimaria(getChavePrimariaTabela(meta, tabelaBO));
					this.tabelasBancoDados.put(tabelaBO.getNome().toUpperCase(), tabelaBO);
				}
				rs.close();
				rs = meta.getTables(catalog, schema, "%", types);
				while (rs.next()) {
					TabelaBO tabelaBO = this.tabelasBancoDados.get(rs.getString("TABLE_NAME").toUpperCase());
					lerRelacionamentos(meta, tabelaBO, this.tabelasBancoDados);
				}
				rs.close();
			} catch (SQLException e) {
				throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
			}
		}
		return this.tabelasBancoDados;
	}

	/**
	 * getImportedKeys returns one row per foreign key column, and rows with the same FK_NAME are
	 * grouped into one relationship. Each column pair is stored under a position key "1", "2" and
	 * so on. That counter is shared by all of the table's foreign keys: FK_A with two columns
	 * takes "1" and "2", and FK_B then starts at "3".
	 */
	private void lerRelacionamentos(DatabaseMetaData meta, TabelaBO tabelaBO, Map<String, TabelaBO> tabelasBancoDados) throws BBException {
		try {
			ResultSet rs = meta.getImportedKeys("", "", tabelaBO.getNome());
			Map<String, RelacionamentoTabelaBO> nomeRelAnt = new LinkedHashMap<String, RelacionamentoTabelaBO>();
			int iposic = 0;
			while (rs.next()) {
				RelacionamentoTabelaBO relacionamentoTabelaBO = nomeRelAnt.get(rs.getString("FK_NAME").toUpperCase());
				if (relacionamentoTabelaBO == null) {
					relacionamentoTabelaBO = new RelacionamentoTabelaBO(rs.getString("FK_NAME"));
					relacionamentoTabelaBO.setTabelaDestino(tabelaBO);
					tabelaBO.getRelacionamentos().put(relacionamentoTabelaBO.getNome().toUpperCase(), relacionamentoTabelaBO);
					nomeRelAnt.put(rs.getString("FK_NAME").toUpperCase(), relacionamentoTabelaBO);
					this.contadorFK += 1;
				}
				// The referenced table must already be in the map, which is why this reader runs
				// only in the second pass.
				TabelaBO tabelaBOOrg = tabelasBancoDados.get(rs.getString("PKTABLE_NAME").toUpperCase());
				CampoTabelaBO campoTabelaBOPK = tabelaBOOrg.getCampos().get(rs.getString("PKCOLUMN_NAME").toUpperCase());
				CampoTabelaBO campoTabelaBOFK = tabelaBO.getCampos().get(rs.getString("FKCOLUMN_NAME").toUpperCase());
				CampoRelacionamentoBO campos = new CampoRelacionamentoBO(campoTabelaBOPK, campoTabelaBOFK);
				relacionamentoTabelaBO.getCampos().put(new StringBuilder().append(++iposic).toString(), campos);
				relacionamentoTabelaBO.setTabelaOrigem(tabelaBOOrg);
			}
			rs.close();
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Returns null for a table without primary key rows. Otherwise it records each key column
	 * under its upper-cased name together with its KEY_SEQ position, which gerarXML later writes
	 * as the field's sequential number.
	 */
	private IndiceTabelaBO getChavePrimariaTabela(DatabaseMetaData meta, TabelaBO tabelaBO) throws BBException {
		IndiceTabelaBO indiceTabelaBO = null;
		try {
			ResultSet rs = meta.getPrimaryKeys("", "", tabelaBO.getNome());
			Map<String, Integer> sequencialCampos = new LinkedHashMap<String, Integer>();
			while (rs.next()) {
				if (indiceTabelaBO == null) {
					indiceTabelaBO = new IndiceTabelaBO(rs.getString("PK_NAME"));
					this.contadorPK += 1;
				}
				CampoTabelaBO campo = tabelaBO.getCampos().get(rs.getString("COLUMN_NAME").toUpperCase());
				indiceTabelaBO.getCampos().put(rs.getString("COLUMN_NAME").toUpperCase(), campo);
				sequencialCampos.put(rs.getString("COLUMN_NAME").toUpperCase(), new Integer(rs.getInt("KEY_SEQ")));
			}
			if (indiceTabelaBO != null)
				indiceTabelaBO.setSequencialCampos(sequencialCampos);
			rs.close();
			return indiceTabelaBO;
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Skips any index whose name contains one of the listed markers, which leaves out key-backing
	 * and system indexes. Only the first row seen for each index is recorded, so a multi-column
	 * index keeps just its first column. The unique flag is the negation of NON_UNIQUE. The
	 * returned map is the one getTabelasBancoDados installs on the table.
	 */
	private Map<String, IndiceTabelaBO> getIndicesTabela(DatabaseMetaData meta, TabelaBO tabelaBO) throws BBException {
		Map<String, IndiceTabelaBO> indices = new LinkedHashMap<String, IndiceTabelaBO>();
		Map<String, IndiceTabelaBO> indicesAntes = new LinkedHashMap<String, IndiceTabelaBO>();
		try {
			ResultSet rs = meta.getIndexInfo("", "", tabelaBO.getNome(), false, false);
			while (rs.next()) {
				String nomeIndice = rs.getString("INDEX_NAME");
				IndiceTabelaBO indiceTabelaBO = indicesAntes.get(nomeIndice.toUpperCase());
				if ((indiceTabelaBO == null) && (nomeIndice.indexOf("XPK") == -1) && (nomeIndice.indexOf("XIF") == -1) && (nomeIndice.indexOf("RDB$") == -1) && (nomeIndice.indexOf("PRIMARY") == -1) && (nomeIndice.indexOf("FOREIGN") == -1) && (nomeIndice.indexOf("PK_") == -1) && (nomeIndice.indexOf("FK_") == -1)) {
					indiceTabelaBO = new IndiceTabelaBO(nomeIndice);
					indiceTabelaBO.setUnico(!rs.getBoolean("NON_UNIQUE"));
					indiceTabelaBO.setOrdenacao(rs.getString("ASC_OR_DESC"));
					indiceTabelaBO.getCampos().put(rs.getString("COLUMN_NAME").toUpperCase(), tabelaBO.getCampos().get(rs.getString("COLUMN_NAME").toUpperCase()));
					tabelaBO.getIndices().put(indiceTabelaBO.getNome().toUpperCase(), indiceTabelaBO);
					indicesAntes.put(rs.getString("INDEX_NAME").toUpperCase(), indiceTabelaBO);
					indices.put(indiceTabelaBO.getNome().toUpperCase(), indiceTabelaBO);
					this.contadorIndice += 1;
				}
			}
			rs.close();
			return indices;
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Reads each column's name, type, size, nullability and ordinal position. Types containing
	 * CHAR get their size appended, e.g. VARCHAR with size 40 becomes "VARCHAR(40)". Types
	 * containing DECIMAL get the size and a fixed scale of 2, e.g. "DECIMAL(15, 2)". Any
	 * IS_NULLABLE value other than "NO", including "", counts as nullable.
	 */
	private Map<String, CampoTabelaBO> getCamposTabela(DatabaseMetaData meta, String nomeTela) throws BBException {
		Map<String, CampoTabelaBO> campos = new LinkedHashMap<String, CampoTabelaBO>();
		try {
			ResultSet rs = meta.getColumns("", "", nomeTela, null);
			while (rs.next()) {
				CampoTabelaBO campo = new CampoTabelaBO(rs.getString("COLUMN_NAME"));
				campo.setTipoCampo(rs.getString("TYPE_NAME"));
				campo.setTamanho(rs.getInt("COLUMN_SIZE"));
				campo.setPermiteNulo(!rs.getString("IS_NULLABLE").equalsIgnoreCase("NO"));
				campo.setSequencial(rs.getInt("ORDINAL_POSITION"));
				if (campo.getTipoCampo().indexOf("CHAR") != -1) {
					campo.setTipoCampo(new StringBuilder().append(campo.getTipoCampo()).append("(").append(campo.getTamanho()).append(")").toString());
				} else if (campo.getTipoCampo().indexOf("DECIMAL") != -1) {
					campo.setTipoCampo(new StringBuilder().append(campo.getTipoCampo()).append("(").append(campo.getTamanho()).append(", 2)").toString());
				}
				campos.put(campo.getNomeCampo().toUpperCase(), campo);
			}
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
		return campos;
	}

	public void bloquearBancoDados() throws BBException {
	}

	public void liberarBancoDados() throws BBException {
	}

	/**
	 * Writes tabelas_<service>.xml into a per-service folder, covering only tables whose
	 * upper-cased names are keys in tabelasGerar, then writes the basic-table data files. Key,
	 * index and relationship names in the XML are generated rather than copied from the database:
	 * T_PK, T_IND_ plus a counter, and T_REFTABLE_FK. For example, nomePasta "out/" and service
	 * "Vendas" give the folder "out/vendas/" and then the file path
	 * "out/vendas//tabelas_vendas.xml".
	 */
	public void gerarXML(String versaoBD, String nomePasta, String nomeServico, Map<String, String> tabelasGerar, Map<String, String> tabelasBasicas, Map<String, String> mapFiltrosSQL) throws BBException {
		String nomeArquivo = new StringBuilder().append("tabelas_").append(nomeServico.toLowerCase()).append(".xml").toString();
		nomePasta = new StringBuilder().append(nomePasta).append(nomeServico.toLowerCase()).append("/").toString();
		Element tabelas = new Element("tabelas");
		Element versao = new Element("versao");
		versao.setAttribute("vrs", versaoBD);

		Element eTabela = null;
		Element eCampo = null;
		Element eIndice = null;
		Element eRelacionamento = null;
		tabelas.addContent(versao);
		Map<String, TabelaBO> listTabelas = getTabelasBancoDados();
		for (TabelaBO tabelaBO : listTabelas.values()) {
			if (tabelasGerar.get(tabelaBO.getNome().toUpperCase()) != null) {
				// Sets the basic flag on the cached table object itself, so the flag stays on it
				// for later readers of the cache.
				tabelaBO.setBasica(verificarBasica(tabelaBO.getNome(), tabelasBasicas));
				eTabela = new Element("tabela");
				eTabela.setAttribute("nome", tabelaBO.getNome());
				eTabela.setAttribute("versao", "1.0");
				eTabela.setAttribute("basica", tabelaBO.getBasica());
				eTabela.setAttribute("sobreescrever", "N");

				for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
					eCampo = new Element("campo");
					eCampo.setAttribute("nome", campoTabelaBO.getNomeCampo());
					eCampo.setAttribute("tipo", campoTabelaBO.getTipoCampo());
					eCampo.setAttribute("tamanho", String.valueOf(campoTabelaBO.getTamanho()));
					eCampo.setAttribute("permitenulo", campoTabelaBO.isPermiteNulo() ? "S" : "N");
					eCampo.setAttribute("sequencial", String.valueOf(campoTabelaBO.getSequencial()));
					eTabela.addContent(eCampo);
				}
				if (tabelaBO.getChavePrimaria() != null) {
					Element eChave = new Element("chaveprimaria");
					eChave.setAttribute("nome", new StringBuilder().append(tabelaBO.getNome()).append("_PK").toString());
					Element eCampoChave;
					for (CampoTabelaBO campoTabelaBO : tabelaBO.getChavePrimaria().getCampos().values()) {
						eCampoChave = new Element("campo");
						eCampoChave.setAttribute("nome", campoTabelaBO.getNomeCampo());
						eCampoChave.setAttribute("sequencial", new StringBuilder().append(tabelaBO.getChavePrimaria().getSequencialCampos().get(campoTabelaBO.getNomeCampo().toUpperCase())).toString());
						eChave.addContent(eCampoChave);
					}
					eTabela.addContent(eChave);
				}
				int icnt = 0;
				for (IndiceTabelaBO indiceTabelaBO : tabelaBO.getIndices().values()) {
					eIndice = new Element("indice");
					// The index counter starts at 1 for each table and is formatted by
					// completarAEsquerda with "0" and 4 before being appended after "_IND_".
					eIndice.setAttribute("nome", new StringBuilder().append(tabelaBO.getNome()).append("_IND_").append(UtilString.completarAEsquerda(new StringBuilder().append(++icnt).toString(), "0", 4)).toString());
					eIndice.setAttribute("unico", indiceTabelaBO.isUnico() ? "S" : "N");
					eIndice.setAttribute("ordenacao", indiceTabelaBO.getOrdenacao());
					for (CampoTabelaBO campoTabelaBO : indiceTabelaBO.getCampos().values()) {
						eCampo = new Element("campo");
						eCampo.setAttribute("nome", campoTabelaBO.getNomeCampo());
						eIndice.addContent(eCampo);
					}
					eTabela.addContent(eIndice);
				}
				// The sequential number of relationship fields is not reset between relationships,
				// so the second foreign key of a table continues numbering where the first one
				// stopped.
				int iposic = 0;
				for (RelacionamentoTabelaBO relacionamentoTabelaBO : tabelaBO.getRelacionamentos().values()) {
					eRelacionamento = new Element("relacionamento");
					eRelacionamento.setAttribute("nome", new StringBuilder().append(tabelaBO.getNome()).append("_").append(relacionamentoTabelaBO.getTabelaOrigem().getNome()).append("_FK").toString());
					eRelacionamento.setAttribute("nometabelaorigem", relacionamentoTabelaBO.getTabelaOrigem().getNome());
					for (CampoRelacionamentoBO campoRelacionamentoBO : relacionamentoTabelaBO.getCampos().values()) {
						eCampo = new Element("campo");
						eCampo.setAttribute("origem", campoRelacionamentoBO.getNomeOrigem().getNomeCampo());
						eCampo.setAttribute("destino", campoRelacionamentoBO.getNomeDestino().getNomeCampo());
						eCampo.setAttribute("sequencial", String.valueOf(++iposic));
						eRelacionamento.addContent(eCampo);
					}
					eTabela.addContent(eRelacionamento);
				}
				tabelas.addContent(eTabela);
			}
		}
		Document doc = new Document();
		doc.setRootElement(tabelas);
		try {
			XMLOutputter xout = new XMLOutputter(Format.getPrettyFormat());
			File saida = new File(new StringBuilder().append(nomePasta).append("/").append(nomeArquivo).toString());
			FileOutputStream fos = new FileOutputStream(saida);
			OutputStreamWriter osw = new OutputStreamWriter(fos);
			// The declaration is written by hand because only the document's content list is
			// passed to the outputter, which does not emit a declaration for a content list.
			osw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
			xout.output(doc.getContent(), osw);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
		// Receives nomePasta after the service folder was appended, so the basic-table files land
		// beside the main XML.
		gerarTabelasBasicas(listTabelas, tabelasBasicas, mapFiltrosSQL, nomePasta, nomeServico);
	}

	/**
	 * Returns "S" when the table's upper-cased name is a key of tabelasBasicas, and "N" otherwise.
	 */
	private String verificarBasica(String nomeTabela, Map<String, String> tabelasBasicas) {
		String nomeTabelaBasica = tabelasBasicas.get(nomeTabela.toUpperCase());
		return nomeTabelaBasica == null ? "N" : "S";
	}

	/**
	 * Iterates the values of tabelasBasicas as table names, while verificarBasica tests its keys.
	 * Names missing from the schema map are skipped silently. When a table has a TX_IDFR_SRVC
	 * column, rows are limited to nomeServico through a bound parameter, and any extra filter is
	 * joined with AND or WHERE, e.g. "SELECT * FROM TAB WHERE TX_IDFR_SRVC=? AND ATIVO='S'". Each
	 * row becomes an element with one attribute per column, and a file is written only when at
	 * least one row was read.
	 */
	private void gerarTabelasBasicas(Map<String, TabelaBO> listTabelas, Map<String, String> tabelasBasicas, Map<String, String> mapFiltrosSQL, String nomePasta, String nomeServico) throws BBException {
		for (String nomeTabela : tabelasBasicas.values()) {
			String s_sql = new StringBuilder().append("SELECT * FROM ").append(nomeTabela).toString();
			TabelaBO tabelaBO = listTabelas.get(nomeTabela.toUpperCase());
			System.out.println(new StringBuilder().append("Gerando tabela Básica: ").append(nomeTabela).toString());
			boolean acrescentouFiltro = false;
			if (tabelaBO != null) {
				Element tabela = new Element(new StringBuilder().append("tab_").append(nomeTabela.toLowerCase()).toString());
				Element linha = null;
				try {
					for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
						if ("TX_IDFR_SRVC".equalsIgnoreCase(campoTabelaBO.getNomeCampo())) {
							s_sql = new StringBuilder().append(s_sql).append(" WHERE TX_IDFR_SRVC=?").toString();
							acrescentouFiltro = true;
							break;
						}
					}
					// The filter text from mapFiltrosSQL is appended to the SQL as given, not
					// bound as a parameter; an empty or absent entry adds nothing.
					String filtroSQL = mapFiltrosSQL.get(nomeTabela.toUpperCase());
					if ((filtroSQL != null) && (filtroSQL.length() > 0)) {
						s_sql = new StringBuilder().append(s_sql).append(acrescentouFiltro ? " AND " : " WHERE ").append(filtroSQL).toString();
					}
					System.out.println(s_sql);
					PreparedStatement psment = getConexao().prepareStatement(s_sql);
					if (acrescentouFiltro) {
						psment.setString(1, nomeServico);
					}
					ResultSet resultSet = psment.executeQuery();
					while (resultSet.next()) {
						linha = new Element(nomeTabela.toLowerCase());
						for (CampoTabelaBO campoTabelaBO : tabelaBO.getCampos().values()) {
							linha.setAttribute(campoTabelaBO.getNomeCampo(), getStringFromCampo(campoTabelaBO, resultSet));
						}
						tabela.addContent(linha);
					}
					resultSet.close();
					psment.close();
					if (tabela.getChildren().size() > 0) {
						Document doc = new Document();
						doc.setRootElement(tabela);
						try {
							XMLOutputter xout = new XMLOutputter(Format.getPrettyFormat());
							FileOutputStream fos = new FileOutputStream(new File(new StringBuilder().append(nomePasta).append("tab_").append(nomeTabela.toLowerCase()).append(".xml").toString().toLowerCase()));
							OutputStreamWriter osw = new OutputStreamWriter(fos);
							osw.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
							xout.output(doc.getContent(), osw);
							fos.close();
						} catch (IOException e) {
							throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
						}
					}
				} catch (SQLException e) {
					throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
				} catch (Throwable e) {
					e.printStackTrace();
					throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
				}
			}
		}
	}

	/**
	 * When the service table itself is missing, an update is always reported as needed; otherwise
	 * the DAO decides.
	 */
	public boolean verificarAtualizacaoBancoDados() throws BBException {
		if (!getServicoAplicacaoDAO().testarExistenciaTabela())
			return true;
		return getServicoAplicacaoDAO().verificarAtualizacaoBancoDados();
	}

	/**
	 * Same rule as verificarAtualizacaoBancoDados: a missing service table means the module needs
	 * updating.
	 */
	public boolean verificarAtualizacaoModulo() throws BBException {
		if (!getServicoAplicacaoDAO().testarExistenciaTabela())
			return true;
		return getServicoAplicacaoDAO().verificarAtualizacaoModulo();
	}

	/**
	 * Turns a text value into an SQL literal. A null or blank value becomes null. Types containing
	 * "char", ignoring case, are trimmed, escaped and quoted. Types containing "date" or
	 * "timestamp" take a DD/MM/YYYY string, reading positions 0-1, 3-4 and 6-9, and emit it quoted
	 * as MM/DD/YYYY; such a value needs at least 10 characters. Any other type is returned
	 * untrimmed as given.
	 */
	private String getValorSql(CampoTabelaBO campo, String valor) {
		if ((valor == null) || (valor.trim().length() == 0))
			return "null";
		if (campo.getTipoCampo().toLowerCase().indexOf("char") >= 0)
			return new StringBuilder().append("'").append(escaparLiteral(valor.trim())).append("'").toString();
		if ((campo.getTipoCampo().toLowerCase().indexOf("date") >= 0) || (campo.getTipoCampo().toLowerCase().indexOf("timestamp") >= 0)) {
			return new StringBuilder().append("'").append(escaparLiteral(valor.substring(3, 5))).append("/").append(escaparLiteral(valor.substring(0, 2))).append("/").append(escaparLiteral(valor.substring(6, 10))).append("'").toString();
		}
		return valor;
	}

	/**
	 * Doubles each single quote, so D'AGUA becomes D''AGUA inside the quoted literal.
	 */
	private String escaparLiteral(String valor) {
		return valor.replace("'", "''");
	}

	/**
	 * Loads the module's service record, or builds a new one with default installer, description,
	 * segment and first-run values when none exists. The record is then marked installed and given
	 * the XML schema version before being saved.
	 */
	public void atualizarRegistroModuloBancoDados(String nomeModulo, String versaoBancoXML, PluginInfo info) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if (servicoAplicacaoTO == null) {
			servicoAplicacaoTO = new ServicoAplicacaoTO();
			servicoAplicacaoTO.setTextoIdentificadorServico(nomeModulo);
			servicoAplicacaoTO.setTextoNome(nomeModulo);
			servicoAplicacaoTO.setNumeroIdentificadorUsuarioInstalador(Integer.valueOf(1));
			servicoAplicacaoTO.setDataInstalacao(new Date());
			servicoAplicacaoTO.setTextoDescricao(info.getTitulo());
			servicoAplicacaoTO.setCodigoTipoSegmento(info.getTipoSegmento());
			servicoAplicacaoTO.setNumeroIdentificadorUsuarioInstalador(Integer.valueOf(1));
			servicoAplicacaoTO.setIndicadorEstadoServico(false);
			servicoAplicacaoTO.setIndicadorPrimeiraExecucao(true);
		} else {
			servicoAplicacaoTO.setIndicadorEstadoInstalacao(Util.parseLong(UtilString.completarADireita(UtilString.removerCaracteres(versaoBancoXML), "0", 5)) > Util.parseLong(UtilString.completarADireita(servicoAplicacaoTO.getIndicadorEstadoInstalacao(), "0", 5)) ? "T" : servicoAplicacaoTO.getIndicadorEstadoInstalacao());
		}
		servicoAplicacaoTO.setIndicadorEstadoInstalacao(true);
		servicoAplicacaoTO.setTextoVersaoBaseDados(versaoBancoXML);
		getServicoAplicacaoDAO().gravarServico(servicoAplicacaoTO);
	}

	/**
	 * A stored schema version that is blank is first set to "1.00.00", so the numeric comparison
	 * below has digits to parse. A new record gets state "T" with 360-day retention and purge
	 * values. An existing record gets "T" when the plugin's schema version without dots is
	 * numerically larger, e.g. "1.02.00" gives 10200 against 10000, and "V" otherwise. Versions
	 * that are not numeric once the dots are removed make Integer.parseInt throw.
	 */
	public void registrarDadosAplicativo(String nomeModulo, PluginInfo pluginInfo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if ((servicoAplicacaoTO != null) && ((servicoAplicacaoTO.getTextoVersaoBaseDados() == null) || (servicoAplicacaoTO.getTextoVersaoBaseDados().equals(""))))
			servicoAplicacaoTO.setTextoVersaoBaseDados("1.00.00");
		if (servicoAplicacaoTO == null) {
			servicoAplicacaoTO = new ServicoAplicacaoTO();
			servicoAplicacaoTO.setNumeroIdentificadorUsuarioInstalador(Integer.valueOf(1));
			servicoAplicacaoTO.setTextoIdentificadorServico(nomeModulo);
			servicoAplicacaoTO.setTextoNome(nomeModulo);
			servicoAplicacaoTO.setCodigoTipoSegmento(pluginInfo.getTipoSegmento());
			servicoAplicacaoTO.setIndicadorEstadoInstalacao("T");
			servicoAplicacaoTO.setIndicadorEstadoServico(false);
			servicoAplicacaoTO.setIndicadorPrimeiraExecucao(true);
			servicoAplicacaoTO.setNumeroDiasRetencaoDados(360);
			servicoAplicacaoTO.setNumeroFrequenciaExpurgo(360);
		} else if ((servicoAplicacaoTO != null) && (Integer.parseInt(pluginInfo.getVersaodb().replace(".", "")) > Integer.parseInt(servicoAplicacaoTO.getTextoVersaoBaseDados().replace(".", ""))))
			servicoAplicacaoTO.setIndicadorEstadoInstalacao("T");
		else {
			servicoAplicacaoTO.setIndicadorEstadoInstalacao("V");
		}

		servicoAplicacaoTO.setTextoVersao(UtilString.removerCaracteres(pluginInfo.getVersao()));
		servicoAplicacaoTO.setTextoVersaoBaseDados(pluginInfo.getVersaodb());
		servicoAplicacaoTO.setDataInstalacao(new Date());
		servicoAplicacaoTO.setTextoDescricao(pluginInfo.getTitulo());
		// A final check against the version declared in the module's XML can force state "T" even
		// when the comparison above chose "V".
		if (verificarNovaVersaoBD(nomeModulo, getIniciarUtilizacaoModel().getVersaoBancoXML(nomeModulo)))
			servicoAplicacaoTO.setIndicadorEstadoInstalacao("T");
		getServicoAplicacaoDAO().gravarServico(servicoAplicacaoTO);
	}

	private IniciarUtilizacaoModel getIniciarUtilizacaoModel() {
		if (this.iniciarUtilizacaoModel == null) {
			this.iniciarUtilizacaoModel = new IniciarUtilizacaoModel();
		}
		return this.iniciarUtilizacaoModel;
	}

	public void setIniciarUtilizacaoModel(IniciarUtilizacaoModel iniciarUtilizacaoModel) {
		this.iniciarUtilizacaoModel = iniciarUtilizacaoModel;
	}

	/**
	 * The literal module name tested first counts as installed without any lookup; when the
	 * service table is missing, every other module counts as not installed.
	 */
	public boolean vericarRegistroAplicativoInstalado(String nomeModulo) throws BBException {
		if ("GAC".equalsIgnoreCase(nomeModulo)) {
			return true;
		}
		if (!getServicoAplicacaoDAO().testarExistenciaTabela()) {
			return false;
		}
		ServicoAplicacaoTO servicoAplicacaoTO = null;
		servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if (servicoAplicacaoTO != null) {
			return true;
		}
		return false;
	}

	/**
	 * Reports a first run unless a record exists and its first-run indicator reads "2".
	 */
	public boolean verificarPrimeiraExecucao(String nomeModulo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);

		if ((servicoAplicacaoTO != null) && ("2".equalsIgnoreCase(servicoAplicacaoTO.getIndicadorPrimeiraExecucao()))) {
			return false;
		}
		return true;
	}

	/**
	 * Reports demonstration mode unless a record exists with its configuration-state flag set.
	 */
	public boolean verificaVersaoDemonstracao(String nomeModulo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);

		if ((servicoAplicacaoTO != null) && (servicoAplicacaoTO.isIndicadorEstadoConfiguracaoServico())) {
			return false;
		}

		return true;
	}

	/**
	 * A record with no last-purge date is first stamped with today's date for purge, installation
	 * and migration, then saved, so the first call starts the interval. The purge is due when
	 * comparing today with the threshold (last purge plus the purge frequency in days, from
	 * adicionarDias) returns today. Without a record the result is false.
	 */
	public boolean testarExpurgoCadastroVencido(String nomeModulo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if (servicoAplicacaoTO != null && servicoAplicacaoTO.getDataExecucaoUltimoExpurgo() == null) {
			servicoAplicacaoTO.setDataExecucaoUltimoExpurgo(new Date());
			servicoAplicacaoTO.setDataInstalacao(new Date());
			servicoAplicacaoTO.setDataMigracaoDados(new Date());
			getServicoAplicacaoDAO().gravarServico(servicoAplicacaoTO);
		}
		if ((servicoAplicacaoTO != null) && (servicoAplicacaoTO.getDataExecucaoUltimoExpurgo() != null)) {
			Date hoje = getDataAtual();
			Date dataExpurgoAdDias = UtilSomadoresDeData.adicionarDias(servicoAplicacaoTO.getDataExecucaoUltimoExpurgo(), servicoAplicacaoTO.getNumeroFrequenciaExpurgo());
			boolean retorno = UtilComparadorDeDataMaior.comparar(hoje, dataExpurgoAdDias).equals(hoje);
			return retorno;
		}
		return false;
	}

	/**
	 * Stamps today's date as the last purge for an existing record; a missing record is left
	 * alone.
	 */
	public void atualizarDataUltimaExecucao(String nomeModulo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if (servicoAplicacaoTO != null) {
			Date hoje = getDataAtual();
			servicoAplicacaoTO.setDataExecucaoUltimoExpurgo(hoje);
			getServicoAplicacaoDAO().gravarServico(servicoAplicacaoTO);
		}
	}

	/**
	 * All date checks in this class take the current date from DataFactory, so they follow
	 * whatever that factory produces.
	 */
	private Date getDataAtual() {
		return DataFactory.getInstance().novoDate();
	}

	/**
	 * Only the first entry of the DAO's list decides the result, because the loop returns on its
	 * first pass; an empty list gives false. The threshold is the backup date plus the configured
	 * number of days.
	 */
	public boolean testarCopiaSeguranca(ConfiguracaoGerenciadorAplicativoClienteTODecorator to) throws BBException {
		List<ControleCopiaSegurancaTO> listaControleCopiaSegurancaTO = getControleCopiaSegurancaDAO().getMaximoDataBackup();
		if (!listaControleCopiaSegurancaTO.isEmpty()) {
			for (ControleCopiaSegurancaTO controleCopiaSegurancaTO : listaControleCopiaSegurancaTO) {
				Date hoje = getDataAtual();
				Date dataBackupAdDias = UtilSomadoresDeData.adicionarDias(controleCopiaSegurancaTO.getDataEfetivacaoCopiaSeguranca(), to.getNumeroDiasCopiaSeguranca());
				boolean retorno = UtilComparadorDeDataMaior.comparar(hoje, dataBackupAdDias).equals(hoje);
				return retorno;
			}
		}
		return false;
	}

	public List<String> consultarServicosAtualizarBD() throws BBException {
		return getServicoAplicacaoDAO().consultarServicosAtualizarBD();
	}

	public List<String> consultarServicosAtualizarSemAlteracaoDeBD() throws BBException {
		return getServicoAplicacaoDAO().consultarServicosAtualizarSemAlteracaoDeBD();
	}

	/**
	 * A missing record is created from the registered plugin's title and segment, with
	 * installation state "D". That path expects PluginController to know the module. The first-run
	 * flag is then cleared and the record saved.
	 */
	public void atualizarPrimeiraExecucao(String nomeModulo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if (servicoAplicacaoTO == null) {
			Plugin plugin = PluginController.getPlugin(nomeModulo);
			servicoAplicacaoTO = new ServicoAplicacaoTO();
			servicoAplicacaoTO.setTextoIdentificadorServico(nomeModulo);
			servicoAplicacaoTO.setTextoNome(nomeModulo);
			servicoAplicacaoTO.setNumeroIdentificadorUsuarioInstalador(Integer.valueOf(1));
			servicoAplicacaoTO.setDataInstalacao(new Date());
			servicoAplicacaoTO.setTextoDescricao(plugin.getTitulo());
			servicoAplicacaoTO.setCodigoTipoSegmento(UtilConversorDeInteger.converterParaPrimitivo(plugin.getTipoSegmento()));
			servicoAplicacaoTO.setNumeroIdentificadorUsuarioInstalador(Integer.valueOf(1));
			servicoAplicacaoTO.setIndicadorEstadoInstalacao("D");
			servicoAplicacaoTO.setIndicadorEstadoServico(false);
		}
		servicoAplicacaoTO.setIndicadorPrimeiraExecucao(false);
		getServicoAplicacaoDAO().gravarServico(servicoAplicacaoTO);
	}

	/**
	 * Expects the module's record to exist; it sets both the configured and the service-active
	 * flags and saves the record.
	 */
	public void atualizarAplicativoConfigurado(String nomeModulo) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		servicoAplicacaoTO.setIndicadorEstadoConfiguracaoServico(true);
		servicoAplicacaoTO.setIndicadorEstadoServico(true);
		getServicoAplicacaoDAO().gravarServico(servicoAplicacaoTO);
	}

	/**
	 * Decides whether a backup is due, using the last backup date and the interval held in
	 * CFG_GRDR_SIS_CLI. The date comes first from the control-table row with the highest id, and
	 * otherwise from the configuration table's last-backup column. When no control row exists, a
	 * helper inserts one with today's date, but the local date here stays null, so the method goes
	 * on to the configuration-table path. An interval of 0, or no configuration row, makes the
	 * result false.
	 */
	public boolean testarCopiaSeguranca() throws BBException {
		try {
			Date dtUltimaCopia = null;
			Integer numeroDias = new Integer(0);
			Statement sment = getConexao().createStatement();
			String sql = "SELECT DT_EFTC_COP_SGCA FROM CTL_COP_SGCA " + " WHERE CD_IDFR_COP_SGCA = (SELECT MAX(CD_IDFR_COP_SGCA) FROM CTL_COP_SGCA)";
			ResultSet rs = sment.executeQuery(sql);
			if (rs.next()) {
				dtUltimaCopia = rs.getDate(1);
				rs.close();
			} else {
				definaDataInicialDaInstalacaoComoDataBackup(dtUltimaCopia);
			}
			// The same Statement runs each query, and by JDBC rules executing a new query closes
			// the previous ResultSet.
			sql = "SELECT NR_DD_COP_SGCA FROM CFG_GRDR_SIS_CLI";
			rs = sment.executeQuery(sql);
			if (rs.next()) {
				numeroDias = new Integer(rs.getInt(1));
				rs.close();
			}
			if ((dtUltimaCopia != null) && (numeroDias.intValue() != 0)) {
				Date hoje = getDataAtual();
				Date dataBackupAdDias = UtilSomadoresDeData.adicionarDias(dtUltimaCopia, numeroDias.intValue());
				boolean retorno = UtilComparadorDeDataMaior.comparar(hoje, dataBackupAdDias).equals(hoje);
				rs.close();
				sment.close();
				return retorno;
			}
			dtUltimaCopia = null;
			sql = "SELECT DT_ULT_COP_SGCA FROM CFG_GRDR_SIS_CLI";
			rs = sment.executeQuery(sql);
			if (rs.next()) {
				dtUltimaCopia = rs.getDate(1);
				rs.close();
			}
			// When the configuration table holds no date, the helper writes today's date there,
			// but this call still sees null and returns false.
			if (dtUltimaCopia == null) {
				definaDataInicialDaInstalacaoCFGSSISCLIComoDataBackp(dtUltimaCopia);
			}
			if ((dtUltimaCopia != null) && (numeroDias.intValue() != 0)) {
				Date hoje = getDataAtual();
				Date dataBackupAdDias = UtilSomadoresDeData.adicionarDias(dtUltimaCopia, numeroDias.intValue());
				boolean retorno = UtilComparadorDeDataMaior.comparar(hoje, dataBackupAdDias).equals(hoje);
				rs.close();
				sment.close();
				return retorno;
			}
			rs.close();
			sment.close();
			return false;
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
	}

	/**
	 * Sets the configuration row's last-backup date to today for the fixed service identifier;
	 * reassigning the parameter changes nothing for the caller.
	 */
	private void definaDataInicialDaInstalacaoCFGSSISCLIComoDataBackp(Date dtUltimaCopia) throws BBException {
		PreparedStatement psment = null;
		try {
			String sql = "UPDATE CFG_GRDR_SIS_CLI " + "SET DT_ULT_COP_SGCA = ? " + "WHERE TX_IDFR_SRVC = ?";
			psment = getConexao().prepareStatement(sql);
			psment.setDate(1, new java.sql.Date(new Date().getTime()));
			psment.setString(2, "GAC");
			int resultado = psment.executeUpdate();
			if (resultado > 0)
				dtUltimaCopia = new Date();
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} finally {
			if (psment != null)
				try {
					psment.close();
				} catch (SQLException e) {
					throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
				}
		}
	}

	/**
	 * Inserts a control row with id 1 and today's date; the caller sees the new date only by
	 * reading the table again.
	 */
	private void definaDataInicialDaInstalacaoComoDataBackup(Date dtUltimaCopia) throws BBException {
		PreparedStatement psment = null;
		try {
			String sql = "INSERT INTO CTL_COP_SGCA " + "(CD_IDFR_COP_SGCA,DT_EFTC_COP_SGCA) " + "VALUES (?,?)";
			psment = getConexao().prepareStatement(sql);
			psment.setInt(1, 1);
			psment.setDate(2, new java.sql.Date(new Date().getTime()));
			int resultado = psment.executeUpdate();
			if (resultado > 0)
				dtUltimaCopia = new Date();
		} catch (SQLException e) {
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} finally {
			if (psment != null)
				try {
					psment.close();
				} catch (SQLException e) {
					throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
				}
		}
	}

	/**
	 * Lazily created, and not used by the other shown methods.
	 */
	public ConfiguracaoGerenciadorAplicativoClienteTODecorator getConfiguracaoGerenciadorAplicativoClienteTODecorator() {
		if (this.configuracaoGerenciadorAplicativoClienteTODecorator == null) {
			this.configuracaoGerenciadorAplicativoClienteTODecorator = new ConfiguracaoGerenciadorAplicativoClienteTODecorator();
		}
		return this.configuracaoGerenciadorAplicativoClienteTODecorator;
	}

	/**
	 * Returns true only when the module has a record and the given version is blank or parses,
	 * through Util.parseLong, to a larger number than the stored schema version. With no record
	 * the answer is false.
	 */
	public boolean verificarNovaVersaoBD(String nomeModulo, String versaoInstaladaBD) throws BBException {
		ServicoAplicacaoTO servicoAplicacaoTO = getServicoAplicacaoDAO().consultarServico(nomeModulo);
		if ((servicoAplicacaoTO != null) && ((versaoInstaladaBD == null) || (versaoInstaladaBD.trim().length() == 0) || (Util.parseLong(versaoInstaladaBD) > Util.parseLong(servicoAplicacaoTO.getTextoVersaoBaseDados())))) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces the DAO used by every later service-record call; the lazy getter creates one only
	 * while this field is null.
	 */
	public void setServicoAplicacaoDAO(ServicoAplicacaoDAO servicoAplicacaoDAO) {
		this.servicoAplicacaoDAO = servicoAplicacaoDAO;
	}

	public boolean verificarAplicativoConfigurado(String nomeServico) throws BBException {
		return getServicoAplicacaoDAO().verificarAplicativoConfigurado(nomeServico);
	}

	public void desvincularConvenioEConvenenteDemonstracao(String nomeServico) throws BBException {
		getServicoAplicacaoDAO().desvincularConvenioEConvenenteDemonstracao(nomeServico);
	}
}
