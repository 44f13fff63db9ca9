package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ConsultarRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ConsultarListaExpurgoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.CalcularResumoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.ConsultarRemessasAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.ProcessarGerarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.RecuperaRecebimentosGerarAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ConsultarArquivosRetornoProcessamentoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ProcessarArquivosRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form.ProcessarArquivosRetornosForm;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action.ConsultarRecuperarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.dbt.negocio.facade.GerarRemessaFacadeAbstrato;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosExpurgo;
import br.com.bb.plugins.dbt.util.view.ViewExpurgarRecebimentos;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ConsultarRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.RecuperarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.business.RecuperarRemessasBO;
import br.com.bb.plugins.gac.factory.BotaoFactory;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.UtilAcaoMultiThread;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;
import br.com.jalvedor.generico.arquivo.UtilArquivo;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;

import org.junit.Test;

/**
 * Remessa generation and recovery, retorno processing and query of the debit module through its actions →
 * facades → models → DAOs on the test database: generate the remessa of two clients' receivables, list/recover
 * it, process a retorno file made from it and query the processed receivables.
 */
public class RemessaRetornoTest extends BancoDeTesteDBT {

	/**
	 * 123.45 + 50.00 = 173.45. This total appears in the .REM trailer and as the remessa's value.
	 */
	private static final BigDecimal[] VALORES = { new BigDecimal("123.45"), new BigDecimal("50.00") };

