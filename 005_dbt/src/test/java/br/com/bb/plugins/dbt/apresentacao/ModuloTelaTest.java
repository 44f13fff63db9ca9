/*
 * Exercises the module through its real Swing windows in a visible FramePrincipal. Each test
 * prepares data with actions or SQL, opens views through ViewController or the service tab, fills
 * fields and clicks buttons on the event thread, sleeps a fixed time, and then checks the database
 * or the captured popup texts. One daemon thread, started only once per class, polls the open
 * windows every 200 ms. It records the text of each showing BBJPopupMensagem in mensagens and
 * clicks the popup's first button, or NÃO when the text equals recusar. Components are found by
 * recursive search on name, label or class, and every wait is a sleep, so the timings matter.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ConsultarListaExpurgoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.view.ViewIncluirRecebimentosApartirRemessaAnterior;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.ConsultarConvenentesAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.EditarConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.view.ViewSelecionarConvenente;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.view.ViewManterCadastroDBT;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.view.ViewManterClientes;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.view.ViewManterIdentDebito;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.IncluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.view.ViewManterGrupoClientes;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.view.ViewManterGrupoClientesPopup;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaServico;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.bb.plugins.gac.util.view.ViewPrincipalListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Collections;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The convenente selection, client groups and receivables by group through the module's windows, as a user
 * reaches them in the main window (FramePrincipal): the service tab, the selection dialog, the groups screen
 * and its popup. The program's message popups are answered with their first button. Needs a display.
 */
public class ModuloTelaTest extends BancoDeTesteDBT {

	/** The messages the popups showed, and the question answered NÃO (the others: their first button). */
	private static final List<String> mensagens = new Vector<String>();
	/**
	 * Volatile because the test thread writes it and the popup thread reads it; while it is null,
	 * no message equals it and every popup gets its first button.
	 */
	private static volatile String recusar;
	/** One clicker for the class: a second one's click, queued on a popup already answered, would answer the next. */
	private static boolean clicando;

