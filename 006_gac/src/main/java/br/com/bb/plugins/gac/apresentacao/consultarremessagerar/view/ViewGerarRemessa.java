/*
 * Swing internal frame that lists remittances ready to be generated, filtered by a checkbox panel
 * and shown in a paged, sortable table of GerarRemessaBO rows built from the form's
 * RemessaTODecorator collection. doShow resets the form and checkboxes, then atualizaTabela runs
 * the query action against the shared form and rebuilds the rows, while table sort events and
 * pager changes run atualizaTabela again. Checkbox and bulk-mark events only recompute which
 * buttons are enabled. Advancing is a two-hook sequence: the pre hook copies the selected rows
 * into the form, and the post hook puts the form's results into the context map and switches to
 * the GACGERARREMESSAPROCESSAR view.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessagerar.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.AvancarGerarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.ConsultarAplicativosRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form.ConsultarRemessaGerarForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.GerarRemessaBO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelCheckBox;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ViewGerarRemessa extends BasicInternalFrame {

	/**
	 * Headers, widths and alignments are index-aligned and handed together to the BBJTable
	 * constructor, so changing one array means changing all three in step.
	 */
	private final String[] columnNames = {"Serviço", "Nº de Convênio", "Nº de Lançamentos", "Valor"};
	private final int[] columnSizes = {250, 150, 150, 150};
	private final int[] columnAligment = {2, 4, 4, 4};


	protected JTable table;
	protected JScrollPane scroller;
	protected BBJTable<GerarRemessaBO> tableModel;

	private JPanel panelTabela;

	private JPanel panelMain = null;

	private JPanel panelCentro = null;

	private BBJPanelCheckBox panelCheckBox = null;

	private JPanel panelSuperior = null;

	private JPanel panelInferior = null;

	private JPanel panelTotalRegistros = null;

	private JPanel panelBotoes = null;

	private BBJButton botaoMarcarTodos = null;

	private BBJButton botaoDesmarcarTodos = null;

	private BBJButton botaoAvancar = null;

	private BBJButton botaoVoltar = null;

	private BBJLabel lblTotalRegistros = null;

	private BBJPaginacao paginacao;

	/**
	 * Raw map created on demand by getContext; it carries the "to" and "colecao" entries to the
	 * next view and is handed to doClose when the frame closes.
	 */
	private Map context;

	public ViewGerarRemessa() {
		super("Consultar Remessa", false, false);
		// Building the main panel pulls in the whole component tree through the lazy getters,
		// including the table model and its listeners.
		initComponents();
	}

	private void initComponents() {		
		add(getPanelMain());
	}

	/**
	 * Hook run after the query action has executed elsewhere, such as from the checkbox panel; it
	 * does not execute the action itself, but records the model's current sort in the form and
	 * rebuilds rows from whatever collection the form now holds.
	 */
	public void posExecucaoConsultarAplicativosRemessaAction(){
		BBJTable<GerarRemessaBO> model = getTableModel();
		getConsultarRemessaGerarForm().setTipoOrdenacao(model.getTipoordenacao());
		getConsultarRemessaGerarForm().setNomeColunaOrdenada(model.getNomeColunaOrdenada());
		Vector<GerarRemessaBO> dados = new Vector<GerarRemessaBO>();
		Collection<RemessaTODecorator> colecao = getConsultarRemessaGerarForm().getColecaoRemessaTODecorator();
		for (RemessaTODecorator remessaTODecorator : colecao) {
			dados.add(new GerarRemessaBO(remessaTODecorator));
		}
		getTableModel().setDataListTabela(dados);
		
		String totalRegistros = new StringBuilder("  Total de registros: ").append(dados.size()).toString();
		getLblTotalRegistros().setText(totalRegistros);

		// Only this path tells the user that nothing was found; atualizaTabela leaves an empty
		// table without a popup.
		if (dados.size() == 0) {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		}
		habilitarBotoes();
	}

	private void atualizaTabela() {
		ConsultarAplicativosRemessaAction action = getActionFactory().novoConsultarAplicativosRemessaAction();
		// The sort type and column are copied into the form before executar, so the query runs
		// with the order the table header shows.
		BBJTable<GerarRemessaBO> model = getTableModel();
		getConsultarRemessaGerarForm().setTipoOrdenacao(model.getTipoordenacao());
		getConsultarRemessaGerarForm().setNomeColunaOrdenada(model.getNomeColunaOrdenada());
		try {
			// A BBException is shown as a popup and the method carries on, so the table is rebuilt
			// from the collection the form still holds.
			action.executar(getForm());
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		}
		// Each decorator becomes one row; for example three decorators give three rows and the
		// label "  Total de registros: 3".
		Vector<GerarRemessaBO> dados = new Vector<GerarRemessaBO>();
		Collection<RemessaTODecorator> colecao = getConsultarRemessaGerarForm().getColecaoRemessaTODecorator();
		for (RemessaTODecorator remessaTODecorator : colecao) {
			dados.add(new GerarRemessaBO(remessaTODecorator));
		}
		getTableModel().setDataListTabela(dados);
		
		String totalRegistros = new StringBuilder("  Total de registros: ").append(dados.size()).toString();
		getLblTotalRegistros().setText(totalRegistros);
		habilitarBotoes();
	}

	/**
	 * Root of the lazy layout chain: main holds centro, which holds the upper part (checkboxes
	 * over the table) and the lower part (record total over the buttons).
	 */
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BorderLayout());
			panelMain.add(getPanelCentro(), BorderLayout.CENTER);
		}
		return panelMain;
	}

	private JPanel getTotalRegistros() {
		if (panelTotalRegistros == null) {
			panelTotalRegistros = new JPanel();
			panelTotalRegistros.setOpaque(false);
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);
			panelTotalRegistros.setLayout(flw);
			panelTotalRegistros.add(getLblTotalRegistros());
			panelTotalRegistros.setPreferredSize(new Dimension(200,30));
		}
		return panelTotalRegistros;
	}

	public BBJLabel getLblTotalRegistros() {
		if (lblTotalRegistros == null) {
			// Starts as "0" and is replaced with the full "Total de registros" text on the first
			// refresh.
			lblTotalRegistros = new BBJLabel("0");
		}
		return lblTotalRegistros;
	}

	private JPanel GetPanelSuperior() {
		if (panelSuperior == null) {
			panelSuperior = new JPanel();
			panelSuperior.setOpaque(false);
			panelSuperior.setLayout(new BorderLayout());
			panelSuperior.add(getPanelCheckBox(), BorderLayout.NORTH);
			panelSuperior.add(getPanelTabela(), BorderLayout.CENTER);
		}
		return panelSuperior;
	}

	public BBJPanelCheckBox getPanelCheckBox() {
		if (panelCheckBox == null) {
			// The checkbox panel receives its own query action from the factory, separate from the
			// one atualizaTabela creates on each refresh.
			panelCheckBox = new BBJPanelCheckBox(4, getConsultarAplicativosRemessaAction());
			panelCheckBox.setBorder(BBJBordaOval.createOvalBorder());
			panelCheckBox.setPreferredSize(new Dimension(200,60));
		}
		return panelCheckBox;
	}

	private ConsultarAplicativosRemessaAction getConsultarAplicativosRemessaAction() {
		// Each call returns a new action from the factory rather than a shared instance.
		return getActionFactory().novoConsultarAplicativosRemessaAction();
	}

	public JPanel getPanelCentro() {
		if (panelCentro == null) {
			panelCentro = new JPanel();
			panelCentro.setLayout(new BorderLayout());
			panelCentro.setOpaque(false);
			panelCentro.add(GetPanelSuperior(), BorderLayout.NORTH);
			panelCentro.add(getPanelInferior(), BorderLayout.CENTER);
		}
		return panelCentro;
	}

	/**
	 * Not lazy: every call builds a new JTable and overwrites the table field, so it is meant to
	 * run once, guarded by the null check in GetPanelSuperior.
	 */
	private JPanel getPanelTabela() {
		panelTabela = new JPanel();
		panelTabela.setLayout(new BorderLayout());
		Dimension d = new Dimension(600, 260);
		panelTabela.setSize(d);
		panelTabela.setPreferredSize(d);
		panelTabela.setOpaque(false);
		tableModel = getTableModel();
		table = new JTable();
		table.setModel(tableModel);
		table.setOpaque(false);
		tableModel.setTableProps(table);
		panelTabela.setLayout(new BorderLayout());
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		pnl.setLayout(new BorderLayout());
		// The header is placed by hand because the table sits directly in this panel instead of
		// inside a scroll pane, which would otherwise supply it.
		pnl.add(table.getTableHeader(), BorderLayout.NORTH);
		pnl.setPreferredSize(new Dimension(0,230));
		pnl.add(table, BorderLayout.CENTER);
		pnl.setBorder(BBJBordaOval.createOvalBorder());
		panelTabela.add(pnl, BorderLayout.NORTH);
		// The pager sits below the bordered table; its property listener drives page changes back
		// into the form.
		panelTabela.add(getPaginacao(), BorderLayout.CENTER);
		return panelTabela;
	}

	public JTable getTable() {
		// Only creates a bare table if getPanelTabela has not yet run; after that it returns the
		// table shown on screen.
		if (table == null) {
			table = new JTable();
		}
		return table;
	}

	public BBJTable<GerarRemessaBO> getTableModel() {
		if (tableModel == null) {
			tableModel = new BBJTable<GerarRemessaBO>(columnNames, columnSizes, columnAligment, 10);
			// Property paths for the table's columns, with a leading empty entry ahead of the four
			// shown headers.
			tableModel.setNomeColunas(new String[]{"", "id.textoIdentificadorServico", "id.numeroConvenio", "quantidadeConvenio", "valorRemessa"});
			// Selection changes only recompute button states, while a sort event reruns the whole
			// query so the new order comes from the query and not just the rows already loaded;
			// any other command is ignored, and matching ignores case.
			tableModel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if(e.getActionCommand().equalsIgnoreCase("SELECIONADO")){
						habilitarBotoes();
					} else if(e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO")){
						habilitarBotoes();
					} else if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")){
						atualizaTabela();	
					}
				}
			});
		}
		return tableModel;
	}

	private void habilitarBotoes() {
		int registrosMarcados = getTableModel().getItensChecadosCheckBox() != null ? getTableModel().getItensChecadosCheckBox().size(): 0;
		int totalRegistros = getTableModel().getDataListTabela() != null ? getTableModel().getDataListTabela().size(): 0;
		getBotaoAvancar().setEnabled(registrosMarcados > 0);
		getBotaoDesmarcarTodos().setEnabled(registrosMarcados > 0);
		getBotaoMarcarTodos().setEnabled(registrosMarcados < totalRegistros);
	}

	public JPanel getPanelInferior() {
		if (panelInferior == null) {
			panelInferior = new JPanel();
			panelInferior.setLayout(new BorderLayout());
			panelInferior.setOpaque(false);
			panelInferior.add(getTotalRegistros(), BorderLayout.NORTH);
			panelInferior.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelInferior;
	}

	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new JPanel();
			panelBotoes.setOpaque(false);
			panelBotoes.setPreferredSize(new Dimension(0,40));
			FlowLayout flayout = new FlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBotaoMarcarTodos());
			panelBotoes.add(getBotaoDesmarcarTodos());
			panelBotoes.add(getBotaoAvancar());
			panelBotoes.add(getBotaoVoltar());
		}
		return panelBotoes;
	}

	public BBJButton getBotaoAvancar() {
		if (botaoAvancar == null) {
			botaoAvancar = getBotaoFactory().novoBotao("AVANÇAR", getAvancarGerarRemessaAction());
			// Disabled until habilitarBotoes sees at least one checked row.
			botaoAvancar.setEnabled(false);
		}
		return botaoAvancar;
	}

	private AvancarGerarRemessaAction getAvancarGerarRemessaAction() {
		return getActionFactory().novoAvancarGerarRemessaAction();
	}

	/**
	 * Must run before the advance action executes, because that action reads the selection from
	 * the form rather than from the table.
	 */
	public void preExecucaoAvancarGerarRemessaAction(){
		popularFormSelecionados();
	}

	private void popularFormSelecionados(){
		// Uses getItensSelecionados, while the button logic counts getItensChecadosCheckBox.
		getConsultarRemessaGerarForm().setListaRemessasSelecionados(getTableModel().getItensSelecionados());
	}

	public void posExecucaoAvancarGerarRemessaAction(){
		// The keys "to" and "colecao" are the names under which the processing view receives the
		// form's decorator and the selected remittances.
		getContext().put("to",getConsultarRemessaGerarForm().getDecoratorGerarRemessa());
		getContext().put("colecao",getConsultarRemessaGerarForm().getListaRemessasSelecionados());
		ViewController.getInstance().goToView("GACGERARREMESSAPROCESSAR", getContext());		
	}

	public BBJButton getBotaoDesmarcarTodos() {
		if (botaoDesmarcarTodos == null) {
			botaoDesmarcarTodos = new BBJButton("DESMARCAR TODOS");
			// Button states are recomputed right after the bulk change so Avançar and the mark
			// buttons match the new checked count.
			botaoDesmarcarTodos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					marcarTodosRegistros(false);
					habilitarBotoes();
				}
			});
		}
		return botaoDesmarcarTodos;
	}	

	public BBJButton getBotaoMarcarTodos() {
		if (botaoMarcarTodos == null) {
			botaoMarcarTodos = new BBJButton("MARCAR TODOS");
			botaoMarcarTodos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					marcarTodosRegistros(true);
					habilitarBotoes();
				}
			});
		}
		return botaoMarcarTodos;
	}	

	private void marcarTodosRegistros(boolean selected) {
		getTableModel().marcaTodos(selected);
	}

	public BBJButton getBotaoVoltar() {
		if (botaoVoltar == null) {
			botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return botaoVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		// Closing hands the same context map to doClose, creating an empty one first if none
		// exists.
		doClose(getContext());
	}

	
	public Map getContext() {
		// When UtilObjeto.isReferencia rejects the current value, a fresh empty HashMap takes its
		// place, so callers can put entries without checking for null.
		if(!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}

	
	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * Resets the screen on every show: page 1, a one-page pager, and only recebimento checked; the
	 * ascending order set here is replaced by the table's, which atualizaTabela copies into the
	 * form. Each checkbox and its form flag are set together so the screen matches the query that
	 * atualizaTabela then runs.
	 */
	@Override
	public void doShow(Map context) {
		this.setVisible(true);
		getConsultarRemessaGerarForm().setTipoOrdenacao("ASC");//coloca para ordenacao ASC
		getConsultarRemessaGerarForm().setPaginaAtual(1); //coloca para pagina atual 1
		getPaginacao().setValorMaximo(1);
		//setando pagamento
		getPanelCheckBox().getChkPagamento().setSelected(false);
		getConsultarRemessaGerarForm().setPagamento(false);
		//setando Serviço
		getPanelCheckBox().getChkServico().setSelected(false);
		getConsultarRemessaGerarForm().setServico(false);
		//setando recebimento
		getPanelCheckBox().getChkRecebimento().setSelected(true);
		getConsultarRemessaGerarForm().setRecebimento(true);
		
		getPanelCheckBox().getChkPagamento().requestFocus(); //coloca o foco no checkbox pagamento
		atualizaTabela();
		this.repaint();
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	public ConsultarRemessaGerarForm getConsultarRemessaGerarForm() {
		// Relies on getForm holding the form produced by novoForm; any other form type would fail
		// this cast.
		return (ConsultarRemessaGerarForm) getForm();
	}

	/**
	 * Método de controlador
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoConsultarRemessaGerarForm();
	}

	public BBJPaginacao getPaginacao() {
		if (paginacao == null) {
			paginacao = new BBJPaginacao();
			// The new page number from the "paginacao" property is stored in the form before the
			// query reruns, so the refresh fetches that page.
			paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {				
				public void propertyChange(PropertyChangeEvent evt) {
					getConsultarRemessaGerarForm().setPaginaAtual(((Integer)evt.getNewValue()));
					atualizaTabela();	
				}
			});
		}
		return paginacao;
	}

	public void setPaginacao(BBJPaginacao paginacao) {
		// Only affects later getPaginacao calls; the layout keeps whichever pager was present when
		// getPanelTabela ran.
		this.paginacao = paginacao;
	}
}
