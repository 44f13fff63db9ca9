/*
 * Builds a one-line pager bar: a white BorderLayout panel with first-page links on the west,
 * previous/current/total/next links in the centre and last-page links on the east, all as
 * Hyperlink labels. The current page (valorpos) and total (valorMaximo) are plain fields that
 * callers set; atualiza then rewrites the centre page number and notifies property listeners under
 * "paginacao". Every link and sub-panel is created lazily by its getter and kept in a field,
 * except the "|" separators, which are new on each call. The constructor must run before
 * atualizaPainelCentral, which reads hlp and pnlCentral without checking them.
 */
package br.com.bb.plugins.gac.util.swing.componente;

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

public class BBJPaginacao extends JPanel {

	/**
	 * Current page shown in the centre link; getNumPaginas turns it into that text.
	 */
	int valorpos = 1;
	int valorIncremento = 1;
	/**
	 * Total page count, shown by the label from getPainelTxPaginaMX.
	 */
	int valorMaximo = 1;
	private JFrame framePrincipal = null;

	private Hyperlink hlp = null;

	private Hyperlink hlProximo = null;

	private Hyperlink hlDireita = null;

	private Hyperlink hlAnterior = null;

	private Hyperlink hlEsquerda = null;

	private Hyperlink setaHlProximo = null;

	private Hyperlink setaHlDireita = null;

	private Hyperlink setaHlAnterior = null;

	private Hyperlink setahlEsquerda = null;

	private Hyperlink setahlPagina = null;
	private Hyperlink setahlPaginaDe = null;
	private Hyperlink setahlPaginaMx = null;

	private javax.swing.JPanel pnlCentral = null;

	private javax.swing.JPanel pnlDireita = null;

	private javax.swing.JPanel pnlEsquerdo = null;

	private javax.swing.JPanel pnlProximo = null;

	/**
	 * Demo entry point: shows the bar alone in a 600x55 frame that is disposed when closed.
	 */
	public static void main(String[] args) {
		JFrame framePrincipal;
		framePrincipal = new JFrame();
		framePrincipal
				.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		BBJPaginacao bbpTeste = new BBJPaginacao();

		framePrincipal.add(bbpTeste);
		framePrincipal.setSize(new Dimension(600, 55));
		framePrincipal.setVisible(true);
	}

	public BBJPaginacao() {
		// Preferred, maximum, minimum and actual size are all 0x30, so layouts that honour these
		// sizes keep the bar 30 pixels high.
		Dimension dim = new Dimension(0, 30);
		this.setPreferredSize(dim);
		this.setMaximumSize(dim);
		this.setMinimumSize(dim);
		this.setSize(dim);

		this.setLayout(new BorderLayout());
		this.add(getPainelEsquerdo(), BorderLayout.WEST);
		this.add(getPainelCentral(), BorderLayout.CENTER);
		this.add(getPainelDireita(), BorderLayout.EAST);

		// The 1-pixel insets of this border reserve the rows and columns its grey and white lines
		// are painted on.
		this.setBorder(new BBJPaginacao.LinhasHorizontais());

	}

	/**
	 * Lazily creates a frame of its own on the first call and returns that same frame afterwards;
	 * main uses a separate local frame.
	 */
	public JFrame getJFrame() {
		if (framePrincipal == null) {
			framePrincipal = new JFrame();

		}
		return framePrincipal;
	}

	public void atualiza() {
		atualizaPainelCentral();
		// The old value is derived as pos-1, so it never equals the new value and the event is not
		// skipped as a no-change. For example, at page 3 listeners get old 2, new 3, even if the
		// previous page was 4.
		this.firePropertyChange("paginacao", this.getValorPos() - 1, this
				.getValorPos());

	}

	public void setValorPos(int valor) {
		this.valorpos = valor;
	}

	public int getValorPos() {
		return valorpos;
	}

	public javax.swing.JPanel getPnlCentral() {
		if (pnlCentral == null) {
			pnlCentral = new javax.swing.JPanel();

		}
		return pnlCentral;
	}

	/**
	 * Rewrites the text from the current page on every call, not only when the link is first
	 * created, so it also serves as a refresh.
	 */
	public Hyperlink getHlCentral() {
		String nome = getNumPaginas();

		if (hlp == null) {
			hlp = new Hyperlink(nome, this);
		}

		hlp.setText(nome);
		hlp.setFont(new Font("Arial", Font.BOLD, 12));
		hlp.setForeground(new Color(44, 154, 213));

		hlp.repaint();

		return hlp;
	}

	public Hyperlink getHlProximo() {

		if (hlProximo == null) {
			String nome = "   próxima  ";
			hlProximo = new Hyperlink(nome, this);
			hlProximo.setName(nome);
			hlProximo.setForeground(new Color(134, 134, 134));
			hlProximo.setFocusable(true);
		}
		return hlProximo;
	}

