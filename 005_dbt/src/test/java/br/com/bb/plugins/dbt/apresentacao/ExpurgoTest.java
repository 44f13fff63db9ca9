package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ConsultarListaExpurgoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ExecutarExpurgoDebitoEmContaAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosExpurgo;
import br.com.bb.plugins.dbt.util.view.ViewExpurgarRecebimentos;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;

import java.awt.Component;
import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

import org.junit.Test;

/** Manual purge of a convenio's receivables up to a date, and the automatic purge at start. */
public class ExpurgoTest extends BancoDeTesteDBT {

	/**
	 * The 24L makes the products long: 400 * DIA is 34,560,000,000 ms, which would overflow an
	 * int.
	 */
	private static final long DIA = 24L * 60 * 60 * 1000;

	/**
	 * The receivables received in the period are listed (ViewExpurgarRecebimentos' table); the user marks one
	 * and CONFIRMAR loads the marked rows into the form and runs the purge: only that one goes. On a base shared by
	 * several computers (hibernate.tipoinstalacaobancodados 1, set by the database settings) the action asks nothing and
	 * writes the backup first; the questions of a stand-alone base need a display.
	 */
	@Test
	public void expurgaOsRecebimentosMarcadosNaLista() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7600).gravar(
				new BigDecimal[] { new BigDecimal("1.00"), new BigDecimal("2.00") }, new Date(System.currentTimeMillis() - 10 * DIA));
		dados.entrar();

		ExecutarExpurgoDebitoEmContaForm form = new ExecutarExpurgoDebitoEmContaForm();
		ConvenioTODecorator filtro = new ConvenioTODecorator();
		filtro.setNumeroConvenio(dados.convenio);
		filtro.setTextoIdentificadorServico("DBT");
		form.setConvenioTO(((ConvenioDAO) contexto().getBean("ConvenioDAOImpl")).consultarPorConvenioServico(filtro));
		form.setCodigoPessoaConvenente(dados.convenente);
		form.setDataRecebimentoInicial(new Date(System.currentTimeMillis() - 20 * DIA));
		form.setDataRecebimentoFinal(new Date(System.currentTimeMillis() - 5 * DIA));
		assertEquals("DBTEXPURGARRECEB", new ConsultarListaExpurgoDebitoAction().executar(form));

		ViewExpurgarRecebimentos tela = new ViewExpurgarRecebimentos();
		tela.setForm(form);
		tela.preencheListaExpurgo();
		// Only the first row is marked; the other receivable must survive.
		DadosExpurgo linha = tela.getTabelaExpurgos().getBbtModel().getDataListTabela().get(0);
		linha.setMarcado(true);
		int marcado = linha.getRecebimentoDebitoTO().getNumeroRecebimento().intValue();
		// This loads the marked table rows into the form, as CONFIRMAR does.
		new PluginListener().processarCarregarForm(tela, form, Collections.<Component>singletonList(tela.getTabelaExpurgos()));
		UtilArquivoConfiguracao configuracao = UtilArquivoConfiguracao.getInstancia();
		// The shared-base mode is set so the action asks nothing; it is put back to "0" even if
		// the purge throws.
		configuracao.setValor("hibernate.tipoinstalacaobancodados", "1");
		try {
			new ExecutarExpurgoDebitoEmContaAction().executar(form);
		} finally {
			configuracao.setValor("hibernate.tipoinstalacaobancodados", "0");
		}

		assertEquals(0, contar("RCBT_DEB", "NR_RCBT = ?", marcado));
		// Of the two receivables written, exactly one is left.
		assertEquals(1, contar("RCBT_DEB", "NR_RCBT IN (?, ?)", dados.recebimentos[0], dados.recebimentos[1]));
		// The purge records its run date on the service.
		assertNotNull(consultar("SELECT DT_EXEA_ULT_EXCL FROM SRVC WHERE TX_IDFR_SRVC = 'DBT'"));
	}

	/** At start, receivables older than the service's retention days are deleted and the date is kept. */
	@Test
	public void expurgoAutomaticoApagaRecebimentosVencidos() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7700).gravar(
				new BigDecimal[] { new BigDecimal("1.00"), new BigDecimal("2.00") }, new Date(System.currentTimeMillis()));
		// 400 days is older than the 360 retention days set below; the other receivable stays at
		// today.
		executar(url(), "UPDATE RCBT_DEB SET DT_RCBT = ? WHERE NR_RCBT = ?", new Date(System.currentTimeMillis() - 400 * DIA), dados.recebimentos[0]);
		// The last-run date is cleared, so the non-null check below shows this purge set it.
		executar(url(), "UPDATE SRVC SET NR_DD_RTC_DADO = 360, DT_EXEA_ULT_EXCL = NULL WHERE TX_IDFR_SRVC = 'DBT'");

		try {
			// Only a HeadlessException is tolerated. The deletions are asserted after it, so they
			// must happen before the closing message.
			new IniciarUtilizacaoModel().executarExpurgo("DBT");
		} catch (HeadlessException e) {
			// the closing message ("Foram expurgados 1 recebimentos.") needs a display
		}

		assertEquals(0, contar("RCBT_DEB", "NR_RCBT = ?", dados.recebimentos[0]));
		assertEquals(1, contar("RCBT_DEB", "NR_RCBT = ?", dados.recebimentos[1]));
		assertNotNull(consultar("SELECT DT_EXEA_ULT_EXCL FROM SRVC WHERE TX_IDFR_SRVC = 'DBT'"));
	}
}
