/*
 * Shows the interrupted-by-user screen reached from CANCELAR, with one FECHAR button that restarts
 * the signing flow with a file through the main window.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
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

public class PainelProcessoCancelado {
	
	private BBJButton botaoFechar = null;

	private JPanel painelBotoes = null;

	private JPanel painelPrincipal = null;

	private BBJLabel labelFalha = null;
	
	private JanelaPrincipal janelaPrincipal = null;

	/**
	 * Ends the signer session as soon as the panel is constructed, before it is shown. Any caller
	 * that builds this screen therefore releases the signer, even if it never displays the screen.
	 */
	public PainelProcessoCancelado(JanelaPrincipal janelaPrincipal) {
		super();
		this.janelaPrincipal = janelaPrincipal;
		this.janelaPrincipal.finalizaMSigner();
	}

	public JPanel getPainelPrincipal() {
		if (painelPrincipal == null) {
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4,25,4,25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;			
			painelPrincipal.add(getLabelFalha(), gc);		
			
		}
		return painelPrincipal;
	}

	public BBJLabel getLabelFalha() {
		if (labelFalha == null) {
			labelFalha = new BBJLabel("Processo Interrompido pelo usuário");
			labelFalha.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelFalha.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelFalha;
	}
	
	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoFechar());
		}
		return painelBotoes;
	}

	public BBJButton getBotaoFechar() {
		if (botaoFechar == null) {
			botaoFechar = new BBJButton("FECHAR");
			botaoFechar.setSize();
			botaoFechar.addActionListener(new ActionListener() {

				// Leaves this screen by restarting the signing with a file. The callers shown
				// build a new instance for each cancel, so the lazily built parts are never reused
				// across runs.
				public void actionPerformed(ActionEvent e) {
					janelaPrincipal.reiniciaAssinaturaComArquivo();
				}
			});
		}
		return botaoFechar;
	}
	
	/**
	 * Standalone preview: builds a fresh JanelaPrincipal and shows this screen on it. The
	 * constructor's finalizaMSigner call runs on that window first.
	 */
	public static void main(String[] args) {
		JanelaPrincipal view = new JanelaPrincipal();
		PainelProcessoCancelado painel = new PainelProcessoCancelado(view);
		view.doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.PROCESSO_CANCELADO);				
	}
}
