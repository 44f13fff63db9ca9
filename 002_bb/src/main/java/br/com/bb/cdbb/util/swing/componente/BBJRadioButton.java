/*
 * Radio button with the TEXTOEDITAVEL style that moves focus to the next component on Enter and
 * remembers its tooltip, so disabling hides the tooltip and enabling brings it back.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JRadioButton;

public class BBJRadioButton extends JRadioButton implements KeyListener {
	
	/**
	 * Integer tag carried by the button, set through the four-argument constructor or setCodigo.
	 */
	private int codigo = 0;
	
	private String tooltip = "";

	public BBJRadioButton()	{
		initComponents();
	}

	public BBJRadioButton(String s){
		super(s);
		initComponents();
	}

	public BBJRadioButton(String s, boolean flag){
		super(s, flag);
		initComponents();
	}
	public BBJRadioButton(String s, boolean flag, int codigo){
		super(s, flag);
		this.codigo = codigo;
		initComponents();		
	}	

	private void initComponents() {
		this.setOpaque(false);
		this.setForeground(BBJEstilos.TEXTOEDITAVEL.getColor());		
		this.setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
		// Listens to its own keys so that keyPressed can handle Enter.
		this.addKeyListener( this );
		
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	
	
	/* Metodo que transfere o foco ao entrar
	 * uma tecla, com a tecla enter.
	 * 
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent evento ) {
         if ( evento.getKeyCode() == KeyEvent.VK_ENTER )
         	KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
         
	 }

	 public void keyReleased(KeyEvent e) {
		
	 }
	 
	 public void keyTyped(KeyEvent e) {
		
	 }
	 
	 public void setSelected(boolean flag)
	    {
	        super.setSelected(flag);
	    }

	
	/*
	 * @see javax.swing.AbstractButton#setToolTipText(java.lang.String)
	 */
	public void setToolTipText(String text) {
		
		// Kept separately because setEnabled clears the visible tooltip and needs this value to
		// restore it.
		this.tooltip = text; 	
		super.setToolTipText(text);
	
	}
	
	
	/*
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// A disabled button shows no tooltip; re-enabling it puts back the last text given to
		// setToolTipText.
		super.setToolTipText(b?this.tooltip:null);
	}
	 
}
