/*
 * Shows an internal frame where the user sets how many days apart the backup copy runs, using a
 * three-position masked field plus confirm and back buttons. The constructor builds the panel tree
 * lazily through getJPMain, getJpCentro, getPanelDados and getPanelBotoes, which also creates the
 * dias field before anything reads it. doShow makes the frame visible and runs the list action to
 * load the stored period into the form. If that action throws BBException it falls back to 30,
 * then copies the value into the field and focuses it. The confirm button wraps
 * ConfigurarCopiaDeSegurancaAction, and the pre and post methods move the field text into the form
 * and react afterwards.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action.ConfigurarCopiaDeSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action.ListarCopiaDeSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.form.ListarCopiaDeSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InvalidObjectException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewConfigurarCopiaSeguranca extends BasicInternalFrame {

	private JPanel jpMain = null;
	private JPanel jpCentro = null;
	private JPanel jpDados = null;
	private JPanel panelBotoes = null;
	private BBJButton jbConfirmar = null;	

	/**
	 * Context map handed to setContext; getContext replaces a missing one with an empty HashMap
	 * rather than returning it as is.
	 */
	private Map context;
	
	private BBJMask dias = null;
	private BBJButton bntVoltar = null;
		
    public ViewConfigurarCopiaSeguranca(){    	
        super("Configuração de Cópia de Segurança", false, false);
        initialize();        
    }

    /**
     * Building the main panel here also creates dias, which preencheCampoPeriodicidade reads
     * through the field, not the getter.
     */
    private void initialize() {    	
    	add(getJPMain());
    }

	public JPanel getJPMain() {
		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setLayout(new BorderLayout());			
			jpMain.setBackground(Color.WHITE);			
			jpMain.add(getJpCentro(),BorderLayout.NORTH);
		}
		return jpMain;
	}
	
	public JPanel getJpCentro() {
		if (jpCentro == null) {
			jpCentro = new JPanel();
			jpCentro.setOpaque(false);
			
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.CENTER);
			setAlinhamento(0);
			jpCentro.setLayout(flw);
			
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new BorderLayout());
			panel.add(getPanelDados(),BorderLayout.NORTH);
			panel.add(getPanelBotoes(),BorderLayout.CENTER);
			
			// The inner panel holding the data and button sections is held at 600x135 and centred
			// in jpCentro by the FlowLayout.
			Dimension dim = new Dimension(600,135);
			panel.setPreferredSize(dim);			
			panel.setSize(dim);
			jpCentro.add(panel);						
		}
		return jpCentro;
	}
	
	/**
	 * Runs the list action on the shared form so the stored period is loaded into it. On
	 * BBException the form gets "30" instead, so the field is always filled from whatever the form
	 * then holds.
	 */
	public void carregarTelaInicial() {
        ListarCopiaDeSegurancaAction acao = getActionFactory().novoListarCopiaDeSegurancaAction();
        ListarCopiaDeSegurancaForm form = (ListarCopiaDeSegurancaForm) getForm();
        try{
            acao.executar(form);
        }catch(BBException e){
            form.setNumeroDiasCopiaSeguranca("30");
        }
        preencheCampoPeriodicidade(form);
	}
	
	public JPanel getPanelDados() {
		if (jpDados == null) {
			jpDados = new JPanel();
			jpDados.setOpaque(false);
			jpDados.setLayout(new GridBagLayout());
			jpDados.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0.9;
			gbc.insets = new Insets(3, 3, 3, 3);

			gbc.gridx = 0;
			gbc.gridy = 0;
			BBJLabel lblInfo = new BBJLabel("Informar de quanto em quantos dias a Cópia de Segurança deverá ser efetuada.");
			lblInfo.setOpaque(false);
			jpDados.add(lblInfo, gbc);			
			
			// Dias de Periodicidade
			BBJLabel lblInfo2 = new BBJLabel("Periodicidade para efetivação da Cópia de Segurança ");
			BBJLabel lblInfo3 = new BBJLabel(" dias.");				
			lblInfo3.setOpaque(false);
			lblInfo2.setOpaque(false);
			JPanel panel = new JPanel();
			panel.setOpaque(false);
			panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
			panel.add(lblInfo2);
			panel.add(getDias());
			panel.add(lblInfo3);
			// The second row holds label, dias field and " dias." side by side in a horizontal
			// BoxLayout, so they read as one sentence.
			gbc.gridy = 1;
			gbc.weightx = 0.8;
			jpDados.add(panel, gbc);
		}
		return jpDados;
	}

	public BBJMask getDias() {
		if (dias == null) {
			// Mask "###" gives a three-position field. The component name matches the form
			// property numeroDiasCopiaSeguranca, and the tooltip text comes from message MH009.
			dias = new BBJMask("###");
			dias.setPreferredSize(new Dimension(50, 20));
			dias.setMaximumSize(new Dimension(50, 20));
			dias.setSize(new Dimension(50,20));
			dias.setToolTipText(getMensagem("MH009"));
			dias.setName("numeroDiasCopiaSeguranca");
		}
		return dias;
	}

	/**
	 * Order matters: the frame is shown, the form is loaded and written into dias, and only then
	 * does dias get focus.
	 */
	public void doShow(Map context){
		setVisible(true);
		carregarTelaInicial();
		getDias().requestFocus();
	}
	
    public JPanel getPanelBotoes() {
        if(panelBotoes == null){
            panelBotoes = new JPanel();
            panelBotoes.setOpaque(false);
            panelBotoes.setPreferredSize(new Dimension(0,40));
            FlowLayout layout = new FlowLayout();
            layout.setAlignment(FlowLayout.RIGHT);
            panelBotoes.setLayout(layout);
            panelBotoes.add(getBotaoConfirmar());
            panelBotoes.add(getBntVoltar());
                }
        return panelBotoes;
    }	
    
    public BBJButton getBotaoConfirmar() {
    	if (jbConfirmar == null) {    		
    		// The confirm button is produced by the button factory around a new
    		// ConfigurarCopiaDeSegurancaAction, so its behaviour lives in that action, not in a
    		// listener here.
    		ConfigurarCopiaDeSegurancaAction action = getActionFactory().novoConfigurarCopiaDeSegurancaAction();    		
    		jbConfirmar = getBotaoFactory().novoConfirmar(action);  
    	}
    	return jbConfirmar;
    }
    
    public BBJButton getBntVoltar() {
        if (bntVoltar == null) {
            // VOLTAR closes the frame with a null context and saves nothing.
            bntVoltar = new BBJButton("VOLTAR",true);
            bntVoltar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evento) {
                    doClose(null);
                }
            });  
        }
        return bntVoltar;
    }
	
    protected ListarCopiaDeSegurancaForm getListarCopiaDeSegurancaForm(){
        return (ListarCopiaDeSegurancaForm) getForm();
    }
    
    /**
     * Supplies a ListarCopiaDeSegurancaForm from the form factory, which the casts in getForm
     * callers rely on.
     */
    protected PluginFormAbstrato novoForm(){
        return getFormFactory().novoListarCopiaDeSegurancaForm();
    }
	
    public Map getContext() {
        // Lazily creates an empty HashMap when UtilObjeto.isReferencia reports no context, so
        // callers get a map they can use.
        if (!UtilObjeto.isReferencia(context)) {
            context = new HashMap();
        }
        return context;
    }
    
    public void setContext( Map context ) {
        this.context = context;
    }
    
    private void preencheCampoPeriodicidade(ListarCopiaDeSegurancaForm form){
        try {
		    // The form value is turned into a string with UtilString.getString and applied through
		    // the mask. An InvalidObjectException is only printed, which leaves the field as it
		    // was.
		    dias.setTextWithMask(UtilString.getString(form.getNumeroDiasCopiaSeguranca()));
		} catch (InvalidObjectException e) {
			System.out.println(e.getMessage());
		}
    }
    
    /**
     * Copies the raw field text into the form so the configure action works on what the user
     * typed.
     */
    public void preExecucaoConfigurarCopiaDeSegurancaAction(){
        getListarCopiaDeSegurancaForm().setNumeroDiasCopiaSeguranca(this.dias.getText());
    }
    
    /**
     * Always shows message MP011. It closes the frame only when the form reports the operation
     * done, and then moves focus to the back button in either case.
     */
    public void posExecucaoConfigurarCopiaDeSegurancaAction() {
        BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP011"));
        ListarCopiaDeSegurancaForm formConfiguracao = (ListarCopiaDeSegurancaForm)getForm();
        if (formConfiguracao.isOperacaoRealisada()){
            this.doClose(null);
        }        
        getBntVoltar().requestFocus();
    }
    public ListarCopiaDeSegurancaAction getListarCopiaDeSegurancaAction() {
        return getActionFactory().novoListarCopiaDeSegurancaAction();
    }
}
