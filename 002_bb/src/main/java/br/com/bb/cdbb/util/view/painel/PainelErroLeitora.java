/*
 * Builds an error screen for a failure while preparing the reader: a bordered main panel with a
 * bold centred message ending in the caller's error text, and a button panel with a FECHAR button
 * that ends the whole program. Both panels are created on first request and cached, and the error
 * text is fixed at construction.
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

public class PainelErroLeitora{
	private static final long serialVersionUID = 4673510200448278752L;

	private BBJButton btnFechar = null;	
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelFalha = null;
	private String erro;
	private JanelaPrincipal janelaPrincipal = null;
	
	
	public PainelErroLeitora(final JanelaPrincipal janelaPrincipal, final String erro){
		this.erro = erro;
		this.janelaPrincipal = janelaPrincipal;
	}

	public JPanel getPainelPrincipal() {
		if(painelPrincipal == null){
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());	
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			final GridBagConstraints gc = new GridBagConstraints();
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
			// String concatenation writes a null erro as the word null; the text is built once and
			// never refreshed.
			labelFalha = new BBJLabel("Erro ao preparar leitora: " + erro);
			labelFalha.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelFalha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return labelFalha;
	}
	
	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			painelBotoes.setPreferredSize(new Dimension(0,35));
			final FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoFechar());
		}
		return painelBotoes;
	}
	
	public BBJButton getBotaoFechar() {
		if(btnFechar == null){
			btnFechar = new BBJButton("FECHAR");
			btnFechar.setSize();
			btnFechar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Terminates the JVM with status 0 instead of closing only the window, so any
					// other code running in the same process stops too.
					System.exit(0);
				}
			});
		}
		return btnFechar;
	}
}
