/*
 * Holds only the JanelaPrincipal reference and builds its two panels on demand: a bordered main
 * panel with one bold centred label, and a button panel with one FECHAR button. Each getter
 * creates its component on the first call and returns the same instance after that.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.view.JanelaPrincipal;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Shown when generating the remessa fails: a fixed message and a single FECHAR button that closes
 * the signer's window.
 */
public class PainelFalha{
	
	private BBJButton botaoFechar = null;	
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelFalha = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	public PainelFalha(final JanelaPrincipal janelaPrincipal){
		this.janelaPrincipal = janelaPrincipal;
	}

	public JPanel getPainelPrincipal() {
		if(painelPrincipal == null){
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());	
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			final GridBagConstraints gc = new GridBagConstraints();
			// Single cell with 4-pixel vertical and 25-pixel horizontal insets; fill BOTH and a
			// positive weightx let the label take the panel's full width.
			gc.insets = new java.awt.Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelFalha(),gc);
		}
		return painelPrincipal;
	}
	
	public BBJLabel getLabelFalha() {
		if (labelFalha == null) {
			labelFalha = new BBJLabel("Erro ao gerar remessa");
			labelFalha.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelFalha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return labelFalha;
	}
	
	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			// Preferred size is 0 by 35: only the height is a real preference, and the width comes
			// from the parent layout.
			painelBotoes.setPreferredSize(new Dimension(0,35));
			final FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoFechar());
		}
		return painelBotoes;
	}
	
	public BBJButton getBotaoFechar() {
		if(botaoFechar == null){
			// The listener is attached inside the null check, so repeated getBotaoFechar calls
			// never stack a second one.
			botaoFechar = new BBJButton("FECHAR");
			botaoFechar.setSize();
			botaoFechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Closes the window, not the JVM: the signer also runs inside the main program.
					janelaPrincipal.ClosePopup();
				}
			});
		}
		return botaoFechar;
	}
}
