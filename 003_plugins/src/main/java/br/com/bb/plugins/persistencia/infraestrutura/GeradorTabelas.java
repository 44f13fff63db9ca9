/*
 * Brings the plugin's database up to the schema held in TABELAS and seeds the reference rows,
 * reporting progress to listeners along the way. verSeAtualizouTabelas reads the existing table
 * names from JDBC metadata and returns early when every table exists and the stored database
 * version matches the plugin's. Otherwise it creates missing tables, adds missing columns to
 * existing ones and then calls gravarLinhasIniciais. The static helpers parse the DDL strings
 * themselves for table names and column definitions, so TABELAS serves both as the schema and as
 * the source of the ALTER statements. Seeding goes through inserir, which skips a row whose first
 * column value is already present, so a rerun adds only what is absent.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.utilitarios.Criptografia;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Cria e atualiza as tabelas do banco de dados do plugin (as colunas que o SQL das classes *BD
 * usa) e grava as linhas que a aplicação supõe existirem (usuário admin, registro do plugin,
 * tabelas de referência). Informa o andamento aos GeradorTabelasListener.
 * A tabela Instalacao é criada por InstalacaoBD. Cada tabela tem a chave codigoRegistro (contador),
 * que o SQL da aplicação não usa: com ela o driver localiza sem ambiguidade a linha que altera. A
 * chave é a última coluna, pois o SQL lê colunas pela posição (PluginBD.obterCodigoPlugin lê
 * codigoPlugin como a primeira coluna de SELECT *).
 */
public class GeradorTabelas {

