/*
 * Shows an internal frame where the user picks the scanner make or model from a combo and saves
 * the choice. doShow loads the combo entries and runs CarregarConfigurarScannerAction on the form.
 * preencherTela then selects the form's scanner in the combo, and the frame is shown. Before
 * saving, preExecucaoGravarConfigurarScannerAction copies the combo selection into the form. After
 * the save, posExecucaoGravarConfigurarScannerAction shows message MP011 and closes. The exit
 * button is bound to a close action, and posExecucaoFecharAction closes the frame. Each panel and
 * button is built once by a lazy getter guarded by isReferencia. getArquivoProperties reads
 * "Periferico.ini" through UtilArquivo.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.action.CarregarConfigurarScannerAction;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.action.GravarConfigurarScannerAction;
import br.com.bb.plugins.gac.apresentacao.configurarscanner.form.ConfigurarScannerForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.util.constante.Excecao;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxScanner;
import br.com.jalvedor.generico.arquivo.UtilArquivo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewConfigurarScanner extends BasicInternalFrame {

	private static final String VAZIO = "";
	
	/**
	 * A combo onde as marcas das leitoras serão visualizadas
	 */
	private BBJComboBoxScanner comboScanner = null;
	
	/**
	 * Painel onde a combo esta inserida
	 */
	private JPanel pnlOpcoesDaLeitora    = null;
	
	/**
	 * O painel principal
	 */
	private JPanel pnlPrincipal          = null;
	
	/**
	 * O painel contendo os botoes de acao
	 */
	private JPanel pnlBotoes             = null;
	
	/**
	 * O botao de confirmar
	 */
	private BBJButton btnConfirmar       = null;
	
	/**
	 * O botao de sair
	 */
	private BBJButton btnSair            = null;
	
	public ViewConfigurarScanner() {
		super("Configurar Scanner", false, false);
		initComponents();
	}

	private void initComponents() {

		// A centered FlowLayout keeps the main panel at its preferred size in the middle of the
		// frame.
		FlowLayout flw = new FlowLayout();
		flw.setAlignment(FlowLayout.CENTER);
		setAlinhamento(0);
		this.setLayout(flw);
		add(getPnlPrincipal());
	}
	
	private JPanel getPnlPrincipal() {
		if (!isReferencia(pnlPrincipal)){
			pnlPrincipal = PainelFactory.getInstancia().novoJPainel();
			pnlPrincipal.setLayout( LayoutFactory.getInstancia().novoBorderLayout() );
			
			JPanel panel = PainelFactory.getInstancia().novoJPainel();
			panel.setOpaque(false);
			// An empty strip 15 pixels tall gives top margin; its width of 0 does not matter
			// because BorderLayout stretches NORTH across the panel.
			panel.setPreferredSize( LayoutFactory.getInstancia().novoDimension(0,15));
			
			pnlPrincipal.add(panel, BorderLayout.NORTH);
			pnlPrincipal.add(getPnlOpcoesDaLeitora(), BorderLayout.WEST);
			pnlPrincipal.add(getPnlBotoes(), BorderLayout.SOUTH);
			
			pnlPrincipal.setBackground(Color.white);
		}
		return pnlPrincipal;
	}
	
	private JPanel getPnlOpcoesDaLeitora() {
		if (!isReferencia( pnlOpcoesDaLeitora )) {
			pnlOpcoesDaLeitora = getPainelFactory().novoJPainel();
			pnlOpcoesDaLeitora.setLayout(getLayoutFactory().novoBoxLayout(pnlOpcoesDaLeitora, BoxLayout.Y_AXIS));
			pnlOpcoesDaLeitora.setBorder(BBJBordaOval.createOvalBorder("Selecione a Marca/Modelo/Fornecedor do Scanner"));
			// A preferred size of 410x75 fixes the area of the bordered box that holds the combo.
			pnlOpcoesDaLeitora.setPreferredSize(new Dimension(410,75));
			pnlOpcoesDaLeitora.setBackground(Color.white);
			pnlOpcoesDaLeitora.add(getCmbScanner());
			pnlOpcoesDaLeitora.add( Box.createRigidArea( LayoutFactory.getInstancia().novoDimension(0,10) ) );
		}
		return pnlOpcoesDaLeitora;
	}
	
	private BBJComboBoxScanner getCmbScanner() {
		if (!isReferencia(comboScanner)) {
			this.comboScanner = new BBJComboBoxScanner();
			this.comboScanner.setToolTipText(getMensagem("MH119"));
			this.comboScanner.setName("scanner");
		}
		return comboScanner;
	}
	
	private JPanel getPnlBotoes() {
		if (!isReferencia(pnlBotoes)){
			pnlBotoes = getPainelFactory().novoJPainel();
			pnlBotoes.setBackground(Color.white);
			pnlBotoes.setLayout( LayoutFactory.getInstancia().novoBoxLayout(pnlBotoes, BoxLayout.X_AXIS) );
			
			// A 115-pixel rigid gap pushes the buttons toward the middle, and a 10-pixel gap
			// separates confirm from exit.
			pnlBotoes.add( Box.createRigidArea( LayoutFactory.getInstancia().novoDimension(115, 0) ) );
			pnlBotoes.add(getBtnConfirmar());
			pnlBotoes.add( Box.createRigidArea( LayoutFactory.getInstancia().novoDimension(10, 0) ) );
			pnlBotoes.add(getBtnSair());
			
			pnlBotoes.setPreferredSize( LayoutFactory.getInstancia().novoDimension(0, 50));
		}
		return pnlBotoes;
	}

	private BBJButton getBtnConfirmar() {
		if (!isReferencia( btnConfirmar )){
			this.btnConfirmar = getBotaoFactory().novoConfirmar( getGravarConfigurarScannerAction() );
		}
		return btnConfirmar;
	}

	private GravarConfigurarScannerAction getGravarConfigurarScannerAction() {
		return getActionFactory().novoGravarConfigurarScannerAction();
	}
	
	private BBJButton getBtnSair(){
		if (!isReferencia(btnSair)){
			this.btnSair = getBotaoFactory().novoVoltar();
			// The default action of the factory's back button is replaced with a close action;
			// posExecucaoFecharAction is this frame's hook for it.
			btnSair.setAcao(ActionFactory.getInstancia().novoFecharAction());
		}
		return btnSair;
	}
	
	@Override
	public void posExecucaoFecharAction(){
		doClose(null);
	}
	
	public void posExecucaoGravarConfigurarScannerAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP011"));
		doClose(null);
	}

	@Override
	public void doShow(Map context) {
		// The entries are loaded first, so the combo already has its items when preencherTela
		// selects the form's scanner.
		getCmbScanner().carregar();
		getCmbScanner().requestFocus();
		CarregarConfigurarScannerAction action = getActionFactory().novoCarregarConfigurarScannerAction();
		// If loading fails, the error message is shown, yet preencherTela and setVisible still
		// run, so the frame opens with whatever the form holds.
		try {
			action.executar( getForm() );
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(
					getUtilMensagem().getMensagem(Excecao.getErroDeSistema(), e.getMessage()));
		}
		
		preencherTela();
		setVisible(true);
	}

	@Override
	public void doClose(Map context) {
		// The frame is hidden before the base class finishes the close.
		setVisible(false);
		super.doClose(context);
	}
	
	private void preencherTela() {
		ConfigurarScannerForm form = (ConfigurarScannerForm)getForm();
		// The combo selection is set from the decorator that the load action left in the form.
		getCmbScanner().setObjeto(form.getScannerTODecorator());
		getCmbScanner().requestFocus();
	}
	
	public ConfigurarScannerForm getConfigurarScannerForm() {
		return ( ConfigurarScannerForm )getForm();
	}
	
	public CarregarConfigurarScannerAction getCarregarConfigurarScannerAction() {
		return getActionFactory().novoCarregarConfigurarScannerAction();
	}
	
	/**
	 * recupera uma nova instancia do Form
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoConfigurarScannerForm();
	}

	private String getCaminhoArquivo() {
		// A bare file name with no directory part.
		return "Periferico.ini";
	}

	public Properties getArquivoProperties() {
		return UtilArquivo.getProperties( getCaminhoArquivo() );
	}

	public void preExecucaoGravarConfigurarScannerAction() {
		ConfigurarScannerForm form = (ConfigurarScannerForm)getForm();
		// The current combo selection is stored in the form so the save action persists what the
		// user picked.
		form.setScannerTODecorator( (DominioTO) getCmbScanner().getSelectedItem() );
	}
	
}
