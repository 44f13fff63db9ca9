/*
 * A Swing internal frame that lists pending return files in a checkbox table, lets the user select
 * rows, processes the selection behind a progress bar, and prints the selection as a Jasper
 * report. Each component is built once by its lazy getter and cached in a field, so initialize
 * only has to request the root panel. The view shares its state with the
 * ConsultarRetornosPendentesForm returned by getForm: the query writes its result list there, the
 * table is rebuilt from it, and the selected rows are written back before processing. Processing
 * runs through three hooks in order: the pre hook copies the selection and locks the buttons, the
 * pos hook opens the viewers and re-queries, and the final hook restores the progress bar and
 * buttons.
 */
package br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action.ConsultarRetornosPendentesAction;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action.ImprimirRetornosPendentesAction;
import br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.form.ConsultarRetornosPendentesForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjRecuperarRetornos;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelCheckBox;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewProcessarRetorno extends BasicInternalFrame {

	// titulos da tabela
	private String[] columnNames = { "Nome do Arquivo", "N\u00BA Conv\u00EAnio",
			"N\u00BA Retorno", "N\u00BA Processo", "Data do Retorno",
	"Tipo Retorno" };

	// tamanho de cada coluna na tabela
	private int[] columnSizes = { 150, 100, 100, 100, 150, 120 };

	// alinhamento de cada conluna
	private int[] columnAligment = { 2, 4, 4, 4, 0, 2, 0 };

	/**
	 * Root panel, added to the frame once in initialize; it holds jpTabela at NORTH.
	 */
	private JPanel jpMain = null;

	private JPanel jpTabela = null;

	private JPanel panelBotoes = null;

	private BBJPanelCheckBox panelCheckBox = null;

	/**
	 * Its value is reset to 0 before processing and then set to the percentages delivered by the
	 * form's notifier.
	 */
	private BBJProgressBar bbprogress;

	private JPanel panelProgresso = null;

	private JPanel panelTabelaRetornos = null;

	/**
	 * The selected rows of its model drive the enabling of the confirm, print and mark buttons,
	 * and they feed the form before processing.
	 */
	private BBJTableScrollPane<IObjRecuperarRetornos> tblRetorno;

	private BBJButton btnMarcarTodos;

	private BBJButton btnDesmarcarTodos;

	private BBJButton botaoImprimir;

	private BBJButton botaoConfirmar;

	private BBJButton btnVoltar;

	public ViewProcessarRetorno() {
		super("Processamento de RetornoBBB", false, false);
		this.initialize();
	}

	/**
	 * Requesting jpMain builds the whole component tree through the lazy getters. The observer is
	 * registered afterwards and needs getForm to already return a ConsultarRetornosPendentesForm,
	 * because of the cast.
	 */
	private void initialize() {
		this.add(getJPMain());
		this.configurarObserver();
	}

	public JPanel getJPMain() {
		if (jpMain == null) {
			jpMain = getPainelFactory().novoJPainel();
			jpMain.setOpaque(false);
			jpMain.setLayout(getLayoutFactory().novoBorderLayout());
			jpMain.setBackground(Color.WHITE);
			jpMain.add(this.getJpTabela(), BorderLayout.NORTH);
		}
		return jpMain;
	}

	public BBJPanelCheckBox getPanelCheckBox() {
		if (panelCheckBox == null) {
			// Hands the panel a consult action taken from the factory. Its three checkboxes are
			// reset on every doShow.
			panelCheckBox = new BBJPanelCheckBox(4,
					this.getConsultarRetornosPendentesAction());
			panelCheckBox.setBorder(BBJBordaOval.createOvalBorder());
			panelCheckBox.setPreferredSize(getLayoutFactory().novoDimension(200, 60));
		}
		return panelCheckBox;
	}

	/**
	 * Same refill as consultarArquivosRetorno, except that an empty result here pops up message
	 * MP004.
	 */
	public void posExecucaoConsultarRetornosPendentesAction() {
		preencherTblRetorno(true);		
	}

	public JPanel getJpTabela() {
		// Layout: the type checkboxes at the top, the table in the centre, and a bottom panel with
		// the progress box above the buttons.
		if (!isReferencia(this.jpTabela)) {
			jpTabela = getPainelFactory().novoJPainel();
			jpTabela.setLayout(getLayoutFactory().novoBorderLayout());
			jpTabela.setOpaque(false);
			jpTabela.add(getPanelCheckBox(), BorderLayout.NORTH);
			jpTabela.add(getPanelTabelaRetornos(), BorderLayout.CENTER);
			JPanel panel = getPainelFactory().novoJPainel();
			panel.setOpaque(false);
			panel.setLayout(getLayoutFactory().novoBorderLayout());
			panel.add(this.getPanelProgresso(), BorderLayout.NORTH);
			panel.add(getPanelBotoes(), BorderLayout.CENTER);
			jpTabela.add(panel, BorderLayout.SOUTH);
		}
		return jpTabela;
	}

	public JPanel getPanelTabelaRetornos() {
		if (panelTabelaRetornos == null) {
			panelTabelaRetornos = getPainelFactory().novoJPainel();
			panelTabelaRetornos.setOpaque(false);
			panelTabelaRetornos.setLayout(getLayoutFactory().novoBorderLayout());
			panelTabelaRetornos.add(getTblRetornos(), BorderLayout.NORTH);
			panelTabelaRetornos.setBorder(BBJBordaOval.createOvalBorder());
		}
		return panelTabelaRetornos;
	}

	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}

	/**
	 * The form's notifier must pass an Integer percentage as its argument. Any other type fails
	 * the cast with a ClassCastException, and null fails at intValue in atualizaProgressBar.
	 */
	private void configurarObserver() {
		this.getConsultarRetornosPendentesForm().getNotificacaoRetorno()
		.addObserver(new Observer() {
			public void update(Observable o, Object arg) {
				Integer porcentagem = (Integer) arg;
				atualizaProgressBar(porcentagem);
			}
		});
	}

	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",
					10));
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);
			// Starts hidden. preExecucaoProcessarRetornosPendentesAction shows it and
			// zerarBarraProgresso hides it again.
			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}

	protected JPanel getPanelBotoes() {
		if (this.panelBotoes == null) {
			this.panelBotoes = getPainelFactory().novoJPainel();
			this.panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			this.panelBotoes.setLayout(flayout);
			// In the right-aligned FlowLayout, the order of these adds is the left-to-right order
			// of the buttons.
			this.panelBotoes.add(this.getBotaoConfirmar());
			this.panelBotoes.add(this.getBtnMarcarTodos());
			this.panelBotoes.add(this.getBtnDesmarcarTodos());
			this.panelBotoes.add(this.getBotaoImprimir());
			this.panelBotoes.add(this.getBotaoVoltar());
		}
		return panelBotoes;
	}

	private BBJButton getBotaoImprimir() {
		if (!isReferencia(this.botaoImprimir)) {
			ImprimirRetornosPendentesAction acao = getActionFactory().novoImprimirRetornosPendentesAction();
			this.botaoImprimir = getBotaoFactory().novoImprimir(acao);
			// Starts disabled, like confirm. Both are enabled only through habilitarBotoes or
			// habilitarTodosBotoes once rows are selected.
			this.botaoImprimir.setEnabled(false);
		}
		return this.botaoImprimir;
	}

	private BBJButton getBotaoConfirmar() {
		if (this.botaoConfirmar == null) {
			this.botaoConfirmar = getBotaoFactory().novoConfirmar(getActionFactory().novoProcessarRetornosPendentesAction());
			this.botaoConfirmar.setEnabled(false);
		}
		return this.botaoConfirmar;
	}

	private BBJButton getBotaoVoltar() {
		if (btnVoltar == null) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		this.doClose(null);
	}

	@Override
	public void doClose(Map context) {
		// The frame is hidden before the superclass close logic runs.
		this.setVisible(false);
		super.doClose(context);
	}

	public void posExecucaoImprimirRetornosPendentesAction() {
		imprimirRelatorioRetornosPendentes();
	}

	@SuppressWarnings("unchecked")
	private void imprimirRelatorioRetornosPendentes() {
		List<RetornoTODecorator> listaRetornos = getColecaoFactory().novoArrayList();
		for (IObjRecuperarRetornos iObjRecuperarRetornos : getTblRetornos().getBbtModel().getItensSelecionados()) {
			listaRetornos.add(iObjRecuperarRetornos.getRetornoTODecorator());
		}
		JasperPrint imprimirRelatorio = null;
		try {
			imprimirRelatorio = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_RETORNO,
					getMapaDeParametros(), listaRetornos);
			JasperViewer viewer = new JasperViewer(imprimirRelatorio, false);
			viewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			viewer.setVisible(true);
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}

	@SuppressWarnings("unchecked")
	private Map getMapaDeParametros() {
		Map mapa = getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria", "Suporte T\u00E9cnico: 4000-0000 (capitais e regi\u00F5es metropolitanas) e 0800-000-0000 (demais localidades) "
				+ "SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");
		return mapa;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void doShow(Map context) {
		this.setVisible(true);
		super.doShow(context);
		this.getPanelCheckBox().getChkPagamento().setSelected(false);
		this.getPanelCheckBox().getChkServico().setSelected(false);
		this.getPanelCheckBox().getChkRecebimento().setSelected(true);
		this.getConsultarRetornosPendentesForm().setPagamento(false);
		this.getConsultarRetornosPendentesForm().setServico(false);
		this.getConsultarRetornosPendentesForm().setRecebimento(true);
		this.consultarArquivosRetorno();
		if (this.getTblRetornos().getBbtModel().getDataListTabela() != null 
				&& this.getTblRetornos().getBbtModel().getDataListTabela().size() > 0) {
			this.getPanelCheckBox().getChkPagamento().requestFocus();
		}else{
			getBotaoVoltar().requestFocus();
		}
	}

	/**
	 * A BBException from the query is shown as a popup, but the table is still refilled from
	 * whatever list the form currently holds. Passing false suppresses the empty-result message.
	 */
	private void consultarArquivosRetorno() {
		try {
			this.getConsultarRetornosPendentesAction().executar(this.getConsultarRetornosPendentesForm());
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(Excecao.getErroDeSistema(), 
					e.getMessage()));
		}

		this.preencherTblRetorno(false);
	}

	/**
	 * The action is requested from the factory on every call; this view keeps no action instance.
	 */
	private ConsultarRetornosPendentesAction getConsultarRetornosPendentesAction(){
		return getActionFactory().novoConsultarRetornosPendentesAction();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected PluginFormAbstrato novoForm() {
		return this.getFormFactory().novoConsultarRetornosPendentesForm();
	}

	private void preencherTblRetorno(boolean exibirMensagem) {
		List<IObjRecuperarRetornos> list = getColecaoFactory().novoArrayList();
		for (RetornoTODecorator retornoTODecorator :
			getConsultarRetornosPendentesForm().getListaRetornos()) {
			list.add(new IObjRecuperarRetornos(retornoTODecorator));
		}
		this.getTblRetornos().getBbtModel().setDataListTabela(list);
		if (list.size() == 0 && exibirMensagem) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
		}
		this.getBtnMarcarTodos().setEnabled(list.size()!=0);
		this.getBtnDesmarcarTodos().setEnabled(false);
	}

	public BBJTableScrollPane<IObjRecuperarRetornos> getTblRetornos() {
		if (tblRetorno == null) {
			tblRetorno = new BBJTableScrollPane<IObjRecuperarRetornos>(columnNames,
					columnSizes, columnAligment,
					10);
			tblRetorno.setPreferredSize(
					getLayoutFactory().novoDimension(0,200));
			tblRetorno.getBbtModel().addActionListener(new ActionListener() {

				@SuppressWarnings("unchecked")
				public void actionPerformed(ActionEvent e) {
					boolean checkSelecionado = e.getActionCommand().equalsIgnoreCase(
							"SELECIONADO");
					habilitarBotoes(checkSelecionado);
					getBtnDesmarcarTodos().setEnabled(checkSelecionado);

					if (tblRetorno.getBbtModel().getDataListTabela() != null) {
						boolean isTodosSelecionados =
							(tblRetorno.getBbtModel().getDataListTabela().size()) ==
								(tblRetorno.getBbtModel().getItensSelecionados().size());
						getBtnMarcarTodos().setEnabled(!isTodosSelecionados);
					}
				}});
		}
		return tblRetorno;
	}

	private void habilitarBotoes(boolean habilitar) {
		this.getBotaoConfirmar().setEnabled(habilitar);
		this.getBotaoImprimir().setEnabled(habilitar);
	}

	private ConsultarRetornosPendentesForm getConsultarRetornosPendentesForm() {
		return (ConsultarRetornosPendentesForm) getForm();
	}

	public BBJButton getBtnMarcarTodos() {
		if (btnMarcarTodos == null) {
			btnMarcarTodos = new BBJButton("MARCAR TODOS");
			btnMarcarTodos.addActionListener(this.marcarCheckBoxTabela(true));
			btnMarcarTodos.setEnabled(false);
		}
		return btnMarcarTodos;
	}

	private ActionListener marcarCheckBoxTabela(final boolean marcar){
		ActionListener actionListener = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				getTblRetornos().getBbtModel().marcaTodos(marcar);
				getBtnMarcarTodos().setEnabled(!marcar);
				getBtnDesmarcarTodos().setEnabled(marcar);
				habilitarBotoes(marcar);
			}
		};
		return actionListener;
	}

	public BBJButton getBtnDesmarcarTodos() {
		if (btnDesmarcarTodos == null) {
			btnDesmarcarTodos = new BBJButton("DESMARCAR TODOS");
			btnDesmarcarTodos.addActionListener(this.marcarCheckBoxTabela(false));
			btnDesmarcarTodos.setEnabled(false);
		}
		return btnDesmarcarTodos;
	}

	/**
	 * The selection is copied into the form first, the bar is reset to 0 and shown, and then every
	 * button, Voltar included, is disabled.
	 */
	public void preExecucaoProcessarRetornosPendentesAction() {
		this.popularFormSelecionados();
		this.getBbprogress().setValoratual(0L);
		this.getPanelProgresso().setVisible(true);
		this.habilitarTodosBotoes(false);
	}

	@SuppressWarnings("unchecked")
	public void posExecucaoProcessarRetornosPendentesAction() {
		List<RetornoTODecorator> listaRetornosProcessados =
			getConsultarRetornosPendentesForm().getListaRetornosProcessados();
		for (RetornoTODecorator decorator : listaRetornosProcessados) {
			if (decorator.getJasperViewer() != null){
				decorator.getJasperViewer().setVisible(true);
			}
		}
		//Atualiza a tabela de retornos pendentes
		consultarArquivosRetorno();
	}

	public void posExecucaoFinalProcessarRetornosPendentesAction() {
		//Se der erro ou nao, eh preciso voltar o progresso e botoes ,sendo assim fiz isso no Final
		this.zerarBarraProgresso();
		this.habilitarTodosBotoes(true);
	}

	/**
	 * Re-enables Voltar, hides the progress box and puts the bar back to 0.
	 */
	private void zerarBarraProgresso() {
		this.getBotaoVoltar().setEnabled(true);
		this.getPanelProgresso().setVisible(false);
		this.atualizaProgressBar(0);
	}

	private void atualizaProgressBar(Integer porcentagem) {
		this.getBbprogress().setValoratual(porcentagem.intValue());
		this.getBbprogress().updateUI();
	}

	@SuppressWarnings("unchecked")
	private void habilitarTodosBotoes(boolean habilitar){
		if (habilitar) {

			List selecionados = this.getTblRetornos().getBbtModel().getItensSelecionados();
			List todosItens = this.getTblRetornos().getBbtModel().getDataListTabela();

			this.getBotaoConfirmar().setEnabled(selecionados.size() > 0);
			this.getBotaoImprimir().setEnabled(selecionados.size() > 0);

			this.getBtnDesmarcarTodos().setEnabled(selecionados.size() != todosItens.size() || selecionados.size() == 0);
			this.getBtnMarcarTodos().setEnabled(selecionados.size() != todosItens.size());

		} else {
			this.getBotaoConfirmar().setEnabled(false);
			this.getBotaoImprimir().setEnabled(false);
			this.getBtnDesmarcarTodos().setEnabled(habilitar);
			this.getBtnMarcarTodos().setEnabled(habilitar);
		}
		this.getBotaoVoltar().setEnabled(habilitar);
	}

	@SuppressWarnings("unchecked")
	private void popularFormSelecionados() {
		// Stores the model's selected-item list in the form. It runs in the pre-processing hook,
		// so the form holds the selection as it stood at confirm time.
		List selecionados = this.getTblRetornos().getBbtModel().getItensSelecionados();
		this.getConsultarRetornosPendentesForm().setListaRetornosSelecionados(selecionados);
	}
}
