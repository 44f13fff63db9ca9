package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ConsultarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ExportarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoEXPAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoConsultaForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConfirmarExportacaoRecebimentoAction;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.action.SelecionarDadosExportacaoAction;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.view.ViewExportarDadosFiltrarClientes;
import br.com.bb.plugins.dbt.util.view.ViewExportarDados;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxConvenio;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Export of the clients' debit data and of the receivables, in an export layout, to a folder. */
public class ExportacaoTest extends BancoDeTesteDBT {

	/**
	 * Each test gets a fresh folder, removed afterwards, so files exported by one test are not
	 * read by another.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** An export layout (LAUT/CMP_LAUT as the layout screens keep it): fields by column name and size. */
	private static LeiauteTO leiaute(Object... nomesETamanhos) {
		// Arguments alternate name (String) and size (Integer). An odd count throws at i + 1, and
		// a wrong type throws a ClassCastException.
		LeiauteTO leiaute = new LeiauteTO();
		// A LinkedHashSet keeps the fields in argument order.
		Set<CamposLeiauteTO> campos = new LinkedHashSet<CamposLeiauteTO>();
		int posicao = 1;
		for (int i = 0; i < nomesETamanhos.length; i += 2) {
			CamposLeiauteTO campo = new CamposLeiauteTO();
			// Fields are numbered 1, 2, 3... in the first part of the id; the second part is
			// always 1.
			campo.setId(new CamposLeiauteTOId(i / 2 + 1, 1));
			campo.setTextoNomeCampo((String) nomesETamanhos[i]);
			campo.setNumeroTamanhoCampo((Integer) nomesETamanhos[i + 1]);
			campo.setNumeroPosicaoInicio(posicao);
			// Start positions are 1-based and consecutive: sizes 10, 25, 15, 11 give starts 1, 11,
			// 36, 51.
			posicao += (Integer) nomesETamanhos[i + 1];
			campos.add(campo);
		}
		leiaute.setCamposLeiauteTOs(campos);
		return leiaute;
	}

	private static String nomeArquivo() {
		// The name carries the current date (ddMMyyyy), so it must be computed on the same day the
		// export ran.
		return "Cadastro_GAC." + new java.text.SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ".txt";
	}

	/**
	 * The client export from its screen: ViewExportarDados offers the module's client export layout (as the layout screen saves
	 * one: LAUT/CMP_LAUT, not a model) and the program's default folder; AVANÇAR leads to the client filter, which hands
	 * the layout and folder on; the convenente's two clients are listed and exported (on a thread of its own, as the
	 * program runs the export), one fixed-width line each (name, 30), into that folder.
	 */
	@Test
	public void exportaDadosDosClientes() throws Exception {
		final DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7400).gravar(
				new BigDecimal[] { new BigDecimal("10.00"), new BigDecimal("20.00") }, new Date(System.currentTimeMillis()));
		dados.entrar();
		// One 30-column field at position 1 in a 30-column record, so each exported line is the
		// name padded to 30.
		executar(url(), "INSERT INTO LAUT (NR_LAUT, TX_IDFR_SRVC, CD_TIP_LAUT, TX_TIP_OPR, TX_DCR_LAUT, NR_TAM_REG, IN_EST_LAUT)"
				+ " VALUES (7400, 'DBT', 6, 'EXPORTACAO', 'CLIENTES 7400', 30, '1')");
		executar(url(), "INSERT INTO CMP_LAUT (NR_CMP_LAUT, NR_LAUT, TX_DCR_CMP, TX_NM_CMP, NR_PSC_INC, NR_TAM_CMP, NR_TAM_MAX, IN_EST_CMP_LAUT)"
				+ " VALUES (1, 7400, 'Nome', 'TX_NM', 1, 30, 30, '1')");

