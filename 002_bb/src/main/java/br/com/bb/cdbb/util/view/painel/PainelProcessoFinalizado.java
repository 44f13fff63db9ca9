/*
 * Builds the screen shown when signing has ended: a main panel with one bold, centered message
 * inside an oval border, and a button bar with a single FECHAR button that asks the main window to
 * restart signing with a file. The constructor calls finalizaMSigner on the shared JanelaPrincipal
 * right away, so that call happens before either panel is built or shown. Each getter creates its
 * component on the first call and returns that same instance on later calls. Callers pass the main
 * panel and the button bar together to JanelaPrincipal.doShow.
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
 * Painel utilizado para mostrar mensagem quando o processo é finalizado.
 */
public class PainelProcessoFinalizado {
	
	private BBJButton botaoFechar = null;
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelFalha = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	/**
	 * The window must not be null, because the constructor dereferences it here and the FECHAR
	 * listener uses it later.
	 */
	public PainelProcessoFinalizado(JanelaPrincipal janelaPrincipal){ 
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
			// The insets leave 4 pixels above and below and 25 on each side inside the oval
			// border. Because weightx is above zero, the only column takes all the extra width, so
			// the centered text stays in the middle.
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
			// A width of 0 leaves the bar's width to the parent layout and fixes only its
			// preferred height, at 35 pixels.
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
			// The listener reads the window field when it is clicked, not when it is built, so it
			// relies on the reference set in the constructor.
			botaoFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					janelaPrincipal.reiniciaAssinaturaComArquivo();
				}
			});
		}
		return botaoFechar;
	}
	
	/**
	 * Opens a new JanelaPrincipal and shows this screen directly, outside the normal flow.
	 * Building the panel already runs finalizaMSigner on that new window.
	 */
	public static void main(String[] args) {
		JanelaPrincipal view = new JanelaPrincipal();
		PainelProcessoFinalizado painel = new PainelProcessoFinalizado(view);
		view.doShow ( painel.getPainelPrincipal (),
                painel.getPainelBotoes(),
                Acao.PROCESSO_INTERRPOMPIDO );
	}
}
