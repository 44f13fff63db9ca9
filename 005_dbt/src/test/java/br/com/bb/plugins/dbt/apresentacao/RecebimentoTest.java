/*
 * Drives the debit module's receivables through the same action and facade classes the screens
 * call, on the test database of BancoDeTesteDBT, and checks the RCBT_DEB rows they leave. Each
 * test creates a convenente, reads its convênio, creates clients with an authorisation on it and
 * adds receivables with novoRecebimento. The tests then count rows by convenente and state: 'G'
 * for receivables added, 'R' once a remessa has been generated. The static helpers build each step
 * as its screen would fill the form, and gerarRemessa runs the generation on a separate thread,
 * passing any failure back to the caller.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.CalcularResumoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.ProcessarGerarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.RecuperaRecebimentosGerarAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.ConsultarRemessasAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.IncluirRecebimentoApartirRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.form.IncluirRecebimentoDebitoPorGrupoForm;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.AlterarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ExcluirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ImprimirRecebimentosDbtAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.IncluirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoCliente;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

/** Receivables of the convenente's clients. */
public class RecebimentoTest extends BancoDeTesteDBT {

	/** New receivables ('G'), filter and list them with their total, edit one, delete one, list them for printing. */
	@Test
	public void gerenciaRecebimentos() throws Exception {
		// The returned code is what RCBT_DEB.CD_PSS_CVNT is compared with below. It is also
		// appended to the authorisation identifier, so different convenentes never share an
		// identifier text.
		int convenente = novoConvenente("EMPRESA DOS LANCAMENTOS LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		PessoaTO cliente = novoClienteComAutorizacao(convenio, "LUCIA MENDES", "LANC-" + convenente);
		// Values go in as screen text with a comma decimal separator: 150,00 + 49,90 is the 199.90
		// total checked below.
		novoRecebimento(convenio, cliente, "150,00");
		novoRecebimento(convenio, cliente, "49,90");
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ? AND TX_EST_RCBT = 'G'", convenente));

		ConsultarRecebimentosForm filtro = new ConsultarRecebimentosForm();
		filtro.setConvenioTO(convenio);
		filtro.setCodigoTipoDocumento("1");
		filtro.setPaginaAtual(1);
		ConsultarRecebimentosAction consultar = new ConsultarRecebimentosAction();
		// preExecutar runs before executar, as on the screen.
		consultar.preExecutar(filtro);
		consultar.executar(filtro);
		assertEquals(2, filtro.getPaginadorTO().getColecaoDeRegistros().size());
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, so
		// 199.9 would not equal 199.90.
		assertEquals(0, new BigDecimal("199.90").compareTo(filtro.getTotalRecebimentos()));

		RecebimentoDebitoTO primeiro = (RecebimentoDebitoTO) filtro.getPaginadorTO().getColecaoDeRegistros().iterator().next();
		RecebimentoDebitoTODecorator selecionado = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator(primeiro);
		// The edit is made on the TO inside the decorator, and AlterarRecebimentosAction writes
		// it. The value is then re-read from the table, not from the TO.
		selecionado.getRecebimentoDebitoTO().setValorRecebimento(new BigDecimal("75.00"));
		ManterRecebimentoForm edicao = new ManterRecebimentoForm();
		edicao.setRecebimentoTODecorator(selecionado);
		new AlterarRecebimentosAction().executar(edicao);
		assertEquals(0, new BigDecimal("75.00").compareTo((BigDecimal) consultar(
				"SELECT VL_RCBT FROM RCBT_DEB WHERE NR_RCBT = ?", primeiro.getNumeroRecebimento())));

		// The same decorator that was just edited is selected, so the deletion removes it and
		// leaves one of the two rows.
		filtro.setRecebimentoSelecionado(selecionado);
		new ExcluirRecebimentosAction().executar(filtro);
		assertEquals(1, contar("RCBT_DEB", "CD_PSS_CVNT = ?", convenente));

		// A new form carrying only the convênio, with no page, lists the single remaining
		// receivable for printing.
		ConsultarRecebimentosForm impressao = new ConsultarRecebimentosForm();
		impressao.setConvenioTO(convenio);
		new ImprimirRecebimentosDbtAction().executar(impressao);
		assertEquals(1, impressao.getColecaoDeRegistrosImprimir().size());
	}

	/**
	 * Receivables by group right after the group and its members were saved, in the same run: both members listed; one receivable
	 * for each, with the date and value given (what the by-group screen hands to RecebimentoDeDebitoFacade; its
	 * action then only shows the success popup).
	 */
	@Test
	public void incluiRecebimentosPorGrupo() throws Exception {
		int convenente = novoConvenente("EMPRESA DO CONDOMINIO LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		GrupoClienteRecebimentoTO grupo = GrupoTest.novoGrupoComMembros(convenio, "BLOCO A", convenente, "MORADOR UM", "MORADOR DOIS");

		// the screen opened in the same run: its group combo (carregarComFiltro) and the chosen group's members
		BBJComboBoxGrupoCliente grupos = new BBJComboBoxGrupoCliente();
		// The combo is loaded by convênio number. The test relies on the new group sitting at
		// index 1 and on its members being read with it.
		grupos.carregarComFiltro(convenio.getId().getNumeroConvenio());
		grupo = (GrupoClienteRecebimentoTO) grupos.getItemAt(1);
		assertEquals(2, grupo.getMembroGrupoClienteRecebimentoTOs().size());
		IncluirRecebimentoDebitoPorGrupoForm form = new IncluirRecebimentoDebitoPorGrupoForm();
		form.setConvenioDebitoTO(DBTFacadeFactory.getInstancia().novoManterConvenioFacade().obtemConvenioDebitoPor(convenio));
		form.setGrupoClienteRecebimentoTO(grupo);
		form.setListaMembros(grupo.getMembroGrupoClienteRecebimentoTOs());
		form.setDataRecebimento(new Date());
		form.setValorRecebimento(new BigDecimal("80.00"));
		// The facade is called with the form's values, as the by-group screen hands them. One
		// 80.00 receivable per member gives the 2 rows counted below.
		DBTFacadeFactory.getInstancia().novoRecebimentoDeDebitoFacade().incluirRecebimentoGrupo(form.getConvenioDebitoTO(),
				form.getListaMembros(), form.getDataRecebimento(), form.getValorRecebimento());
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ? AND TX_EST_RCBT = 'G' AND VL_RCBT = 80", convenente));
	}

	/**
	 * The convênio's earlier remessas are listed; the receivables of the chosen one are included again as
	 * new receivables to send ('G').
	 */
	@Test
	public void incluiRecebimentosDaRemessaAnterior() throws Exception {
		int convenente = novoConvenente("EMPRESA DA REMESSA LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		novoRecebimento(convenio, novoClienteComAutorizacao(convenio, "RITA LIMA", "REM1-" + convenente), "30,00");
		novoRecebimento(convenio, novoClienteComAutorizacao(convenio, "JOSE LIMA", "REM2-" + convenente), "45,00");
		// Generation moves both receivables from 'G' to 'R'.
		gerarRemessa(convenio);
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ? AND TX_EST_RCBT = 'R'", convenente));

		novaSessao();
		ApartirDaRemessaAnteriorForm form = new ApartirDaRemessaAnteriorForm();
		// The list is read in a new session, and the convênio is fetched again for it rather than
		// reusing the TO from before the generation.
		form.setConvenioTO(convenioDoConvenente());
		new ConsultarRemessasAction().executar(form);
		assertEquals(1, form.getListaRemessa().size());
		RemessaTODecorator remessa = form.getListaRemessa().iterator().next();
		form.setRemessaTODecorator(remessa);
		form.setRecebimentosTO(remessa.getRemessaTO().getRecebimentoDebitoTOs());
		IncluirRecebimentoApartirRemessaAction incluir = new IncluirRecebimentoApartirRemessaAction();
		incluir.preExecutar(form);
		incluir.executar(form);
		// Inclusion adds copies with no NR_RMS and leaves the originals at 'R', so the convenente
		// ends with 2 + 2 rows.
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ? AND TX_EST_RCBT = 'G' AND NR_RMS IS NULL", convenente));
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ? AND TX_EST_RCBT = 'R'", convenente));
	}

	/** The remessa generation as its screens run it (consult, select all, summary, generate), on a thread of its own as the program does. */
	static void gerarRemessa(final ConvenioTO convenio) throws Exception {
		// The one-element array lets the anonymous thread hand out its exception, since run cannot
		// throw checked exceptions. join makes the thread's write visible before it is read here.
		final Exception[] erro = new Exception[1];
		Thread geracao = new Thread() {
			public void run() {
				try {
					GerarRemessaForm form = new GerarRemessaForm();
					form.setConvenioTO(convenio);
					RecuperaRecebimentosGerarAction consultar = new RecuperaRecebimentosGerarAction();
					consultar.preExecutar(form);
					consultar.executar(form);
					// Copying the whole listed collection into the selection is "select all". The
					// summary and the generation both work on that list.
					form.setListaRecebimentoDebitoTO(new ArrayList<RecebimentoDebitoTO>(form.getColecaoRecebimento()));
					new CalcularResumoRemessaAction().executar(form);
					new ProcessarGerarRemessaAction().executar(form);
				} catch (Exception e) {
					erro[0] = e;
				}
			}
		};
		geracao.start();
		geracao.join();
		if (erro[0] != null) {
			// The exception is rethrown on the caller's thread, so the failure fails the test
			// instead of dying with the worker thread.
			throw erro[0];
		}
	}

	/** A client of the selected convenente with an active debit authorisation on the convênio. */
	static PessoaTO novoClienteComAutorizacao(ConvenioTO convenio, String nome, String identificador) throws Exception {
		// novoNumero supplies the CPF, so each client has its own document.
		ManterCadastroPessoaForm cliente = ClienteTest.novaPessoaFisica(nome, cpf(novoNumero()));
		new IncluirClienteAction().executar(cliente);
		novaAutorizacao(convenio, cliente.getPessoaFisicaTO(), identificador);
		return cliente.getPessoaFisicaTO();
	}

	/** A receivable as the "new receivable" screen includes it: convênio, the client's identification, date and value. */
	static void novoRecebimento(ConvenioTO convenio, PessoaTO cliente, String valor) throws Exception {
		ManterRecebimentoForm form = new ManterRecebimentoForm();
		form.setConvenioDebitoTO(DBTFacadeFactory.getInstancia().novoManterConvenioFacade().obtemConvenioDebitoPor(convenio));
		// The first identification the facade lists for the client on the convênio is used. If
		// none is listed, next() throws NoSuchElementException.
		form.setIdentificadorClienteDebitoTO(DBTFacadeFactory.getInstancia().novoManterRecebimentoFacade()
				.consultarListaIdentificacaoDebito(cliente, convenio).iterator().next());
		form.setDataRecebimento(new Date());
		form.setValorRecebimento(valor);
		new IncluirRecebimentosAction().executar(form);
	}
}