	public Hyperlink getSetaHlProximo() {

		if (setaHlProximo == null) {
			String nome = ">>";
			setaHlProximo = new Hyperlink(nome, this);
			setaHlProximo.setName(nome);
			setaHlProximo.setForeground(new Color(44, 154, 213));
		}
		return setaHlProximo;
	}

	public Hyperlink getSetaHlAterior() {
		if (setaHlAnterior == null) {
			String nome = "<<";
			setaHlAnterior = new Hyperlink(nome, this);
			setaHlAnterior.setName(nome);
			setaHlAnterior.setForeground(new Color(44, 154, 213));
		}
		return setaHlAnterior;
	}

	public Hyperlink getHlAnterior() {
		if (hlAnterior == null) {
			String nome = "  anterior   ";
			hlAnterior = new Hyperlink(nome, this);
			hlAnterior.setName(nome);
			hlAnterior.setForeground(new Color(134, 134, 134));
			hlAnterior.setFocusable(true);
		}
		return hlAnterior;
	}

	/**
	 * Needs hlp and pnlCentral, which only the constructor's call to getPainelCentral creates;
	 * calling this on an instance built some other way would throw NullPointerException.
	 */
	public void atualizaPainelCentral() {
		hlp.setText(getNumPaginas());
		hlp.setForeground(new Color(44, 154, 213));
		hlp.repaint();
		pnlCentral.repaint();
	}

	/**
	 * Lays out, left to right: <<, anterior, |, "Página", page number, "de", total, |, próxima,
	 * >>. The constructor calls this once; a second call would add two more new separators and
	 * move the cached links to the end.
	 */
	public JPanel getPainelCentral() {
		pnlCentral = getPnlCentral();
		pnlCentral.setBackground(Color.WHITE);

		FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.CENTER);

		pnlCentral.setLayout(flv);
		pnlCentral.setPreferredSize(new Dimension(300, 60));

		pnlCentral.add(this.getSetaHlAterior());
		pnlCentral.add(this.getHlAnterior());
		
		// getPainelBarra returns a new label on each call, which is what lets the separator appear
		// twice here; a single Swing component can have only one parent.
		pnlCentral.add(this.getPainelBarra());
		pnlCentral.add(this.getPainelTxPagina());
		pnlCentral.add(this.getHlCentral());
		pnlCentral.add(this.getPainelTxPaginaDE());
		pnlCentral.add(this.getPainelTxPaginaMX());
		pnlCentral.add(this.getPainelBarra());
		pnlCentral.add(this.getHlProximo());

		pnlCentral.add(this.getSetaHlProximo());

		pnlCentral.setVisible(true);