	/**
	 * Each entry must keep the exact shape "CREATE TABLE Name (col TYPE, col TYPE, ...,
	 * codigoRegistro COUNTER PRIMARY KEY)": nomeTabela cuts the name between the prefix and " (",
	 * and adicionarColunas splits the body on ", " and drops the final character. A type
	 * containing ", " would therefore break the split. The 46 entries are processed in array
	 * order, and that order also drives the progress percentages.
	 */
	private static final String[] TABELAS = {
"CREATE TABLE Agencia (codigoPessoaBancoFK TEXT(255), codigoPrefixoAgencia TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Banco (codigoBanco TEXT(255), codigoPessoaFK TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE CampoFiltro (nomeCampo TEXT(255), numeroFiltroFK LONG, valorCampo TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE CampoLeiaute (descricaoCampo TEXT(255), nomeCampo TEXT(255), numeroLeiauteFK LONG, posicaoInicio LONG, tamanhoCampo LONG, tamanhoMaximo LONG, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE CapacidadeCivil (codigoCapacidadeCivil TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE ClienteDBT (codigoPessoaFK TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Conjuge (codigoPessoaFK TEXT(255), dataNascimento DATETIME, indicadorPropriedadeCPF TEXT(255), numeroCPF TEXT(255), textoNome TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE ContaCorrente (codigoPessoaBancoFK TEXT(255), codigoPessoaFK TEXT(255), codigoPrefixoAgenciaFK TEXT(255), indicadorStatus TEXT(255), numeroContaCorrente TEXT(255), textoDescricaoContaCorrente TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Convenente (codigoIndicadorTipoComunicacao TEXT(255), codigoPessoaFK TEXT(255), codigoTipoEmpresaFK TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE ConvenenteDBT (codigoIdentificadorFK TEXT(255), codigoPessoaFK TEXT(255), indicadorIdentificadorProprio TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE ConvenioDBT (codigoIdentificadorFK TEXT(255), codigoPessoaBancoFK TEXT(255), codigoPessoaFK TEXT(255), codigoPrefixoAgenciaFK TEXT(255), indicadorIdentificadorDBT TEXT(255), indicadorManutencaoAutomaticaID TEXT(255), numeroContaCorrenteFK TEXT(255), numeroConvenioDBT TEXT(255), numeroUltimaRemessa LONG, quantidadeDiasRetencaoDBT TEXT(255), textoDescricaoConvenio TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE EnderecoComunicacao (codigoPessoaFK TEXT(255), codigoTipoComunicacaoFK LONG, numeroSequencial LONG, textoComplemento TEXT(255), textoEnderecoComunicacao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE EstadoCivil (codigoEstadoCivil TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Filtro (codigoFiltro TEXT(255), codigoPluginFK TEXT(255), descricaoFiltro TEXT(255), numeroFiltro LONG, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Formacao (codigoFormacao TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE GrauInstrucao (codigoGrauInstrucao TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE GrupoClienteRecebimento (codigoGrupoClienteRecebimento TEXT(255), codigoPessoaFK TEXT(255), numeroConvenioDBTFK TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Identificacao (codigoIdentificadorFK TEXT(255), codigoPessoaFK TEXT(255), codigoPessoaIdentificadorFK TEXT(255), dataEmissao DATETIME, indicadorEstado TEXT(255), NumeroIdentificador TEXT(255), textoComplemento TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Identificador (caracterIdentificador TEXT(255), codigoIdentificador TEXT(255), codigoPessoaFK TEXT(255), indicadorComplemento TEXT(255), indicadorDominio TEXT(255), indicadorEstado TEXT(255), mascara TEXT(255), mascaraSaida TEXT(255), nomeIdentificador TEXT(255), quantidadeMaxima LONG, quantidadeMinima LONG, tamanhoIdentificador LONG, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE IdentificadorClienteDBT (codigoIdentificadorClienteDBT TEXT(255), codigoIdentificadorFK TEXT(255), codigoPessoaBancoFK TEXT(255), codigoPessoaFK TEXT(255), codigoPessoaIdentificadorFK TEXT(255), codigoPrefixoAgenciaFK TEXT(255), codigoSituacaoIdentificadorFK TEXT(255), dataRemessaAlteracao DATETIME, dataUltimaRemessa DATETIME, indicadorImpressao TEXT(255), numeroContaCorrenteFK TEXT(255), numeroConvenioDBTFK TEXT(255), numeroIdentificadorAntigo TEXT(255), numeroIdentificadorFK TEXT(255), numeroRemessaAlteracao LONG, textoDescricaoOcorrencia TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Leiaute (arquivoOrigem TEXT(255), codigoleiaute TEXT(255), codigoPluginFK TEXT(255), descricaoLeiaute TEXT(255), indicadorModelo TEXT(255), numeroLeiaute LONG, tamanhoRegistro LONG, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE log (codigoChaveUsuarioFK TEXT(255), codigoPluginFK TEXT(255), codigoTransacaoFK TEXT(255), textoComplemento TEXT(255), timestampData DATETIME, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE MembroGrupoClienteRecebimento (codigoGrupoClienteRecebimentoFK LONG, codigoIdentificadorFK TEXT(255), codigoPessoaFK TEXT(255), codigoPessoaIdentificadorFK TEXT(255), numeroConvenioDBTFK TEXT(255), numeroIdentificadorFK TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Nacionalidade (codigoNacionalidade TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE NaturezaOcupacao (codigoNaturezaOcupacao TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE NivelCargo (codigoNivelCargo TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Ocupacao (codigoOcupacao TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Pessoa (codigoCep TEXT(255), codigoPessoa TEXT(255), codigoTipoPessoaFK LONG, textoBairro TEXT(255), textoCidade TEXT(255), textoEndereco TEXT(255), textoNome TEXT(255), textoSiglaUFFK TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE PessoaFisica (codigoCapacidadeCivilFK LONG, codigoEstadoCivilFK LONG, codigoFormacaoFK LONG, codigoGrauInstrucaoFK LONG, codigoNacionalidadeFK LONG, codigoNaturezaOcupacaoFK LONG, codigoNivelCargoFK LONG, codigoOcupacaoFK LONG, codigoPessoaEmpregadoraFK TEXT(255), codigoPessoaFK TEXT(255), codigoSexo TEXT(255), codigoSituacaoImovelFK LONG, codigoTipoContratoTrabalhoFK LONG, codigoTipoDocumentoFK LONG, dataEmissaoDocumento DATETIME, dataNascimento DATETIME, mesAnoInicioResidencia TEXT(255), numeroCpfOutro TEXT(255), numeroDocumento TEXT(255), textoanoMesInicioTrabalho TEXT(255), textoAnoMesRendaMensal TEXT(255), textoCargo TEXT(255), textoNaturalidade TEXT(255), textoNomeMae TEXT(255), textoNomePai TEXT(255), textoOrgaoExpedidorDocumento TEXT(255), valorRendaMensal DOUBLE, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE PessoaJuridica (codigoPessoaFK TEXT(255), nomePersonalizado TEXT(255), textoSiglaNome TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Plugin (codigoPlugin TEXT(255), dataInstalacao DATETIME, textoDescricao TEXT(255), textoNome TEXT(255), textoVersao TEXT(255), textoVersaoBancoDados TEXT(255), dataEfetivacaoBackup DATETIME, indicadorEfetivacaoBackup TEXT(255), numeroDiasBackup LONG, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE RecebimentoDBT (codigoBancoLiquidacao TEXT(255), codigoIdentificadorFK TEXT(255), codigoPessoaFK TEXT(255), codigoPessoaIdentificadorFK TEXT(255), codigoPrefixoAgenciaLiquidacao TEXT(255), codigoRetornoFK LONG, codigoSituacaoRecebimentoFK TEXT(255), codigoTipoRetornoFK LONG, data DATETIME, dataDebitoEfetuado DATETIME, dataRemessaFK DATETIME, IDRegistro TEXT(255), numeroContaCorrenteLiquidacao TEXT(255), numeroConvenioDBT TEXT(255), numeroIdentificadorFK TEXT(255), numeroRecebimentoDBT LONG, numeroRemessaFK LONG, valor DOUBLE, valorDebitoEfetuado DOUBLE, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE RelacaoPessoaPlugin (codigoPessoaConvenenteFK TEXT(255), codigoPessoaFK TEXT(255), codigoPluginFK TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE RemessaDBT (codigoPessoaFK TEXT(255), dataRemessa DATETIME, nomeArquivo TEXT(255), numeroConvenioDBTFK TEXT(255), numeroRemessa LONG, valorRemessa DOUBLE, codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE SituacaoIdentificadorDBT (codigoHierarquia TEXT(255), codigoSituacaoIdentificador TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE SituacaoImovel (codigoSituacaoImovel TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE SituacaoRecebimento (codigoHierarquia TEXT(255), codigoSituacaoRecebimento TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoComunicacao (codigoTipoComunicacao TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoContratoTrabalho (codigoTipoContratoTrabalho TEXT(255), indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoDocumento (codigoTipoDocumento TEXT(255), codigoTipoPessoaFK LONG, indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoEmpresa (codigoTipoEmpresa LONG, indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoLeiaute (codigoLeiaute TEXT(255), codigoPluginFK TEXT(255), descricaoLeiaute TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoOcorrenciaRecebimentoDBT (codigoRetorno LONG, codigoTipoRetorno LONG, indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE TipoPessoa (codigoTipoPessoa LONG, indicadorEstado TEXT(255), textoDescricao TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE UF (indicadorEstado TEXT(255), textoDescricao TEXT(255), textoSiglaUF TEXT(255), codigoRegistro COUNTER PRIMARY KEY)",
		"CREATE TABLE Usuario (codigoID TEXT(255), codigoSenha TEXT(255), nome TEXT(255), codigoRegistro COUNTER PRIMARY KEY)"
	};

