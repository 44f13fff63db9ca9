/*
 * Shown after a login attempt fails, this screen shows a fixed "Senha inválida" message in an oval
 * border, with VOLTAR and CANCELAR buttons. VOLTAR builds a new password screen. The attempt
 * counter lives in JanelaPrincipal rather than in that screen, so going back does not reset it.
 * For example, after three failures the counter is 3; the next OK click raises it to 4.
 * PainelSenhaCertificado then skips login because 4 > 3 and shows PainelSenhaErroTentativa
 * instead. CANCELAR swaps in PainelProcessoCancelado. As in the other screens, the components are
 * created on first access and then reused.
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
 * Painel que mostra a mensagem de senha inválida do certificado.
 */
public class PainelSenhaErro {
	
	/**
	 * Botão cancelar
	 */
	private BBJButton botaoCancelar = null;
	
	/**
	 * Botão Voltar
	 */
	private BBJButton botaoVoltar = null;
	
	/**
	 * Painel dos Botões
	 */
	private JPanel painelBotoes = null;
	
	/**
	 * Painel principal da tela
	 */
	private JPanel painelPrincipal = null;	
	
	/**
	 * Label utilizado na tela
	 */
	private BBJLabel labelRemessaSucesso = null;

	/**
	 * Janela Principal da view
	 */
	private JanelaPrincipal janelaPrincipal = null;

	/**
	 * This constructor only stores the window; it creates no components.
	 */
	public PainelSenhaErro(JanelaPrincipal janelaPrincipal){ 
		this.janelaPrincipal = janelaPrincipal;
	}
	/**
	 * The label text is fixed, so the message passed in from the login step does not change what
	 * the screen shows.
	 */
	public PainelSenhaErro(JanelaPrincipal janelaPrincipal, String message){ 
		this.janelaPrincipal = janelaPrincipal;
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
			// The single label sits in cell (0,0), stretched by fill BOTH, and its column takes
			// the extra width.
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelRemessaSucesso(), gc);
		}
		return painelPrincipal;
	}
	
	/**
	 * Retorna o label de senha inválida
	 */
	public BBJLabel getLabelRemessaSucesso() {
		if(labelRemessaSucesso == null){
			labelRemessaSucesso = new BBJLabel("Senha inválida");
			labelRemessaSucesso.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelRemessaSucesso.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelRemessaSucesso;
	}

	/**
	 * Retorna o painel botões
	 */
	public JPanel getPainelBotoes() {
		if(painelBotoes == null){
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			// The bar's preferred height is fixed at 35 pixels; its width follows the parent
			// layout.
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			// VOLTAR is added first, so FlowLayout places it to the left of CANCELAR.
			painelBotoes.add(getBotaoVoltar());
			painelBotoes.add(getBotaoCancelar());
		}
		return painelBotoes;
	}
	
	/**
	 * Retorna o botão cancelar
	 */
	public BBJButton getBotaoCancelar() {
		if(botaoCancelar == null){
			botaoCancelar = new BBJButton("CANCELAR");
			botaoCancelar.setSize();
			botaoCancelar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					PainelProcessoCancelado view = new PainelProcessoCancelado(janelaPrincipal);
					// The cancelled panel is shown under the PROCESSO_INTERRPOMPIDO action.
					janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes() , Acao.PROCESSO_INTERRPOMPIDO);
				}
			});
		}
		return botaoCancelar;
	}
	
	/**
	 * Retorna o botão voltar
	 */
	public BBJButton getBotaoVoltar() {
		if(botaoVoltar == null){
			botaoVoltar = new BBJButton("VOLTAR");
			botaoVoltar.setSize();
			botaoVoltar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A new password screen is built here. Its field starts empty, but the attempt
					// count it checks is still read from the shared window.
					PainelSenhaCertificado painel =  new PainelSenhaCertificado(janelaPrincipal);
					janelaPrincipal.doShow(painel.getPainelPrincipal(), 
							painel.getPainelBotoes(), 
							10);
				}
			});
		}
		return botaoVoltar;
	}

}
