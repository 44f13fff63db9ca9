/*
 * An AWT toolbar panel that lays out ButtonAction buttons left to right and paints a tiled
 * background with a strip at its right edge. Buttons added through addBotao are kept in vBotoes,
 * which habilitarBotao searches by menu item name and setEnabled walks by index. setEnabled(false)
 * saves each button's enabled state and disables them all, and a later setEnabled(true) restores
 * the saved states.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.persistencia.infraestrutura.ImagemBD;

import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

public class PanelBarraButton 
    extends Panel
    implements java.awt.event.MouseListener, java.awt.event.ActionListener {
	
	/**
	 * Buttons are kept in the order they were added, and situacaoAnterior lines up with this order
	 * index by index.
	 */
	Vector vBotoes = new Vector();
	private java.awt.FlowLayout ivjBarraBotoesFlowLayout = null;
	/**
	 * Non-null only between setEnabled(false) and the next setEnabled(true), while it holds the
	 * saved states; a button added in that gap is outside its length and keeps its own state on
	 * restore.
	 */
	private boolean[] situacaoAnterior;
	private java.awt.Image fundo;
	private java.awt.Image faixaBB;
	private java.awt.Image linhaEsquerda;

	/**
	 * PanelBarraButton constructor comment.
	 */
	public PanelBarraButton() {
		super();
		initialize();
	}
	/**
	 * PanelBarraButton constructor comment.
	 * @param layout java.awt.LayoutManager
	 */
	public PanelBarraButton(java.awt.LayoutManager layout) {
		// Skips initialize, so the layout, background, size and images set there are not applied
		// and the image fields stay null.
		super(layout);
	}
	public void actionPerformed(java.awt.event.ActionEvent e){
	}
	public void addBotao( ButtonAction b ){
		
		this.vBotoes.addElement( b );		
		this.add( b );
	
	}
	/**
	 * Return the BarraBotoesFlowLayout property value.
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getBarraBotoesFlowLayout() {
		// This local shadows the field, so every call builds a new layout and the field itself
		// stays null.
		java.awt.FlowLayout ivjBarraBotoesFlowLayout = null;
		try {
			ivjBarraBotoesFlowLayout = new java.awt.FlowLayout();
			ivjBarraBotoesFlowLayout.setAlignment(FlowLayout.LEFT);
			ivjBarraBotoesFlowLayout.setVgap(0);
			ivjBarraBotoesFlowLayout.setHgap(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjBarraBotoesFlowLayout;
	}
	
	public void habilitarBotao( String nome, boolean ind ){
		
		for(int i=0; i < this.vBotoes.size(); i++){
			
			// Matching is by the name of each button's menu item; the loop does not stop at the
			// first match, so every button with that name is changed.
			if( ((ButtonAction)this.vBotoes.elementAt(i)).getBBMenuItem().getName().equals( nome ) )
				((ButtonAction)this.vBotoes.elementAt(i)).setEnabled( ind );
		}
	}
	/**
	 * Prints uncaught exceptions to stdout.
	 */
	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// An exception while loading images is printed, and the assignments after it are skipped,
		// so later image fields stay null.
		try {
			this.setName("BarraBotoes");
			this.setLayout(getBarraBotoesFlowLayout());
			this.setBackground(java.awt.Color.lightGray);
			this.setSize(550, 55);
			
			// O Botão Branco eh o fundo dos botões
			fundo = ImagemBD.obter("btBranco.gif");
		    // Barra com o "BB"
			if (ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("BNC"))
			    faixaBB = ImagemBD.obter("faixaBBBarraBNC_1.gif");
			else
			    faixaBB = ImagemBD.obter("faixaBBBarra.gif");
				    linhaEsquerda = ImagemBD.obter("linhaEsquerdaBarra.gif");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			java.awt.Frame frame;
			try {
				// Uses a test frame loaded by reflection if that class can be created, and
				// otherwise a plain Frame.
				Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
				frame = (java.awt.Frame) aFrameClass.newInstance();
			} catch (java.lang.Throwable ivjExc) {
				frame = new java.awt.Frame();
			}
			PanelBarraButton aPanelBarraButton;
			aPanelBarraButton = new PanelBarraButton();
			frame.add("Center", aPanelBarraButton);
			frame.setSize(aPanelBarraButton.getSize());
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of java.awt.Panel");
			exception.printStackTrace(System.out);
		}
	}
	public void mouseClicked(java.awt.event.MouseEvent mouseEvent) {
		return;
	}
	public void mouseEntered(java.awt.event.MouseEvent mouseEvent) {
		return;
	}
	public void mouseExited(java.awt.event.MouseEvent mouseEvent) {
		
		boolean origemBotao = mouseEvent.getSource() instanceof ButtonAction;
		
	
	}
	public void mousePressed(java.awt.event.MouseEvent mouseEvent) {
		return;
	}
	public void mouseReleased(java.awt.event.MouseEvent mouseEvent) {
		return;
	}
	public void paint( Graphics g ) {

		int pos = 0;
		int larguraFaixa = 192;
		int larguraFundo=41;
		
		// Tiles start while x is left of the strip; at width 550 the strip starts at 358, so tiles
		// go at 0, 41, … 328, and the last one reaches 369.
		for( int i=pos; i <  getSize().width - larguraFaixa  ; i= i+larguraFundo ){ 
			
			g.drawImage( fundo , i, 0 , this );
		}
			
		// Drawn after the tiles so it covers the part of the last tile that runs into it.
		g.drawImage( faixaBB, getSize().width-larguraFaixa, 0, this );
		
	}
	public void setEnabled( boolean b ){
	
		// Does not call the superclass method, so only the buttons' enabled state changes, not the
		// panel's.
		if ( b ){
			
	
			// Enabling without an earlier disable does nothing, so the buttons keep their current
			// states.
			if( situacaoAnterior == null )
				return;
			
			for( int i=0; i< situacaoAnterior.length; i++ )
				((ButtonAction)this.vBotoes.elementAt(i)).setEnabled( situacaoAnterior[i] );
				
			// Clearing the snapshot lets the next disable record fresh states.
			situacaoAnterior=null;
			
		}
		else{ 
	 			
			// A second disable returns here, so the first snapshot is not replaced by all-false
			// values.
			if( situacaoAnterior != null )
				return;
			
			situacaoAnterior = new boolean[ this.vBotoes.size() ];
			
			for( int i=0; i< situacaoAnterior.length; i++ ) {
				
				situacaoAnterior[i] = ((ButtonAction)this.vBotoes.elementAt(i)).isEnabled();  
				((ButtonAction)this.vBotoes.elementAt(i)).setEnabled( b );
			
			}
		}
	
	}
	
	
	}