	/**
	 * Raw Vector of GeradorTabelasListener; every event is sent to each element in insertion
	 * order, and listeners must be added before verSeAtualizouTabelas runs to hear about that run.
	 */
	private Vector listeners = new Vector();

	/**
	 * No duplicate check is made, so a listener added twice receives every event twice.
	 */
	public void addGeradorTabelasListener(GeradorTabelasListener listener) {
		listeners.addElement(listener);
	}

	/**
	 * Cria as tabelas e colunas que faltam e grava as linhas iniciais que faltam. Nada é feito
	 * quando a estrutura existe e a versão do banco gravada para o plugin é a do plugin.
	 * @return true se a estrutura foi criada ou atualizada
	 */
	public boolean verSeAtualizouTabelas(Plugin plugin) {
		try {
			// Every statement issued during this run, including the seeding, goes through this one
			// connection.
			Connection con = ConexaoBancoDados.getConexao();
			Set existentes = obterTabelas(con);
			// obterTabelas lowercases names, which is why the check is against "plugin"; an empty
			// database or one without the Plugin table counts as new.
			boolean novo = existentes.isEmpty() || !existentes.contains("plugin");
			// Short-circuit order matters: when novo is true, versaoAtual is never called, so no
			// SELECT runs against a Plugin table that may not exist. A missing table or a version
			// mismatch both fall through to regeneration.
			if (!novo && faltamTabelas(existentes) == 0 && versaoAtual(con, plugin)) {
				return false;
			}
			// A new database gets geracaoIniciada, while an update of an existing one gets
			// inicializandoGeracao; both kinds of run end with the same percentage and end events.
			for (int i = 0; i < listeners.size(); i++) {
				GeradorTabelasListener l = (GeradorTabelasListener) listeners.elementAt(i);
				if (novo) {
					l.geracaoIniciada();
				} else {
					l.inicializandoGeracao();
				}
			}
			// Table creation reports 0 to 90 percent and seeding the last 10. With 46 tables,
			// integer division gives 90/46 = 1 after the first table, 23*90/46 = 45 after the
			// 23rd, and 90 after the last.
			for (int t = 0; t < TABELAS.length; t++) {
				String nome = nomeTabela(TABELAS[t]);
				// Existing tables are never recreated, so their data is kept and only absent
				// columns are appended.
				if (!existentes.contains(nome.toLowerCase())) {
					executar(con, TABELAS[t]);
				} else {
					adicionarColunas(con, nome, TABELAS[t]);
				}
				avisarPercentual((t + 1) * 90 / TABELAS.length);
			}
			// Runs after every table and column exists, because the inserts name columns that the
			// loop above may just have added.
			gravarLinhasIniciais(con, plugin);
			avisarPercentual(100);
			for (int i = 0; i < listeners.size(); i++) {
				((GeradorTabelasListener) listeners.elementAt(i)).geracaoTerminada();
			}
			return true;
		} catch (Throwable t) {
			if (listeners.isEmpty()) {
				throw new RuntimeException(t);
			}
			for (int i = 0; i < listeners.size(); i++) {
				((GeradorTabelasListener) listeners.elementAt(i)).geracaoCancelada(t);
			}
			return false;
		}
	}

