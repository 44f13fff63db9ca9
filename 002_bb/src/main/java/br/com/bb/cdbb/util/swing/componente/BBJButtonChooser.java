/*
 * A fixed 20x20 button that paints one of two classpath GIFs over its normal look. The icon shown
 * depends on a focus flag that its own focus listener keeps. Pressing Enter passes a new
 * ActionEvent to the first registered action listener. A disabled button hands focus on to the
 * next component.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJButtonChooser extends JButton implements KeyListener, FocusListener {

	private ImageIcon imgAbaDir = null;
	private ImageIcon imgAbaDirComFoco = null;
	
	/**
	 * Set by focusGained and cleared by focusLost; paint reads it to choose the image.
	 */
	private boolean focoNoObjeto = false;

	public BBJButtonChooser() {
		super();
		initComponents();
	}

	private void initComponents() {
		
		imgAbaDir = getImageIcon( "/images/btButtonChooser.gif" );
		imgAbaDirComFoco = getImageIcon( "/images/btButtonChooser_Focus.gif" );

			setFocusable(true);
			setVisible( true );
			setBackground( BBJEstilos.TEXTOBOTAO.getBackcolor() );
			setForeground( BBJEstilos.TEXTOBOTAO.getColor() );
			setRolloverEnabled( false );
			setAlignmentX( 8.0F );
			setBorder( null );
			setFocusPainted(true);
			addKeyListener(this);
			addFocusListener(this);
			setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
			setSize( new Dimension( 20, 20) );
	}
	
	/**
	 * Does not call super.setSize. It pins the minimum, maximum and preferred size to dim, so the
	 * actual bounds come from the layout manager.
	 */
	public void setSize(Dimension dim){
		setMinimumSize(dim);
		setMaximumSize(dim);
		setPreferredSize(dim);
	}
	
	public void paint(  Graphics g ) {

		super.paint( g );
		
		// Drawing stops when the plain image is missing or has no height, for example when it has
		// not loaded; the button keeps only its default look.
		if(imgAbaDir==null || 0 >= imgAbaDir.getIconHeight() ) {
			return;
		}
		if ( focoNoObjeto == true ){
			g.drawImage( imgAbaDirComFoco.getImage(), 0, 0, null, null );
		} else {
			g.drawImage( imgAbaDir.getImage(), 0, 0, null, null );
		}
		
	}
	private ImageIcon getImageIcon( String image ) {
		if (image == null || image.trim().length() == 0) {
			return null;
		}

		return new ImageIcon(getClass().getResource( image) );

	}

	public void keyPressed(KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent evt = new ActionEvent(evento.getSource(), 2008, "");
			// Only the first listener receives the event; any others are not called on Enter.
			if (this.getActionListeners() != null && this.getActionListeners().length > 0) {
				this.getActionListeners()[0].actionPerformed(evt);
			}

		}
	}

	public void keyReleased(KeyEvent evento) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public void focusGained(FocusEvent e) {
		// focoNoObjeto is still set to true after focus is handed on.
		if ( !this.isEnabled())
			this.transferFocus();
		focoNoObjeto = true;
	}

	public void focusLost(FocusEvent e) {
		focoNoObjeto = false;
	}
	
}
