package br.com.bb.plugins.beans;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Faixa horizontal nas cores do banco: fundo azul com um filete amarelo na base.
 */
public class BBFaixaHorizontal extends Canvas {

	public void paint(Graphics g) {
		// The stripe is a sixth of the height but never under 2 pixels. Height 30 gives 25 blue
		// and 5 yellow; height 6 gives 4 and 2.
		int filete = Math.max(2, getHeight() / 6);
		g.setColor(BBCor.getCorBBAzul());
		g.fillRect(0, 0, getWidth(), getHeight() - filete);
		g.setColor(Color.yellow);
		g.fillRect(0, getHeight() - filete, getWidth(), filete);
	}
}
