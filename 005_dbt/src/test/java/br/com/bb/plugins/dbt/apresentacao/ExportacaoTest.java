package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ConsultarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ExportarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoConsultaForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConfirmarExportacaoRecebimentoAction;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 16 and 17: export of the clients' debit data and of the receivables, in an export layout, to a folder. */
public class ExportacaoTest extends BancoDeTesteDBT {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** An export layout (LAUT/CMP_LAUT as the layout screens keep it): fields by column name and size. */
	private static LeiauteTO leiaute(Object... nomesETamanhos) {
		LeiauteTO leiaute = new LeiauteTO();
		Set<CamposLeiauteTO> campos = new LinkedHashSet<CamposLeiauteTO>();
		int posicao = 1;
		for (int i = 0; i < nomesETamanhos.length; i += 2) {
			CamposLeiauteTO campo = new CamposLeiauteTO();
			campo.setId(new CamposLeiauteTOId(i / 2 + 1, 1));
			campo.setTextoNomeCampo((String) nomesETamanhos[i]);
			campo.setNumeroTamanhoCampo((Integer) nomesETamanhos[i + 1]);
			campo.setNumeroPosicaoInicio(posicao);
			posicao += (Integer) nomesETamanhos[i + 1];
			campos.add(campo);
		}
		leiaute.setCamposLeiauteTOs(campos);
		return leiaute;
	}

	private static String nomeArquivo() {
		return "Cadastro_GAC." + new java.text.SimpleDateFormat("ddMMyyyy").format(new java.util.Date()) + ".txt";
	}

	/** Job 16: the convenente's two clients are listed and exported, one fixed-width line each (name, 30). */
	@Test
	public void exportaDadosDosClientes() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7400).gravar(
				new BigDecimal[] { new BigDecimal("10.00"), new BigDecimal("20.00") }, new Date(System.currentTimeMillis()));
		dados.entrar();
		ExportarDadosDebitoClienteForm form = new ExportarDadosDebitoClienteForm();
		assertEquals("DBTEXPORTARDADOSCONSCLIENTE", new ConsultarDadosDebitoClienteAction().executar(form));
		assertEquals(2, form.getTotalDeRegistros().intValue());

		form.setTipoExportacao(leiaute("TX_NM", 30));
		form.setDestinoArquivoExportacao(pasta.getRoot().getPath());
		new ExportarDadosDebitoClienteAction().executar(form);

		assertTrue(form.isRetorno());
		List<String> linhas = Files.readAllLines(new File(pasta.getRoot(), nomeArquivo()).toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(2, linhas.size());
		assertTrue(linhas.contains(String.format("%-30s", "CLIENTE 7401")));
	}

	/** Job 17: the receivables of the convenio are exported (number 10, debit id 25, value 15 with two decimals). */
	@Test
	public void exportaRecebimentos() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7500).gravar(
				new BigDecimal[] { new BigDecimal("10.00"), new BigDecimal("20.50") }, new Date(System.currentTimeMillis()));
		dados.entrar();
		ExportarDadosDeDebitoRecebimentoConsultaForm form = new ExportarDadosDeDebitoRecebimentoConsultaForm();
		ConvenioTODecorator filtro = new ConvenioTODecorator();
		filtro.setNumeroConvenio(dados.convenio);
		filtro.setTextoIdentificadorServico("DBT");
		form.setConvenioTO(((ConvenioDAO) contexto().getBean("ConvenioDAOImpl")).consultarPorConvenioServico(filtro));
		form.setTipoExportacao(leiaute("NR_RCBT", 10, "TX_IDFC_DEB", 25, "VL_RCBT", 15));
		form.setDestinoArquivoExportacao(pasta.getRoot().getPath());
		new ConfirmarExportacaoRecebimentoAction().executar(form);

		assertEquals(2, form.getQuantidadeRegistrosExportados());
		List<String> linhas = Files.readAllLines(new File(pasta.getRoot(), nomeArquivo()).toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(2, linhas.size());
		assertTrue(linhas.toString(), linhas.contains("0000007502" + String.format("%-25s", "CLI7500B") + "000000000020.50"));
	}
}
