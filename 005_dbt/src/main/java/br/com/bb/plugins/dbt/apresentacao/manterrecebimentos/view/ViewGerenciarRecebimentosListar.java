/*
 * Shows debit receipts in a paged table with checkboxes, plus buttons to create, edit, detail,
 * mark or unmark all, delete, print and go back. The query form is always the previous form, which
 * doShow takes from the context key "FORM" when one is present. doShow either reuses that form's
 * current page of results or runs ConsultarRecebimentosAction, and atualizaTabela then turns the
 * form's paginator records into table rows and a formatted total. Sort and page events write the
 * sort fields or page number into the form and query again. Checkbox events recompute which
 * buttons are enabled and which delete action the delete button uses, while the shared context map
 * carries values to the views opened through ViewController.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.CarregarPopupImprimirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ExcluirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimento;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelInformacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ViewGerenciarRecebimentosListar extends DBTBasicInternalFrame {

	/**
	 * Column titles; columnSizes, columnAligment and the property paths given to setNomeColunas in
	 * getTabelaRemessa must keep the same six-entry order.
	 */
	private final String[] columnNames = { "Nome", "Conv\u00eanio", "Data", "Situa\u00e7\u00e3o",
			"Data Remessa", "Valor" };

	private final int[] columnSizes = { 550, 150, 150, 150, 150, 50 };

	private final int[] columnAligment = { 2, 0, 0, 0, 0, 4 };

	private JPanel panelRodape = null;

	/**
	 * Put into the context as "TIPO_RELATORIO" when the report view is opened after the print
	 * popup action.
	 */
	public final static int RECEBIMENTOS_DEBITO = 4;

	private BBJTableImpl<IObjectRecebimento> tabelaRemessa;

	private BBJLabel lblValorTotal;

	private JPanel panelPrincipal;

	private JPanel panelInformacao;

	private JPanel panelDados = null;

	private JPanel panelSuperior = null;

	private JPanel panelBotoes;

	private BBJPaginacao paginacao;

	private BBJButton btnNovo;

	private BBJButton btnEditar;

	private BBJButton btnDetalhar;

	private BBJButton btnExcluir;

	private BBJButton btnVoltar;

	private BBJButton btnImprimir;

	/**
	 * Context map shared with the views this frame opens; doShow replaces it with the caller's
	 * map, and getContext creates an empty HashMap only while it is null.
	 */
	private Map context;

	private BBJPanelInformacao panelValorTotal = null;

	private BBJButton btnDesmarcarTodos;

	private BBJButton btnMarcarTodos;

	/**
	 * @return the paginacao
	 */
	public BBJPaginacao getPaginacao() {
		if (!isReferencia(paginacao)) {
			paginacao = new BBJPaginacao();
		}
		return paginacao;
	}

	/**
	 * @param paginacao
	 *            the paginacao to set
	 */
	public void setPaginacao(BBJPaginacao paginacao) {
		this.paginacao = paginacao;
	}

	/**
	 * Default constructor
	 */
	public ViewGerenciarRecebimentosListar() {
		super("Consultar Lan\u00e7amentos", false, false);

		setLayout(new BorderLayout());

		add(getPanelInformacao(), BorderLayout.NORTH);
		add(getPanelPrincipal(), BorderLayout.CENTER);

		setBackground(Color.white);

	}

	public JPanel getPanelInformacao() {
		if (panelInformacao == null) {
			panelInformacao = getPainelFactory().novoJPainel();
			panelInformacao.setOpaque(false);
			panelInformacao.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 5));
			panelInformacao.setLayout(new BorderLayout());

			panelInformacao.add(new BBJLabel("Selecione o lan\u00e7amento e escolha a op\u00e7\u00e3o desejada"));
			panelInformacao.setPreferredSize(new Dimension(0, 30));
		}
		return panelInformacao;
	}

	@Override
	public void doShow(Map context) {
		setContext(context);
		// The table rows are cleared before any data is loaded, so rows from an earlier showing
		// are not kept.
		setForm(null);
		getTabelaRemessa().getBbtModel().setDataListTabela(null);

		Object obj = getContext().get("FORM");
		// Editar, Excluir and Detalhar are later switched off by atualizaTabela, so only the
		// Desmarcar and Imprimir states computed here last beyond this method.
		habilitaBotoes();
		getPanelValorTotal().setValor("0,00");

		// A form in the context is reused without a new query: it becomes the previous form,
		// paging restarts at page 1 and takes its maximum from the form's page count. Without one,
		// the query runs on the previous form already set.
		if (obj instanceof ConsultarRecebimentosForm) {
			this.setFormAnterior((ConsultarRecebimentosForm) obj);
			getConsultarRecebimentosForm().setPaginaAtual(Integer.valueOf(1));
			getPaginacao().setValorPos(1);
			getPaginacao().setValorMaximo(getConsultarRecebimentosForm().getNumeroDePaginas());
			getPaginacao().atualiza();
		} else {
			// While acaoBotaoConsultar is true, the page listener skips its own query, so page
			// events during this query do not start a second one; the flag is cleared right after
			// so that later page changes query again.
			getConsultarRecebimentosForm().setAcaoBotaoConsultar(true);
			consultarListaRecebimentos();
		}
		getConsultarRecebimentosForm().setAcaoBotaoConsultar(false);

		atualizaTabela();
		super.doShow(context);
		getBtnNovo().requestFocus();
		setVisible(true);
	}

	@Override
	public void doClose(Map context) {
		// -1 is the same value atualizaTabela uses when the form names no sorted column, so the
		// next showing starts with no sort marker.
		getTabelaRemessa().getBbtModel().setColunaordenada(-1);
		setVisible(false);
		super.doClose(context);
	}

	public JPanel getPanelBotoes() {
		if (this.panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setBackground(Color.white);
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnNovo());
			panelBotoes.add(getBtnEditar());
			panelBotoes.add(getBtnDetalhar());
			panelBotoes.add(getBtnMarcarTodos());
			panelBotoes.add(getBtnDesmarcarTodos());
			panelBotoes.add(getBtnExcluir());
			panelBotoes.add(getBtnImprimir());
			panelBotoes.add(getBtnVoltar());
		}

		return this.panelBotoes;
	}

	public BBJButton getBtnNovo() {

		if (!isReferencia(btnNovo)) {
			btnNovo = new BBJButton("NOVO");
			btnNovo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The new-receipt view gets "ACAO" 1, while edit and detail open
					// "DBTGERRECEBNOVO" with 2 or 5 and the selected receipt under "to".
					getContext().put("ACAO", Integer.valueOf(1));
					ViewController.getInstance().goToView("DBTGERNOVORECEBIMENTO", getContext());
				}
			});
		}
		return btnNovo;
	}

	public BBJButton getBtnEditar() {

		if (!isReferencia(btnEditar)) {
			btnEditar = new BBJButton("EDITAR");

			btnEditar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getContext().put("ACAO", Integer.valueOf(2));
					// getDecoratorSelecionado returns null when no item is checked, so "to" holds
					// null in that case.
					getContext().put("to", getDecoratorSelecionado());
					ViewController.getInstance().goToView("DBTGERRECEBNOVO", getContext());
				}
			});
		}
		return btnEditar;
	}

	public BBJButton getBtnDetalhar() {

		if (!isReferencia(btnDetalhar)) {
			btnDetalhar = new BBJButton("DETALHAR");

			btnDetalhar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getContext().put("ACAO", Integer.valueOf(5));
					getContext().put("to", getDecoratorSelecionado());
					ViewController.getInstance().goToView("DBTGERRECEBNOVO", getContext());
				}
			});
		}
		return btnDetalhar;
	}

	/**
	 * Wraps the TO of the first checked row in a new decorator from DBTTOFactory. It returns null
	 * when nothing is checked, and with several checked only the first is used.
	 */
	private RecebimentoDebitoTODecorator getDecoratorSelecionado() {
		List<IObjectRecebimento> lista = getTabelaRemessa().getBbtModel().getItensChecadosCheckBox();
		if (lista.size() == 0)
			return null;
		IObjectRecebimento obj = lista.get(0);
		RecebimentoDebitoTODecorator decorator = DBTTOFactory.getInstancia()
				.novoRecebimentoDebitoTODecorator();
		decorator.setRecebimentoDebitoTO(obj.getDebitoTO());

		return decorator;
	}

	public BBJButton getBtnExcluir() {
		// The button starts with the single-delete action; definaAcaoBotaoExcluir swaps the action
		// each time the selection changes.
		if (!isReferencia(btnExcluir)) {
			ExcluirRecebimentosAction acao = getDBTActionFactory()
					.novoExcluirRecebimentosAction();
			btnExcluir = getBotaoFactory().novoExcluir(acao);
		}
		return btnExcluir;
	}

	public void preExecucaoExcluirRecebimentosAction() {
		// Stores the first checked receipt, or null, in the form as the receipt selected for
		// deletion.
		getConsultarRecebimentosForm().setRecebimentoSelecionado(getDecoratorSelecionado());
	}

	public void preExecucaoMostraViewExcluirListaDeRecebimentosAction() {

	}

	public void posExecucaoExcluirRecebimentosAction() {
		// After a single delete, message MP003 is shown, the rows are cleared, and the query and
		// rebuild run in that order so the table reflects the data after the delete.
		BBJPopupMensagem.exibirMensagem(getMensagem("MP003"));
		getTabelaRemessa().getBbtModel().setDataListTabela(null);
		consultarListaRecebimentos();
		atualizaTabela();
	}

	public void posExecucaoMostraViewExcluirListaDeRecebimentosAction() {
		// Mostra a tela que permite a exclusão de mais de um item selecionado.
		mostraViewExcluirListaRecebimento();
	}

	private void mostraViewExcluirListaRecebimento() {

		// The multi-delete view receives the form under "FORM" and the checked rows of the current
		// page under "colecao", and a breadcrumb entry for this list is pushed before it opens.
		getContext().put("FORM", getConsultarRecebimentosForm());
		getContext().put("colecao", getListaLancamentoSelecionado());
		BBJMigalha.getInstance().Empilhar("DBTGERRECEBLISTAR", "Excluir Lan\u00e7amentos");
		ViewExcluirListaDeRecebimentos view = (ViewExcluirListaDeRecebimentos) ViewController
				.getInstance().goToView("DBTEXCLUIRLISTADERECEBIMENTOS", getContext(), false);
	}

	public BBJButton getBtnImprimir() {

		if (btnImprimir == null) {
			CarregarPopupImprimirRecebimentosAction acao = getDBTActionFactory()
					.novoCarregarPopupImprimirRecebimentosAction();
			btnImprimir = getBotaoFactory().novoImprimir(acao);
		}
		return btnImprimir;
	}

	public void posExecucaoCarregarPopupImprimirRecebimentosAction() {
		// goToView gets a null context here, and the context holding the form and report type 4 is
		// handed to the view through doShow instead.
		getContext().put("FORM", getForm());
		getContext().put("TIPO_RELATORIO", Integer.valueOf(RECEBIMENTOS_DEBITO));
		ControlableView view = ViewController.getInstance().goToView("DBTRELATORIOSRECEBIMENTOS",
				null, false);
		view.doShow(getContext());
	}

	/**
	 * @return the context
	 */
	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}

	/**
	 * @param context
	 *            the context to set
	 */
	public void setContext(Map context) {
		this.context = context;
	}

	public BBJButton getBtnVoltar() {
		if (!isReferencia(btnVoltar)) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		// Closing through the close action passes a null context to doClose.
		doClose(null);
	}

	private JPanel getPanelPrincipal() {
		if (this.panelPrincipal == null) {
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPainelSuperior(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
			panelPrincipal.setOpaque(false);
		}
		return panelPrincipal;
	}

	public JPanel getPainelSuperior() {
		if (this.panelSuperior == null) {
			panelSuperior = getPainelFactory().novoJPainel();
			panelSuperior.setOpaque(false);
			panelSuperior.setLayout(new BorderLayout());
			panelSuperior.add(getPanelDados(), BorderLayout.NORTH);
			panelSuperior.add(getPanelRodape(), BorderLayout.CENTER);
			panelSuperior.add(getBotoesPaginacao(), BorderLayout.SOUTH);
		}
		return panelSuperior;
	}

	public JPanel getPanelDados() {
		if (this.panelDados == null) {
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setLayout(new BorderLayout());
			// The table header is added as its own component above the table, in the NORTH region.
			panelDados.add(getTabelaRemessa().getTable().getTableHeader(), BorderLayout.NORTH);
			panelDados.add(getTabelaRemessa(), BorderLayout.CENTER);
			panelDados.setBorder(BBJBordaOval.createOvalBorder());

			panelDados.setOpaque(false);
			panelDados.setPreferredSize(new Dimension(0, 350));
		}
		return panelDados;
	}

	private JPanel getPanelRodape() {
		if (this.panelRodape == null) {
			panelRodape = getPainelFactory().novoJPainel();
			panelRodape.setOpaque(false);
			panelRodape.setLayout(new FlowLayout(FlowLayout.RIGHT));
			panelRodape.setPreferredSize(new Dimension(0, 30));
			panelRodape.add(getPanelValorTotal());
		}
		return panelRodape;
	}

	public BBJTableImpl<IObjectRecebimento> getTabelaRemessa() {
		if (!isReferencia(tabelaRemessa)) {
			tabelaRemessa = new BBJTableImpl<IObjectRecebimento>(columnNames, columnSizes,
					columnAligment, 10);
			tabelaRemessa.setPreferredSize(new Dimension(0, 240));
			// One property path for each column, in the order of columnNames; row values are read
			// through these paths from each row.
			tabelaRemessa.setNomeColunas(new String[] {
					"identificadorClienteDebitoTO.contaCorrenteClienteTO.pessoaTO.textoNome",
					"convenioDebitoTO.convenioTO.numeroConvenio", "dataRecebimento",
					"situacaoRecebimentoTO.textoDescricao", "remessaTO.dataRemessa",
					"valorRecebimento" });
			// With automatic sorting off, each EVENTO_ORDENACAO goes to ordenarTabela, which
			// queries again using the model's sort column and order.
			tabelaRemessa.setOrdenacaoAutomatica(false);
			tabelaRemessa.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
						ordenarTabela();
					}
					// Checking or unchecking a row recomputes the enabled buttons and picks the
					// delete action for the new number of checked rows.
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")
							|| e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO")) {
						habilitaBotoes();
						definaAcaoBotaoExcluir();
					}
				}
			});
		}
		return tabelaRemessa;
	}

	protected void definaAcaoBotaoExcluir() {
		// More than one checked item on the current page selects the action that opens the
		// multi-delete view; one or none selects the single delete. For example, 3 checked uses
		// the view and 1 checked deletes directly.
		getBtnExcluir()
				.setAcao(
						(maisDeUmItem() ? (getDBTActionFactory()
								.novoMostraViewExcluirListaDeRecebimentosAction())
								: (getDBTActionFactory().novoExcluirRecebimentosAction())));
	}

	private void habilitaBotoes() {
		// With exactly one checked item, Editar needs its situation code to be 'G' or 'O', while
		// Detalhar needs only the single item. Excluir needs one or more, Desmarcar any, and
		// Imprimir needs records in the form's paginator. Example: 2 checked turns Editar and
		// Detalhar off and Excluir on.
		getBtnEditar().setEnabled(SelecionadoETipoG() || SelecionadoETipoO());
		getBtnExcluir().setEnabled(umItem() || maisDeUmItem());
		getBtnDetalhar().setEnabled(umItem());
		getBtnDesmarcarTodos().setEnabled(maisDeZeroItemSelecionado());
		getBtnImprimir().setEnabled(listaNaoVaziaAtivaBotaoImprimir());

	}

	/**
	 * Counts only the checked items of the current page, as do maisDeUmItem and umItem.
	 */
	private boolean maisDeZeroItemSelecionado() {
		if (getTabelaRemessa().getPaginaItensChecadosCheckBox().size() > 0)
			return true;
		return false;
	}

	private boolean maisDeUmItem() {
		if (getTabelaRemessa().getPaginaItensChecadosCheckBox().size() > 1)
			return true;
		return false;
	}

	private boolean listaNaoVaziaAtivaBotaoImprimir() {
		// Each link of the chain is tested for null before it is used, so a missing form,
		// paginator or collection yields false instead of an exception.
		if (getConsultarRecebimentosForm() != null
				&& getConsultarRecebimentosForm().getPaginadorTO() != null
				&& getConsultarRecebimentosForm().getPaginadorTO().getColecaoDeRegistros() != null
				&& getConsultarRecebimentosForm().getPaginadorTO().getColecaoDeRegistros().size() > 0)
			return true;
		return false;
	}

	private boolean SelecionadoETipoG() {

		// The loop returns during its first pass, so only the first checked item is tested; umItem
		// already guarantees there is exactly one.
		if (umItem()) {
			for (Iterator iterator = getTabelaRemessa().getPaginaItensChecadosCheckBox().iterator(); iterator
					.hasNext();) {
				IObjectRecebimento recebimento = (IObjectRecebimento) iterator.next();
				if (recebimento.getDebitoTO().getSituacaoRecebimentoTO()
						.getCodigoSituacaoRecebimento().charValue() == 'G')
					return true;
				return false;
			}
		}
		return false;
	}

	private boolean umItem() {
		if (getTabelaRemessa().getPaginaItensChecadosCheckBox().size() == 1)
			return true;
		return false;
	}

	private boolean SelecionadoETipoO() {
		if (umItem()) {
			for (Iterator iterator = getTabelaRemessa().getPaginaItensChecadosCheckBox().iterator(); iterator
					.hasNext();) {
				IObjectRecebimento recebimento = (IObjectRecebimento) iterator.next();
				if (recebimento.getDebitoTO().getSituacaoRecebimentoTO()
						.getCodigoSituacaoRecebimento().charValue() == 'O')
					return true;
				return false;
			}
		}
		return false;
	}

	private void ordenarTabela() {
		BBJTable<IObjectRecebimento> model = getTabelaRemessa().getBbtModel();
		// The model's sort order and column are copied into the form before the query, so the
		// query uses the new sort.
		getConsultarRecebimentosForm().setTipoOrdenacao(model.getTipoordenacao());
		getConsultarRecebimentosForm().setNomeColunaOrdenada(model.getNomeColunaOrdenada());
		consultarListaRecebimentos();
		atualizaTabela();

	}

	private BBJPaginacao getBotoesPaginacao() {

		BBJPaginacao paginacao = getPaginacao();
		// A new listener is added on each call; getPainelSuperior calls this only while building
		// its panel for the first time.
		paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// The new page number is stored in the form. The query is skipped while
				// acaoBotaoConsultar is true, but the table is still rebuilt from the form's
				// current results.
				getConsultarRecebimentosForm().setPaginaAtual((Integer) evt.getNewValue());
				if (!getConsultarRecebimentosForm().isAcaoBotaoConsultar()) {
					consultarListaRecebimentos();
				}
				atualizaTabela();
				habilitaBotoes();
			}
		});
		return paginacao;
	}

	protected void consultarListaRecebimentos() {
		ConsultarRecebimentosAction action = getDBTActionFactory()
				.novoConsultarRecebimentosAction();
		try {
			// A BBException from the query is shown as a popup rather than thrown, so callers go
			// on to call atualizaTabela either way.
			action.executar(getConsultarRecebimentosForm());
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		}
	}

	private void atualizaTabela() {

		Collection<RecebimentoDebitoTO> colecaoPessoaTO = getConsultarRecebimentosForm()
				.getPaginadorTO().getColecaoDeRegistros();

		List<IObjectRecebimento> dados = new ArrayList<IObjectRecebimento>();

		// When UtilColecao.isVazio reports the collection empty, no rows are built and an empty
		// list is passed to the table.
		if (!UtilColecao.isVazio(colecaoPessoaTO)) {

			for (RecebimentoDebitoTO debitoTO : colecaoPessoaTO) {
				dados.add(new IObjectRecebimento(debitoTO));
			}
		}
		// The total is shown with a leading space after formatting, or as an empty string when the
		// form's total is null.
		getPanelValorTotal().setValor(
				getConsultarRecebimentosForm().getTotalRecebimentos() != null ? " "
						+ UtilFormatadorDeReal.formatar(getConsultarRecebimentosForm()
								.getTotalRecebimentos()) : "");
		getTabelaRemessa().getBbtModel().addDataListTabela(dados);
		// Editar, Excluir and Detalhar stay disabled until a selection event or a mark or unmark
		// button runs habilitaBotoes again.
		habilitaBotoes(false);

		// When the form names no sorted column, the table's sort marker is reset to -1; the field
		// was already created by getTabelaRemessa above.
		if (getConsultarRecebimentosForm().getRecebimentoTODecorator().getNomeColunaOrdenada() == null) {
			tabelaRemessa.getBbtModel().setColunaordenada(-1);
		}
	}

	/**
	 * Sets only Editar, Excluir and Detalhar to the given state; the other buttons keep their
	 * current state.
	 */
	private void habilitaBotoes(boolean habilita) {
		getBtnEditar().setEnabled(habilita);
		getBtnExcluir().setEnabled(habilita);
		getBtnDetalhar().setEnabled(habilita);

	}

	/**
	 * @return the consultarRecebimentosForm
	 */
	private ConsultarRecebimentosForm getConsultarRecebimentosForm() {
		// No separate form field exists: each call returns the previous form cast to
		// ConsultarRecebimentosForm, which is null until one is set.
		return novoForm();
	}

	@Override
	protected ConsultarRecebimentosForm novoForm() {
		return (ConsultarRecebimentosForm) getFormAnterior();
	}

	/**
	 * This method initializes panelValorTotal
	 * 
	 * @return BBJPanelInformacao
	 */
	public BBJPanelInformacao getPanelValorTotal() {
		if (panelValorTotal == null) {
			panelValorTotal = new BBJPanelInformacao("Valor Total:", 150, 100);
			panelValorTotal.setAlinhamentotitulo(2);
			panelValorTotal.setAlinhamentovalor(4);
		}
		return panelValorTotal;
	}

	protected List<IObjectRecebimento> getListaLancamentoSelecionado() {
		// Only checked items of the current page are returned, so the multi-delete view receives
		// that page's selection.
		return getTabelaRemessa().getPaginaItensChecadosCheckBox();
	}

	/**
	 * This method initializes btnMarcarTodos
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnMarcarTodos() {
		if (btnMarcarTodos == null) {
			btnMarcarTodos = new BBJButton("MARCAR TODOS");

			btnMarcarTodos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Marks every row through the model, then recomputes the enabled buttons.
					marcarTodosRegistros(true);
					habilitaBotoes();

				}
			});

		}
		return btnMarcarTodos;
	}

	/**
	 * This method initializes btnDesmarcarTodos
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnDesmarcarTodos() {
		if (btnDesmarcarTodos == null) {
			btnDesmarcarTodos = new BBJButton("DESMARCAR TODOS");

			btnDesmarcarTodos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					marcarTodosRegistros(false);
					habilitaBotoes();

				}
			});
		}
		return btnDesmarcarTodos;
	}

	private void marcarTodosRegistros(boolean selected) {
		// The true or false value is passed straight to the model's marcaTodos.
		getTabelaRemessa().getBbtModel().marcaTodos(selected);
	}

}