	/**
	 * Values sent are integers in 0..100 and never decrease during one run.
	 */
	private void avisarPercentual(int percentual) {
		for (int i = 0; i < listeners.size(); i++) {
			((GeradorTabelasListener) listeners.elementAt(i)).percentualConcluido(percentual);
		}
	}

	/**
	 * "CREATE TABLE " is 13 characters, so for "CREATE TABLE Banco (codigoBanco ..." the substring
	 * from 13 up to " (" gives "Banco".
	 */
	private static String nomeTabela(String ddl) {
		return ddl.substring("CREATE TABLE ".length(), ddl.indexOf(" (")).trim();
	}

	/**
	 * Searches all catalogs and schemas with pattern "%" for type TABLE only, so views and system
	 * tables are excluded; names are lowercased so lookups ignore the case the driver reports.
	 */
	private static Set obterTabelas(Connection con) throws SQLException {
		Set nomes = new HashSet();
		ResultSet rs = con.getMetaData().getTables(null, null, "%", new String[] { "TABLE" });
		while (rs.next()) {
			nomes.add(rs.getString("TABLE_NAME").toLowerCase());
		}
		rs.close();
		return nomes;
	}

	/**
	 * Returns the number of TABELAS entries whose lowercased name is absent from existentes; zero
	 * means every table is present.
	 */
	private static int faltamTabelas(Set existentes) {
		int faltam = 0;
		for (int t = 0; t < TABELAS.length; t++) {
			if (!existentes.contains(nomeTabela(TABELAS[t]).toLowerCase())) {
				faltam++;
			}
		}
		return faltam;
	}