	/** A weekday a week ahead (the receivable's debit date). */
	private static Date vencimento() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 7);
		// The loop moves a weekend date to Monday. Example: from a Saturday, +7 days is again a
		// Saturday, then +2 days gives Monday.
		while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return new Date(c.getTimeInMillis());
	}

	private static ConvenioTO convenio(DadosDebitoDeTeste dados) {
		ConvenioTODecorator filtro = new ConvenioTODecorator();
		filtro.setNumeroConvenio(dados.convenio);
		filtro.setTextoIdentificadorServico("DBT");
		return ((ConvenioDAO) contexto().getBean("ConvenioDAOImpl")).consultarPorConvenioServico(filtro);
	}

	/**
	 * The remessa generation as ViewGerarRemessa and ViewGerarRemessaResumo run it: consult, select all, summary, generate; on a
	 * thread of its own, as the program runs the generation (IActionMultiThread) off the screen's thread.
	 */
	private static File gerarRemessa(final DadosDebitoDeTeste dados) throws Exception {
		final File[] arquivo = new File[1];
		// Throwable is kept, not just Exception, so an AssertionError raised inside
		// gerarRemessaNaThread reaches the test. It is rethrown as Exception or Error according to
		// its type.
		final Throwable[] erro = new Throwable[1];
		Thread acao = new Thread() {
			public void run() {
				try {
					// The login is done again on the generation thread, as well as in the test.
					dados.entrar();
					arquivo[0] = gerarRemessaNaThread(dados);
				} catch (Throwable e) {
					erro[0] = e;
				}
			}
		};
		acao.start();
		acao.join();
		if (erro[0] instanceof Exception) {
			throw (Exception) erro[0];
		} else if (erro[0] != null) {
			throw (Error) erro[0];
		}
		return arquivo[0];
	}

	private static File gerarRemessaNaThread(DadosDebitoDeTeste dados) throws Exception {
		GerarRemessaForm form = new GerarRemessaForm();
		form.setConvenioTO(convenio(dados));
		RecuperaRecebimentosGerarAction consultar = new RecuperaRecebimentosGerarAction();
		consultar.preExecutar(form);
		consultar.executar(form);
		// Exactly the two receivables written by gravar must be offered for generation.
		assertEquals(2, form.getColecaoRecebimento().size());
		form.setListaRecebimentoDebitoTO(new ArrayList<RecebimentoDebitoTO>(form.getColecaoRecebimento()));
		new CalcularResumoRemessaAction().executar(form);
		new ProcessarGerarRemessaAction().executar(form);
		RemessaTODecorator remessa = form.getRemessaTODecorator();
		// The file is looked up in the configured remessa folder, under the name saved on the
		// remessa.
		File arquivo = new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.remessa"),
				remessa.getRemessaTO().getTextoNomeArquivo());
		assertTrue(arquivo.getPath(), arquivo.isFile());
		return arquivo;
	}

	/** The .REM file has header, one E record per receivable and the trailer; both receivables are 'R'. */
	@Test
	public void geraRemessaDeDoisRecebimentos() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7100).gravar(VALORES, vencimento());
		dados.entrar();
		File arquivo = gerarRemessa(dados);

		// The name is DBT.<convênio>.<8 digits>.<remessa number>.REM. The 1 matches NR_RMS = 1
		// checked below.
		assertTrue(arquivo.getName(), arquivo.getName().matches("DBT\\.7100\\.\\d{8}\\.1\\.REM"));
		List<String> linhas = Files.readAllLines(arquivo.toPath(), StandardCharsets.ISO_8859_1);
		// Header, one E per receivable and the trailer give 4 lines, each 150 characters long.
		assertEquals(4, linhas.size());
		for (String linha : linhas) {
			assertEquals(150, linha.length());
		}
		assertTrue(linhas.get(0).startsWith("A107100"));
		// substring is 0-based with an exclusive end, so (73, 79) is layout positions 74-79.
		assertEquals("000001", linhas.get(0).substring(73, 79));
		assertTrue(linhas.get(1).startsWith("ECLI7100A"));
		// Values are written as 15 digits in cents with no separator: 123.45 gives 000000000012345
		// and 50.00 gives 000000000005000.
		assertEquals("000000000012345", linhas.get(1).substring(52, 67));
		assertEquals("000000000005000", linhas.get(2).substring(52, 67));
		// The trailer is 24 characters: Z, then a 6-digit record count (000004, all four lines),
		// then a 17-digit total in cents (17345 = 173.45).
		assertEquals("Z000004" + "00000000000017345", linhas.get(3).substring(0, 24));
		assertEquals("R", dados.situacao(0));
		assertEquals("R", dados.situacao(1));
		assertEquals(1, contar("RMS", "NR_CVN = ? AND NR_RMS = 1", dados.convenio));
		// Generating the remessa raises the convênio's last remessa number from 0 to 1.
		assertEquals(1, ((Number) consultar("SELECT NR_ULT_RMS FROM CVN_DEB WHERE NR_CVN = ?", dados.convenio)).intValue());
	}

	/**
	 * Layout 5 of the convênio (CVN_DEB): the E record carries the client's document type and number (CPF of
	 * the first client, CNPJ of the second) in positions 130-145.
	 */
	@Test
	public void geraRemessaNoLeiaute5ComDocumentoDoCliente() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7150).gravar(VALORES, vencimento());
		// Layout 5 is set straight in CVN_DEB after gravar, before the generation reads it.
		executar(url(), "UPDATE CVN_DEB SET NR_VRS_LAUT = 5 WHERE NR_CVN = ?", dados.convenio);
		// the documents keyed as the module keys them (MigrarDadosClienteDAO: CPF "1", CNPJ "2"; the retorno's B records
		// likewise); the main program's seed (tab_idfr.xml) keys them "CPF"/"CNPJ", which this layout does not find
		executar(url(), "UPDATE OR INSERT INTO IDFR (TX_IDFR, CD_TIP_DOC, NM_IDFR, IN_EST_IDFR) VALUES ('1', 1, 'CPF', '1') MATCHING (TX_IDFR, CD_TIP_DOC)");
		executar(url(), "UPDATE OR INSERT INTO IDFR (TX_IDFR, CD_TIP_DOC, NM_IDFR, IN_EST_IDFR) VALUES ('2', 2, 'CNPJ', '1') MATCHING (TX_IDFR, CD_TIP_DOC)");
		executar(url(), "INSERT INTO IDFC (TX_IDFR, TX_IDFC, CD_TIP_DOC, CD_PSS) VALUES ('1', '52998224725', 1, ?)", dados.clientes[0]);
		executar(url(), "INSERT INTO IDFC (TX_IDFR, TX_IDFC, CD_TIP_DOC, CD_PSS) VALUES ('2', '11222333000181', 2, ?)", dados.clientes[1]);
		List<String> linhas;
		try {
			// The try/finally removes the inserted IDFC/IDFR rows even when the generation or the
			// read fails.
			linhas = Files.readAllLines(gerarRemessa(dados).toPath(), StandardCharsets.ISO_8859_1);
		} finally {
			// the other test classes share the database and its seed
			executar(url(), "DELETE FROM IDFC WHERE CD_PSS IN (?, ?)", dados.clientes[0], dados.clientes[1]);
			executar(url(), "DELETE FROM IDFR WHERE TX_IDFR IN ('1', '2')");
		}

		assertEquals(4, linhas.size());
		// Positions 80-81 of the header hold the layout version.
		assertEquals("05", linhas.get(0).substring(79, 81));
		// file type 2 = CPF, 1 = CNPJ (the retorno reads them back the same way)
		assertEquals("2000052998224725", linhas.get(1).substring(129, 145));
		assertEquals("1011222333000181", linhas.get(2).substring(129, 145));
	}

	/** The generated remessa is listed for recovery; recovering it puts the receivables back to 'G'. */
	@Test
	public void recuperaRemessaGerada() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7200).gravar(VALORES, vencimento());
		dados.entrar();
		File arquivo = gerarRemessa(dados);

		ConsultarRemessaPendenteForm form = new ConsultarRemessaPendenteForm();
		new ConsultarRecuperarRemessaAction().executar(form);
		RemessaTODecorator pendente = null;
		// Other tests' remessas share the listing, so the remessa is matched by file name.
		for (RemessaTODecorator remessa : form.getListaRemessaPendente()) {
			if (arquivo.getName().equals(remessa.getTextoNomeArquivo())) {
				pendente = remessa;
			}
		}
		assertNotNull("remessa listada para recuperação", pendente);

		// ConfirmarRecuperarRemessaAction hands the selection to the facade this way, then shows a message
		List<RemessaTODecorator> selecionadas = new ArrayList<RemessaTODecorator>();
		selecionadas.add(pendente);
		form.getRemessaTODecorator().setListaRemessa(selecionadas);
		GerarRemessaFacadeAbstrato facade = DBTFacadeFactory.getInstancia().novoGerarRemessaFacade();
		facade.recuperarRemessas(form.getRemessaTODecorator());

		assertEquals("G", dados.situacao(0));
		assertEquals("G", dados.situacao(1));
		// Recovery removes the RMS row and the .REM file, and sets NR_ULT_RMS back to 0.
		assertEquals(0, contar("RMS", "NR_CVN = ?", dados.convenio));
		assertFalse(arquivo.exists());
		assertEquals(0, ((Number) consultar("SELECT NR_ULT_RMS FROM CVN_DEB WHERE NR_CVN = ?", dados.convenio)).intValue());
	}

	/**
	 * The bank's retorno of the generated remessa — F records with the
	 * receivables' ids, code 00 (debited) for the first and 01 (insufficient funds) for the second — is listed,
	 * processed and moved to the processed folder; the receivables become 'D' and 'O' and the query of
	 * processed retornos brings both.
	 */
	@Test
	public void processaRetornoDaRemessaEConsulta() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7300).gravar(VALORES, vencimento());
		dados.entrar();
		File remessa = gerarRemessa(dados);
		// Codes are given in E-record order: the first receivable gets 00 and the second 01.
		File retorno = retornoDoBanco(remessa, new String[] { "00", "01" });

		ProcessarArquivosRetornosForm form = retornoEscolhido(retorno);
		// Only the file built above is chosen.
		assertEquals(1, form.getColecaoArquivosExportacao().size());
		new ProcessarArquivosRetornoAction().executar(form);

		assertEquals("D", dados.situacao(0));
		assertEquals("O", dados.situacao(1));
		// VL_DEB holds the debited value, here the first receivable's full 123.45. The second
		// receivable's CD_RTN takes the 01 from the retorno.
		assertEquals(0, new BigDecimal("123.45").compareTo((BigDecimal) consultar("SELECT VL_DEB FROM RCBT_DEB WHERE NR_RCBT = ?", dados.recebimentos[0])));
		assertEquals(1, ((Number) consultar("SELECT CD_RTN FROM RCBT_DEB WHERE NR_RCBT = ?", dados.recebimentos[1])).intValue());
		assertFalse(retorno.exists());
		assertTrue(new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.processados"), retorno.getName()).isFile());
		assertEquals(4, form.getListaLancamentoArquivo().size());

		// query of the processed retornos of the convenente's convenio
		ConsultarRetornoForm consulta = new ConsultarRetornoForm();
		consulta.setNumeroConvenio(dados.convenio);
		// as the filter's CONSULTAR button runs it; the result view then sizes its pager from the form's total
		ConsultarRetornoAction acao = new ConsultarRetornoAction();
		acao.preExecutar(consulta);
		acao.executar(consulta);
		assertEquals(2, consulta.getListaRecebimentos().getColecaoDeRegistros().size());
		// Two rows fit on a single page.
		assertEquals(1, consulta.getNumeroDePaginas().intValue());
	}

	/**
	 * A retorno H record that changes a client's identification to one not stored here leaves the identification
	 * as it was; the file's F records are still processed.
	 */
	@Test
	public void processaRetornoComAlteracaoParaIdentificacaoNaoCadastrada() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7390).gravar(VALORES, vencimento());
		dados.entrar();
		File retorno = retornoDoBanco(gerarRemessa(dados), new String[] { "00", "00" });
		List<String> linhas = Files.readAllLines(retorno.toPath(), StandardCharsets.ISO_8859_1);
		// The H record is 1 + 25 + 4 + 14 + 25 + 58 + 22 + 1 = 150 characters, the same width as
		// the other lines. It goes at index 1: after the header, before the F records.
		linhas.add(1, String.format("H%-25s%04d%014d%-25s%-58s%-22s0", dados.textosIdentificador[0], 1234, dados.clientes[0],
				"NOVO7390", "", ""));
		Files.write(retorno.toPath(), linhas, StandardCharsets.ISO_8859_1);

		ProcessarArquivosRetornosForm form = retornoEscolhido(retorno);
		new ProcessarArquivosRetornoAction().executar(form);

		assertEquals("D", dados.situacao(0));
		assertEquals("D", dados.situacao(1));
	}

	/**
	 * Saved states stay saved: as the program runs them, the generation's list and the retorno list are read on the
	 * screen's thread (this one) and the generation and the retorno processing run on the worker threads of
	 * UtilAcaoMultiThread; a later action on the screen's thread that saves something (listing the purge, which
	 * stamps the service) must leave the processed receivables 'D' and 'O'.
	 */
	@Test
	public void acaoPosteriorNaoDesfazORetornoProcessado() throws Exception {
		GerarRemessaForm geracao = new GerarRemessaForm();
		DadosDebitoDeTeste dados = gerarNaSessaoDaTela(7350, geracao);
		File retorno = retornoDoBanco(new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.remessa"),
				geracao.getRemessaTODecorator().getRemessaTO().getTextoNomeArquivo()), new String[] { "00", "01" });

		ProcessarArquivosRetornosForm processamento = retornoEscolhido(retorno);
		// The processing runs on UtilAcaoMultiThread's worker, not on this thread.
		naThreadDoPrograma(new ProcessarArquivosRetornoAction(), processamento);
		assertEquals("D", dados.situacao(0));
		assertEquals("O", dados.situacao(1));

		ExecutarExpurgoDebitoEmContaForm expurgo = new ExecutarExpurgoDebitoEmContaForm();
		expurgo.setConvenioTO(convenio(dados));
		// The purge range runs from 24 hours ago to now.
		expurgo.setDataRecebimentoInicial(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
		expurgo.setDataRecebimentoFinal(new Date(System.currentTimeMillis()));
		// The listing saves on this thread after the worker has committed. The checks below show
		// it does not bring back the earlier 'R' states.
		new ConsultarListaExpurgoDebitoAction().executar(expurgo);

		assertEquals("D", dados.situacao(0));
		assertEquals("O", dados.situacao(1));
	}

	/**
	 * The earlier remessas to include receivables from, right after a remessa was generated in the same run: the
	 * remessa as the database has it, with its receivables.
	 */
	@Test
	public void remessaGeradaApareceEntreAsRemessasAnteriores() throws Exception {
		DadosDebitoDeTeste dados = gerarNaSessaoDaTela(7250, new GerarRemessaForm());
		ApartirDaRemessaAnteriorForm remessasAnteriores = new ApartirDaRemessaAnteriorForm();
		remessasAnteriores.setConvenioTO(convenio(dados));
		new ConsultarRemessasAction().executar(remessasAnteriores);
		RemessaTO remessa = remessasAnteriores.getListaRemessa().iterator().next().getRemessaTO();
		// assertEquals on BigDecimal depends on scale, so the value must come back as 173.45
		// exactly, not 173.450.
		assertEquals(new BigDecimal("173.45"), remessa.getValorRemessa());
		assertEquals(2, remessa.getRecebimentoDebitoTOs().size());
	}

	/** Remessa e Retorno > Recuperar remessa of the main program right after a remessa was generated in the module, same run. */
	@Test
	public void remessaGeradaRecuperadaPeloProgramaPrincipal() throws Exception {
		DadosDebitoDeTeste dados = gerarNaSessaoDaTela(7270, new GerarRemessaForm());
		recuperarPeloProgramaPrincipal(dados);
		assertEquals("G", dados.situacao(0));
		assertEquals(0, contar("RMS", "NR_CVN = ?", dados.convenio));
	}

	/**
	 * The reports the screens show after a remessa is generated (ViewGerarRemessaResumo) and a retorno processed
	 * (ViewProcessarRetorno): each type's count line counts the rows listed under it (0 for a type with none).
	 */
	@Test
	public void relatoriosContamOsRegistrosListados() throws Exception {
		GerarRemessaForm geracao = new GerarRemessaForm();
		gerarNaSessaoDaTela(7380, geracao);
		// Report cells are text, so the count is compared as the string "2".
		assertEquals("2", registrosDoTipo("gerar_remessa", geracao.getColecaoRelatorioGerarRemessaDecorator(), "RECEBIMENTO"));

		File retorno = retornoDoBanco(new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.remessa"),
				geracao.getRemessaTODecorator().getRemessaTO().getTextoNomeArquivo()), new String[] { "00", "00" });
		ProcessarArquivosRetornosForm processamento = retornoEscolhido(retorno);
		naThreadDoPrograma(new ProcessarArquivosRetornoAction(), processamento);
		assertEquals("2", registrosDoTipo("processar_retorno", processamento.getListaLancamentoArquivo(), "LANÇAMENTO COM DÉBITO EFETUADO"));
		assertEquals("0", registrosDoTipo("processar_retorno", processamento.getListaLancamentoArquivo(), "LANÇAMENTO COM OCORRÊNCIA"));
	}

	/** The retorno screen's list loaded and the given bank file chosen in it, as the user ticks it. */
	private static ProcessarArquivosRetornosForm retornoEscolhido(File retorno) throws Exception {
		ProcessarArquivosRetornosForm form = new ProcessarArquivosRetornosForm();
		new ConsultarArquivosRetornoProcessamentoAction().executar(form);
		List<RetornoTODecorator> arquivos = new ArrayList<RetornoTODecorator>();
		for (RetornoTODecorator arquivo : form.getColecaoRetornos()) {
			// The list holds names without the extension. The "." makes DBT9277300 match
			// DBT9277300.RET while a longer name such as DBT92773001 does not.
			if (retorno.getName().startsWith(arquivo.getNomeArquivo() + ".")) {
				arquivos.add(arquivo);
			}
		}
		form.setColecaoArquivosExportacao(arquivos);
		return form;
	}

	/** The Registros column of a type's line in relatorio_<nome>, filled with sub_<nome> as the screens fill it. */
	private static String registrosDoTipo(String nome, Collection<?> linhas, String tipo) throws Exception {
		Map<String, Object> parametros = new HashMap<String, Object>();
		// The subreport goes to the main report as a stream under input_sub_<nome>.
		parametros.put("input_sub_" + nome, UtilArquivo.getInputStream("/relatorios/sub_" + nome + ".jasper"));
		List<JRPrintElement> elementos = UtilRelatorioJasper.imprimirRelatorio("/relatorios/relatorio_" + nome + ".jasper", parametros, linhas)
				.getPages().get(0).getElements();
		for (JRPrintElement titulo : elementos) {
			if (titulo instanceof JRPrintText && tipo.equals(((JRPrintText) titulo).getFullText())) {
				for (JRPrintElement registros : elementos) {
					// The count is the first text element on the label's line (same Y) to the
					// right of the label.
					if (registros instanceof JRPrintText && registros.getY() == titulo.getY() && registros.getX() > titulo.getX()) {
						return ((JRPrintText) registros).getFullText();
					}
				}
			}
		}
		// An AssertionError is thrown when the type's label is not in the report's first page.
		throw new AssertionError(tipo + " fora do relatório");
	}

	/** Generation, recovery and purge list in one run: the purge list names the situation of the receivables just sent, then just recovered. */
	@Test
	public void situacaoNaListaDoExpurgoDepoisDeRemeterERecuperar() throws Exception {
		DadosDebitoDeTeste dados = gerarNaSessaoDaTela(7280, new GerarRemessaForm());
		assertEquals("Remetido", situacaoNaListaDoExpurgo(dados));
		recuperarPeloProgramaPrincipal(dados);
		assertEquals("Gravado", situacaoNaListaDoExpurgo(dados));
	}

	/** The Situação column (DadosExpurgo) of the purge list's rows of the convênio this week, when all rows agree. */
	private static String situacaoNaListaDoExpurgo(DadosDebitoDeTeste dados) throws Exception {
		ExecutarExpurgoDebitoEmContaForm expurgo = new ExecutarExpurgoDebitoEmContaForm();
		expurgo.setConvenioTO(convenio(dados));
		expurgo.setDataRecebimentoInicial(new Date(System.currentTimeMillis()));
		// The range runs from today up to the debit date, so it covers both receivables.
		expurgo.setDataRecebimentoFinal(vencimento());
		new ConsultarListaExpurgoDebitoAction().executar(expurgo);
		ViewExpurgarRecebimentos tela = new ViewExpurgarRecebimentos();
		tela.setForm(expurgo);
		tela.preencheListaExpurgo();
		List<DadosExpurgo> linhas = tela.getTabelaExpurgos().getBbtModel().getDataListTabela();
		assertEquals(2, linhas.size());
		// Both rows must show the same Situação, so one value stands for the list.
		assertEquals(linhas.get(0).getColumn(3), linhas.get(1).getColumn(3));
		return (String) linhas.get(0).getColumn(3);
	}

	/** Remessa e Retorno > Recuperar remessa of the main program: the convênio's pending remessa ticked, CONFIRMAR. */
	private static void recuperarPeloProgramaPrincipal(DadosDebitoDeTeste dados) throws Exception {
		br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form.ConsultarRemessaPendenteForm form =
				new br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form.ConsultarRemessaPendenteForm();
		form.setRecebimento(true);
		new ConsultarRemessaPendenteAction().executar(form);
		List<RecuperarRemessasBO> marcadas = new ArrayList<RecuperarRemessasBO>();
		for (RemessaTODecorator remessa : form.getListaRemessaPendente()) {
			// Only the remessas of this test's convênio are ticked. The others in the shared
			// database stay untouched.
			if (remessa.getRemessaTO().getId().getNumeroConvenio() == dados.convenio) {
				marcadas.add(new RecuperarRemessasBO(remessa));
			}
		}
		form.setItensSelecionados(marcadas);
		naThreadDoPrograma(new RecuperarRemessaAction(), form);
	}

	/** The remessa generation through its screen's actions, in the session of the screen's thread (the two receivables of a new convenente). */
	private static DadosDebitoDeTeste gerarNaSessaoDaTela(int base, GerarRemessaForm geracao) throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(base).gravar(VALORES, vencimento());
		dados.entrar();
		geracao.setConvenioTO(convenio(dados));
		RecuperaRecebimentosGerarAction consultar = new RecuperaRecebimentosGerarAction();
		consultar.preExecutar(geracao);
		consultar.executar(geracao);
		// The whole consulted collection is copied as the selection, meaning "select all".
		geracao.setListaRecebimentoDebitoTO(new ArrayList<RecebimentoDebitoTO>(geracao.getColecaoRecebimento()));
		naThreadDoPrograma(new CalcularResumoRemessaAction(), geracao);
		naThreadDoPrograma(new ProcessarGerarRemessaAction(), geracao);
		return dados;
	}

	/** A multi-thread action as PluginListener hands it to UtilAcaoMultiThread (its button, no screen hooks), waited for. */
	private static void naThreadDoPrograma(final PluginActionAbstrato acao, final PluginFormAbstrato form) throws Exception {
		UtilAcaoMultiThread trabalho = new UtilAcaoMultiThread() {
			{
				setAction(acao);
				setForm(form);
			}
		};
		trabalho.setListener(new PluginListener());
		trabalho.setComponente(BotaoFactory.getInstancia().novoConfirmar(acao));
		trabalho.setFrame(new IFormulario() {
			public PluginFormAbstrato getForm() {
				return form;
			}

			public String getTitle() {
				return "";
			}
		});
		trabalho.execute();
		// get waits for the work to end, so the caller's checks see what it saved.
		trabalho.get();
	}

	/** The bank's answer to a remessa: header code 2, one F per E (same id, account, date, value), trailer. */
	private static File retornoDoBanco(File remessa, String[] codigos) throws Exception {
		List<String> linhas = Files.readAllLines(remessa.toPath(), StandardCharsets.ISO_8859_1);
		// The header's first two characters become "A2": "A107100..." turns into "A207100...". The
		// rest of the header is copied.
		StringBuilder texto = new StringBuilder("A2").append(linhas.get(0).substring(2)).append("\n");
		int e = 0;
		for (String linha : linhas) {
			if (linha.startsWith("E")) {
				// E: IdDbt 2-26, agency, account, date, value (to 67), currency 68-69, IdRecebimento 70-129, rest
				texto.append("F").append(linha, 1, 67).append(codigos[e++]).append(linha.substring(69)).append("\n");
			}
		}
		// The remessa's trailer (count and total) is reused unchanged.
		texto.append(linhas.get(linhas.size() - 1)).append("\n");
		File pasta = new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.retorno"));
		pasta.mkdirs();
		// the folders exist once mapped (MapearDiretorioModel creates them)
		new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.processados")).mkdirs();
		// The name is "DBT927" plus the convênio from the .REM name: DBT.7300.<date>.1.REM gives
		// DBT9277300.RET.
		File retorno = new File(pasta, "DBT927" + remessa.getName().split("\\.")[1] + ".RET");
		Files.write(retorno.toPath(), texto.toString().getBytes(StandardCharsets.ISO_8859_1));
		return retorno;
	}
}
