package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.importar.ExecutarImportarDadosExternoActionDBT;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.CarregarImportarDadosExternoAction;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoIMPAction;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Date;

import org.junit.Test;

/**
 * Receivables imported from a fixed-position file in a DBT import layout of type "Recebimento" (made from the
 * module's model layout 3: name 1-40, document type 41, document 42-55, debit identifier 56-80, bank 81-83, agency
 * 84-87, account 88-98, convenio 99-107, remessa 108-116, its date 117-124, situation 125, date 126-133, value
 * 134-148, debit date 149-156, debit value 157-171, return type 172, return code 173-174, settlement bank, agency,
 * account 175-192, nationality 193).
 */
public class ImportacaoTest extends BancoDeTesteDBT {

	/** Two lines: one with situation X is rejected; the next, for the convenente's client B, is stored as a receivable of remessa 77. */
	@Test
	public void importaRecebimentosERejeitaSituacaoInvalida() throws Exception {
		// Each test uses its own base number, and its layout gets its own description. The line
		// written below is for index 1 of clientes and identifiers, the client B.
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(8300).gravar(
				new BigDecimal[] { BigDecimal.ONE, BigDecimal.ONE }, new Date(System.currentTimeMillis()));
		dados.entrar();
		LeiauteTO leiaute = LeiauteTest.novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Recebimentos L2");
		File arquivo = new File(pasta(), "recebimentos-8300.txt");
		// the import counts the file's lines as its line breaks plus one: no break after the last line
		Files.write(arquivo.toPath(), (linha(dados, "X") + "\n" + linha(dados, "D")).getBytes(StandardCharsets.ISO_8859_1));

		ImportarDadosExternoForm form = importar(leiaute, arquivo);

		// Only the second line, with situation D, is stored, and only the first is rejected.
		assertEquals(1, form.getNumeroRegistrosImportados().intValue());
		assertEquals(1, form.getNumeroRegistrosRejeitados().intValue());
		// Record numbers count the file's lines from 1, so the X line is record 1.
		assertEquals(1, form.getColecaoRegistroRejeitadoTODecorator().iterator().next().getNumeroRegistro());
		// The remessa comes from the file's remessa field, written as 77 padded to nine digits.
		assertEquals(1, contar("RMS", "NR_RMS = 77 AND NR_CVN = ?", dados.convenio));
		// The value field holds 12345 padded to 15 digits and is stored with two decimals:
		// 000000000012345 becomes 123.45.
		assertEquals(new BigDecimal("123.45"), consultar("SELECT VL_RCBT FROM RCBT_DEB WHERE CD_IDFR_DEB = ? AND NR_RMS = 77",
				dados.identificadores[1]));
		// The account field is written from clientes[1], so the stored debit account is that
		// number.
		assertEquals(dados.clientes[1], ((Number) consultar("SELECT CD_CC_DEBD FROM RCBT_DEB WHERE CD_IDFR_DEB = ? AND NR_RMS = 77",
				dados.identificadores[1])).intValue());
	}

	/**
	 * A line of a client already registered (CPF in IDFC) goes to that client, adding no person; a line of
	 * an unknown client with dates 99999999 is on the rejection list and writes nothing.
	 */
	@Test
	public void importaParaClienteExistenteERejeitaDataInvalidaSemGravar() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(8400).gravar(
				new BigDecimal[] { BigDecimal.ONE, BigDecimal.ONE }, new Date(System.currentTimeMillis()));
		dados.entrar();
		// The CPF the line carries is registered to client B, so the good line resolves to an
		// existing person.
		executar(url(), "INSERT INTO IDFC (TX_IDFR, TX_IDFC, CD_TIP_DOC, CD_PSS) VALUES ('CPF', ?, 1, ?)", cpf(8302), dados.clientes[1]);
		LeiauteTO leiaute = LeiauteTest.novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Recebimentos L3");
		File arquivo = new File(pasta(), "recebimentos-8400.txt");
		String ruim = linha(dados, "D").replace("01032025", "99999999").replace("05032025", "99999999")
				.replace(dados.textosIdentificador[1], "DESCONHECIDO0001".substring(0, dados.textosIdentificador[1].length()))
				.replace(cpf(8302), cpf(8499));
		Files.write(arquivo.toPath(), (linha(dados, "D") + "\n" + ruim).getBytes(StandardCharsets.ISO_8859_1));
		// Counted before the import, so the asserts below can show the rejected line added no
		// person and no identification.
		int pessoas = contar("PSS", "1 = 1");
		int identificacoes = contar("IDFC", "1 = 1");

