/*
 * Builds a screen whose bold centred label asks the user to insert a digital certificate while an
 * animated progress component runs below it, plus a button panel with a CANCELAR button. Callers
 * hand getPainelPrincipal() and getPainelBotoes() to the JanelaPrincipal. Each getter builds its
 * component once and then returns the cached instance.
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

public class PainelCartaoErroRemover {
	
	private BBJButton botaoCancelar = null;	
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelInseriCertDigital = null;
	private BBJProgressAnimate progressAnimate = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	public PainelCartaoErroRemover(final JanelaPrincipal janelaPrincipal){
		this.janelaPrincipal = janelaPrincipal;
		// Created eagerly; iniciarAnimacao is called on it only once, on the first
		// getPainelPrincipal call.
		progressAnimate = new BBJProgressAnimate();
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
			painelPrincipal.add(getLabelInseriCertDigital(),gc);
			
			// Same constraints object, next row: the progress component gets the label's insets,
			// fill and weight, and the label stays at row 0 because GridBagLayout copies
			// constraints on add.
			gc.gridy++;
			painelPrincipal.add(progressAnimate,gc);
			
			progressAnimate.iniciarAnimacao();
		}
		return painelPrincipal;
	}
	
	public BBJLabel getLabelInseriCertDigital() {
		if (labelInseriCertDigital == null) {
			labelInseriCertDigital = new BBJLabel("Insira seu certificado digital");
			labelInseriCertDigital.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelInseriCertDigital.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return labelInseriCertDigital;
	}
	
	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			// Preferred size is 0 by 35; the actual width is decided by the parent's layout.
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
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Reads janelaPrincipal at click time and builds a new
					// PainelProcessoInterrompido each time, then passes its two panels to doShow
					// under Acao.PROCESSO_INTERRPOMPIDO.
					final PainelProcessoInterrompido view = new PainelProcessoInterrompido(PainelCartaoErroRemover.this.janelaPrincipal);
					PainelCartaoErroRemover.this.janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.PROCESSO_INTERRPOMPIDO);
				}
			});
		}
		return botaoCancelar;
	}
}
