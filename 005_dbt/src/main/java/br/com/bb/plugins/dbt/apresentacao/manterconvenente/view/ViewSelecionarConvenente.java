/*
 * Modal dialog for choosing the active convenente from a combo box, with a Confirmar button wired
 * to SelecionarCovenenteAction and a Voltar button. Panels, buttons and the combo are built lazily
 * by their getters, so initComponents only adds the main panel and removes the inherited button
 * bar. doShow loads the combo first; if that already yields a convenente, the action runs straight
 * away and the dialog closes without being shown, and otherwise the dialog is displayed. Closing
 * only hides the dialog, and the context map given to doShow is the same map that the close paths
 * write into.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.view;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.SelecionarCovenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.SelecionarConvenenteForm;
import br.com.bb.plugins.dbt.util.view.DBTBBJFormPopup;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenenteLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.HeadlessException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ViewSelecionarConvenente extends DBTBBJFormPopup{

	
	private JPanel 												panelPrincipal 			;
    private JPanel 												panelCentro 			;
	
    private BBJComboBoxConvenenteLabel<ConvenenteTO> 			cmbConvenentes 			;
	
	private JPanel 												panelBotoes 			;
	private BBJButton 											btnConfirmar;
	private BBJButton 											btnVoltar;
	
	/**
	 * Raw map: doShow replaces it with the caller's map, and getContext creates an empty HashMap
	 * if none has been set.
	 */
	private Map													context;
	private PluginControladorDeAcesso 							pluginControladorDeAcesso;


	public ViewSelecionarConvenente(Frame owner)
			throws HeadlessException {
		super(owner);
    	
		initComponents();
	}
	
	private void initComponents(){

		this.setTitle("Sele\u00e7\u00e3o de Convenente");
		this.setSize(500, 200);
		this.setResizable(false);
		this.setModal(true);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setName("dlgSubstituicaoConvenente");
		// This is a static setting that affects JFrames created afterwards, not this dialog.
		JFrame.setDefaultLookAndFeelDecorated(false);
		this.getContentPane().setBackground(Color.WHITE);
		
		add(getPanelPrincipal());
		
		// Removes the inherited button bar from the main panel, so only the buttons in panelBotoes
		// are shown.
		getJpMain().remove(this.getBarraBotoes());
		
		// Runs after setSize, so the dialog is centred using its 500x200 size.
		this.Centralizar();
		
		//Foco no botão Voltar (simulando um botão cancelar)
		getBtnVoltar().setFocusable(true);
        getBtnVoltar().requestFocus();
	}

	public JPanel getPanelPrincipal() {
		if (! isReferencia(panelPrincipal)) {
			panelPrincipal = getPainelFactory().novoJPainel();
	        panelPrincipal.setOpaque(false);
	        panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
	        // The combo panel goes to NORTH and the buttons to CENTER, so the button row takes
	        // whatever height is left.
	        panelPrincipal.add(getPanelCentro(), BorderLayout.NORTH);
	        panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}
	
	 public JPanel getPanelCentro() {
        if (! isReferencia(panelCentro)) {
            panelCentro = getPainelFactory().novoJPainel();
            panelCentro.setLayout(getLayoutFactory().novoGridBagLayout());
            panelCentro.setBorder(BBJBordaOval.createOvalBorder("Selecione o Convenente"));
            panelCentro.setOpaque(false);

            GridBagConstraints gc = getLayoutFactory().novoGridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = getLayoutFactory().novoInsets(4, 16, 4, 4);
			gc.gridx = 0;
			gc.gridy = 0;
			// With a single cell, this weight gives the combo all the extra horizontal space.
			gc.weightx = 0.99;

			panelCentro.add(getCmbConvenentes(), gc);
        }
        return panelCentro;
    }
	
    public JPanel getPanelBotoes() {
        if (!isReferencia(panelBotoes)) {
        	panelBotoes = getPainelFactory().novoJPainel();
        	panelBotoes.setOpaque(false);
        	final FlowLayout flayout = getLayoutFactory().novoFlowLayout();
        	flayout.setAlignment(FlowLayout.RIGHT);
        	panelBotoes.setLayout(flayout);
        	
        	panelBotoes.add(this.getBtnConfirmar());
        	panelBotoes.add(this.getBtnVoltar());
        }
        return panelBotoes;
    }
    
    
    
    public BBJButton getBtnConfirmar() {
        if (!isReferencia(btnConfirmar)) {
            // This action instance belongs to the button; doShow creates a separate instance when
            // it selects a convenente automatically.
            SelecionarCovenenteAction action = getDBTActionFactory().novoSelecionarCovenenteAction();
            btnConfirmar = getBotaoFactory().novoConfirmar(action);
        }
        return btnConfirmar;
    }
    
    public BBJButton getBtnVoltar() {
        if (!isReferencia(btnVoltar)) {
        	btnVoltar = getBotaoFactory().novoVoltar();
        }
        return btnVoltar;
    }

    
    public Map getContext(){
    	if(context == null){
    		context = new HashMap();
    	}
    	return context;
    }
    
    public void setContext(Map context){
        this.context = context;
    }

    /**
     * If the access controller still has no convenente, "ACAO" is set to 40 in the context before
     * closing. Because doClose only hides the dialog, the caller reads that entry through the map
     * it passed to doShow.
     */
    public void posExecucaoFecharAction() {
    	if(getPluginControladorDeAcesso().getConvenenteTO() == null){
    		getContext().put("ACAO", 40);
    	}
    	doClose(getContext());
    }
    
    protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso(){
		return FabricaDeControladorDeAcesso.getInstancia();
	}
	
    protected PluginControladorDeAcesso getPluginControladorDeAcesso() {
        // The controller is created once and cached for the rest of this dialog's life.
        if (pluginControladorDeAcesso == null) {
        	pluginControladorDeAcesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
        }
        return pluginControladorDeAcesso;
    }
    
	/**
	 * The combo is loaded before its value is checked, and the context is stored before the action
	 * runs, so posExecucaoSelecionarCovenenteAction closes with the caller's map.
	 */
	public void doShow(Map context) {
		getCmbConvenentes().getComboBox().carregar();
		getCmbConvenentes().requestFocus();
		
		setContext(context);
		// When loading already leaves a convenente in the combo, the form is filled and the action
		// runs directly, then the main frame's convenente is updated and the dialog is hidden.
		if(getCmbConvenentes().getComboBox().getConvenenteTO() != null){
			SelecionarConvenenteForm convenenteForm = (SelecionarConvenenteForm) getForm();
			convenenteForm.setConvenente(getCmbConvenentes().getComboBox().getConvenenteTO());
			SelecionarCovenenteAction action = getDBTActionFactory().novoSelecionarCovenenteAction();
			action.executar(convenenteForm);
			posExecucaoSelecionarCovenenteAction();
			
			// Shows message MN073 when the context has no entry under the Integer key 0.
			if (context.get(0) == null) {
				BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MN073"));
			}
	        // Returning here skips super.Show(), so the dialog never becomes visible on this path.
	        return;
		}
		super.Show();
	}
	
	public void setFocoNoComponente() {
	    getCmbConvenentes().requestFocus();
	}
	
	/**
	 * Only hides the dialog and ignores the map, so the same instance can be shown again later.
	 */
	public void doClose(Map context) {
		this.setVisible(false);
	}
	
	public BBJComboBoxConvenenteLabel<ConvenenteTO> getCmbConvenentes() {
		if (!isReferencia(cmbConvenentes)) {
			cmbConvenentes = new BBJComboBoxConvenenteLabel<ConvenenteTO>("Convenente:", false, 0, 75);
			cmbConvenentes.setName("Convenente");
			cmbConvenentes.setToolTipText(getMensagem("MH087"));
		}
		return cmbConvenentes;
	}
	
	/**
	 * Runs after a successful selection: the main frame is refreshed with the new convenente
	 * before the dialog is hidden.
	 */
	public void posExecucaoSelecionarCovenenteAction(){
		FramePrincipal.getInstance().setConvenente();
		doClose(getContext());
	}

	public void posExecucaoExcluirCovenenteAction(){
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP001"));
	}
	
	/**
	 * Supplies the form that getForm returns, which doShow casts to SelecionarConvenenteForm.
	 */
	protected PluginFormAbstrato novoForm(){
		return getDBTFormFactory().novoSelecionarConvenenteForm();
	}
	
    /**
     * Manual launcher with a plain JFrame as owner. Because the dialog is modal, setVisible(true)
     * blocks until the dialog is hidden, and only then do the frame lines run.
     */
    public static void main(String args[]) {
		JFrame frame = new JFrame("Teste");

		ViewSelecionarConvenente view = new ViewSelecionarConvenente(frame);
		view.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(view);
		frame.setVisible(true);
		frame.pack();
	}
}