	/**
	 * True only when a Plugin row with this code exists and the plugin's non-null version equals
	 * the stored one. A missing row, a null version on the plugin, or a stored null all give
	 * false, which forces regeneration; only the first matching row is read.
	 */
	private static boolean versaoAtual(Connection con, Plugin plugin) throws SQLException {
		PreparedStatement ps = con.prepareStatement("SELECT textoVersaoBancoDados FROM Plugin WHERE codigoPlugin = ?");
		ps.setString(1, plugin.getCodigoPlugin());
		ResultSet rs = ps.executeQuery();
		boolean atual = rs.next() && plugin.getTextoVersaoBancoDados() != null
				&& plugin.getTextoVersaoBancoDados().equals(rs.getString(1));
		rs.close();
		ps.close();
		return atual;
	}

	/**
	 * Acrescenta a uma tabela existente as colunas da definição que ela ainda não tem.
	 */
	private static void adicionarColunas(Connection con, String tabela, String ddl) throws SQLException {
		// Column names are gathered lowercased so they can be compared with the DDL names
		// regardless of driver case.
		Set colunas = new HashSet();
		DatabaseMetaData md = con.getMetaData();
		// The table name is passed uppercased as the pattern; if the driver does not match it, the
		// set stays empty.
		ResultSet rs = md.getColumns(null, null, tabela.toUpperCase(), "%");
		while (rs.next()) {
			colunas.add(rs.getString("COLUMN_NAME").toLowerCase());
		}
		rs.close();
		// An empty result means the metadata lookup found nothing, so the method alters nothing
		// rather than trying to add every column to a table it could not inspect.
		if (colunas.isEmpty()) {
			return;
		}
		// For "CREATE TABLE Banco (codigoBanco TEXT(255), codigoPessoaFK TEXT(255), codigoRegistro
		// COUNTER PRIMARY KEY)" this yields the three definitions "codigoBanco TEXT(255)",
		// "codigoPessoaFK TEXT(255)" and "codigoRegistro COUNTER PRIMARY KEY".
		String[] definicoes = ddl.substring(ddl.indexOf(" (") + 2, ddl.length() - 1).split(", ");
		for (int i = 0; i < definicoes.length; i++) {
			// The column name is the text before the first space of its definition.
			String coluna = definicoes[i].substring(0, definicoes[i].indexOf(' '));
			// The key definition is never added by ALTER. Columns present with a different type
			// are left unchanged, and extra columns in the database are not removed.
			if (!colunas.contains(coluna.toLowerCase()) && definicoes[i].indexOf("PRIMARY KEY") < 0) {
				executar(con, "ALTER TABLE " + tabela + " ADD COLUMN " + definicoes[i]);
			}
		}
	}

	/**
	 * Runs one DDL or update statement and ignores the affected-row count.
	 */
	private static void executar(Connection con, String sql) throws SQLException {
		Statement st = con.createStatement();
		st.executeUpdate(sql);
		st.close();
	}

