/*
 * Creates two people, reads the GAC service's retention days, and backdates one person's
 * last-change date past that limit with direct SQL. It then counts purge candidates and runs the
 * purge without a backup. Finally it checks that the old person's PSS, IDFC and LGR rows are gone,
 * the recent person remains, and SRVC records today as its last purge date.
 */
package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ConsultarConfiguracaoExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ConsultarNumeroCadastrosExpurgoAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.action.ExecutarExpurgoCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.executarexpurgocadastropessoa.form.ExecutarExpurgoCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.IncluirCadastroPessoaFisicaAction;

import java.sql.Date;

import org.junit.Before;
import org.junit.Test;

/** Purge of person registrations older than the retention days of the GAC service (SRVC.NR_DD_RTC_DADO). */
public class ExpurgoCadastroTest extends BancoDeTesteGac {

	/**
	 * Milliseconds in one day, kept as a long so that (retencao + 10) * DIA stays in long
	 * arithmetic; with 30 retention days this backdates by 40 days.
	 */
	private static final long DIA = 24L * 3600 * 1000;

	@Before
	public void entrar() {
		CadastroTest.entrarNoGac();
	}

	/** A person last changed beyond the retention days goes (with its rows), one changed today stays; SRVC gets today's purge date. */
	@Test
	public void expurgaSoCadastrosAntigos() throws Exception {
		ManterCadastroPessoaForm antigo = CadastroTest.novaPessoaFisica("Cadastro Antigo", "86288366757");
		new IncluirCadastroPessoaFisicaAction().executar(antigo);
		ManterCadastroPessoaForm recente = CadastroTest.novaPessoaFisica("Cadastro Recente", "71428793860");
		new IncluirCadastroPessoaFisicaAction().executar(recente);
		Integer codigoAntigo = antigo.getPessoaFisicaTO().getCodigoPessoa();
		Integer codigoRecente = recente.getPessoaFisicaTO().getCodigoPessoa();
		ExecutarExpurgoCadastroPessoaForm form = new ExecutarExpurgoCadastroPessoaForm();
		form.setIdentificadorServico("GAC");
		new ConsultarConfiguracaoExpurgoAction().executar(form);
		int retencao = form.getServicoTO().getNumeroDiasRetencaoDados();
		// A positive retention is needed so that backdating by retention plus 10 days lands
		// clearly past the purge limit.
		assertTrue(retencao > 0);
		// the old person's last change: 10 days beyond the retention
		executar(url(), "UPDATE PSS SET DT_ULT_OPR = ? WHERE CD_PSS = ?",
				new Date(System.currentTimeMillis() - (retencao + 10) * DIA), codigoAntigo);
		// Counting runs after the backdating UPDATE so the old person is already a candidate; the
		// check is at least one because other qualifying rows may also be counted.
		new ConsultarNumeroCadastrosExpurgoAction().executar(form);
		assertTrue(form.getNumeroCadastrosExpurgo() >= 1);
		// With no backup copy requested, the purge only deletes rows.
		form.setGerarCopiaDeSeguranca(false);
		new ExecutarExpurgoCadastroPessoaAction().executar(form);

		assertEquals(0, contar("PSS", "CD_PSS = ?", codigoAntigo));
		assertEquals(0, contar("IDFC", "CD_PSS = ?", codigoAntigo));
		assertEquals(0, contar("LGR", "CD_PSS = ?", codigoAntigo));
		assertEquals(1, contar("PSS", "CD_PSS = ?", codigoRecente));
		// java.sql.Date.toString gives yyyy-MM-dd, so only the day is compared with the stored
		// purge date.
		assertEquals(new Date(System.currentTimeMillis()).toString(),
				String.valueOf(consultar("SELECT DT_EXEA_ULT_EXCL FROM SRVC WHERE TX_IDFR_SRVC = 'GAC'")));
	}
}
