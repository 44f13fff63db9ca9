/*
 * Base for printable pieces: draw renders at p and updates p in place, so the next piece continues
 * from there.
 */
package br.com.bb.plugins.controle.impressao;

import java.awt.Graphics;
import java.awt.Point;

abstract class printerObject
{
public printerObject ()
{
	super();
}

public abstract void draw (Graphics g,Point p);
}
