package br.com.bb.plugins.controle.impressao;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * Uma página de texto montada com print/println/tab/setFont (as primitivas printString, printFont
 * e printTab) e desenhada linha a linha; serve ao Printer e à visualização.
 */
class PaginaTexto {
	/**
	 * Each line is a Vector of printerObjects. Every line begins with a printFont, so it is drawn
	 * in the font that was current when it started.
	 */
	private Vector linhas = new Vector();
	private Vector linhaAtual = new Vector();
	private Font fonte = new Font("monospaced", Font.PLAIN, 11);
	private double multiplicadorFonte = 1;

	PaginaTexto() {
		linhaAtual.addElement(new printFont(fonte));
	}

	PaginaTexto(double multiplicadorFonte) {
		this.multiplicadorFonte = multiplicadorFonte;
		fonte = escalar(fonte);
		linhaAtual.addElement(new printFont(fonte));
	}

	void setFont(Font f) {
		fonte = escalar(f);
		linhaAtual.addElement(new printFont(fonte));
	}

	void print(String s) {
		linhaAtual.addElement(new printString(s == null ? "" : s));
	}

	void println(String s) {
		print(s);
		linhas.addElement(linhaAtual);
		linhaAtual = new Vector();
		linhaAtual.addElement(new printFont(fonte));
	}

	void tab(int colunas) {
		linhaAtual.addElement(new printTab(fonte, colunas));
	}

	/**
	 * Desenha as linhas a partir do topo; a altura de cada linha é a da maior fonte usada nela.
	 */
	void desenhar(Graphics g) {
		Vector todas = new Vector(linhas);
		// A line holding only its leading font has no content and is skipped.
		if (linhaAtual.size() > 1)
			todas.addElement(linhaAtual);
		int y = 0;
		for (int i = 0; i < todas.size(); i++) {
			Vector linha = (Vector) todas.elementAt(i);
			int altura = 0;
			for (int j = 0; j < linha.size(); j++)
				if (linha.elementAt(j) instanceof printFont)
					altura = Math.max(altura, g.getFontMetrics(((printFont) linha.elementAt(j)).fnt).getHeight());
			// y advances before drawing, so each line's point sits at the bottom of its height.
			y += altura;
			Point p = new Point(0, y);
			for (int j = 0; j < linha.size(); j++)
				((printerObject) linha.elementAt(j)).draw(g, p);
		}
	}

	private Font escalar(Font f) {
		// Size 11 with multiplier 1.5 becomes 16.5; a multiplier of 1 keeps the same Font
		// instance.
		return multiplicadorFonte == 1 ? f : f.deriveFont((float) (f.getSize2D() * multiplicadorFonte));
	}
}
