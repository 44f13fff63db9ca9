/*
 * Paints its own title string in the LABELTEXTO style on top of a transparent label, instead of
 * using JLabel's text. The constructor gives it a 40-pixel height.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;

public class BBJLableTitulo extends JLabel{

	private String titulo;
	
	public BBJLableTitulo(String titulo){
		super();
		this.titulo = titulo;
		setOpaque(false);
		setAlignmentX(LEFT_ALIGNMENT);
		setBackground(Color.WHITE);
		setSize(new Dimension(0, 40));
	}

	/**
	 * Every call sets the preferred size too, so layout managers keep the requested height.
	 */
	public void setSize(Dimension dim){
		super.setPreferredSize(dim);
		super.setSize(dim);
	}
	
	
	public void paint(Graphics g){
		super.paint(g);
	
		g.setFont(BBJEstilos.LABELTEXTO.getFont());
		g.setColor(BBJEstilos.LABELTEXTO.getColor());
		
		// The baseline is 8 pixels above the bottom edge, so at the default 40-pixel height the
		// text sits at y = 32.
		g.drawString(titulo,5,(int)(getSize().getHeight()-8));
		
	}

	
	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String string) {
		titulo = string;
	}
	
}
