/*
 * Builds a one-row pagination bar: a left group with "<" and "primeira", a centre row reading "<<
 * anterior | Página N de M | próxima >>", and a right group with "última" and ">". The three
 * groups sit WEST, CENTER and EAST in a BorderLayout, with a custom border around the bar. Callers
 * set the current page with setValorPos and the total with setValorMaximo, then call atualiza to
 * redraw the number and fire a "paginacao" property change. The link widgets are created lazily by
 * their getters and cached in fields, so each getter hands back the same instance every time,
 * except getPainelBarra.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class BBJPaginacao extends javax.swing.JPanel {

	/**
	 * Current page number shown between "Página" and "de"; getNumPaginas and atualiza read it, and
	 * setValorPos changes it without redrawing.
	 */
	int valorpos = 1;

	int valorIncremento = 1;

	/**
	 * Total page count shown after "de"; setValorMaximo updates its label, atualiza does not.
	 */
	int valorMaximo = 1;

	private JFrame framePrincipal = null;

	/**
	 * Link showing the current page; the constructor creates it through getHlCentral, and
	 * atualizaPainelCentral relies on that.
	 */
	private Hyperlink hlp = null;

	private Hyperlink hlProximo = null;

	private Hyperlink hlDireita = null;

	private Hyperlink hlAnterior = null;

	private Hyperlink hlEsquerda = null;

	private Hyperlink setaHlProximo = null;

	private Hyperlink setaHlDireita = null;

	private Hyperlink setaHlAnterior = null;

	private Hyperlink setahlEsquerda = null;

	/**
	 * Static pieces of the centre text ("Página", "de" and the total), each built once.
	 */
	private Hyperlink setahlPagina = null;
	
	private Hyperlink setahlPaginaDe = null;
	
	private Hyperlink setahlPaginaMx = null;

	/**
	 * Centre row, repainted by atualizaPainelCentral after the number changes.
	 */
	private JPanel pnlCentral = null;

	private JPanel pnlDireita = null;

	private JPanel pnlEsquerdo = null;

	private JPanel pnlProximo = null;

	/**
	 * Opens a 600x55 demo window holding one bar; closing the window disposes it.
	 */
	public static void main(final String[] args) {

		JFrame framePrincipal = new javax.swing.JFrame();
		framePrincipal.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		BBJPaginacao bbpTeste = new BBJPaginacao();
		framePrincipal.add(bbpTeste);
		framePrincipal.setSize(new Dimension(600, 55));
		framePrincipal.setVisible(true);

	}

	/**
	 * Fixes the bar's preferred, minimum and maximum height at 30 px with width 0, so the
	 * surrounding layout decides the width.
	 */
	public BBJPaginacao() {
		super();
		final Dimension dim = new Dimension(0, 30);
		this.setPreferredSize(dim);
		this.setMaximumSize(dim);
		this.setMinimumSize(dim);
		this.setSize(dim);
		this.setLayout(new BorderLayout());
		this.add(this.getPainelEsquerdo(), BorderLayout.WEST);

		// Building the centre panel here also creates hlp and pnlCentral, which
		// atualizaPainelCentral uses without null checks.
		this.add(this.getPainelCentral(), BorderLayout.CENTER);
		this.add(this.getPainelDireita(), BorderLayout.EAST);
		this.setBorder(new LinhasHorizontais());

	}

	/**
	 * Lazily creates a frame and keeps it; main uses its own local frame instead.
	 */
	public JFrame getJFrame() {

		if (this.framePrincipal == null) {
			this.framePrincipal = new JFrame();
		}

		return this.framePrincipal;
	}

	/**
	 * Redraws the number, then fires "paginacao" with old value pos-1 and new value pos; at page
	 * 4, listeners get 3 and 4. The two values always differ, so the event always fires, whatever
	 * the page was before.
	 */
	public void atualiza() {
		atualizaPainelCentral();
		this.firePropertyChange("paginacao", this.getValorPos() - 1,
				this.getValorPos());
	}

	/**
	 * Stores the page only; nothing is repainted until atualiza or atualizaPainelCentral runs.
	 */
	public void setValorPos(final int valor) {
		this.valorpos = valor;

	}

	public int getValorPos() {
		return valorpos;
	}

	public JPanel getPnlCentral() {
		if (this.pnlCentral == null) {
			this.pnlCentral = new JPanel();
		}
		return this.pnlCentral;
	}

	/**
	 * Creates the number link once. On every call it resets the link's text to the current page
	 * and its style to bold Arial 12 in blue, so calling it also refreshes the display.
	 */
	public Hyperlink getHlCentral() {
		final String nome = this.getNumPaginas();
		if (this.hlp == null) {
			this.hlp = new Hyperlink(nome, this);

		}
		this.hlp.setText(nome);
		this.hlp.setFont(new Font("Arial", Font.BOLD, 12));
		this.hlp.setForeground(new Color(44, 154, 213));
		this.hlp.repaint();
		return this.hlp;
	}

	public Hyperlink getHlProximo() {
		if (this.hlProximo == null) {
			final String nome = "   próxima  ";
			this.hlProximo = new Hyperlink(nome, this);
			this.hlProximo.setName(nome);
			this.hlProximo.setForeground(new Color(134, 134, 134));
			this.hlProximo.setFocusable(true);
		}
		return this.hlProximo;
	}

	public Hyperlink getSetaHlProximo() {
		if (this.setaHlProximo == null) {
			final String nome = ">>";
			this.setaHlProximo = new Hyperlink(nome, this);
			this.setaHlProximo.setName(nome);
			this.setaHlProximo.setForeground(new Color(44, 154, 213));
		}
		return this.setaHlProximo;
	}

	public Hyperlink getSetaHlAterior() {
		if (this.setaHlAnterior == null) {
			final String nome = "<<";
			this.setaHlAnterior = new Hyperlink(nome, this);
			this.setaHlAnterior.setName(nome);
			this.setaHlAnterior.setForeground(new Color(44, 154, 213));
		}
		return this.setaHlAnterior;

	}

	public Hyperlink getHlAnterior() {
		if (this.hlAnterior == null) {
			final String nome = "  anterior   ";
			this.hlAnterior = new Hyperlink(nome, this);
			this.hlAnterior.setName(nome);
			this.hlAnterior.setForeground(new Color(134, 134, 134));
			this.hlAnterior.setFocusable(true);
		}
		return this.hlAnterior;
	}

	/**
	 * Sets the number link to the current page and repaints it and the centre row; the total shown
	 * after "de" is left as it is.
	 */
	public void atualizaPainelCentral() {

		final String nome = this.getNumPaginas();
		this.hlp.setText(nome);
		this.hlp.setForeground(new Color(44, 154, 213));
		this.hlp.repaint();
		this.pnlCentral.repaint();

	}

	/**
	 * Fills the centre row in reading order. Each call adds the components again. The cached links
	 * are reused, but getPainelBarra supplies a new separator each time, which is how one row
	 * holds two bars.
	 */
	public JPanel getPainelCentral() {

		this.pnlCentral = this.getPnlCentral();
		this.pnlCentral.setBackground(Color.WHITE);
		final FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.CENTER);
		this.pnlCentral.setLayout(flv);
		// Preferred 300x60 is taller than the 30 px bar; BorderLayout gives the centre whatever
		// space WEST and EAST leave.
		this.pnlCentral.setPreferredSize(new Dimension(300, 60));
		this.pnlCentral.add(this.getSetaHlAterior());
		this.pnlCentral.add(this.getHlAnterior());
		this.pnlCentral.add(this.getPainelBarra());
		this.pnlCentral.add(this.getPainelTxPagina());
		this.pnlCentral.add(getHlCentral());
		this.pnlCentral.add(this.getPainelTxPaginaDE());
		this.pnlCentral.add(this.getPainelTxPaginaMX());
		this.pnlCentral.add(this.getPainelBarra());
		this.pnlCentral.add(this.getHlProximo());
		this.pnlCentral.add(this.getSetaHlProximo());
		this.pnlCentral.setVisible(true);
		return this.pnlCentral;
	}
	public Hyperlink getPainelTxPagina() {
		
		if (this.setahlPagina == null) {
			this.setahlPagina = new Hyperlink("    Página ", this);
			this.setahlPagina.setForeground(new Color(100, 122, 163));
			this.setahlPagina.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.setahlPagina.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return this.setahlPagina;
	}
	public Hyperlink getPainelTxPaginaDE() {
		
		if (this.setahlPaginaDe == null) {

			this.setahlPaginaDe = new Hyperlink("de", this);
			this.setahlPaginaDe.setForeground(new Color(100, 122, 163));
			this.setahlPaginaDe.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.setahlPaginaDe.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return this.setahlPaginaDe;
	}

	/**
	 * Built from valorMaximo as it is on the first call, with two trailing spaces; later totals
	 * reach it only through setValorMaximo.
	 */
	public Hyperlink getPainelTxPaginaMX() {
		if (this.setahlPaginaMx == null) {

			this.setahlPaginaMx = new Hyperlink(String.valueOf(getValorMaximo())+"  ", this);
			this.setahlPaginaMx.setForeground(new Color(44, 154, 213));
			this.setahlPaginaMx.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.setahlPaginaMx.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return this.setahlPaginaMx;
	}
	/**
	 * Returns a new light grey "|" on each call, because a Swing component can sit in only one
	 * container and the bar appears in several places.
	 */
	public Hyperlink getPainelBarra() {
		final String nome = "|";
		final Hyperlink barra = new Hyperlink(nome, this);
		barra.setForeground(new Color(225, 225, 225));
		barra.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
		barra.setFont(new Font("Arial", Font.BOLD, 12));
		return barra;

	}

	public JPanel getPnlProximo() {
		if (this.pnlProximo == null) {
			this.pnlProximo = new JPanel();
		}
		return this.pnlProximo;
	}

	public JPanel getpnlDireita() {
		if (this.pnlDireita == null) {
			this.pnlDireita = new JPanel();
		}
		return this.pnlDireita;
	}

	/**
	 * The outer links take font and background from BBJEstilos.LABELTEXTO, while the centre labels
	 * use bold Arial 12.
	 */
	public Hyperlink getHlDireita() {
		if (this.hlDireita == null) {
			final String nome = "    última";
			this.hlDireita = new Hyperlink(nome, this);
			this.hlDireita.setName(nome);
			this.hlDireita.setForeground(new Color(134, 134, 134));
			this.hlDireita.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.hlDireita.setFont(BBJEstilos.LABELTEXTO
					.getFont());
			this.hlDireita.setFocusable(true);
		}
		return this.hlDireita;
	}

	public Hyperlink getSetaHlDireita() {
		if (this.setaHlDireita == null) {
			final String nome = ">";
			this.setaHlDireita = new Hyperlink(nome, this);
			this.setaHlDireita.setName(nome);
			this.setaHlDireita.setForeground(new Color(46, 144, 207));
			this.setaHlDireita.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.setaHlDireita.setFont(BBJEstilos.LABELTEXTO
					.getFont());
		}
		return this.setaHlDireita;

	}

	/**
	 * Right group: separator, "última", ">"; like the other panel builders, it adds its children
	 * on every call.
	 */
	public JPanel getPainelDireita() {

		this.pnlDireita = this.getpnlDireita();
		this.pnlDireita.setBackground(Color.WHITE);
		final FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.CENTER);
		this.pnlDireita.setLayout(flv);
		this.pnlDireita.add(this.getPainelBarra());
		this.pnlDireita.add(this.getHlDireita());
		this.pnlDireita.add(this.getSetaHlDireita());
		return this.pnlDireita;
	}

	public JPanel getpnlEsquerda() {
		if (this.pnlEsquerdo == null) {
			this.pnlEsquerdo = new JPanel();
		}
		return this.pnlEsquerdo;
	}

	public Hyperlink getHlEsquerdo() {
		if (this.hlEsquerda == null) {
			final String nome = ("primeira    ");
			this.hlEsquerda = new Hyperlink(nome, this);
			this.hlEsquerda.setName(nome);
			this.hlEsquerda.setForeground(new Color(134, 134, 134));
			this.hlEsquerda.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.hlEsquerda.setFont(BBJEstilos.LABELTEXTO
					.getFont());
			this.hlEsquerda.setFocusable(true);
		}
		return this.hlEsquerda;

	}

	public Hyperlink getSetaHlEsquerdo() {
		if (this.setahlEsquerda == null) {
			final String nome = ("<");
			this.setahlEsquerda = new Hyperlink(nome, this);
			this.setahlEsquerda.setName(nome);
			this.setahlEsquerda.setForeground(new Color(44, 154, 213));
			this.setahlEsquerda.setBackground(BBJEstilos.LABELTEXTO
					.getBackcolor());
			this.setahlEsquerda.setFont(BBJEstilos.LABELTEXTO
					.getFont());

		}
		return this.setahlEsquerda;

	}

	/**
	 * Left group mirrors the right one: "<", "primeira", separator, so the two outer separators
	 * frame the centre row.
	 */
	public JPanel getPainelEsquerdo() {

		this.pnlEsquerdo = this.getpnlEsquerda();
		this.pnlEsquerdo.setBackground(Color.WHITE);
		final FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.CENTER);
		this.pnlEsquerdo.setLayout(flv);
		this.pnlEsquerdo.add(this.getSetaHlEsquerdo());
		this.pnlEsquerdo.add(this.getHlEsquerdo());
		this.pnlEsquerdo.add(this.getPainelBarra());
		return this.pnlEsquerdo;
	}

	/**
	 * Current page as decimal text, so 7 gives "7"; the outer valueOf returns the same string.
	 */
	public String getNumPaginas() {
		return String.valueOf(String.valueOf(this.getValorPos()));
	}

	public int getValorIncremento() {
		return valorIncremento;
	}

	public void setValorIncremento(final int valorIncremento) {
		this.valorIncremento = valorIncremento;
	}

	public int getValorMaximo() {
		return valorMaximo;
	}

	/**
	 * Updates the visible total before storing it, with one trailing space instead of the two used
	 * at creation; setValorMaximo(12) shows "12 ".
	 */
	public void setValorMaximo(final int valorMaximo) {
		this.getPainelTxPaginaMX().setText(String.valueOf(valorMaximo)+" ");
		this.valorMaximo = valorMaximo;
	}

	/**
	 * Border that draws light grey lines along the top and bottom, kept away from both ends, and
	 * white lines down both sides.
	 */
	class LinhasHorizontais implements Border {

		/**
		 * Reserves 1 px on every side so children do not cover the lines.
		 */
		private final Insets insets = new Insets(1, 1, 1, 1);

		/**
		 * Step and segment length in pixels for both loops.
		 */
		private final int length = 5;

		/**
		 * Retorna FALSE
		 * 
		 * @see Border#isBorderOpaque()
		 */
		public boolean isBorderOpaque() {
			// The horizontal lines leave both ends and the corners unpainted, so the border does
			// not cover all of its pixels.
			return false;
		}

		/**
		 * Desenha a borda do componente
		 * 
		 * @param c
		 *            o componente
		 * @param g
		 *            o objeto Graphics
		 * @param x
		 *            ordenada x
		 * @param y
		 *            ordenada y
		 * @param width
		 *            largura
		 * @param height
		 *            altura
		 * 
		 * @see Border#paintBorder(Component,Graphics,int,int,int,int)
		 */
		public void paintBorder(final Component c, final Graphics g,
				final int x, final int y, final int width, final int height) {
			g.setColor(new Color(225, 225, 225));
			// Segments 5 px long start at multiples of 5 and join end to end. The test limits
			// starts to 5 through width-9, so for width 100 the starts run from 5 to 90 and the
			// line spans x 5 to 95. The top line uses y, the bottom line uses height-1, and x is
			// not added.
			for (int i = 0; i < width; i += this.length) {
				if (i <= width - 9 && i >= 4) {
					g.drawLine(i, y, i + this.length, y);
					g.drawLine(i, height - 1, i + this.length, height - 1);
				}

			}
			g.setColor(new Color(255, 255, 255));
			
			// White strokes at x 0 and width-1 cover the full height in 5 px steps.
			for (int i = 0; i < height; i += this.length) {
				g.drawLine(0, i, 0, i + this.length);
				g.drawLine(width - 1, i, width - 1, i + this.length);
			}
		}

		/**
		 * Retorna a margem da borda
		 * 
		 * @param c
		 *            o componente
		 * 
		 * @return a margem da borda
		 * 
		 * @see Border#getBorderInsets(Component)
		 */
		public Insets getBorderInsets(final Component c) {
			return this.insets;
		}

	}

}