		return pnlCentral;
	}

	public Hyperlink getPainelTxPagina() {
		if (setahlPagina == null) {

			setahlPagina = new Hyperlink("    Página ", this);
			setahlPagina.setForeground(new Color(100, 122, 163));
			setahlPagina.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			setahlPagina.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
		}
		return setahlPagina;
	}

	public Hyperlink getPainelTxPaginaDE() {
		if (setahlPaginaDe == null) {

			setahlPaginaDe = new Hyperlink("de", this);
			setahlPaginaDe.setForeground(new Color(100, 122, 163));
			setahlPaginaDe.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			setahlPaginaDe.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
		}
		return setahlPaginaDe;
	}

	public Hyperlink getPainelTxPaginaMX() {
		if (setahlPaginaMx == null) {

			// The text is taken from valorMaximo only on creation; after that only setValorMaximo
			// changes it.
			setahlPaginaMx = new Hyperlink(this.getValorMaximo() + "  ", this);
			setahlPaginaMx.setForeground(new Color(44, 154, 213));
			setahlPaginaMx.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			setahlPaginaMx.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
		}
		return setahlPaginaMx;
	}

	/**
	 * Not cached: each call makes a fresh light-grey "|" label, so it can be added in several
	 * places (centre twice, right and left once each).
	 */
	public Hyperlink getPainelBarra() {
		String nome = "|";
		Hyperlink barra = new Hyperlink(nome, this);

		 barra.setForeground(new Color(225,225,225));
		barra.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());

		barra.setFont(new java.awt.Font("Arial", Font.BOLD, 12));

		return barra;
	}

	public JPanel getPnlProximo() {
		if (pnlProximo == null) {
			pnlProximo = new javax.swing.JPanel();

		}
		return pnlProximo;
	}

	public javax.swing.JPanel getpnlDireita() {
		if (pnlDireita == null) {
			pnlDireita = new javax.swing.JPanel();

		}
		return pnlDireita;
	}

	public Hyperlink getHlDireita() {
		if (hlDireita == null) {
			String nome = "    última";
			hlDireita = new Hyperlink(nome, this);
			hlDireita.setName(nome);
			hlDireita.setForeground(new Color(134, 134, 134));
			hlDireita.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			hlDireita.setFont(BBJEstilos.LABELTEXTO.getFont());
			hlDireita.setFocusable(true);
		}
		return hlDireita;
	}

	public Hyperlink getSetaHlDireita() {
		if (setaHlDireita == null) {
			String nome = ">";
			setaHlDireita = new Hyperlink(nome, this);
			setaHlDireita.setName(nome);
			setaHlDireita.setForeground(new Color(46, 144, 207));
			setaHlDireita.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			setaHlDireita.setFont(BBJEstilos.LABELTEXTO.getFont());
		}
		return setaHlDireita;
	}

	/**
	 * Right block: separator, "última", then ">".
	 */
	public JPanel getPainelDireita() {

		pnlDireita = getpnlDireita();
		pnlDireita.setBackground(Color.WHITE);

		FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.CENTER);

		pnlDireita.setLayout(flv);

		pnlDireita.add(this.getPainelBarra());
		pnlDireita.add(this.getHlDireita());
		pnlDireita.add(this.getSetaHlDireita());

		return pnlDireita;
	}

	public javax.swing.JPanel getpnlEsquerda() {
		if (pnlEsquerdo == null) {
			pnlEsquerdo = new javax.swing.JPanel();

		}
		return pnlEsquerdo;
	}

	public Hyperlink getHlEsquerdo() {

		if (hlEsquerda == null) {
			String nome = "primeira    ";
			hlEsquerda = new Hyperlink(nome, this);
			hlEsquerda.setName(nome);
			hlEsquerda.setForeground(new Color(134, 134, 134));
			hlEsquerda.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			hlEsquerda.setFont(BBJEstilos.LABELTEXTO.getFont());
			hlEsquerda.setFocusable(true);
		}
		return hlEsquerda;
	}

	public Hyperlink getSetaHlEsquerdo() {

		if (setahlEsquerda == null) {
			String nome = "<";
			setahlEsquerda = new Hyperlink(nome, this);
			setahlEsquerda.setName(nome);
			setahlEsquerda.setForeground(new Color(44, 154, 213));
			setahlEsquerda.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			setahlEsquerda.setFont(BBJEstilos.LABELTEXTO.getFont());
		}
		return setahlEsquerda;
	}

	/**
	 * Left block: "<", "primeira", then a separator, mirroring the right block.
	 */
	public JPanel getPainelEsquerdo() {
		pnlEsquerdo = getpnlEsquerda();
		pnlEsquerdo.setBackground(Color.WHITE);

		FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.CENTER);

		pnlEsquerdo.setLayout(flv);

		pnlEsquerdo.add(this.getSetaHlEsquerdo());
		pnlEsquerdo.add(this.getHlEsquerdo());
		pnlEsquerdo.add(this.getPainelBarra());

		return pnlEsquerdo;
	}

	public String getNumPaginas() {
		return String.valueOf(getValorPos());
	}

	public int getValorIncremento() {
		return valorIncremento;
	}

	public void setValorIncremento(int valorIncremento) {
		this.valorIncremento = valorIncremento;
	}

	public int getValorMaximo() {
		return valorMaximo;
	}

	public void setValorMaximo(int valorMaximo) {
		// Updates the visible total before storing the field. The label is created here if the
		// constructor had not yet done so.
		this.getPainelTxPaginaMX().setText(valorMaximo + " ");
		this.valorMaximo = valorMaximo;
	}

	// LINHAS PONTILHADAS NA PAGINACAO
	class LinhasHorizontais implements Border {
		private final Insets insets = new Insets(1, 1, 1, 1);

		private final int length = 5; // tamanho de cada traco

		public boolean isBorderOpaque() {
			return false;
		}

		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			g.setColor(new Color(225,225,225));
			// Steps in 5-pixel dashes and keeps only starts from 4 to width-9. For width 30 the
			// starts are 5, 10, 15 and 20, so the line runs from x=5 to x=25. The top line uses y;
			// the bottom line uses height-1.
			for (int i = 0; i < width; i += length)
				if (i <= width - 9 && i >= 4) {
					g.drawLine(i, y, i + length, y);
					g.drawLine(i, height - 1, i + length, height - 1);

				}
			g.setColor(new Color(255,255,255));
			// The vertical segments cover the full height at x=0 and x=width-1, painting over the
			// side edges in white.
			for (int i = 0; i < height; i += length) {
				g.drawLine(0, i, 0, i + length);
				g.drawLine(width - 1, i, width - 1, i + length);
			}
		}

		public Insets getBorderInsets(Component c) {
			return insets;
		}
	}

}
