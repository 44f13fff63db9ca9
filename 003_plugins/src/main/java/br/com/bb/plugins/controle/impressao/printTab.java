/*
 * Pushes the pen right to column tab_dist, measured in widths of "W", and never moves it left.
 */
package br.com.bb.plugins.controle.impressao;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

public class printTab extends printerObject
{
	Font tabFnt;
	int tab_dist;
	/**
	 * Static, so it is measured once from the first font drawn and then shared by every tab,
	 * whatever font each was built with.
	 */
	static int tab_width=0;
public printTab()
{
	super();
}
public printTab(Font tbFont,int tabdist)
{
	super();
	tabFnt=tbFont;
	tab_dist=tabdist;
}

public void draw(Graphics g,Point p)
{
	if (tab_width==0) tab_width=g.getFontMetrics(tabFnt).stringWidth("W");
	// Example: with a W width of 8 and tab_dist 10, x is raised to 80 if it is smaller, and kept
	// if it is already 80 or more.
	if (p.x<tab_dist*tab_width) p.x=tab_dist*tab_width;
}
}
