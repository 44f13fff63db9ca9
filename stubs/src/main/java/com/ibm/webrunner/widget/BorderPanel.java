// Stand-in for com.ibm.webrunner.widget.BorderPanel (VisualAge-era AWT widgets): a Panel framed by
// a line of the given colour with an optional title in the top-left corner of the frame.
package com.ibm.webrunner.widget;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

public class BorderPanel extends Panel {
	private Color cor = Color.gray;
	private String texto = "";
	private Font fonteTexto;

	public void setColor(Color cor) {
		this.cor = cor;
		repaint();
	}

	public void setText(String texto) {
		this.texto = texto == null ? "" : texto;
		repaint();
	}

	public void setTextFont(Font fonte) {
		this.fonteTexto = fonte;
		repaint();
	}

	public void paint(Graphics g) {
		Font fonte = fonteTexto != null ? fonteTexto : getFont();
		if (fonte != null)
			g.setFont(fonte);
		FontMetrics fm = g.getFontMetrics();
		int topo = texto.length() > 0 ? fm.getAscent() / 2 + 1 : 1;
		g.setColor(cor);
		g.drawRect(1, topo, getWidth() - 3, getHeight() - topo - 2);
		if (texto.length() > 0) {
			int largura = fm.stringWidth(texto);
			g.setColor(getBackground());
			g.fillRect(8, 0, largura + 4, fm.getHeight());
			g.setColor(cor);
			g.drawString(texto, 10, fm.getAscent());
		}
		super.paint(g);
	}
}
