/*
 * Builds one screen for JanelaPrincipal: a body with a bold centered "Aguarde teste." label and a
 * bar with a "TESTE 02" button. Each getter creates its component on first call and returns the
 * same instance afterwards. Clicking the button creates a new PainelTeste01 for the same window
 * and hands its body, bar and button to the doShow overload that takes a BBJButton. PainelTeste01
 * mirrors this class.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PainelTeste02 {

	/**
	 * Painel com a barra de botões.
	 */
	private JPanel pnlBotoes = null;
	private JPanel panelPrincipal = null;
	private BBJLabel labelAguarde = null;
	private BBJButton btnTeste = null;
	/**
	 * The window these panels are shown in; the button handler passes it to the next panel.
	 */
	private JanelaPrincipal janelaPrincipal = null;

	/**
	 * Cria o painel associado à janela principal.
	 */
	public PainelTeste02(JanelaPrincipal janelaPrincipal) {
		this.janelaPrincipal = janelaPrincipal;		
	}
	/**
	 * Retorna o panel com a barra de botões.
	 * 
	 * @return JPanel com a barra de botões.
	 */
	public JPanel getPnlBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			// A width of 0 lets the container choose the width, and the bar keeps a 35-pixel
			// height.
			pnlBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);
			pnlBotoes.add(getBtnTeste());
		}
		return pnlBotoes;
	}

	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gc = new GridBagConstraints();
			// The insets and weights match the other popup bodies, so the label fills the width
			// between 25-pixel side margins.
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = .9;
			
			panelPrincipal.add(getLabelAguarde(), gc);
			
		}
		return panelPrincipal;
	}
	
	public BBJLabel getLabelAguarde() {
		if (labelAguarde == null) {
			labelAguarde = new BBJLabel("Aguarde teste.");
			labelAguarde.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelAguarde.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelAguarde;
	}
	
	public BBJButton getBtnTeste() {
		if (btnTeste == null) {
			btnTeste = new BBJButton("TESTE 02");
			// Sets the same text that was passed to the constructor.
			btnTeste.setText("TESTE 02");
			btnTeste.setSize();
			btnTeste
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Every click builds a new PainelTeste01, so its panels and button are
							// new objects each time.
							PainelTeste01 painelTeste01 = new PainelTeste01(janelaPrincipal);
		            		janelaPrincipal.doShow(painelTeste01.getPanelPrincipal(), painelTeste01.getPnlBotoes(), painelTeste01.getBtnTeste());
						}
					});
		}
		return btnTeste;
	}
}
