/*
 * An internal frame that shows a list of receipts handed in by the caller and lets the user
 * confirm their deletion. doShow reads the list from the context map under "colecao", clears the
 * table, loads the list into the table, passes it to the form and makes the frame visible. Confirm
 * runs the delete action. After it finishes, or after the close action, fecharTela writes
 * ACAO=ATUALIZAR into the context and closes the frame, which also resets the table's selection
 * and sort. Each panel is built lazily in its getter, so the constructor's two getter calls
 * assemble the whole layout tree.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ExcluirListaDeRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimento;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class ViewExcluirListaDeRecebimentos extends DBTBasicInternalFrame {

	/**
	 * These three column arrays are matched by position, and to the property paths set in
	 * getTabelaRecebimento, so all of them must keep the same length and order.
	 */
	private final String[] columnNames = new String[] { "Nome", "Convênio", "Data", "Situação", "Data Remessa", "Valor" };

	private final int[] columnSizes = new int[] { 250, 100, 100, 100, 100, 90 };

	private final int[] columnAligment = new int[] { SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.LEFT,
			SwingConstants.LEFT, SwingConstants.LEFT, SwingConstants.RIGHT };

	private JPanel panelRodape = null;

	public static final int RECEBIMENTOS_DEBITO = 4;

	private BBJTableScrollPane<IObjectRecebimento> tabelaRecebimento;

	private BBJLabel lblValorTotal;

	private JPanel panelPrincipal;

	private JPanel panelInformacao;

	private JPanel panelDados = null;

	private JPanel panelSuperior = null;

	private JPanel panelBotoes;

	private BBJButton btnConfirmar;

	private BBJButton btnVoltar;

	/**
	 * Context map received in doShow; getContext creates an empty one if none was ever set.
	 */
	private Map context;

	/**
	 * Receipt list read from the context, shared by the table and the form.
	 */
	private List<IObjectRecebimento> colecao;

	/**
	 * Places the information strip at the top and the main panel in the centre; calling these
	 * getters builds every nested panel.
	 */
	public ViewExcluirListaDeRecebimentos() {
		super("Excluir Lançamentos", false, false);
		this.setLayout(new BorderLayout());
		this.add(getPanelInformacao(), BorderLayout.NORTH);
		this.add(getPanelPrincipal(), BorderLayout.CENTER);
		this.setBackground(Color.white);
	}

	public JPanel getPanelInformacao() {
		if (panelInformacao == null) {
			panelInformacao = getPainelFactory().novoJPainel();
			panelInformacao.setOpaque(false);
			panelInformacao.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 5));
			panelInformacao.setLayout(new BorderLayout());
			panelInformacao.add(new BBJLabel(""));
			// The width of 0 is ignored in the NORTH slot of BorderLayout, which stretches to the
			// container width, so only the 30-pixel height takes effect.
			panelInformacao.setPreferredSize(new Dimension(0, 30));
		}
		return panelInformacao;
	}

	@Override
	public void doShow(Map context) {
		setContext(context);
		// The form and the table data are cleared before the new list loads, so nothing from an
		// earlier showing remains.
		this.setForm(null);
		this.getTabelaRecebimento().getBbtModel().setDataListTabela(null);
		// Unchecked cast; if the context has no "colecao" entry, the stored list becomes null.
		this.setColecao((List<IObjectRecebimento>) getContext().get("colecao"));
		atualizaTabela();
		this.setVisible(true);
		super.doShow(context);
	}

	@Override
	public void doClose(Map context) {
		// Clearing the selection and setting the sorted column to -1 make the next showing start
		// unselected and unsorted.
		this.getTabelaRecebimento().getBbtModel().zerarSelecao();
		this.getTabelaRecebimento().getBbtModel().setColunaordenada(-1);
		this.setVisible(false);
		super.doClose(context);
	}

	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setBackground(Color.white);
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}

	public BBJButton getBtnConfirmar() {
		// The button is created once, with the delete action bound to it, and reused after that.
		if (!this.isReferencia(btnConfirmar)) {
			ExcluirListaDeRecebimentosAction acao = getDBTActionFactory().novoExcluirListaDeRecebimentosAction();
			btnConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return btnConfirmar;
	}

	/**
	 * Called after the delete action runs; it closes through fecharTela so the caller receives
	 * ACAO=ATUALIZAR.
	 */
	public void posExecucaoExcluirListaDeRecebimentosAction() {
		this.fecharTela();
	}

	/**
	 * Never returns null, so fecharTela can always write into it.
	 */
	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	public BBJButton getBtnVoltar() {
		if (!this.isReferencia(btnVoltar)) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		fecharTela();

	}

	private JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPainelSuperior(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
			panelPrincipal.setOpaque(false);
		}
		return panelPrincipal;
	}

	public JPanel getPainelSuperior() {
		if (panelSuperior == null) {
			panelSuperior = getPainelFactory().novoJPainel();
			panelSuperior.setOpaque(false);
			panelSuperior.setLayout(new BorderLayout());
			panelSuperior.add(getPanelDados(), BorderLayout.NORTH);
			panelSuperior.add(getPanelRodape(), BorderLayout.CENTER);
		}
		return panelSuperior;
	}

	public JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setLayout(new BorderLayout());
			panelDados.add(this.getTabelaRecebimento().getTable().getTableHeader(), BorderLayout.NORTH);
			panelDados.add(this.getTabelaRecebimento(), BorderLayout.CENTER);
			panelDados.setBorder(BBJBordaOval.createOvalBorder());
			panelDados.setOpaque(false);
			panelDados.setPreferredSize(new Dimension(0, 370));
		}
		return panelDados;
	}

	private JPanel getPanelRodape() {
		if (panelRodape == null) {
			panelRodape = getPainelFactory().novoJPainel();
			panelRodape.setOpaque(false);
			panelRodape.setLayout(new FlowLayout(FlowLayout.RIGHT));
			panelRodape.setPreferredSize(new Dimension(0, 30));
		}

		return panelRodape;
	}

	public BBJTableScrollPane<IObjectRecebimento> getTabelaRecebimento() {
		if (!this.isReferencia(tabelaRecebimento)) {
			tabelaRecebimento = new BBJTableScrollPane<IObjectRecebimento>(columnNames, columnSizes, columnAligment,
					ListSelectionModel.SINGLE_SELECTION);
			tabelaRecebimento.setOrdenacaoAutomatica(true);
			// Property path read for each column, in the same order as columnNames. For example,
			// the "Nome" column follows the client's account and person down to textoNome.
			tabelaRecebimento.getBbtModel().setNomeColunas(new String[] {
					"identificadorClienteDebitoTO.contaCorrenteClienteTO.pessoaTO.textoNome",
					"convenioDebitoTO.convenioTO.numeroConvenio", "dataRecebimento",
					"situacaoRecebimentoTO.textoDescricao", "remessaTO.dataRemessa", "valorRecebimento" });
		}

		return tabelaRecebimento;
	}

	/**
	 * Adds the list to the table, which doShow emptied first, so rows do not pile up across
	 * showings; it then gives the same list to the form as the receipts to delete.
	 */
	private void atualizaTabela() {
		getTabelaRecebimento().getBbtModel().addDataListTabela(getColecao());
		((ManterRecebimentoForm) getForm()).setListaExcluirRecebimento(getColecao());
	}

	private List<IObjectRecebimento> getColecao() {
		return colecao;
	}

	@Override
	protected ManterRecebimentoForm novoForm() {
		return getDBTFormFactory().novoManterRecebimentoForm();
	}

	/**
	 * Returns the table's entire data list, not only the selected row.
	 */
	protected List<IObjectRecebimento> getListaLancamentoSelecionado() {
		return getTabelaRecebimento().getDataListTabela();
	}

	protected void fecharTela() {
		// Marks the context before closing so the code that opened the frame receives
		// ACAO=ATUALIZAR through doClose.
		getContext().put("ACAO", "ATUALIZAR");
		doClose(this.getContext());

	}

	public void setColecao(List<IObjectRecebimento> listaLancamentoSelecionado) {
		this.colecao = listaLancamentoSelecionado;
	}

}
