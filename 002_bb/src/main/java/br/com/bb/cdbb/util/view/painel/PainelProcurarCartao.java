/*
 * Shows the prompt to insert the digital certificate while it is being looked for. The prompt is a
 * bold label with an animated progress indicator below it, inside an oval border, plus a CANCELAR
 * button. Unlike the label and the panels, the animation component is created eagerly in the
 * constructor; its animation starts only when the main panel is first built. If the user cancels,
 * a PainelProcessoInterrompido is built, which ends the signer through its own constructor. That
 * screen then replaces this one through doShow.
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Painel utilizado para pedir a inserção do certificado digital enquanto ele é procurado.
 */
public class PainelProcurarCartao {
	
	private BBJButton botaoCancelar = null;
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelInseriCertDigital = null;
	private BBJProgressAnimate progressAnimate = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	public PainelProcurarCartao(JanelaPrincipal janelaPrincipal){ 
		this.janelaPrincipal = janelaPrincipal;
		// The animation is created here rather than lazily. It therefore exists before
		// getPainelPrincipal adds it and calls iniciarAnimacao on it.
		progressAnimate = new BBJProgressAnimate();
	}

	/**
	 * Retorna o painel Principal
	 */
	public JPanel getPainelPrincipal() {
		if(painelPrincipal == null){
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelInseriCertDigital(), gc);
			// Moving from row 0 to row 1 puts the progress animation directly below the label. It
			// reuses the same insets, fill and weight.
			gc.gridy++;
			
			painelPrincipal.add(progressAnimate, gc);
			// The animation starts only inside the first-build branch, so calling
			// getPainelPrincipal again does not restart it.
			progressAnimate.iniciarAnimacao();
		}
		return painelPrincipal;
	}
	
	/**
	 * Retorna o label inserir certificado
	 */
	public BBJLabel getLabelInseriCertDigital() {
		if(labelInseriCertDigital == null){
			labelInseriCertDigital = new BBJLabel("Insira seu certificado digital");
			labelInseriCertDigital.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelInseriCertDigital.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelInseriCertDigital;
	}

	/**
	 * Retorna o painel botões
	 */
	public JPanel getPainelBotoes() {
		if(painelBotoes == null){
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			// This gives the bar a fixed preferred height of 35 pixels and leaves its width to the
			// parent.
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoCancelar());
			
		}
		return painelBotoes;
	}
	
	/**
	 * Retorna o botão Cancelar
	 */
	public BBJButton getBotaoCancelar() {
		if(botaoCancelar == null){
			botaoCancelar = new BBJButton("CANCELAR");
			botaoCancelar.setSize();
			botaoCancelar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Creating PainelProcessoInterrompido calls finalizaMSigner before doShow
					// swaps in the interrupted screen, so cancelling also stops the signer.
					PainelProcessoInterrompido view = new PainelProcessoInterrompido(janelaPrincipal);
					janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.PROCESSO_INTERRPOMPIDO );
				}
			});
		}
		return botaoCancelar;
	}

}