	/**
	 * Table and column are concatenated into the SQL and only the value is bound; the callers pass
	 * names from this class's own constants.
	 */
	private static boolean existe(Connection con, String tabela, String coluna, Object valor) throws SQLException {
		// rs.next() is not checked because COUNT(*) always returns exactly one row.
		PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + tabela + " WHERE " + coluna + " = ?");
		ps.setObject(1, valor);
		ResultSet rs = ps.executeQuery();
		rs.next();
		boolean existe = rs.getInt(1) > 0;
		rs.close();
		ps.close();
		return existe;
	}

	/**
	 * Insere a linha (colunas separadas por vírgula) se não houver linha com o mesmo valor na
	 * primeira coluna.
	 */
	private static void inserir(Connection con, String tabela, String colunas, Object[] valores) throws SQLException {
		// Deduplication looks only at the first listed column. For Usuario, an existing row with
		// codigoID "admin" blocks the insert even if its other columns differ, so reruns never
		// overwrite rows already there.
		String primeira = colunas.split(",")[0].trim();
		if (existe(con, tabela, primeira, valores[0])) {
			return;
		}
		// Builds one placeholder per value; for three values this gives "?, ?, ?". The valores
		// array must line up with the column list in count and order.
		StringBuffer marcas = new StringBuffer();
		for (int i = 0; i < valores.length; i++) {
			marcas.append(i == 0 ? "?" : ", ?");
		}
		PreparedStatement ps = con.prepareStatement("INSERT INTO " + tabela + " (" + colunas + ") VALUES (" + marcas + ")");
		for (int i = 0; i < valores.length; i++) {
			ps.setObject(i + 1, valores[i]);
		}
		ps.executeUpdate();
		ps.close();
	}

	private void gravarLinhasIniciais(Connection con, Plugin plugin) throws SQLException {
		// hoje becomes the installation date of a newly registered plugin.
		Timestamp hoje = new Timestamp(System.currentTimeMillis());
		Calendar c = Calendar.getInstance();
		// clear() zeroes every field, including the time of day, so the Timestamp falls at local
		// midnight of the date set next; Calendar months are zero-based, so 0 means January.
		c.clear();
		c.set(1980, 0, 1);
		Timestamp dataInicial = new Timestamp(c.getTimeInMillis());

		// Registro do plugin: data de instalação = hoje; becape ainda não efetuado
		if (!existe(con, "Plugin", "codigoPlugin", plugin.getCodigoPlugin())) {
			// New plugin row: the version text has its dots removed, so "1.2.3" is stored as
			// "123", the backup indicator starts as "N" and the backup interval as 7 days.
			inserir(con, "Plugin", "codigoPlugin, textoNome, textoVersao, textoVersaoBancoDados, dataInstalacao, textoDescricao, dataEfetivacaoBackup, indicadorEfetivacaoBackup, numeroDiasBackup",
				new Object[] { plugin.getCodigoPlugin(), plugin.getNomePlugin(), plugin.getTextoVersao().replace(".", ""),
					plugin.getTextoVersaoBancoDados(), hoje, plugin.getTextoDescricao(), dataInicial, "N", Integer.valueOf(7) });
		} else {
			// For a plugin already registered, only textoVersaoBancoDados changes, so the next
			// call's versaoAtual sees the new version while the installation date and backup
			// settings are kept.
			PreparedStatement ps = con.prepareStatement("UPDATE Plugin SET textoVersaoBancoDados = ? WHERE codigoPlugin = ?");
			ps.setString(1, plugin.getTextoVersaoBancoDados());
			ps.setString(2, plugin.getCodigoPlugin());
			ps.executeUpdate();
			ps.close();
		}

		// The password is stored as returned by Criptografia.cifrar; since inserir deduplicates on
		// codigoID, a password changed later is not reset by reruns.
		inserir(con, "Usuario", "codigoID, codigoSenha, nome", new Object[] { "admin", Criptografia.cifrar("admin"), "Administrador" });

		// Pessoas do sistema: 0000001 = o banco, 0000002 = o dono dos identificadores CNPJ/CPF
		inserir(con, "Pessoa", "codigoPessoa, textoNome, codigoTipoPessoaFK", new Object[] { "0000001", "BANCO", Integer.valueOf(2) });
		// Both system Pessoa rows use codigoTipoPessoaFK 2, matching the TipoPessoa row inserted
		// below; Banco and Identificador refer to them by the codigoPessoa values written here.
		inserir(con, "Pessoa", "codigoPessoa, textoNome, codigoTipoPessoaFK", new Object[] { "0000002", "RECEITA FEDERAL", Integer.valueOf(2) });
		inserir(con, "Banco", "codigoBanco, codigoPessoaFK", new Object[] { "001", "0000001" });
		// Minimum and maximum equal the length, so identifiers are fixed length; each '#' in the
		// masks is one digit, giving 2+3+3+4+2 = 14 for CNPJ and 3+3+3+2 = 11 for CPF.
		inserir(con, "Identificador", "codigoIdentificador, codigoPessoaFK, nomeIdentificador, tamanhoIdentificador, mascara, mascaraSaida, indicadorDominio, quantidadeMinima, quantidadeMaxima, indicadorComplemento, indicadorEstado, caracterIdentificador",
			new Object[] { "CNPJ", "0000002", "CNPJ", Integer.valueOf(14), "##.###.###/####-##", "##.###.###/####-##", "N", Integer.valueOf(14), Integer.valueOf(14), "N", "1", "N" });
		inserir(con, "Identificador", "codigoIdentificador, codigoPessoaFK, nomeIdentificador, tamanhoIdentificador, mascara, mascaraSaida, indicadorDominio, quantidadeMinima, quantidadeMaxima, indicadorComplemento, indicadorEstado, caracterIdentificador",
			new Object[] { "CPF", "0000002", "CPF", Integer.valueOf(11), "###.###.###-##", "###.###.###-##", "N", Integer.valueOf(11), Integer.valueOf(11), "N", "1", "N" });

		// Deduplicated on codigoTipoPessoa, so existing descriptions are not updated.
		inserir(con, "TipoPessoa", "codigoTipoPessoa, textoDescricao, indicadorEstado", new Object[] { Integer.valueOf(1), "Pessoa Física", "1" });
		inserir(con, "TipoPessoa", "codigoTipoPessoa, textoDescricao, indicadorEstado", new Object[] { Integer.valueOf(2), "Pessoa Jurídica", "1" });

		// Flat list of sign and name pairs, 27 pairs in 54 entries; the array length must stay
		// even.
		String[] ufs = { "AC", "Acre", "AL", "Alagoas", "AM", "Amazonas", "AP", "Amapá", "BA", "Bahia", "CE", "Ceará",
			"DF", "Distrito Federal", "ES", "Espírito Santo", "GO", "Goiás", "MA", "Maranhão", "MG", "Minas Gerais",
			"MS", "Mato Grosso do Sul", "MT", "Mato Grosso", "PA", "Pará", "PB", "Paraíba", "PE", "Pernambuco",
			"PI", "Piauí", "PR", "Paraná", "RJ", "Rio de Janeiro", "RN", "Rio Grande do Norte", "RO", "Rondônia",
			"RR", "Roraima", "RS", "Rio Grande do Sul", "SC", "Santa Catarina", "SE", "Sergipe", "SP", "São Paulo",
			"TO", "Tocantins" };
		for (int i = 0; i < ufs.length; i += 2) {
			// ufs[i] is the sign and ufs[i + 1] the name; dedup is on textoSiglaUF.
			inserir(con, "UF", "textoSiglaUF, textoDescricao, indicadorEstado", new Object[] { ufs[i], ufs[i + 1], "1" });
		}

		// G gravado; R em remessa gerada (a recuperação exige "Gerado"); D e O pelo retorno (os textos
		// que a exclusão de vários movimentos compara: "Gerado", "Débito Efetuado")
		String[] situacoesRecebimento = { "G", "Gravado", "R", "Gerado", "D", "Débito Efetuado", "O", "Débito não Efetuado" };
		// codigoHierarquia is the pair's position counted from 1, so G gets "1", R "2", D "3" and
		// O "4"; reordering the pairs changes these values for new rows only.
		for (int i = 0; i < situacoesRecebimento.length; i += 2) {
			inserir(con, "SituacaoRecebimento", "codigoSituacaoRecebimento, textoDescricao, indicadorEstado, codigoHierarquia",
				new Object[] { situacoesRecebimento[i], situacoesRecebimento[i + 1], "1", String.valueOf(i / 2 + 1) });
		}
		// Same pair layout as above, giving A "1", I "2", G "3", L "4", O "5" as codigoHierarquia.
		String[] situacoesIdentificador = { "A", "Ativo", "I", "Inativo", "G", "Gerado (alteração a remeter)", "L", "Alterado", "O", "Ocorrência" };
		for (int i = 0; i < situacoesIdentificador.length; i += 2) {
			// Existing rows are matched on codigoSituacaoIdentificador and are never renumbered.
			inserir(con, "SituacaoIdentificadorDBT", "codigoSituacaoIdentificador, textoDescricao, indicadorEstado, codigoHierarquia",
				new Object[] { situacoesIdentificador[i], situacoesIdentificador[i + 1], "1", String.valueOf(i / 2 + 1) });
		}

		// Códigos de retorno do leiaute de débito automático de 150 posições (registro F);
		// tipo 1 = débito efetuado, 2 = não efetuado, 3 = manutenção/cancelamento
		Object[] retornos = {
			Integer.valueOf(0), "Débito efetuado", Integer.valueOf(1),
			Integer.valueOf(1), "Insuficiência de fundos", Integer.valueOf(2),
			Integer.valueOf(2), "Conta corrente não cadastrada", Integer.valueOf(2),
			Integer.valueOf(4), "Outras restrições", Integer.valueOf(2),
			Integer.valueOf(10), "Agência em regime de encerramento", Integer.valueOf(2),
			Integer.valueOf(12), "Valor inválido", Integer.valueOf(2),
			Integer.valueOf(13), "Data de lançamento inválida", Integer.valueOf(2),
			Integer.valueOf(14), "Agência inválida", Integer.valueOf(2),
			Integer.valueOf(15), "Conta corrente inválida", Integer.valueOf(2),
			Integer.valueOf(18), "Data do débito anterior à do processamento", Integer.valueOf(2),
			Integer.valueOf(30), "Sem contrato de débito automático", Integer.valueOf(2),
			Integer.valueOf(31), "Débito efetuado em data diferente da data informada", Integer.valueOf(1),
			Integer.valueOf(96), "Manutenção do cadastro", Integer.valueOf(3),
			Integer.valueOf(97), "Cancelamento - não encontrado", Integer.valueOf(3),
			Integer.valueOf(98), "Cancelamento - não efetuado, fora do tempo hábil", Integer.valueOf(3),
			Integer.valueOf(99), "Cancelamento - cancelado conforme solicitação", Integer.valueOf(3) };
		// retornos holds triples of code, description and type, 16 triples in 48 entries, so the
		// step is 3 and the length must stay a multiple of 3. Each row is deduplicated on
		// codigoRetorno, and every row is stored with indicadorEstado "1".
		for (int i = 0; i < retornos.length; i += 3) {
			inserir(con, "TipoOcorrenciaRecebimentoDBT", "codigoRetorno, textoDescricao, codigoTipoRetorno, indicadorEstado",
				new Object[] { retornos[i], retornos[i + 1], retornos[i + 2], "1" });
		}
	}
}
