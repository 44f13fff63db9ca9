/*
 * Builds a Swing internal frame of three stacked panels: a top panel that also raises result
 * popups, a central panel taken from a TabelaRestauracao, and a bottom panel holding the RESTAURAR
 * and VOLTAR buttons. Getters create each panel on first use, and getJPMain assembles them once
 * with the top panel hidden. Clicking RESTAURAR passes the success message to getPnlSuperior,
 * which shows a popup through BBJPopupMensagem and then makes the top panel visible. VOLTAR hides
 * the top panel again and calls getPnlSuperior with no message, so no popup appears.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.swing.componente.BBJButtonExecutar;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ViewRestaurarSistema extends BasicInternalFrame{ 

		/**
		 * Holds the frame built by getViewRestaSist; it stays null until that getter runs.
		 */
		private ViewRestaurarSistema viewRestaSist = null;
		private JPanel pnlSuperior = null;
		private JPanel pnlCentral = null;
		private JPanel pnlInferior = null;
		private BBJButtonExecutar bntRestaurar = null;
		private BBJButtonExecutar bntCancelar = null;
		private TabelaRestauracao tabelarestauracao = null;
		private JPanel jpMain = null;

	
		
		/**
		 * getPnlSuperior compares its text argument against this constant and MSG_SUCESSO to
		 * choose between the error popup, the information popup, or none.
		 */
		public static final String MSG_ERRO = "ERRO NA RESTAURAÇÃO MP-XXX";
	
		public static final String MSG_SUCESSO = 
				"RESTAURAÇÃO EFETUADA COM SUCESSO! SERÁ NECESSÁRIO REINICIAR O APLICATIVO";
	
	public ViewRestaurarSistema() {
		super(null, false, false);
		initialize();
	}
	
	private void initialize() {
		this.setTitulo("Gerar Copia de Segurança");
		this.add(this.getJPMain());
		// Displays the frame only after the main panel has been added, so it is shown fully built.
		this.show();
		
	}
	
	/**
	 *@return JPanel
	 */
	public JPanel getJPMain() {
		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setOpaque(false);			
			jpMain.setLayout(new BorderLayout());
			// The panel is built with no message, so no popup is shown when the frame is first
			// assembled; hiding it here only hides the empty panel.
			jpMain.add(getPnlSuperior(null,0),BorderLayout.NORTH);
			jpMain.add(getPnlCentral(),BorderLayout.CENTER);
			jpMain.add(getPnlInferior(),BorderLayout.SOUTH);
			// pnlSuperior is set only by the getPnlSuperior call above, so this line must stay
			// after that add or it would throw NullPointerException.
			pnlSuperior.setVisible(false);
			 
		}
		return jpMain;
	}
	
	/**
	 * @return JPanel
	 */
	public JPanel getPnlCentral() {		
		if (pnlCentral == null) {
			// The central panel is the table's own content panel, so the table and this frame
			// share the same component.
			pnlCentral = this.getTabelaRestauracao().getContent();
		}
		// The background is set again on every call, not only on first creation.
		pnlCentral.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		return pnlCentral;
	}
	
	/**
	 * @return BBJButtonExecutar
	 */
	public BBJButtonExecutar getBntRestaurar() {
		if (bntRestaurar == null) {
			bntRestaurar = new BBJButtonExecutar("RESTAURAR");
		}
		
		// A new listener is attached on every call, so calling this getter n times makes one click
		// run the handler n times.
		ActionListener bntListener = new ActionListener() {
			
			public void actionPerformed(ActionEvent evento) {
				// getPnlSuperior returns the panel it already holds, and because the message is
				// MSG_SUCESSO it raises the information popup before the panel is shown.
				pnlSuperior = getPnlSuperior(ViewRestaurarSistema.MSG_SUCESSO, null);
				pnlSuperior.setVisible(true);				
			}
		};
		bntRestaurar.addActionListener(bntListener);
		return bntRestaurar;
	}
	
	/**
	 * @return BBJButtonExecutar
	 */
	public BBJButtonExecutar getBntVoltar(){
		if (bntCancelar == null){
			bntCancelar = new BBJButtonExecutar("VOLTAR");
		}
		
		ActionListener bntListener = new ActionListener() {
			
			public void actionPerformed(ActionEvent evento) {
				// This relies on pnlSuperior having been created by getJPMain; clicking before
				// that would throw NullPointerException.
				pnlSuperior.setVisible(false);
				// A null message becomes an empty string inside getPnlSuperior, so no popup
				// appears and only the background is reset.
				pnlSuperior = getPnlSuperior(null, null);
				pnlSuperior.updateUI();
				System.out.print("Cancelar");
				
			}
		};
		bntCancelar.addActionListener(bntListener);
		return bntCancelar;
	}
	
	/**
	 * @return JPanel com a disposição em FlowLayout
	 */
	public JPanel getPnlInferior() {
		if (pnlInferior == null) {
			pnlInferior = new JPanel();
		}
		pnlInferior.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		
		/* Cria um FlowLayout */		
		FlowLayout flv = new FlowLayout();
		// Left alignment keeps the two buttons together at the left edge.
		flv.setAlignment(FlowLayout.LEFT);
		
		/* Seta na JPanel o FLowLayout */
		pnlInferior.setLayout(flv);		
		
		// Both buttons are added on every call, and each getter call also attaches another
		// listener.
		pnlInferior.add(this.getBntRestaurar());
		pnlInferior.add(this.getBntVoltar());
		return pnlInferior;
	}
	
	/*Método main.*/
	public static void main(String[] args) {
		// Runs the frame inside a plain JFrame so this screen can be opened by itself.
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		frm.add(new ViewRestaurarSistema());
		
		frm.setSize(new Dimension(700,300));
		// pack is never called, so the 700x300 size set above is what the window uses, and this
		// 700x40 preference does not change it.
		frm.setPreferredSize(new Dimension(700,40));
		frm.setVisible(true);
				
	}
	
	/**
	 * @return JPanel
	 */
	public JPanel getPnlSuperior(String tipo, Integer icone) {
		// The panel is created once and reused, so every caller gets the same instance that
		// getJPMain placed in the layout.
		if (pnlSuperior == null) {
			pnlSuperior = new JPanel();			
		}
		// Mapping null to an empty string lets the equals checks below run without a null check
		// and makes them match nothing.
		if (tipo == null){
			tipo = "";
		}
		if (icone == null){
			icone = new Integer(0);
		}
		// For example, MSG_SUCESSO raises the information popup, MSG_ERRO raises the error popup,
		// and "" or any other text raises none.
		if (tipo.equals(ViewRestaurarSistema.MSG_SUCESSO)){
			BBJPopupMensagem.exibirMensagem(ViewRestaurarSistema.MSG_SUCESSO);
		}else if (tipo.equals(ViewRestaurarSistema.MSG_ERRO)){
			BBJPopupMensagem.exibirMensagemErro(ViewRestaurarSistema.MSG_ERRO);
		}
		pnlSuperior.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		return pnlSuperior;
	}
	
	/**
	 * @return TabelaRestauracao
	 */
	public TabelaRestauracao getTabelaRestauracao() {
		if (tabelarestauracao == null) {
			tabelarestauracao = new TabelaRestauracao();
		}
		return tabelarestauracao;
	}
	/**
	 * This creates a separate ViewRestaurarSistema, whose constructor builds and shows its own
	 * frame. It does not return the current instance.
	 */
	public ViewRestaurarSistema getViewRestaSist() {
		if (viewRestaSist == null){
			viewRestaSist = new ViewRestaurarSistema();
		}
		return viewRestaSist;
	}
}