		ImportarDadosExternoForm form = importar(leiaute, arquivo);

		assertEquals(1, form.getNumeroRegistrosImportados().intValue());
		assertEquals(1, form.getNumeroRegistrosRejeitados().intValue());
		// This time the bad line is the second one.
		assertEquals(2, form.getColecaoRegistroRejeitadoTODecorator().iterator().next().getNumeroRegistro());
		assertEquals(pessoas, contar("PSS", "1 = 1"));
		assertEquals(identificacoes, contar("IDFC", "1 = 1"));
		assertEquals(1, contar("RCBT_DEB", "CD_IDFR_DEB = ? AND NR_RMS = 77", dados.identificadores[1]));
	}

	/** A line of a convênio not registered for DBT is on the rejection list; the next line is still imported. */
	@Test
	public void rejeitaConvenioNaoCadastrado() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(8500).gravar(
				new BigDecimal[] { BigDecimal.ONE, BigDecimal.ONE }, new Date(System.currentTimeMillis()));
		dados.entrar();
		LeiauteTO leiaute = LeiauteTest.novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Recebimentos L4");
		File arquivo = new File(pasta(), "recebimentos-8500.txt");
		String linha = linha(dados, "D");
		// Characters 98 to 106 are positions 99-107, the convenio field. Nine digits replace nine,
		// so the rest of the line keeps its positions.
		Files.write(arquivo.toPath(), (linha.substring(0, 98) + "000008599" + linha.substring(107) + "\n" + linha)
				.getBytes(StandardCharsets.ISO_8859_1));

		ImportarDadosExternoForm form = importar(leiaute, arquivo);

		assertEquals(1, form.getNumeroRegistrosImportados().intValue());
		assertEquals(1, form.getNumeroRegistrosRejeitados().intValue());
		assertEquals(1, form.getColecaoRegistroRejeitadoTODecorator().iterator().next().getNumeroRegistro());
	}

	/** The import screen's actions: its lists loaded, the type "Recebimento" and the layout chosen, the file, AVANÇAR. */
	private static ImportarDadosExternoForm importar(LeiauteTO leiaute, File arquivo) throws Exception {
		ImportarDadosExternoForm form = new ImportarDadosExternoForm();
		// The service is set before the load action fills the type and layout lists.
		form.setServico("DBT");
		new CarregarImportarDadosExternoAction().executar(form);
		// There is no break, so the last matching entry wins.
		for (TipoLeiauteTO tipo : form.getColecaoTipoLeiauteTO()) {
			if ("Recebimento".equals(tipo.getTextoDescricaoTipoLeiaute())) {
				form.setTipoLeiauteTO(tipo);
			}
		}
		for (LeiauteTO to : form.getColecaoLeiauteTO()) {
			// The list may hold null entries, and these are skipped.
			if (to != null && leiaute.getNumeroLeiaute().equals(to.getNumeroLeiaute())) {
				form.setLeiauteTO(to);
			}
		}
		assertNotNull("the layout is offered for import", form.getLeiauteTO());
		form.setArquivo(arquivo);
		new ExecutarImportarDadosExternoActionDBT().executar(form);
		return form;
	}

	/** One line in model layout 3's positions for the client B of dados, with the given situation. */
	private static String linha(DadosDebitoDeTeste dados, String situacao) {
		// The widths add up to 193. String.format pads but never cuts, so a value longer than its
		// width shifts every later field. The settlement account is the convenente's code.
		return String.format("%-40s%1s%-14s%-25s%03d%04d%011d%09d%09d%-8s%1s%-8s%015d%-8s%015d%1s%02d%03d%04d%011d%1s", "CLIENTE 8302", "1",
				cpf(8302), dados.textosIdentificador[1], 1, 1234, dados.clientes[1], dados.convenio, 77, "01032025", situacao,
				"05032025", 12345, "05032025", 12345, "P", 0, 1, 1234, dados.convenente, "1");
	}
}
