/*
 * Draws a JLabel's text as several lines. getPreferredSize and paint both split the text with
 * getLinhas, so the line count that is measured matches the one that is drawn.
 */
package br.com.bb.cdg.assinador.util;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * LabelUI que desenha o texto do JLabel em varias linhas, quebrando em "\n" (ou "\r\n"), cada
 * linha alinhada conforme o alinhamento horizontal do label e o bloco conforme o vertical.
 */
public class MultilineLabelUI extends BasicLabelUI {

	private static String[] getLinhas(JLabel label) {
		String texto = label.getText();
		if (texto == null)
			return new String[0];
		// CRLF is turned into one break before lone CRs, so "\r\n" is not counted twice. The -1
		// keeps trailing empty lines: "a\n" gives two lines.
		return texto.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
	}

	public Dimension getPreferredSize(JComponent c) {
		JLabel label = (JLabel) c;
		FontMetrics fm = label.getFontMetrics(label.getFont());
		String[] linhas = getLinhas(label);
		int largura = 0;
		for (int i = 0; i < linhas.length; i++)
			largura = Math.max(largura, fm.stringWidth(linhas[i]));
		Insets in = label.getInsets();
		// Three lines at a line height of 16 with top and bottom insets of 2 give 52. Null text
		// gives zero lines, so only the insets remain.
		return new Dimension(largura + in.left + in.right,
				fm.getHeight() * linhas.length + in.top + in.bottom);
	}

	public void paint(Graphics g, JComponent c) {
		JLabel label = (JLabel) c;
		FontMetrics fm = g.getFontMetrics(label.getFont());
		g.setFont(label.getFont());
		g.setColor(label.getForeground());
		String[] linhas = getLinhas(label);
		Insets in = label.getInsets();
		int largura = label.getWidth() - in.left - in.right;
		int altura = label.getHeight() - in.top - in.bottom;
		int alturaTexto = fm.getHeight() * linhas.length;

		int y = in.top;
		// Centered with an inner height of 100 and a text block of 48: y = top + 26. Any other
		// alignment keeps the block at the top.
		if (label.getVerticalAlignment() == SwingConstants.CENTER)
			y += (altura - alturaTexto) / 2;
		else if (label.getVerticalAlignment() == SwingConstants.BOTTOM)
			y += altura - alturaTexto;

		for (int i = 0; i < linhas.length; i++) {
			int x = in.left;
			int w = fm.stringWidth(linhas[i]);
			int alinhamento = label.getHorizontalAlignment();
			// Lines are aligned one by one: LEFT and LEADING stay at the left inset, and TRAILING
			// is treated like RIGHT.
			if (alinhamento == SwingConstants.CENTER)
				x += (largura - w) / 2;
			else if (alinhamento == SwingConstants.RIGHT || alinhamento == SwingConstants.TRAILING)
				x += largura - w;
			// drawString expects the baseline, so the ascent is added to the line's top.
			g.drawString(linhas[i], x, y + fm.getAscent());
			y += fm.getHeight();
		}
	}
}
