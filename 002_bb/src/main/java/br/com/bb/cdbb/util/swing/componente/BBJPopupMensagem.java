/*
 * Shows one modal message window that all the static exibir* methods share through the lazily
 * created popupmsg instance. Each of them sets the icon type, the text and the button captions on
 * that instance, then calls doShow. After doShow returns, each reads the resposta that the button
 * listener stored through ConfirmaMensagem. The inner panel paints the icon for tipomensagem
 * inside the left margin that the label's insets keep free. Because the instance is reused, each
 * call must set every piece of state it depends on before showing it.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.view.BBJFormPopup;
import br.com.bb.cdbb.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJPopupMensagem extends BBJFormPopup {

	/**
	 * Single instance shared by every static exibir* method; created on first use by getInstance
	 * or replaced by criarInstancia.
	 */
	private static BBJPopupMensagem popupmsg;
	private int tipoview = 0;
	private BBJPanelBotoesManut panelBotoes = null;
	/**
	 * Command of the last button pressed; it stays empty when the window is closed without a
	 * button, which the question methods treat as a negative answer.
	 */
	private String resposta = "";
	 private BBJPanelMsg panelMensagem = null;
	private JPanel panelConteudo = null;
	private JLabel labelMensagem;
	private JCheckBox checkMensagem;
	private String mensagem = "";
	
	private ImageIcon imageAlerta;
	private ImageIcon imagePergunta;
	private ImageIcon imageErro;
	private ImageIcon imageSucesso;
	private ImageIcon imageInformacao;
	
	/**
	 * Starts as the alert icon until a static method sets another type.
	 */
	private int tipomensagem = MENSAGEM_ALERTA;
	
	
	/**
	 * Values for tipomensagem that the switch in BBJPanelMsg.paint maps to one of the five icons;
	 * any other value paints no icon.
	 */
	private static final int MENSAGEM_ALERTA = 0;
	private static final int MENSAGEM_PERGUNTA = 1;
	private static final int MENSAGEM_SUCESSO = 2;
	private static final int MENSAGEM_INFORMACAO = 3;
	private static final int MENSAGEM_ERRO = 4;
	

	public BBJPopupMensagem(Frame owner ) throws HeadlessException {
		super(owner, 
				"BB Fácil Financeiro",
				"Mensagem",new Dimension(320,340));
		initComponents();
		
		this.imageAlerta = new ImageIcon( getClass().getResource( "/images/ico_alerta.gif" ) );
     	this.imagePergunta = new ImageIcon( getClass().getResource( "/images/ico_pergunta.gif" ) );
     	this.imageErro = new ImageIcon( getClass().getResource( "/images/ico_erro.gif" ) );
     	this.imageSucesso = new ImageIcon( getClass().getResource( "/images/ico_sucesso.gif" ) );
     	this.imageInformacao = new ImageIcon( getClass().getResource( "/images/ico_informacao.gif" ) );
		
		
	}
	
	public static void criarInstancia(){
		
		// Always builds a new window, dropping any earlier instance.
		popupmsg = new BBJPopupMensagem(null);
		
	}
	
	public static void removerInstancia(){
				
		// Drops the shared reference so the next getInstance call builds a fresh window.
		popupmsg = null;
	}

	private static BBJPopupMensagem getInstance(){
		
		if (popupmsg == null){
			popupmsg = new BBJPopupMensagem(null);
		}
		
		return popupmsg;
		
	}
	
	private void initComponents() {
		
		setContentPanel(getPanelConteudo());
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		 // Swaps the base form's button bar for this popup's own button panel at the bottom of the
		 // main panel.
		 getJpMain().remove(getBarraBotoes());
		 this.setModal(true);
		 getJpMain().add(getPanelBotoes(), BorderLayout.SOUTH);
	}
	
	public JPanel getPanelConteudo() {
		if (panelConteudo == null) {
			panelConteudo = new JPanel();
			panelConteudo.setOpaque(false);
			panelConteudo.setBorder(BBJBordaOval.createOvalBorder());
			panelConteudo.setLayout(new BorderLayout());
			panelConteudo.add(getPanelMensagem(), BorderLayout.CENTER);
		}
		return panelConteudo;
	}
	
	public BBJPanelMsg getPanelMensagem() {
		if (panelMensagem == null){
			
			panelMensagem = new BBJPanelMsg();
			
			panelMensagem.setOpaque(true);
			panelMensagem.setLayout(new GridBagLayout());
			panelMensagem.setBackground(BBJEstilos.MENSAGEMPAGINA.getBackcolor());
			
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.gridx = 0;
			// Both rows share horizontal space; vertical weight is set to zero for the checkbox
			// row below, so the label row takes the extra height.
			gridBagConstraints.weightx = 0.99;
			gridBagConstraints.weighty = 0.99;
			
			gridBagConstraints.gridy = 0;
			// espaco a esquerda reservado para o icone da mensagem
			gridBagConstraints.insets = new Insets(0, 65, 0, 10);
			
			
			panelMensagem.add(getLabelMensagem(), gridBagConstraints);
			
			gridBagConstraints.gridy = 1;
			gridBagConstraints.weighty = 0;
			panelMensagem.add(getCheckMensagem(), gridBagConstraints);
						
		}
		
		return panelMensagem;
	}
	
	
	public JLabel getLabelMensagem() {
		if (labelMensagem == null){
			// Created with whatever mensagem holds at that point, which is empty until setMensagem
			// runs.
			labelMensagem = new JLabel(getMensagem(), JLabel.CENTER);
			labelMensagem.setOpaque(false);
			labelMensagem.setFont(BBJEstilos.MENSAGEMPAGINA.getFont());
			labelMensagem.setForeground(BBJEstilos.MENSAGEMPAGINA.getColor());
		}
		
		return labelMensagem;
	}
	
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null){
			panelBotoes = new BBJPanelBotoesManut(new String[] {"SIM","NÃO"},
					  1,false);
			
			panelBotoes.setAdicionarbotaovoltar(false);
			
			panelBotoes.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					
					// Every button press records its command as the answer and closes the window.
					ConfirmaMensagem(e.getActionCommand());
				}
			});
			
		}
		
		return panelBotoes;
	}
	
	

	protected void ConfirmaMensagem(String actionCommand) {
		
		this.setResposta(actionCommand);
		
		this.ClosePopup();
		
		
		
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
		// The "<html>" prefix makes the JLabel render the text as HTML, so long messages wrap
		// inside the label width instead of being cut off.
		getLabelMensagem().setText("<html>"+mensagem);
		getLabelMensagem().validate();
		getLabelMensagem().updateUI();
		
	}

	public void doShow(Map context) {
		
		// Always resizes to 485x275 before centring, replacing the 320x340 passed to the
		// superclass constructor.
		setSize(new Dimension(485,275));
		
		Centralizar();
		 
		setVisible(true);
	}

	public int getTipoView() {
		return tipoview;
	}

	public void setTipoView(int tipoview) {
		this.tipoview = tipoview;
	}

	public void beforeShow(Map context) {
		
	}
	
	public static int exibirMensagemPergunta(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		// Clears the previous answer so that closing the window without a button yields "" rather
		// than a stale "SIM".
		popup.setResposta("");
		popup.setTipomensagem(MENSAGEM_PERGUNTA);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"SIM","NÃO"});
		popup.doShow(null);
		
		// Maps "SIM" to 0 and every other answer, including "" and "NÃO", to 1.
		return popup.getResposta().equals("SIM")?0:1;
	}
	
	public static void exibirMensagem(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_ALERTA);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"FECHAR"});
		popup.doShow(null);
		
	}
	
	public static void exibirMensagemSucesso(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_SUCESSO);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"FECHAR"});
		popup.doShow(null);
		
	}
	

	public static void exibirMensagemAlerta(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_ALERTA);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"FECHAR"});
		popup.doShow(null);
		
	}
	
	public static void exibirMensagemInformacao(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_INFORMACAO);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"FECHAR"});
		popup.doShow(null);
		
	}
	
	public static void exibirMensagemErro(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_ERRO);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"FECHAR"});
		popup.doShow(null);
		
	}


	/**
	 * Pergunta com SIM/NÃO; true somente quando a resposta for SIM (fechar a janela é NÃO).
	 */
	public static boolean exibirMensagemPerguntaBoolean(String mensagem){
		BBJPopupMensagem popup = getInstance();
		popup.setResposta("");
		popup.setTipomensagem(MENSAGEM_PERGUNTA);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"SIM","NÃO"});
		popup.doShow(null);
		
		// Only the exact "SIM" command gives true; "NÃO" or closing the window gives false.
		return popup.getResposta().equals("SIM");
	}
	
	/**
	 * Como exibirMensagemPerguntaBoolean, com uma caixa de marcação de texto textoCheck abaixo da
	 * mensagem.
	 */
	public static boolean exibirMensagemPerguntaBooleanComCheck(String mensagem, String textoCheck){
		BBJPopupMensagem popup = getInstance();
		// Sets the checkbox caption and unchecks it on every call, because the shared instance may
		// still hold a previous state.
		popup.getCheckMensagem().setText(textoCheck);
		popup.getCheckMensagem().setSelected(false);
		popup.getCheckMensagem().setVisible(true);
		// The finally block hides the checkbox again even if showing the question throws, so later
		// messages on the shared window do not display it.
		try {
			return exibirMensagemPerguntaBoolean(mensagem);
		} finally {
			popup.getCheckMensagem().setVisible(false);
		}
	}
	
	/**
	 * Informação com um único botão OK.
	 */
	public static void exibirMensagemInformacaoOk(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_INFORMACAO);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"OK"});
		popup.doShow(null);
	}
	
	/**
	 * Informação com um único botão AVANÇAR.
	 */
	public static void exibirMensagemAvancar(String mensagem){
		BBJPopupMensagem popup = getInstance();		
		popup.setTipomensagem(MENSAGEM_INFORMACAO);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(new String[] {"AVANÇAR"});
		popup.doShow(null);
	}
	
	/**
	 * Pergunta por onde acessar os arquivos no Banco: 0 para Arquivos Empresa, 1 para Arquivos
	 * Governo, 2 para CANCELAR e -1 quando a janela é fechada sem escolha.
	 */
	public static int exibirMensagemAcesso(String mensagem){
		String[] opcoes = new String[] {"ARQUIVOS EMPRESA","ARQUIVOS GOVERNO","CANCELAR"};
		BBJPopupMensagem popup = getInstance();
		// Reset so that closing without a choice leaves no caption and the loop below falls
		// through to -1.
		popup.setResposta("");
		popup.setTipomensagem(MENSAGEM_PERGUNTA);
		popup.setMensagem(mensagem);
		popup.getPanelBotoes().setBotoes(opcoes);
		popup.doShow(null);
		
		// Returns the index of the pressed caption in opcoes, e.g. "ARQUIVOS GOVERNO" gives 1; an
		// answer that matches no caption gives -1.
		for (int i = 0; i < opcoes.length; i++) {
			if (opcoes[i].equals(popup.getResposta())) {
				return i;
			}
		}
		return -1;
	}
	
	public JCheckBox getCheckMensagem() {
		if (checkMensagem == null) {
			checkMensagem = new JCheckBox();
			checkMensagem.setOpaque(false);
			checkMensagem.setFont(BBJEstilos.MENSAGEMPAGINA.getFont());
			// Hidden by default; only exibirMensagemPerguntaBooleanComCheck shows it, and only for
			// the length of that call.
			checkMensagem.setVisible(false);
		}
		return checkMensagem;
	}
	
	public static void main(String [] args){
		
		
			
		// Shows an alert with a long sample text, which exercises the HTML wrapping set up in
		// setMensagem.
		BBJPopupMensagem.exibirMensagem("Parabéns! Convênio nº 12345 configurado com sucesso. Favor acessar o menu Gerenciar/Convenente do aplicativo para conferir os dados importados e informar a Descrição/Natureza do convênio.");
				
	}

	public String getResposta() {
		return resposta;
	}

	public void setResposta(String resposta) {
		this.resposta = resposta;
	}
	
	
	



    private class BBJPanelMsg extends JPanel{
    
    
	public void paint(Graphics g) {
            
            super.paint(g);
            
             	 // desenha o icone do tipo de mensagem centralizado na vertical
             	 int iposx = 9;
            	 // Vertical centre of the panel; each icon's top edge is that centre minus half
            	 // the question icon's height, e.g. a panel 200 high and an icon 32 high give y =
            	 // 84.
            	 int iposy = this.getHeight() / 2;
            	 
            	 // The icon is chosen when the panel is painted, so tipomensagem must be set
            	 // before doShow for the right icon to show.
            	 switch(getTipomensagem()){
            	 case MENSAGEM_ALERTA:
            		 g.drawImage(imageAlerta.getImage(), iposx, iposy - imagePergunta.getIconHeight() / 2, null, null);
            		 break;
            	 case  MENSAGEM_ERRO:
            		 
            		 g.drawImage(imageErro.getImage(), iposx, iposy - imagePergunta.getIconHeight() / 2, null, null);
            		 break;
            	 case  MENSAGEM_INFORMACAO:
            		 
            		 g.drawImage(imageInformacao.getImage(), iposx, iposy - imagePergunta.getIconHeight() / 2, null, null);
            		 break;
            	 case  MENSAGEM_PERGUNTA:
            		 g.drawImage(imagePergunta.getImage(), iposx, iposy - imagePergunta.getIconHeight() / 2, null, null);
            		 break;
            	 case  MENSAGEM_SUCESSO:
            		 g.drawImage(imageSucesso.getImage(), iposx, iposy - imagePergunta.getIconHeight() / 2, null, null);
            		 break;
            		 
            	 }
             
         }  
        
    }

	public int getTipomensagem() {
		return tipomensagem;
	}

	public void setTipomensagem(int tipomensagem) {
		this.tipomensagem = tipomensagem;
	}

	@Override
	public void setFocoNoComponente() {
		
	}
	
	

}
