/*
 * Switches the Graphics to its font and, when the pen is at or above the top (y <= 0), drops y to
 * one line height.
 */
package br.com.bb.plugins.controle.impressao;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

public class printFont extends printerObject 
{
	Font fnt;

public printFont()
{
	super();
}

public printFont(Font f)
{
	super();
	fnt=f;
}

public void draw(Graphics g,Point p)
{
	g.setFont(fnt);
	if (p.y<=0) p.y=g.getFontMetrics(fnt).getHeight();
}
}
