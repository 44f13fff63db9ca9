/*
 * Internal frame that lists pending remittances in a checkbox table and lets the user recover or
 * print them. Opening the frame ticks only the receipt segment, on both the checkbox panel and the
 * form, runs the query action directly and fills the table from the form's list. Each returned
 * decorator is wrapped in a RecuperarRemessasBO row, and every selection change recomputes which
 * buttons are enabled. Recovery goes through pre, post and final hooks: copy the ticked rows to
 * the form and lock every button, show a message, then re-query, refill the table and hide the
 * progress bar.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ConsultarRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ImprimirRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.RecuperarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.negocio.business.RecuperarRemessasBO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelCheckBox;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewRecuperarRemessa extends BasicInternalFrame {
	/**
	 * Column names, widths and alignments are parallel arrays indexed by column, six entries each;
	 * changing one means changing the other two.
	 */
	private final String[] columnNames = { "Tipo de Remessa", "Nº da Remessa",
			"Data da Remessa", "Nº do Convênio", "Valor da Remessa",
			"Nome do Arquivo" };

	private final int[] columnSizes = new int[] { 180, 100, 120, 100, 130, 180 };

	private final int[] columnAligment = new int[] { SwingConstants.LEFT,
			SwingConstants.RIGHT, SwingConstants.CENTER, SwingConstants.RIGHT,
			SwingConstants.RIGHT, SwingConstants.CENTER };

	/**
	 * Rows wrap the form's decorators; the ticked rows become the form's itensSelecionados before
	 * recovery.
	 */
	private BBJTableScrollPane<RecuperarRemessasBO> tblRemessa;

	private JPanel pnlTabela;

	private BBJPanelCheckBox panelCheckBox = null;

	private JPanel panelBotoes;

	private JLabel lblDica;

	private BBJEstilos estiloLabel;

	private BBJProgressBar bbprogress;

	private JPanel panelProgresso = null;

	private BBJButton btnConfirmar;

	private BBJButton btnMarcarTodos;

	private BBJButton btnDesmarcarTodos;

	private BBJButton btnImprimir;

	private BBJButton btnVoltar;

	/**
	 * The layout is built here, so the lazy getters below create their components during
	 * construction.
	 */
	public ViewRecuperarRemessa() {
		super("Recuperar Remessa", false, false);
		initComponents();
	}

	/**
	 * Built once and given a query action; the form's segment flags are set separately, in doShow.
	 */
	public BBJPanelCheckBox getPanelCheckBox() {
		if (panelCheckBox == null) {
			panelCheckBox = new BBJPanelCheckBox(
					4,getConsultarRemessaAction());
			panelCheckBox.setBorder(BBJBordaOval.createOvalBorder());
			panelCheckBox.setPreferredSize(new Dimension(200, 60));
		}
		return panelCheckBox;

	}

	/**
	 * The same size is applied as preferred, maximum, current and minimum, so layout managers keep
	 * the panel at that size.
	 */
	private void setDimension(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setSize(dim);
		pnl.setMinimumSize(dim);
	}

	/**
	 * Only the table panel is added to the frame; it already holds the checkboxes, the table, the
	 * progress bar and the buttons.
	 */
	private void initComponents() {
		add(getPnlTabela(), BorderLayout.NORTH);
		setSize(800, 400);
	}

	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}
	
	/**
	 * Restores the screen after recovery: re-enables Voltar, which the pre hook disabled,
	 * recomputes the other buttons from the refilled table, hides the progress panel and resets
	 * the bar to zero.
	 */
	private void zerarBarraProgresso(){
		getBtnVoltar().setEnabled(true);
		habilitarBotoes();
		getPanelProgresso().setVisible(false);
		atualizaProgressBar(0);
	}

	private void atualizaProgressBar(Integer porcentagem){
			getBbprogress().setValoratual(porcentagem);
			getBbprogress().updateUI();
	}

	/**
	 * Starts hidden; only preExecucaoRecuperarRemessaAction shows it, and zerarBarraProgresso
	 * hides it again.
	 */
	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",10));
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);
			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}

	/**
	 * The checkboxes and the form flags are set to the same state because the query reads the
	 * form, not the checkboxes; on opening, only receipt-segment plugins are queried.
	 */
	public void doShow(Map context) {
		setVisible(true);
		super.doShow(context);
		try {
			getPanelCheckBox().getChkPagamento().setSelected(false);
			getPanelCheckBox().getChkServico().setSelected(false);
			getPanelCheckBox().getChkRecebimento().setSelected(true);
			getConsultarRemessaPendenteForm().setPagamento(false);
			getConsultarRemessaPendenteForm().setServico(false);
			getConsultarRemessaPendenteForm().setRecebimento(true);
			// The query runs here directly, so the table is filled right after it, and with false
			// an empty result shows no message when the frame opens.
			getConsultarRemessaAction().executar(getForm());
			getPanelCheckBox().getChkPagamento().requestFocus();
			preencherTblRemessa(false);
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		}
	}
	
	/**
	 * Unlike the first fill in doShow, a later query that returns nothing shows message MP004.
	 */
	public void posExecucaoConsultarRemessaPendenteAction() {
		preencherTblRemessa(true);
	}

	/**
	 * Rebuilds every row from the form's current pending list, replacing the table data, and then
	 * recomputes the buttons.
	 */
	private void preencherTblRemessa(boolean exibirMensagem) {
		List<RecuperarRemessasBO> list = getColecaoFactory().novoArrayList();
		for (RemessaTODecorator remessaTODecorator : getConsultarRemessaPendenteForm()
				.getListaRemessaPendente()) {
			list.add(new RecuperarRemessasBO(remessaTODecorator));
		}
		getTblRemessa().getBbtModel().setDataListTabela(list);
		if (list.size() == 0 && exibirMensagem){
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		}
		habilitarBotoes();
	}

	private void habilitarBotoes() {
		int registrosMarcados = getTblRemessa().getBbtModel().getItensChecadosCheckBox() != null?
				getTblRemessa().getBbtModel().getItensChecadosCheckBox().size() :
					0;
		int totalRegistros = getTblRemessa().getBbtModel().getDataListTabela() != null?
				getTblRemessa().getBbtModel().getDataListTabela().size() :
					0;
		getBtnConfirmar().setEnabled(registrosMarcados > 0);
		getBtnDesmarcarTodos().setEnabled(registrosMarcados > 0);
		getBtnMarcarTodos().setEnabled(registrosMarcados < totalRegistros);
		getBtnImprimir().setEnabled(totalRegistros > 0);
	}
	
	/**
	 * Valid because novoForm supplies a ConsultarRemessaPendenteForm.
	 */
	private ConsultarRemessaPendenteForm getConsultarRemessaPendenteForm() {
		return (ConsultarRemessaPendenteForm) getForm();
	}

	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoConsultarRemessaPendenteForm();
	}

	/**
	 * Asks the action factory on every call; no action instance is kept.
	 */
	private ConsultarRemessaPendenteAction getConsultarRemessaAction() {
		return getActionFactory().novoConsultarRemessaPendenteAction();
	}

	public void doClose(Map context) {
		super.doClose(context);
	}

	/**
	 * Builds the hint panel on the first call only; every later call returns null, so a caller
	 * must keep the first result.
	 */
	public JPanel getPnlDica() {
		if (this.lblDica == null) {
			this.estiloLabel = BBJEstilos.TEXTODICA;
			this.lblDica = new JLabel("Para seleção parcial utilize "
					+ "'Shift' ou 'Ctrl' ");
			this.lblDica.setFont(this.estiloLabel.getFont());
			JPanel pnlDica = new JPanel(new FlowLayout(FlowLayout.LEFT));
			pnlDica.add(this.lblDica);
			pnlDica.setBackground(Color.white);
			return pnlDica;
		} else {
			return null;
		}
	}

	/**
	 * Builds a new panel on each call: checkboxes on top, the table in the centre and the progress
	 * and button panels at the bottom, with a fixed height of 380.
	 */
	private JPanel getPnlTabela() {
		pnlTabela = new JPanel();
		pnlTabela.setLayout(new BorderLayout());
		setDimension(pnlTabela, new Dimension(0, 380));
		pnlTabela.setOpaque(false);
		pnlTabela.setLayout(new BorderLayout());

		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		pnl.setLayout(new BorderLayout());
		pnl.add(getTblRemessa(), BorderLayout.CENTER);
		pnlTabela.add(getPanelCheckBox(),BorderLayout.NORTH);
		pnlTabela.add(pnl, BorderLayout.CENTER);
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout());
		panel.add(getPanelProgresso(),BorderLayout.NORTH);
		panel.add(getPanelBotoes(),BorderLayout.CENTER);
		pnlTabela.add(panel,BorderLayout.SOUTH);
		
		return pnlTabela;
	}

	/**
	 * Both selection events from the table trigger the same button check; any other command is
	 * ignored.
	 */
	public BBJTableScrollPane<RecuperarRemessasBO> getTblRemessa() {
		if (tblRemessa == null) {
			tblRemessa = new BBJTableScrollPane<RecuperarRemessasBO>(columnNames,
					columnSizes, columnAligment, 10);
			tblRemessa.setPreferredSize(getLayoutFactory().novoDimension(0, 200));
			tblRemessa.setOpaque(false);
			tblRemessa.setOpaque(false);
			tblRemessa.getTable().setBorder(null);
			tblRemessa.getViewport().setOpaque(false);
			tblRemessa.setBorder(BBJBordaOval.createOvalBorder());
			tblRemessa.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")){
						habilitarBotoes();
					} else if (e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO")){
						habilitarBotoes();
					}
				}
			});
		}
		return tblRemessa;
	}

	/**
	 * Buttons are added in display order and aligned to the right.
	 */
	public JPanel getPanelBotoes() {
		if (this.panelBotoes == null) {
			this.panelBotoes = getPainelFactory().novoJPainel();
			this.panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			this.panelBotoes.setLayout(flayout);
			this.panelBotoes.add(getBtnConfirmar());
			this.panelBotoes.add(getBtnMarcarTodos());
			this.panelBotoes.add(getBtnDesmarcarTodos());
			this.panelBotoes.add(getBtnImprimir());
			this.panelBotoes.add(getBtnVoltar());
		}
		return this.panelBotoes;
	}

	/**
	 * The button is bound to the recover action from the ActionFactory singleton the first time it
	 * is created.
	 */
	public BBJButton getBtnConfirmar() {
		RecuperarRemessaAction action = ActionFactory.getInstancia().novoRecuperarRemessaAction();
		if (this.btnConfirmar == null) {
			this.btnConfirmar = getBotaoFactory().novoConfirmar(action );
		}
		return this.btnConfirmar;
	}
	
	/**
	 * The ticked rows must reach the form before the recover action reads them. All five buttons
	 * are disabled, Voltar included, and validate lays out the newly shown progress panel.
	 */
	public void preExecucaoRecuperarRemessaAction(){
		ConsultarRemessaPendenteForm form = (ConsultarRemessaPendenteForm)getForm();
		form.setItensSelecionados(getTblRemessa().getItensChecadosCheckBox());
		getPanelProgresso().setVisible(true);
		getPanelProgresso().validate();
		getBtnConfirmar().setEnabled(false);
		getBtnDesmarcarTodos().setEnabled(false);
		getBtnMarcarTodos().setEnabled(false);
		getBtnImprimir().setEnabled(false);
		getBtnVoltar().setEnabled(false);
		atualizaProgressBar(0);
	}

	/**
	 * Shows message DBTMN045.
	 */
	public void posExecucaoRecuperarRemessaAction(){
		BBJPopupMensagem.exibirMensagem(getMensagem("DBTMN045"));
	}

	/**
	 * Re-runs the query with the current flags and filter. If it fails, a popup shows the error,
	 * but the table is still refilled from the form's previous list and the buttons and progress
	 * bar are still reset.
	 */
	public void posExecucaoFinalRecuperarRemessaAction(){
		try {
			getConsultarRemessaAction().executar(getForm());
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		}
		preencherTblRemessa(false);
		zerarBarraProgresso();
	}
	public BBJButton getBtnMarcarTodos() {
		if (this.btnMarcarTodos == null) {
			this.btnMarcarTodos = new BBJButton("MARCAR TODOS");
			btnMarcarTodos.addActionListener(marcarCheckBoxTabela(true));
		}
		return this.btnMarcarTodos;
	}
	
	/*
	 * Método que dispara um action Listener para marcar ou desmarcar todos os registros da tabela
	 * Se Marcar = true ele marca todos os registros. Se Marca = false ele desmarca todos os registros
	 * */
	private ActionListener marcarCheckBoxTabela(final boolean marcar) {
		ActionListener actionListener = new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				getTblRemessa().getBbtModel().marcaTodos(marcar);
				habilitarBotoes();
			}
			
		};
		return actionListener;
	}
	

	public BBJButton getBtnDesmarcarTodos() {
		if (this.btnDesmarcarTodos == null) {
			this.btnDesmarcarTodos = new BBJButton("DESMARCAR TODOS");
			btnDesmarcarTodos.addActionListener(marcarCheckBoxTabela(false));
		}
		return this.btnDesmarcarTodos;
	}

	/**
	 * The bound action itself does nothing; the report comes from imprimirRemessaPendente.
	 */
	public BBJButton getBtnImprimir() {
		if (this.btnImprimir == null) {
			ImprimirRemessaPendenteAction acao = getActionFactory().novoImprimirRemessaPendenteAction();
			this.btnImprimir = getBotaoFactory().novoImprimir(acao);
		}
		return this.btnImprimir;
	}

	public BBJButton getBtnVoltar() {
		if (this.btnVoltar == null) {
			this.btnVoltar = getBotaoFactory().novoVoltar();
		}
		return this.btnVoltar;
	}

	public void posExecucaoFecharAction() {
		doClose(null);
	}
	
	/**
	 * Prints the form's entire pending list, not just the ticked rows.
	 */
	public void posExecucaoImprimirRemessaPendenteAction() {
		imprimirRemessaPendente();
	}

	/**
	 * The Jasper template is filled with the pending list and the parameter map. The false flag
	 * keeps closing the viewer from exiting the application, and both BBException and JRException
	 * go to processarMensagemDeErro.
	 */
	private void imprimirRemessaPendente() {
		JasperPrint impressao = null;

		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_REMESSAS_PENDENTES_RECUPERAR, getMapaParametros(), getConsultarRemessaPendenteForm().getListaRemessaPendente());

			JasperViewer jrviewer = new JasperViewer(impressao,false);

			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);

		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}

	/**
	 * Supplies a single report parameter, telefonesOuvidoria, with fixed contact text.
	 */
	@SuppressWarnings("unchecked")
	private Map getMapaParametros() {
		Map mapa = getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) "
										+ "e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / "
										+ "Ouvidoria: 0800-000-0002");
		return mapa;
	}

}