		ViewExportarDados tela = new ViewExportarDados();
		JComboBox combo = tela.getTipoImportacao().getComboBox();
		// If no layout matches the description, the combo keeps its default and the assertion
		// below fails.
		for (int i = 0; i < combo.getItemCount(); i++) {
			if ("CLIENTES 7400".equals(((LeiauteTO) combo.getItemAt(i)).getTextoDescricaoLeiaute())) {
				combo.setSelectedIndex(i);
			}
		}
		tela.preExecucaoSelecionarDadosExportacaoAction();
		SelecionarDadosExportacaoForm selecao = tela.getSelecionarDadosExportacaoForm();
		assertEquals("CLIENTES 7400", selecao.getTipoExportacao().getTextoDescricaoLeiaute());
		File destino = new File(selecao.getDestinoArquivoGerado());
		// The default destination is the diretorio.remessa setting.
		assertEquals(new File(UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.remessa")), destino);
		// The action returns the key of the next screen, the client filter.
		assertEquals("DBTEXPORTARDADOSFILTRARCLIENTE", new SelecionarDadosExportacaoAction().executar(selecao));

		// ViewExportarDadosFiltrarClientes.preExecucaoConsultarDadosDebitoClienteAction
		final ExportarDadosDebitoClienteForm form = new ExportarDadosDebitoClienteForm();
		form.setTipoExportacao(selecao.getTipoExportacao());
		form.setDestinoArquivoExportacao(selecao.getDestinoArquivoGerado());
		assertEquals("DBTEXPORTARDADOSCONSCLIENTE", new ConsultarDadosDebitoClienteAction().executar(form));
		assertEquals(2, form.getTotalDeRegistros().intValue());
		// The default folder may not exist yet.
		destino.mkdirs();
		File arquivo = new File(destino, nomeArquivo());
		// An earlier file of the same day is removed so that only this export's two lines are
		// read.
		arquivo.delete();
		// The array carries an exception from the export thread back to the test thread.
		final Exception[] erro = new Exception[1];
		Thread exportacao = new Thread() {
			public void run() {
				try {
					// The thread enters again; the entry made on the test thread is not relied on
					// there.
					dados.entrar();
					new ExportarDadosDebitoClienteAction().executar(form);
				} catch (Exception e) {
					erro[0] = e;
				}
			}
		};
		exportacao.start();
		// join waits for the export to finish, so erro[0] and the file are read only after it.
		exportacao.join();
		if (erro[0] != null) {
			throw erro[0];
		}

		assertTrue(form.isRetorno());
		List<String> linhas = Files.readAllLines(arquivo.toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(2, linhas.size());
		// The line is the client's name left-aligned and padded to 30.
		assertTrue(linhas.contains(String.format("%-30s", "CLIENTE 7401")));
	}

	/**
	 * The client export as a user runs it: a configuration file with two convênios, clients made on the module's screens with
	 * their identifications: MARIA (PF) and MERCADO (PJ) on the first convênio, ACADEMIA on the second. The
	 * filter screen with the first convênio lists MARIA and MERCADO; a layout just made (model -4) exports those two
	 * only, each field where the layout puts it: name at 150, CPF/CNPJ at 191, nationality at 205.
	 */
	@Test
	public void exportaClientesListadosNasPosicoesDoLeiaute() throws Exception {
		// This number seeds the CNPJ and is the first convênio's number, which is how convênio[0]
		// is found below.
		int primeiro = novoNumero();
		configurarConvenente(cnpj(primeiro), "CONVENENTE DA EXPORTACAO LTDA", primeiro, novoNumero());
		final ViewExportarDadosFiltrarClientes filtro = new ViewExportarDadosFiltrarClientes();
		JComboBox convenios = filtro.getCmbConvenio().getComboBoxConvenio();
		((BBJComboBoxConvenio) convenios).carregar();
		ConvenioTO[] convenio = new ConvenioTO[2];
		for (int i = 0; i < convenios.getItemCount(); i++) {
			// Items that are not ConvenioTO are skipped.
			if (convenios.getItemAt(i) instanceof ConvenioTO) {
				ConvenioTO to = (ConvenioTO) convenios.getItemAt(i);
				// Any convênio other than the first goes to slot 1; with more than two, the last
				// one read wins.
				convenio[to.getNumeroConvenio() == primeiro ? 0 : 1] = to;
			}
		}
		// MERCADO's CNPJ is kept to check its position in the file.
		String cnpj = cnpj(novoNumero());
		ManterCadastroPessoaForm[] clientes = { ClienteTest.novaPessoaFisica("MARIA", cpf(novoNumero())),
				ClienteTest.novaPessoaJuridica("MERCADO", cnpj), ClienteTest.novaPessoaJuridica("ACADEMIA", cnpj(novoNumero())) };
		for (int i = 0; i < clientes.length; i++) {
			new IncluirClienteAction().executar(clientes[i]);
			// i / 2 puts clients 0 and 1 on the first convênio and client 2 on the second. Only
			// client 0 is a PF.
			novaAutorizacao(convenio[i / 2], i == 0 ? clientes[i].getPessoaFisicaTO() : clientes[i].getPessoaJuridicaTO(),
					"EXP" + i + "-" + primeiro);
		}
		LeiauteTO leiaute = novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoEXPAction(), "Clientes L1");

		ViewExportarDados tela = new ViewExportarDados();
		tela.getTipoImportacao().getComboBox().setSelectedItem(leiaute);
		tela.preExecucaoSelecionarDadosExportacaoAction();
		SelecionarDadosExportacaoForm selecao = tela.getSelecionarDadosExportacaoForm();
		// The export goes to the temporary folder instead of the default one.
		selecao.setDestinoArquivoGerado(pasta.getRoot().getPath());
		// the filter screen: its first convênio chosen, CONSULTAR (the listener loads the form, then preExecucao)
		convenios.setSelectedItem(convenio[0]);
		filtro.setFormAnterior(selecao);
		final ExportarDadosDebitoClienteForm form = (ExportarDadosDebitoClienteForm) filtro.getForm();
		// An anonymous subclass runs the listener's form loading from its initializer, as the
		// CONSULTAR button would.
		new PluginListener() {
			{
				processarCarregarForm(filtro, form, getComponentes(filtro));
			}
		};
		// The order matters: form loaded, then preExecucao, then the query and the export.
		filtro.preExecucaoConsultarDadosDebitoClienteAction();
		new ConsultarDadosDebitoClienteAction().executar(form);
		assertEquals(2, form.getColecaoPessoaTO2().size());
		new ExportarDadosDebitoClienteAction().executar(form);

		List<String> linhas = Files.readAllLines(new File(pasta.getRoot(), nomeArquivo()).toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(linhas.toString(), 2, linhas.size());
		for (String linha : linhas) {
			// The positions are 1-based in the layout and 0-based in substring. Name 150 is index
			// 149–188, CPF/CNPJ 191 is index 190–203, and nationality 205 is index 204. So a
			// length of 205 or more is required.
			assertTrue(linhas.toString(), linha.length() >= 205);
			if (linha.substring(149, 189).trim().equals("MERCADO")) {
				assertEquals(linhas.toString(), cnpj, linha.substring(190, 204));
			} else {
				assertEquals("MARIA", linha.substring(149, 189).trim());
				// MARIA, the PF, carries nationality "1".
				assertEquals(linhas.toString(), "1", linha.substring(204, 205));
			}
		}
	}

	/** AVANÇAR with no export layout chosen (an empty list) is stopped by the form's check, not run. */
	@Test
	public void avancarSemTipoDeExportacaoEhRecusado() throws Exception {
		final ViewExportarDados tela = new ViewExportarDados();
		// With no item selected the form's check must fail.
		tela.getTipoImportacao().getComboBox().setSelectedItem(null);
		final SelecionarDadosExportacaoForm form = tela.getSelecionarDadosExportacaoForm();
		// what the button's listener does before the action: the screen's fields into the form, then its check
		new PluginListener() {
			{
				processarCarregarForm(tela, form, getComponentes(tela));
			}
		};
		assertFalse(form.isValidado());
	}

	/**
	 * The receivables of the convenio are exported (number 10, debit id 25, value 15 with two decimals,
	 * settlement account 11).
	 */
	@Test
	public void exportaRecebimentos() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7500).gravar(
				new BigDecimal[] { new BigDecimal("10.00"), new BigDecimal("20.50") }, new Date(System.currentTimeMillis()));
		dados.entrar();
		// The second receivable gets a liquidation account, so the exported column is filled for
		// it.
		executar(url(), "UPDATE RCBT_DEB SET CD_CC_LQDC = ? WHERE NR_RCBT = ?", dados.clientes[1], dados.recebimentos[1]);
		ExportarDadosDeDebitoRecebimentoConsultaForm form = new ExportarDadosDeDebitoRecebimentoConsultaForm();
		ConvenioTODecorator filtro = new ConvenioTODecorator();
		filtro.setNumeroConvenio(dados.convenio);
		filtro.setTextoIdentificadorServico("DBT");
		form.setConvenioTO(((ConvenioDAO) contexto().getBean("ConvenioDAOImpl")).consultarPorConvenioServico(filtro));
		// The widths 10 + 25 + 15 + 11 make a 61-character line.
		form.setTipoExportacao(leiaute("NR_RCBT", 10, "TX_IDFC_DEB", 25, "VL_RCBT", 15, "CD_CC_LQDC", 11));
		form.setDestinoArquivoExportacao(pasta.getRoot().getPath());
		new ConfirmarExportacaoRecebimentoAction().executar(form);

		assertEquals(2, form.getQuantidadeRegistrosExportados());
		List<String> linhas = Files.readAllLines(new File(pasta.getRoot(), nomeArquivo()).toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(2, linhas.size());
		// Expected: 7502 zero-padded to 10, "CLI7500B" left-aligned in 25, 20.50 zero-padded to 15
		// keeping the point, and 7502 zero-padded to 11.
		assertTrue(linhas.toString(), linhas.contains("0000007502" + String.format("%-25s", "CLI7500B") + "000000000020.50" + "00000007502"));
	}
}
