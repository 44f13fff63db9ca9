/*
 * Builds a waiting screen from lazily created Swing panels: a bordered main panel with a centred
 * bold label above an animated progress component, and a button panel with a CANCELAR button.
 * Callers pass getPainelPrincipal() and getPainelBotoes() with an Acao constant to the
 * JanelaPrincipal's doShow, as main does. Each getter builds its component once and returns that
 * same instance afterwards.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.cdbb.util.view.JanelaPrincipal;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class PainelAguarde{
	
	private BBJButton botaoCancelar = null;	
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelAguarde = null;
	/**
	 * Built in the constructor, not lazily; its animation starts only when getPainelPrincipal
	 * first builds the main panel.
	 */
	private BBJProgressAnimate progressAnimate = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	public PainelAguarde(final JanelaPrincipal janelaPrincipal){
		this.janelaPrincipal = janelaPrincipal;
		progressAnimate = new BBJProgressAnimate();
	}

	public JPanel getPainelPrincipal() {
		if(painelPrincipal == null){
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());	
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			final GridBagConstraints gc = new GridBagConstraints();
			// One column with insets of 4 above and below and 25 at each side; as the only column,
			// its positive weightx gives it all spare width.
			gc.insets = new java.awt.Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelAguarde(),gc);
			
			// Reuses gc for row 1; GridBagLayout copies constraints on add, so the label keeps row
			// 0 and the progress component gets the same insets, fill and weight.
			gc.gridy++;
			painelPrincipal.add(progressAnimate,gc);
			
			// Inside the lazy branch, so later calls return the cached panel without restarting
			// the animation.
			progressAnimate.iniciarAnimacao();

		}
		return painelPrincipal;
	}
	
	public BBJLabel getLabelAguarde() {
		if (labelAguarde == null) {
			labelAguarde = new BBJLabel("Aguarde.");
			labelAguarde.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelAguarde.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return labelAguarde;
	}
	
	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			// Preferred size is 0 wide by 35 high; the real width comes from the enclosing
			// container's layout.
			painelBotoes.setPreferredSize(new Dimension(0,35));
			final FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoCancelar());
		}
		return painelBotoes;
	}
	
	public BBJButton getBotaoCancelar() {
		if(botaoCancelar == null){
			botaoCancelar = new BBJButton("CANCELAR");
			botaoCancelar.setSize();
			botaoCancelar.addActionListener(new java.awt.event.ActionListener() {
				// Opens the interrupted-process screen in the JanelaPrincipal given to this screen.
				public void actionPerformed(java.awt.event.ActionEvent e) {
					final JanelaPrincipal view = janelaPrincipal;
					// A fresh interrupted-process screen is built on every click.
					final PainelProcessoInterrompido painel = new PainelProcessoInterrompido(view);
					view.doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.PROCESSO_INTERRPOMPIDO);
				}
			});
		}
		return botaoCancelar;
	}
	
	public static void main(String[] args) {
		final JanelaPrincipal view = new JanelaPrincipal();
		final PainelAguarde painel = new PainelAguarde(view);
		view.doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.AGUARDE);
	}
}
