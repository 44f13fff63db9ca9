/*
 * Shows the "interrupted by the user" message in an oval-bordered panel, with a FECHAR button
 * below it that sends the user back to signing with a file. Simply constructing the object calls
 * finalizaMSigner on the shared JanelaPrincipal, so cancel handlers that create this panel end the
 * signer as a side effect before anything is displayed. The panel getters build their components
 * on first use and cache them in the fields. Callers pass the main panel and the button bar to
 * doShow as one screen.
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

/**
 * Painel utilizado para mostrar mensagem quando o processo é interrompido.
 */
public class PainelProcessoInterrompido {
	
	private BBJButton botaoFechar = null;
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelFalha = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	/**
	 * The order here matters: the window must be stored before finalizaMSigner is called, and it
	 * is reused later by the button listener.
	 */
	public PainelProcessoInterrompido(JanelaPrincipal janelaPrincipal){ 
		this.janelaPrincipal = janelaPrincipal;
		this.janelaPrincipal.finalizaMSigner();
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
			// This uses one cell at row 0 with fill BOTH, so the label stretches to the cell. With
			// weightx 0.9 and no other columns, all the extra horizontal space goes to that cell.
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelFalha(), gc);
		}
		return painelPrincipal;
	}
	
	/**
	 * Retorna o label mensagem interrompido
	 */
	public BBJLabel getLabelFalha() {
		if(labelFalha == null){
			labelFalha = new BBJLabel("Processo Interrompido pelo usuário");
			labelFalha.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelFalha.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelFalha;
	}

	/**
	 * Retorna o painel botões
	 */
	public JPanel getPainelBotoes() {
		if(painelBotoes == null){
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			// Only the preferred height of 35 pixels carries meaning here; the 0 width is left to
			// the enclosing layout.
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoFechar());
			
		}
		return painelBotoes;
	}
	
	/**
	 * Retorna o botão Fechar
	 */
	public BBJButton getBotaoFechar() {
		if(botaoFechar == null){
			botaoFechar = new BBJButton("FECHAR");
			botaoFechar.setSize();
			// Clicking FECHAR calls reiniciaAssinaturaComArquivo on the same window that
			// finalizaMSigner was called on in the constructor.
			botaoFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					janelaPrincipal.reiniciaAssinaturaComArquivo();
				}
			});
		}
		return botaoFechar;
	}
	
	/**
	 * Standalone launcher that shows this screen in a fresh window with the PROCESSO_INTERRPOMPIDO
	 * action.
	 */
	public static void main(String[] args) {
		JanelaPrincipal view = new JanelaPrincipal();
		PainelProcessoInterrompido painel = new PainelProcessoInterrompido(view);
		view.doShow ( painel.getPainelPrincipal (),
                painel.getPainelBotoes(),
                Acao.PROCESSO_INTERRPOMPIDO );
	}
}
