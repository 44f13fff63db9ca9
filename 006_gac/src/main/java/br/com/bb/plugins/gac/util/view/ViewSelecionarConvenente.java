/*
 * Builds a fixed-size popup that lets the user pick a convenente from a labelled combo box inside
 * an oval-bordered panel, with a CONFIRMAR/FECHAR button panel below it. The components are
 * created lazily by their getters and cached in fields, so every call returns the same instance.
 * initComponents drops the button bar inherited from BBJFormPopup and lays out its own panels in
 * its place. It loads the combo with a fixed list and wires the button panel to ClosePopup. doShow
 * and doClose only toggle visibility and ignore the context map.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.ValueCombo;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ViewSelecionarConvenente extends BBJFormPopup{

    private JPanel panelPrincipal = null;
	private JPanel panelCentro 	  = null;

	private BBJComboBoxLabel<ValueCombo> convenentes = null;

	private BBJPanelBotoesManut panelBotoes = null;

	public ViewSelecionarConvenente(Frame owner) throws HeadlessException {
		super(owner);
		initComponents();
	}


	/**
	 * With DO_NOTHING_ON_CLOSE set, the window's close control does nothing, so the listener
	 * attached to the button panel below is the only path this method sets up to ClosePopup.
	 */
	private void initComponents(){
		setTitle("Seleção de Convenente");
		setSize(500,200);
		setResizable(false);

		setModal(true);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setName("dlgSubstituicaoConvenente");
        JFrame.setDefaultLookAndFeelDecorated(false);

        this.getContentPane().setBackground(Color.WHITE);

        // getPanelPrincipal builds panelCentro, panelBotoes and the combo on first call. Later
        // getter calls, such as the loadCombo and addActionListener below, reuse those same
        // instances.
        add(getPanelPrincipal());
        getJpMain().remove(getBarraBotoes());
        Centralizar();

        List<ValueCombo> dados = new ArrayList<ValueCombo>();
		// The entry with id 0 and empty text comes first, giving the combo a blank choice ahead of
		// the four named ones.
		dados.add(new ValueCombo(0, ""));
		dados.add(new ValueCombo(1, "FULANDO DE TAL A"));
		dados.add(new ValueCombo(2, "FULANDO DE TAL B"));
		dados.add(new ValueCombo(3, "FULANO DE TAL C"));
		dados.add(new ValueCombo(4, "SICRANO D"));

		getConvenentes().loadCombo(dados);

		getPanelBotoes().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				ClosePopup();
			}
		});
	}

	public JPanel getPanelPrincipal(){
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();

			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());

            // The centre panel sits at NORTH and keeps its preferred height, while the buttons in
            // CENTER take the remaining space of the 500x200 window.
            panelPrincipal.add(getPanelCentro(),BorderLayout.NORTH);
            panelPrincipal.add(getPanelBotoes(),BorderLayout.CENTER);            
		}
		return panelPrincipal;
	}

	public JPanel getPanelCentro(){
		if(panelCentro==null){
			panelCentro = new JPanel();
			panelCentro.setLayout( new GridBagLayout() );
			panelCentro.setBorder( BBJBordaOval.createOvalBorder("Selecione o Convenente") );
			panelCentro.setOpaque( false );

			// The combo is the only cell, at (0,0). With weightx 0.99 and fill BOTH it takes the
			// extra width, offset 16 pixels from the left border.
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor    = GridBagConstraints.WEST;
			gc.fill      = GridBagConstraints.BOTH;
			gc.insets    = new Insets(4,16,4,4);

			gc.gridx     = 0;
			gc.gridy     = 0;
			gc.weightx   = 0.99;
			panelCentro.add(getConvenentes(),gc );
		}
		return panelCentro;
	}

    public BBJPanelBotoesManut getPanelBotoes() {
        if (panelBotoes == null) {
        	panelBotoes = new BBJPanelBotoesManut(new String[] {"CONFIRMAR", "FECHAR"});
        }
        return panelBotoes;
    }

    public void doShow(Map context){
		this.setVisible(true);
	}

	public void doClose(Map context) {
		this.setVisible(false);
	}

	public void beforeShow(Map context) {
	}

    /**
     * Runs the popup with no owner frame. It attaches a second close listener alongside the one
     * from initComponents, and passes a null context, which doShow ignores.
     */
    public static void main(String[] args) {
    	final ViewSelecionarConvenente vadusu = new ViewSelecionarConvenente(null);
    	vadusu.getPanelBotoes().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
            	vadusu.ClosePopup();
            }
        });
       vadusu.doShow(null);
    }


	public BBJComboBoxLabel<ValueCombo> getConvenentes() {
		if(convenentes == null){
			convenentes = new BBJComboBoxLabel<ValueCombo>("Convenente:", false, 0, null, 100);
		}
		return convenentes;
	}

}
