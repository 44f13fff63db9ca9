/*
 * Menu that either acts as a plain styled JMenu or, as a main menu, paints its own label over a
 * tiled background image. In main-menu mode the text is never passed to JMenu. Instead its width
 * is measured once in the constructor to fix the size, and paint draws it.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class BBJMenu extends JMenu {

	private BBJEstilos estilo;
	/**
	 * Loaded separately for every instance at construction.
	 */
	private ImageIcon imageFundo = new ImageIcon(getClass().getResource("/images/fundoAzulTesteira.jpg"));
	private String texto;
	private int altura = 25,alturatexto=6,tamanhotexto=30;
	private boolean menuprincipal = false;

	/***************************************************************************
	 * Construtor
	 **************************************************************************/
	public BBJMenu(String texto) {
		this(texto,false);
	}
	public BBJMenu(String texto,boolean menuprincipal) {
		super();
		this.texto=texto;
		this.menuprincipal=menuprincipal;
		estilo = BBJEstilos.TEXTOBARRAMENU;
		setFont(estilo.getFont());
		if (isMenuprincipal()){
			setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
			setForeground(estilo.getColor());
			FontRenderContext frc = new FontRenderContext(null,true,false);
			Rectangle2D bounds = getFont().getStringBounds(this.texto,frc);
			alturatexto=(int)bounds.getHeight();
			tamanhotexto=(int)bounds.getWidth();
			// Width is the text width plus 16, so text 60 pixels wide gives a 76 by 25 menu.
			setSize(new Dimension(tamanhotexto+16,altura));
		}else{
			super.setText(texto);
			setBackground(estilo.getBackcolor());
		}
	}

	/**
	 * Pins only the minimum and maximum size, leaving the preferred size to JMenu; it does not
	 * resize the component directly.
	 */
	public void setSize(Dimension dim){
		super.setMinimumSize(dim);
		super.setMaximumSize(dim);
	}

	public void paint(Graphics g){
		super.paint(g);
		if (isMenuprincipal()){
			Dimension dim = this.getSize();
			// Tiles cover the full width from x=0. The label is then drawn at x=8 with the same
			// baseline formula the buttons use.
			for(int icnt=0;icnt<dim.width;icnt+=imageFundo.getIconWidth()){
				g.drawImage(imageFundo.getImage(),icnt,0,null,null);
			}
			g.setColor(estilo.getColor());
			int posicy=(int)((getSize().getHeight()+alturatexto)/2.0)-2;
			g.drawString(texto,8,posicy);
		}
	}
	public boolean isMenuprincipal() {
		return menuprincipal;
	}
	public void setMenuprincipal(boolean menuprincipal) {
		// Changing this after construction does not redo the sizing or text setup that the
		// constructor chose.
		this.menuprincipal = menuprincipal;
	}
}
