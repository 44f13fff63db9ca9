/*
 * Paints a rounded-corner border whose top line begins after a title, which is drawn as two
 * colored pieces: the first palavras words, then the rest. The static factories wrap the border in
 * a CompoundBorder with empty outer padding and pass the title position. The title is split once
 * in the constructor, so calling setPalavras later does not change the split. paintBorder draws
 * the left line, top corners, top line, title, right line, bottom corners and bottom line, in that
 * order.
 */
package br.com.bb.cdbb.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class BBJBordaOval implements Border {

	/**
	 * Horizontal and vertical corner radius; getBorderInsets returns them as insets so the content
	 * stays clear of the arcs.
	 */
	protected int m_w = 6;
	protected int m_h = 6;
	protected Color m_topColor = Color.white;
	protected Color m_bottomColor = Color.gray;

	private boolean bordertop = true;
	private boolean borderbottom = true;
	private boolean borderleft = true;
	private boolean borderright = true;
	/**
	 * Number of parallel one-pixel strokes drawn for each line and arc, each stroke shifted one
	 * pixel from the last.
	 */
	private int linewidth = 1;
	/**
	 * Baseline y of the title, used as an absolute coordinate and not offset by the paint origin.
	 */
	private int bordertopwidth = 1;
	private int borderleftwidth = 1;
	private String titulo;
	/**
	 * pedaco1 holds the first palavras words and pedaco2 the remaining words, each joined by
	 * single spaces.
	 */
	private StringBuffer pedaco1;
	private StringBuffer pedaco2;
	private int palavras = 1;

	public int getPalavras() {
		return palavras;
	}

	public void setPalavras(int palavras) {
		this.palavras = palavras;
	}

	private BBJBordaOval() {
		this("");
	}

	private BBJBordaOval(String titulo) {
		this(titulo, 6, 6);
	}

	private BBJBordaOval(String titulo, int w, int h) {
		this(titulo, w, h, Color.GRAY, Color.GRAY);
	}

	private BBJBordaOval(String titulo, int w, int h, Color topColor,
			Color bottomColor) {
		this(titulo, w, h, topColor, bottomColor, true, true);
	}

	private BBJBordaOval(String titulo, int w, int h, Color topColor,
			Color bottomColor, boolean bordertop, boolean borderbottom) {
		this(titulo, w, h, topColor, bottomColor, true, true, true, true);
	}

	private BBJBordaOval(String titulo, int w, int h, Color topColor,
			Color bottomColor, boolean bordertop, boolean borderbottom,
			boolean borderleft, boolean borderright) {
		this(titulo, w, h, topColor, bottomColor, true, true, true, true, 1);
	}

	private BBJBordaOval(String titulo, int w, int h, Color topColor,
			Color bottomColor, boolean bordertop, boolean borderbottom,
			boolean borderleft, boolean borderright, int linewidth) {
		this(titulo, w, h, topColor, bottomColor, bordertop, borderbottom,
				borderleft, borderright, linewidth, 20, 12);

	}

	/**
	 * Example: createOvalBorder("Dados do cliente", 0, 0) reaches here with corner 7,
	 * bordertopwidth 10 and borderleftwidth 14, and the title is split before any painting.
	 */
	private BBJBordaOval(String titulo, int w, int h, Color topColor,
			Color bottomColor, boolean bordertop, boolean borderbottom,
			boolean borderleft, boolean borderright, int linewidth,
			int bordertopwidth, int borderleftwidth) {
		m_w = w;
		m_h = h;
		m_topColor = topColor;
		m_bottomColor = bottomColor;
		this.bordertop = bordertop;
		this.borderbottom = borderbottom;
		this.borderleft = borderleft;
		this.borderright = borderright;
		this.titulo = titulo;
		this.linewidth = linewidth;
		this.bordertopwidth = bordertopwidth;
		this.borderleftwidth = borderleftwidth;

		SplitTexto();

	}

	public Insets getBorderInsets(Component c) {
		return new Insets(m_h, m_w, m_h, m_w);
	}

	public boolean isBorderOpaque() {
		return true;
	}

	/**
	 * Decrementing makes x + w and y + h address the last pixel inside the area instead of one
	 * past it.
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		w--; // amount to reduce from original width
		h--; // amount to reduce from original height

		g.setColor(m_topColor);
		// left line
		if (borderleft) {
			for (int icnt = 0; icnt < linewidth; icnt++) {
				g.drawLine(x + icnt, y + h - (borderbottom ? m_h : 0), x + icnt,
						y + (bordertop ? m_h : 0));
			}

		}

		// Each arc is a quarter of a 2*m_w by 2*m_h ellipse; the start angle and negative extent
		// select the quadrant, 180 to 90 for top-left and 90 to 0 for top-right.
		if (bordertop) {
			// top left curve
			if (borderright) {

				for (int icnt = 0; icnt < linewidth; icnt++) {
					g.drawArc(x + icnt, y + icnt, 2 * m_w, 2 * m_h, 180, -90);
				}

			}

			// top right curve
			if (borderleft) {

				for (int icnt = 0; icnt < linewidth; icnt++) {
					g.drawArc(x + w - 2 * m_w - icnt, y + icnt, 2 * m_w,
							2 * m_h, 90, -90);
				}
			}
		}

		// top line

		g.setFont(new Font("Arial", Font.PLAIN, 14));
		FontRenderContext frc = new FontRenderContext(null, true, false);

		// Title width plus an 8-pixel gap, or zero without a title; a 60-pixel title gives 68, so
		// with borderleftwidth 14 the top line starts at 77.
		int textlength = 0;
		if (titulo != null && titulo.length() > 0) {

			Rectangle2D bounds = g.getFont().getStringBounds(titulo, frc);
			textlength = (int) bounds.getWidth() + 8;

		}

		// The top line starts at an absolute x and runs to x + w, stopping m_h short when the top
		// corners are drawn.
		for (int icnt = 0; icnt < linewidth; icnt++) {

			g.drawLine(borderleftwidth + textlength - 5, y + icnt, x + w
					- (bordertop ? m_h : 0), y + icnt);
		}

		// The title is drawn after the top line so its text lies over it; m_topColor is restored
		// afterwards for the remaining lines.
		g.setColor(m_bottomColor);

		// Desenha o texto
		if (titulo != null && titulo.length() > 0) {
			DrawString(g, borderleftwidth, bordertopwidth, pedaco1, pedaco2);
			g.setColor(m_topColor);
		}

		// right line
		if (borderright) {

			for (int icnt = 0; icnt < linewidth; icnt++) {
				g.drawLine(x + w - icnt, y + (bordertop ? m_h : 0), x + w
						- icnt, y + h - (borderbottom ? m_h : 0));
			}
		}

		if (borderbottom) {

			// bottom right curve
			if (borderright) {

				for (int icnt = 0; icnt < linewidth; icnt++) {
					g.drawArc(x + w - 2 * m_w - icnt, y + h - 2 * m_h - icnt,
							2 * m_w, 2 * m_h, 0, -90);
				}
			}

			// bottom left curve
			if (borderleft) {

				for (int icnt = 0; icnt < linewidth; icnt++) {
					g.drawArc(x + icnt, y + h - 2 * m_h - icnt, 2 * m_w,
							2 * m_h, -90, -90);
				}

			}
		}

		// bottom line
		for (int icnt = 0; icnt < linewidth; icnt++) {

			g.drawLine(x + (borderbottom ? m_h : 0), y + h - icnt, x + w
					- (borderbottom ? m_h : 0), y + h - icnt);

		}

	}

	/**
	 * Each piece is drawn twice, one pixel apart, in two shades to thicken it; the second piece
	 * starts after the first piece's width plus one space width.
	 */
	private void DrawString(Graphics g, int iposx, int iposicy,
			StringBuffer stb1, StringBuffer stb2) {

		FontRenderContext frc = new FontRenderContext(null, true, false);

		g.setColor(new Color(139, 157, 221));
		g.drawString(stb1.toString(), iposx, iposicy);

		g.setColor(new Color(32, 71, 164));
		g.drawString(stb1.toString(), iposx + 1, iposicy);

		Rectangle2D textBounds = g.getFont().getStringBounds(stb1.toString(),
				frc);
		int iwidth = (int) textBounds.getWidth();

		Rectangle2D SpaceBounds = g.getFont().getStringBounds(" ", frc);
		int iwidthSpace = (int) SpaceBounds.getWidth();

		g.setColor(new Color(42, 147, 195));

		g.drawString(stb2.toString(), iposx + iwidth + iwidthSpace, iposicy);

		g.setColor(new Color(42, 146, 209));
		g.drawString(stb2.toString(), iposx + iwidth + iwidthSpace + 1,
				iposicy);

	}

	/**
	 * Splits on runs of whitespace and sends the first palavras tokens to pedaco1; "Dados do
	 * cliente" with palavras 1 gives "Dados" and "do cliente". A leading space yields an empty
	 * first token that takes one of those slots. A null title leaves both pieces null, which is
	 * harmless because paintBorder draws text only for a non-empty title.
	 */
	private void SplitTexto() {
		if (titulo == null)
			return;
		pedaco1 = new StringBuffer();
		pedaco2 = new StringBuffer();

		Pattern p = Pattern.compile("[\\s]+"); // whitespace
		String[] result = p.split(titulo);
		for (int icnt = 0; icnt < result.length; icnt++) {
			if (icnt < palavras) {
				if (pedaco1.toString().length() > 0) {
					pedaco1.append(" ");
				}
				pedaco1.append(result[icnt]);
			} else {
				if (pedaco2.toString().length() > 0) {
					pedaco2.append(" ");
				}
				pedaco2.append(result[icnt]);
			}
		}

	}

	public static Border createOvalBorder() {
		return createOvalBorder("");
	}

	public static Border createOvalBorder(String titulo) {
		return createOvalBorder(titulo, 0);
	}

	public static Border createOvalBorder(String titulo, int top) {
		return createOvalBorder(titulo, top, 0);
	}

	/**
	 * The outer empty border pads top + 7 above and 7 or 5 elsewhere; the inner border uses
	 * 7-pixel light gray corners, title baseline top + 10 and title x 14 + left. With top 5 and
	 * left 15, this gives 12 pixels of outer padding, baseline 15 and x 29.
	 */
	public static Border createOvalBorder(String titulo, int top, int left) {

		return new CompoundBorder(BorderFactory.createEmptyBorder(top + 7, 5,
				7, 5), new BBJBordaOval(titulo, 7, 7, new Color(225, 225, 225),
				new Color(225, 225, 225), true, true, true, true, 1, top + 10,
				14 + left));

	}

	/**
	 * Makes the checkbox background white and turns off its focus painting, then passes it, the
	 * component and an oval border with top 5 and left 15 to ComponentTitledBorder.
	 */
	public static Border createCheckBoxOvalBorder(String titulo,
			JComponent component, JCheckBox checkBox) {
		checkBox.setBackground(Color.white);
		checkBox.setFocusPainted(false);
		ComponentTitledBorder componentBorder = new ComponentTitledBorder(
				checkBox, component, createOvalBorder(titulo, 5, 15));
		return componentBorder;
	}
}
