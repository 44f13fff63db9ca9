/*
 * Menu bar with a fixed 27-pixel height whose background is a tiled image drawn over the normal
 * painting.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

public class BBJMenuBar extends JMenuBar {
	private ImageIcon imageFundo = new ImageIcon(getClass().getResource("/images/fundoAzulTesteira.jpg"));
	public BBJMenuBar() {
		super();
		setBackground(Color.WHITE);
		setFocusable(false);
	}
	/**
	 * Sets the current, preferred and maximum size to width by 27.
	 */
	public void setSize(int width){
		setSize(new Dimension(width,27));
		setPreferredSize(new Dimension(width,27));
		setMaximumSize(new Dimension(width,27));
	}
	public void paint(Graphics g){
		super.paint(g);
		Dimension dim = this.getSize();
		for(int icnt=0;icnt<dim.width;icnt+=imageFundo.getIconWidth()){
			g.drawImage(imageFundo.getImage(),icnt,0,null,null);
		}
		// Children are painted again because the tiles drawn just above cover what super.paint
		// drew.
		super.paintChildren(g);
	}
}
