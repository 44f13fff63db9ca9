package br.com.bb.cdbb.util.swing.menu;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Faixa que pinta um degrade vertical da cor inicial (em cima) para a cor final (embaixo).
 */
public class BBJPanelGradient extends JPanel {

	private static final long serialVersionUID = 1L;

	private Color corInicial;

	private Color corFinal;

	public BBJPanelGradient(Color corInicial, Color corFinal) {
		this.corInicial = corInicial;
		this.corFinal = corFinal;
	}

	protected void paintComponent(Graphics g) {
		// Paints on a copy of the Graphics so the paint setting does not carry over to later
		// painting.
		Graphics2D g2 = (Graphics2D) g.create();
		// Runs from y = 0 to the current height, recomputed on each paint, so resizing keeps the
		// full gradient.
		g2.setPaint(new GradientPaint(0, 0, corInicial, 0, getHeight(), corFinal));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
	}
}