	/**
	 * Runs before each test and is skipped, not failed, on a headless JVM: marks the module row,
	 * starts the popup thread once and shows the main window.
	 */
	@Before
	public void naJanelaPrincipal() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		// the start's last step for an installed module: its row is marked up to date
		IniciarUtilizacaoFacade inicio = new IniciarUtilizacaoFacade();
		inicio.atualizarRegistroModuloBancoDados("DBT", inicio.getVersaoBancoXML("DBT"));
		// A new thread object is built for every test, but it is started only when clicando is
		// still false, which happens only on the first test.
		Thread popups = new Thread() {
			public void run() {
				while (true) {
					// Window.getWindows also lists hidden windows, so only message popups that are
					// showing are recorded and answered.
					for (Window janela : Window.getWindows()) {
						if (janela instanceof BBJPopupMensagem && janela.isShowing()) {
							String mensagem = ((BBJPopupMensagem) janela).getMensagem();
							// A popup still showing at the next poll is recorded again, so a text
							// can appear more than once in mensagens.
							mensagens.add(mensagem);
							// clicar itself sleeps 500 ms after queuing the click, which leaves
							// time for the popup to close before the next scan.
							clicar(janela, mensagem.equals(recusar) ? "NÃO" : null);
						}
					}
					esperar(200);
				}
			}
		};
		// Daemon, so the endless loop does not keep the JVM alive after the tests end.
		popups.setDaemon(true);
		if (!clicando) {
			clicando = true;
			popups.start();
		}
		// The frame is shown on the event thread; invokeAndWait returns only after setVisible has
		// run.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				FramePrincipal.getInstance().setVisible(true);
			}
		});
	}

	/** The module's tab asks for the convenente; the one chosen is the one the screens work on. */
	@Test
	public void escolheOConvenenteAoEntrarNoModulo() throws Exception {
		novoConvenente("ALFA COMERCIO LTDA");
		int beta = novoConvenente("BETA SERVICOS LTDA");
		// Clearing the current convenente means the code read at the end can only come from the
		// selection dialog.
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().setConvenenteTO(null);
		// The listener is the application context's bean, bound to the main frame before the tab's
		// action event reaches it.
		final ViewPrincipalListener principal = (ViewPrincipalListener) ApplicationContextFactory.getInstance()
				.getApplicationContext().getBean("viewPrincipalListener");
		principal.setControlableView(FramePrincipal.getInstance());
		ServicoTO servico = new ServicoTO();
		servico.setTextoIdentificadorServico("DBT");
		servico.setTextoNome("DBT");
		servico.setTextoDescricao("Débito Automático");
		final BBJAbaServico aba = new BBJAbaServico(TOFactory.getInstancia().novoServicoTODecorator(servico));
		// invokeLater leaves the test thread free to find and answer the dialog that the action
		// opens, even if showing that dialog blocks the event handler.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				principal.actionPerformed(new ActionEvent(aba, ActionEvent.ACTION_PERFORMED, ""));
			}
		});
		// Polls for up to 10 s until the selection dialog is showing.
		final ViewSelecionarConvenente selecao = (ViewSelecionarConvenente) janela(ViewSelecionarConvenente.class);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				JComboBox combo = selecao.getCmbConvenentes().getComboBox();
				for (int i = 0; i < combo.getItemCount(); i++) {
					// Items are matched by a text prefix, because the combo also holds other
					// classes' convenentes; null items are skipped.
					if (combo.getItemAt(i) != null && combo.getItemAt(i).toString().startsWith("BETA")) {
						combo.setSelectedIndex(i);
					}
				}
			}
		});
		clicar(selecao, "CONFIRMAR");
		// The confirm runs on the event thread after clicar returns, so the test sleeps before
		// reading the controller.
		esperar(1000);
		assertEquals(beta, FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO()
				.getCodigoPessoaConvenente().intValue());
	}

	/** NOVO on the groups screen opens the popup; its CONFIRMAR includes the group named there. */
	@Test
	public void incluiGrupoPeloPopup() throws Exception {
		int convenente = novoConvenente("EMPRESA DO POPUP LTDA");
		final Container[] grupos = new Container[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// A one-element array carries the view out of the Runnable, since locals used
				// there must be final.
				grupos[0] = (Container) ViewController.getInstance().goToView("DBTMANTERGRUPO", new HashMap<Object, Object>());
			}
		});
		clicar(grupos[0], "NOVO");
		final Window popup = janela(ViewManterGrupoClientesPopup.class);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// The popup's combo and description field are found by component name; the last
				// convênio in the combo is chosen.
				JComboBox convenios = (JComboBox) componente(popup, "CMBconvenioTO");
				convenios.setSelectedIndex(convenios.getItemCount() - 1);
				((JTextComponent) componente(popup, "textoDescricaoGR")).setText("BLOCO B");
			}
		});
		clicar(popup, "CONFIRMAR");
		esperar(1500);
		// Counts the groups with that description for this convenente in GR_CLI_RCBT: exactly one.
		assertEquals(1, contar("GR_CLI_RCBT", "CD_PSS_CVNT = ? AND TX_DCR = 'BLOCO B'", convenente));
	}

	/**
	 * The groups screen left on page 2, whose only group is then deleted, and opened again: it opens on page 1,
	 * without "Nenhum registro encontrado".
	 */
	@Test
	public void reabreOsGruposNaPrimeiraPagina() throws Exception {
		int convenente = novoConvenente("EMPRESA DAS PAGINAS LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		// Eleven groups (GRUPO 10 to GRUPO 20); with the 10 rows per page that the last assertion
		// implies, page 2 holds one group and page 1 holds ten.
		for (int i = 10; i <= 20; i++) {
			ManterGrupoClienteForm grupo = new ManterGrupoClienteForm();
			grupo.setCMBconvenioTO(convenio);
			grupo.setTextoDescricaoGR("GRUPO " + i);
			new IncluirGrupoClienteAction().executar(grupo);
		}
		final ViewManterGrupoClientes grupos = (ViewManterGrupoClientes) abrir("DBTMANTERGRUPO");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Moves the screen's paging to page 2 and reloads it, the state in which the
				// screen is left.
				grupos.getPaginacao().setValorPos(2);
				grupos.getPaginacao().atualiza();
			}
		});
		// Deleted straight in the database, so the screen's own page number still says 2; 10
		// groups remain, all of them on page 1.
		executar(url(), "DELETE FROM GR_CLI_RCBT WHERE CD_PSS_CVNT = ? AND TX_DCR = 'GRUPO 10'", convenente);
		// Another view is opened in between, as when the user leaves the groups screen.
		abrir("DBTGERCLIENTEFILTRO");
		// Only the messages shown after this point are checked for "Nenhum registro".
		int antes = mensagens.size();
		abrir("DBTMANTERGRUPO");
		esperar(1000);
		assertFalse(mensagens.toString(), mensagens.subList(antes, mensagens.size()).contains(
				"Nenhum registro encontrado para os dados informados."));
		// The table is read through the reference taken at the first opening, so this holds only
		// if reopening reuses the same view.
		assertEquals(10, grupos.getTableGrupos().getDataListTabela().size());
	}

	/**
	 * Editing a client after receivables by group: the group's members listed in "Incluir Lançamentos por
	 * Grupo", then Consultar Clientes, MARIA ticked, EDITAR, a new name, CONFIRMAR: her own row changes, no
	 * person is added.
	 */
	@Test
	public void editaClienteDepoisDeListarOGrupo() throws Exception {
		int convenente = novoConvenente("EMPRESA DA EDICAO NA TELA LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		ManterCadastroPessoaForm maria = ClienteTest.novaPessoaFisica("MARIA", cpf(novoNumero()));
		new IncluirClienteAction().executar(maria);
		novaAutorizacao(convenio, maria.getPessoaFisicaTO(), "MARIA" + convenente, GrupoTest.novoGrupo(convenio, "BLOCO M"));
		int codigo = maria.getPessoaFisicaTO().getCodigoPessoa();
		// Counts all persons before the edit; the same count afterwards shows that EDITAR changed
		// MARIA instead of adding a person.
		int pessoas = contar("PSS", "1 = 1");
		// The receivables-by-group screen is filled with a value and the group, listing the
		// group's members, before the client edit.
		final Container grupo = abrir("DBTGERRECEGRUPO");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				((JTextComponent) componente(grupo, "valorRecebimentoStr")).setText("8000");
			}
		});
		selecionarUltimo(grupo, "grupoClienteRecebimentoTO");
		final ViewManterCadastroDBT cadastro = editarPrimeiroCliente();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				cadastro.getJTextNomePF().setText("MARIA RENOMEADA");
			}
		});
		clicar(cadastro, "CONFIRMAR");
		esperar(1500);
		assertEquals("MARIA RENOMEADA", consultar("SELECT TX_NM FROM PSS WHERE CD_PSS = ?", codigo));
		assertEquals(pessoas, contar("PSS", "1 = 1"));
	}

	/**
	 * Editing a client of a convenente with its own identifier (MATRICULA): Consultar Clientes, the client ticked, EDITAR, the
	 * identifier typed, its field left, corrected and left again, CONFIRMAR: the client has one such identifier, the
	 * corrected one.
	 */
	@Test
	public void editaClienteComIdentificadorProprio() throws Exception {
		int convenente = novoConvenente("EMPRESA DA MATRICULA LTDA");
		ManterConvenenteForm configuracao = new ManterConvenenteForm();
		new ConsultarConvenentesAction().executar(configuracao);
		for (ConvenenteTODecorator c : configuracao.getListaConvenente()) {
			if (c.getConvenente().getCodigoPessoaConvenente() == convenente) {
				configuracao.setListaConvenentesSelecionados(Collections.singletonList(c));
			}
		}
		configuracao.setPossuiIdentificadorProprio(true);
		configuracao.setNomeIdentificador("MATRICULA");
		// Size 6 matches the six # of the format and the six-digit values typed below.
		configuracao.setTamanhoIdentificador("6");
		configuracao.setFormatoIdentificador("######");
		// what loading the form's validators does on CONFIRMAR of the convenente screen
		configuracao.getConvenenteTOSelecionado().setIdentificadorProprio(configuracao.getIdentificadorProprio());
		new EditarConvenenteAction().executar(configuracao);
		ManterCadastroPessoaForm ana = ClienteTest.novaPessoaFisica("ANA MATRICULADA", cpf(novoNumero()));
		new IncluirClienteAction().executar(ana);
		int codigo = ana.getPessoaFisicaTO().getCodigoPessoa();
		final ViewManterCadastroDBT cadastro = editarPrimeiroCliente();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				JTextComponent campo = cadastro.getTxtIdentificadorProprioPF().getJtfCampo();
				// Each value is typed and focus-lost is fired by calling the listeners directly,
				// because no real focus change happens: first 123456, then the corrected 654321.
				for (String matricula : new String[] { "123456", "654321" }) {
					campo.setText(matricula);
					for (FocusListener ouvinte : campo.getFocusListeners()) {
						ouvinte.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
					}
				}
			}
		});
		clicar(cadastro, "CONFIRMAR");
		esperar(1500);
		// Exactly one identifier of document type 10, holding 654321, shows that the second
		// focus-lost replaced the first value instead of adding another.
		assertEquals(mensagens.toString(), 1, contar("IDFC", "CD_PSS = ? AND CD_TIP_DOC = 10", codigo));
		assertEquals(1, contar("IDFC", "CD_PSS = ? AND TX_IDFC = '654321'", codigo));
	}

	/**
	 * NOVO on a PJ client's identification list twice, each time a new account on the same agency, CONFIRMAR:
	 * each identification is saved with its own account (the screen is one bean, its form kept between openings).
	 */
	@Test
	public void duasIdentificacoesSeguidasDeUmCliente() throws Exception {
		final int convenente = novoConvenente("EMPRESA DAS CONTAS LTDA");
		ManterCadastroPessoaForm cliente = ClienteTest.novaPessoaJuridica("OFICINA DAS CONTAS LTDA", cnpj(novoNumero()));
		new IncluirClienteAction().executar(cliente);
		// Two passes through the same screen, which keeps its form between openings; each pass
		// must save its own account.
		for (final String conta : new String[] { "1111116", "2222221" }) {
			HashMap<Object, Object> contexto = new HashMap<Object, Object>();
			contexto.put("Cliente", cliente.getPessoaJuridicaTO());
			contexto.put("ACAO", 1);
			// The context gives the view the client and ACAO 1 before it opens.
			final ViewManterIdentDebito tela = (ViewManterIdentDebito) abrir("DBTVIEWIDENTDEBTO", contexto);
			selecionarUltimo(tela, "convenioTO");
			selecionarUltimo(tela, "agenciaInstituicaoFinanceiraTO");
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					tela.getConta().getJtfCampo().setData(conta);
					// The identification is the convenente code times 10 plus the account's first
					// digit, zero-padded to 15: convenente 1234 with account 1111116 gives 12341,
					// typed as 000000000012341.
					tela.getIdentificacao().setText(String.format("%015d", convenente * 10 + conta.charAt(0) - '0'));
				}
			});
			clicar(tela, "CONFIRMAR");
			esperar(1500);
		}
		int codigo = cliente.getPessoaJuridicaTO().getCodigoPessoa();
		// The accounts are typed with seven digits and asserted as 111111 and 222222, one row
		// each.
		assertEquals(1, contar("IDFR_CLI_DEB", "CD_PSS_CLI = ? AND CD_CC_CLI = 111111", codigo));
		assertEquals(1, contar("IDFR_CLI_DEB", "CD_PSS_CLI = ? AND CD_CC_CLI = 222222", codigo));
	}

	/** A view of the module as its side menu opens it. */
	private static Container abrir(final String tela) throws Exception {
		// An empty context, as the side menu passes.
		return abrir(tela, new HashMap<Object, Object>());
	}

	/** A view of the module opened with that context. */
	private static Container abrir(final String tela, final HashMap<Object, Object> contexto) throws Exception {
		final Container[] view = new Container[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				view[0] = (Container) ViewController.getInstance().goToView(tela, contexto);
			}
		});
		// Half a second for the view to load before the caller uses it.
		esperar(500);
		return view[0];
	}

	/** Chooses the last item of the combo inside the component so named. */
	private static void selecionarUltimo(final Container raiz, final String nome) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// The named component may be a wrapper; combo returns the first JComboBox at or
				// below it in depth-first order.
				JComboBox combo = combo((Container) componente(raiz, nome));
				combo.setSelectedIndex(combo.getItemCount() - 1);
			}
		});
		esperar(500);
	}

	/**
	 * Depth-first search returning raiz itself if it is a JComboBox, else the first one found
	 * among its children, or null.
	 */
	private static JComboBox combo(Container raiz) {
		if (raiz instanceof JComboBox) {
			return (JComboBox) raiz;
		}
		for (Component c : raiz.getComponents()) {
			JComboBox achado = c instanceof Container ? combo((Container) c) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	/** Group, value and date given, both members ticked in the table: CONFIRMAR includes one receivable each. */
	@Test
	public void incluiRecebimentosDosMembrosMarcados() throws Exception {
		int convenente = novoConvenente("EMPRESA DO BLOCO C LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		GrupoClienteRecebimentoTO grupo = GrupoTest.novoGrupoComMembros(convenio, "BLOCO C", convenente, "MORADOR TRES", "MORADOR QUATRO");
		novaSessao();
		final Calendar data = Calendar.getInstance();
		// Takes the first weekday after today: from a Friday, Saturday and Sunday are skipped and
		// Monday is used.
		do {
			data.add(Calendar.DAY_OF_MONTH, 1);
		} while (data.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || data.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		final Container[] tela = new Container[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				tela[0] = (Container) ViewController.getInstance().goToView("DBTGERRECEGRUPO", new HashMap<Object, Object>());
			}
		});
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				((BBJDateChooserLabel) componente(tela[0], "dataRecebimento")).setText(data.getTime());
				((JTextComponent) componente(tela[0], "valorRecebimentoStr")).setText("8000");
				JComboBox convenios = (JComboBox) componente(tela[0], "convenioDebitoTO");
				convenios.setSelectedIndex(convenios.getItemCount() - 1);
				JComboBox grupos = (JComboBox) componente(tela[0], "grupoClienteRecebimentoTO");
				for (int i = 0; i < grupos.getItemCount(); i++) {
					if (grupos.getItemAt(i) instanceof GrupoClienteRecebimentoTO
							&& "BLOCO C".equals(((GrupoClienteRecebimentoTO) grupos.getItemAt(i)).getTextoDescricao())) {
						grupos.setSelectedIndex(i);
					}
				}
				// The first JTable found under the screen is taken as the members table.
				JTable tabela = (JTable) componente(tela[0], JTable.class);
				for (int linha = 0; linha < tabela.getRowCount(); linha++) {
					// Clicks 5 px inside the first-column cell of every row, as a dispatched mouse
					// event, so the table's own click handling ticks each member.
					Rectangle caixa = tabela.getCellRect(linha, 0, true);
					tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
							caixa.x + 5, caixa.y + 5, 1, false));
				}
			}
		});
		clicar(tela[0], "CONFIRMAR");
		esperar(1500);
		// Two receivables, one per member, in state G with value 80: the 8000 typed is read as
		// 80,00.
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ? AND TX_EST_RCBT = 'G' AND VL_RCBT = 80", convenente));
	}

	/**
	 * "Incluir Lançamentos por Arquivo Remessa": the earlier remessa chosen and its row of 150.000,35
	 * ticked, Valor Total shows 150.000,35; then Alterar Valores with Adicionar 10 %, RECALCULAR: the row shows
	 * 165.000,39.
	 */
	@Test
	public void totalizaERecalculaARemessaAnterior() throws Exception {
		int convenente = novoConvenente("EMPRESA DO RECALCULO LTDA");
		ConvenioTO convenio = convenioDoConvenente();
		RecebimentoTest.novoRecebimento(convenio, RecebimentoTest.novoClienteComAutorizacao(convenio, "RUTE LIMA", "RCL-" + convenente), "150.000,35");
		RecebimentoTest.gerarRemessa(convenio);
		novaSessao();
		final ViewIncluirRecebimentosApartirRemessaAnterior tela = (ViewIncluirRecebimentosApartirRemessaAnterior) abrir("DBTRECEBAPARTREMANT");
		final JTable tabela = tela.getTable().getTable();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				JComboBox convenios = tela.getComboConvenio().getComboBoxConvenio();
				convenios.setSelectedIndex(convenios.getItemCount() - 1);
				// Index 1 of the remessa combo is taken as the remessa generated above.
				tela.getComboRemessa().getComboBox().setSelectedIndex(1);
				Rectangle caixa = tabela.getCellRect(0, 0, true);
				tabela.dispatchEvent(new MouseEvent(tabela, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
						caixa.x + 5, caixa.y + 5, 1, false));
				((AbstractButton) componente(tela, "calcularValor")).doClick();
				tela.getOpcoesRadioRsPercent().get("1").doClick();
			}
		});
		// Read after the event-thread block returns: the total must already include the ticked
		// row.
		assertEquals("R$ 150.000,35", tela.getPanelValorTotal().getValor().trim());
		esperar(500);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// 1000 is read as 10,00 %: 150.000,35 plus 10 % is 165.000,385, which the row
				// shows as 165.000,39.
				tela.getTxtAdicionarValor().setText("1000");
			}
		});
		clicar(tela, "RECALCULAR");
		esperar(1000);
		// The recalculated value is read from the last column of row 0, the only row ticked.
		assertEquals(mensagens.toString(), "R$ 165.000,39", tabela.getValueAt(0, tabela.getColumnCount() - 1));
	}

	/** Consultar Clientes, the first client ticked, EDITAR: the edit screen. */
	private ViewManterCadastroDBT editarPrimeiroCliente() throws Exception {
		clicar(abrir("DBTGERCLIENTEFILTRO"), "CONSULTAR");
		// The list and edit views are taken as beans from the application context, the same
		// instances that the program shows.
		final ViewManterClientes lista = (ViewManterClientes) contexto().getBean("dbtViewManterClientes");
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				// Selects row 0 and marks it in the table model, as ticking the row does.
				lista.getTableModel().setRowSelectionInterval(0, 0);
				lista.getTableModel().getBbtModel().marcaLinha();
			}
		});
		clicar(lista, "EDITAR");
		return (ViewManterCadastroDBT) contexto().getBean("dbtViewManterCadastroDBT");
	}

	/** NÃO to the purge without a backup copy deletes nothing, and no success is told. */
	@Test
	public void expurgoRecusadoNaoDizQueExpurgou() throws Exception {
		final DadosDebitoDeTeste dados = new DadosDebitoDeTeste(7800).gravar(
				new BigDecimal[] { new BigDecimal("1.00"), new BigDecimal("2.00") }, new java.sql.Date(System.currentTimeMillis()));
		// the administrator logged in as the login leaves it: the user with its group
		UsuarioTO usuario = new UsuarioTO();
		// Builds a profile for user 1 with an empty group and sets DBT as the service before the
		// convenente is selected.
		usuario.setNumeroIdentificadorUsuario(Integer.valueOf(1));
		usuario.setGrupoUsuarioTO(new GrupoUsuarioTO());
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().novoProfile(usuario);
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().atualizaServico("DBT");
		selecionarConvenente(dados.convenente);
		final ExecutarExpurgoDebitoEmContaForm form = new ExecutarExpurgoDebitoEmContaForm();
		ConvenioTODecorator convenio = new ConvenioTODecorator();
		convenio.setNumeroConvenio(dados.convenio);
		convenio.setTextoIdentificadorServico("DBT");
		form.setConvenioTO(((ConvenioDAO) contexto().getBean("ConvenioDAOImpl")).consultarPorConvenioServico(convenio));
		form.setCodigoPessoaConvenente(dados.convenente);
		// The range runs from 24 h ago to now, which covers the receivables written today.
		form.setDataRecebimentoInicial(new java.sql.Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
		form.setDataRecebimentoFinal(new java.sql.Date(System.currentTimeMillis()));
		new ConsultarListaExpurgoDebitoAction().executar(form);
		final Container[] tela = new Container[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				ControlableView visao = ViewController.getInstance().goToView("DBTEXPURGARRECEB", new HashMap<Object, Object>());
				// The purge view gets the form already filled by the consult action and is
				// initialized from it.
				visao.setFormAnterior(form);
				visao.inicializaTela();
				tela[0] = (Container) visao;
			}
		});
		// Set before the clicks, so the popup thread answers this question with NÃO.
		recusar = "O expurgo será feito sem gerar cópia de segurança dos dados. Deseja continuar?";
		clicar(tela[0], "MARCAR TODOS");
		clicar(tela[0], "CONFIRMAR");
		esperar(3000);
		assertTrue(mensagens.toString(), mensagens.contains(recusar));
		assertFalse(mensagens.toString(), mensagens.contains("Expurgo realizado com sucesso."));
		// Both receivables recorded at the start are still there.
		assertEquals(2, contar("RCBT_DEB", "CD_PSS_CVNT = ?", dados.convenente));
	}

	/** The window of that class once shown (within 10 s). */
	private static Window janela(Class<?> classe) {
		// 50 tries of 200 ms each give up to 10 s.
		for (int i = 0; i < 50; i++) {
			for (Window janela : Window.getWindows()) {
				if (classe.isInstance(janela) && janela.isShowing()) {
					return janela;
				}
			}
			esperar(200);
		}
		// fail throws, so the return below is never reached at run time.
		fail(classe.getSimpleName() + " não abriu");
		return null;
	}

	/** Clicks, on the event thread and without waiting for what it opens, the button so labelled (null: the first). */
	private static void clicar(final Container raiz, final String texto) {
		try {
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					// The button is found on the event thread, and its click is queued with
					// invokeLater, so dialogs opened by the click do not block this call.
					final AbstractButton botao = botao(raiz, texto);
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							botao.doClick();
						}
					});
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		esperar(500);
	}

	private static AbstractButton botao(Container raiz, String texto) {
		for (Component c : raiz.getComponents()) {
			// Only showing buttons count, so buttons of hidden screens in the same container are
			// ignored; with a null text, the first showing button in depth-first order is taken.
			if (c instanceof AbstractButton && c.isShowing() && (texto == null || texto.equals(texto(c)))) {
				return (AbstractButton) c;
			}
			if (c instanceof Container) {
				AbstractButton b = botao((Container) c, texto);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** The label the program's buttons paint (getTexto), else the button's text. */
	private static String texto(Component c) {
		try {
			// Reflection reads the label from getTexto; when the call fails, for example because
			// there is no such method, getText is used instead.
			return (String) c.getClass().getMethod("getTexto").invoke(c);
		} catch (Exception e) {
			return ((AbstractButton) c).getText();
		}
	}

	private static Component componente(Container raiz, String nome) {
		for (Component c : raiz.getComponents()) {
			// Matches by Component.getName; the first match in depth-first order wins, or null
			// when none matches.
			if (nome.equals(c.getName())) {
				return c;
			}
			if (c instanceof Container) {
				Component achado = componente((Container) c, nome);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	private static Component componente(Container raiz, Class<?> classe) {
		for (Component c : raiz.getComponents()) {
			// The first component of that class in depth-first order, or null.
			if (classe.isInstance(c)) {
				return c;
			}
			if (c instanceof Container) {
				Component achado = componente((Container) c, classe);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	private static void esperar(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of losing it, so callers can still see the
			// interruption.
			Thread.currentThread().interrupt();
		}
	}
}
