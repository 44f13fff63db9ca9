/*
 * Draws its text at the pen and advances x by the text width in the current font.
 */
package br.com.bb.plugins.controle.impressao;

import java.awt.Graphics;
import java.awt.Point;

public class printString extends printerObject
{
	String st;
public printString()
{
	super();
}
public printString(String s)
{
	super();
	st=s;
}

public void draw(Graphics g,Point p)
{
	g.drawString(st,p.x,p.y);
	p.x+=g.getFontMetrics(g.getFont()).stringWidth(st);
}
}
