package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ConsultarListaExpurgoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

/** Jobs 20 and 21: manual purge of a convenio's receivables up to a date, and the automatic purge at start. */
public class ExpurgoTest extends BancoDeTesteDBT {

	private static final long DIA = 24L * 60 * 60 * 1000;

	/** Job 20: the receivable received before the cut date is listed and purged; the later one stays. */
	@Test
	public void expurgaRecebimentosAteUmaData() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7600).gravar(
				new BigDecimal[] { new BigDecimal("1.00"), new BigDecimal("2.00") }, new Date(System.currentTimeMillis()));
		executar(url(), "UPDATE RCBT_DEB SET DT_RCBT = ? WHERE NR_RCBT = ?", new Date(System.currentTimeMillis() - 10 * DIA), dados.recebimentos[0]);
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
		assertEquals(1, form.getColecaoRecebimentos().size());

		// ExecutarExpurgoDebitoEmContaAction, after the user confirms both questions (network base: no backup)
		form.setGerarCopiaDeSeguranca(false);
		DBTFacadeFactory.getInstancia().novoExecutarExpurgoDebitoEmContaFacade().excluir(form.getRecebimentoDebitoTODecorator());

		assertEquals(0, contar("RCBT_DEB", "NR_RCBT = ?", dados.recebimentos[0]));
		assertEquals(1, contar("RCBT_DEB", "NR_RCBT = ?", dados.recebimentos[1]));
		assertNotNull(consultar("SELECT DT_EXEA_ULT_EXCL FROM SRVC WHERE TX_IDFR_SRVC = 'DBT'"));
	}

	/** Job 21: at start, receivables older than the service's retention days are deleted and the date is kept. */
	@Test
	public void expurgoAutomaticoApagaRecebimentosVencidos() throws Exception {
		DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7700).gravar(
				new BigDecimal[] { new BigDecimal("1.00"), new BigDecimal("2.00") }, new Date(System.currentTimeMillis()));
		executar(url(), "UPDATE RCBT_DEB SET DT_RCBT = ? WHERE NR_RCBT = ?", new Date(System.currentTimeMillis() - 400 * DIA), dados.recebimentos[0]);
		executar(url(), "UPDATE SRVC SET NR_DD_RTC_DADO = 360, DT_EXEA_ULT_EXCL = NULL WHERE TX_IDFR_SRVC = 'DBT'");

		try {
			new IniciarUtilizacaoModel().executarExpurgo("DBT");
		} catch (HeadlessException e) {
			// the closing message ("Foram expurgados 1 recebimentos.") needs a display
		}

		assertEquals(0, contar("RCBT_DEB", "NR_RCBT = ?", dados.recebimentos[0]));
		assertEquals(1, contar("RCBT_DEB", "NR_RCBT = ?", dados.recebimentos[1]));
		assertNotNull(consultar("SELECT DT_EXEA_ULT_EXCL FROM SRVC WHERE TX_IDFR_SRVC = 'DBT'"));
	}
}
