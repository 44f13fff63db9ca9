/*
 * Shows a fixed-size popup (500 by 225 pixels) with a vertical message area and a right-aligned
 * bar holding an ABRIR button and a FECHAR button. The constructor lays the popup out straight
 * away. The button bar and its buttons are built on first request and then reused. Subclasses
 * supply the inner title through getTituloInterno and the open action through getAcaoBotaoAbrir,
 * both of which return null here.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewGerenciadorFinanceiroPopup extends BBJFormPopup{
	private JPanel panelMain = null;
	private JPanel jpBarraBotoes;
	private BBJButton botaoOK = null;
	public BBJButton botaoSair = null;
	
	public ViewGerenciadorFinanceiroPopup(Frame owner)throws HeadlessException {
		super(owner);
		initComponents();
	}
	
	/**
	 * Runs from the constructor, so getTituloInterno is called before any subclass field
	 * initializers have run, and an override must not rely on them. The main panel is emptied
	 * before it is added to the content panel, so the popup starts with no messages.
	 */
	private void initComponents(){
		
		setTitulo("Gerenciador Financeiro");
		setTitulointerno(getTituloInterno());
		getPanelMain().removeAll();
		setBorder();
        setSize(500, 225);
        this.getContentPanel().add(getPanelMain());
		Centralizar();

	}

 	protected String getTituloInterno(){
 		return null;
 	}
 	 	
	/**
	 * Each call appends a 15-pixel-high gap and then the label, so repeated messages stack
	 * downward in the panel's Y_AXIS layout.
	 */
	public void adicionaLabelCentral(String mensagem){
		BBJLabel info = new BBJLabel(mensagem);
	    getPanelMain().add(Box.createRigidArea(new Dimension(10, 15)));
	    getPanelMain().add(info);
	}
	
	protected JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setOpaque(false);
			panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));
		}
		return panelMain;
	}
	
	@Override	
	public JPanel getBarraBotoes(){			
		if (jpBarraBotoes == null){
			jpBarraBotoes = new JPanel();
			jpBarraBotoes.setBackground(Color.WHITE);
			jpBarraBotoes.setPreferredSize(new java.awt.Dimension(0,40));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			jpBarraBotoes.setLayout(layout);
			jpBarraBotoes.add(getBotaoOK());
			jpBarraBotoes.add(getBotaoSair());
		}
		return jpBarraBotoes;
	}
	public BBJButton getBotaoOK(){
		if (this.botaoOK == null) {
			botaoOK = getBotaoFactory().novoBotao("ABRIR", getAcaoBotaoAbrir());
			botaoOK.setPreferredSize(new java.awt.Dimension(80,18));
		}
		return botaoOK;
	}
	public PluginActionAbstrato getAcaoBotaoAbrir(){
		return null;
	}
	public BBJButton getBotaoSair() {
		if (this.botaoSair == null) {
			botaoSair = new BBJButton("FECHAR");
			botaoSair.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getBotaoOK().requestFocus();
					ClosePopup();
				}
			});
			botaoSair.setPreferredSize(new java.awt.Dimension(80,18));
		}
		return botaoSair;
	}
	
	/**
	 * Opens the popup with a null context and goes through doShow, so the ABRIR button still
	 * receives focus before the popup appears.
	 */
	public void Show(){
		doShow(null);
	}

	public void doShow(Map context) {	
		getBotaoOK().requestFocus();
		super.doShow(context);
	}
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}
}
