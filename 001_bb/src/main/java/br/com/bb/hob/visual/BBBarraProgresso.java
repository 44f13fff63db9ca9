package br.com.bb.hob.visual;

import br.com.bb.util.ProgressoListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Progress panel drawing a percentage label on the left and a filled bar on the right.
 */
public class BBBarraProgresso extends Panel
	implements ProgressoListener {

	private long percentual_ = 0;
	private long ultimoPercentual_ = -1;

	private final static int BORDA = 4;

	private int valorInicial = 0;
	private int valorFinal   = 0;
	private int valorAtual   = 0;

	private int xTexto_;
	private int yTexto_;
	private int xBarra_;
	private int yBarra_;
	private int alturaBarra_;
	private int larguraTotalBarra_;
	

	public BBBarraProgresso() {
		super();
		setSize(getPreferredSize());
	}

	public BBBarraProgresso( Color fundo, Color frente)
	{
		super();
		setForeground( frente);
		setBackground( fundo);
		setSize(getPreferredSize());
	}
	
	
	/**
	 * Empty implementation; progress arrives through setPercentual and setValorAtual.
	 */
	public void bytesArrived() {
	}
	
	
	/**
	 * getMinimumSize do Componente.
	 */
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/**
	 * getPercentual do Componente.
	 */
	public long getPercentual() {
		return percentual_;
	}

	/**
	 * getPreferredSize do Componente.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(23, 35);
	}

	/**
	 * Layout do Componente.
	 */
	public void layout() {
		// Without a Graphics, before the peer exists, the positions stay 0 and paint draws
		// nothing.
		Graphics g = getGraphics();
		if (g == null)
			return;
		Dimension dTudo = getSize();
		FontMetrics fm = g.getFontMetrics(getFont());
		xTexto_ = BORDA;
		yTexto_ = ((dTudo.height - fm.getHeight()) / 2 + fm.getAscent());
		// The bar starts after room for the widest label "100%" plus two borders.
		xBarra_ = (2 * BORDA) + fm.stringWidth("100%");
		yBarra_ = BORDA;
		alturaBarra_ = dTudo.height - (2 * BORDA);
		larguraTotalBarra_ = dTudo.width - BORDA - xBarra_;
		// Resetting forces the next paint to redraw the label at its new position.
		ultimoPercentual_ = -1;
	}

	/**
	 * paint do Componente.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		if (g == null)
			return;
		int xFrente;
		
		// The label area is cleared only when the percentage changes; the label is drawn on every
		// paint, since a system repaint (the window uncovered) has erased it too.
		if (ultimoPercentual_ != percentual_) {
			Dimension dTudo = getSize();
			g.setColor(getBackground());
			g.fillRect(0, 0, xBarra_ - 1, dTudo.height);
			ultimoPercentual_ = percentual_;
		}
		g.setColor(getForeground());
		g.drawString(percentual_ + "%", xTexto_, yTexto_);
		// For example, a bar width of 200 at 37% gives xFrente = 74.
		xFrente = (int) (larguraTotalBarra_ * percentual_ / 100);
		if (alturaBarra_ <= 0 || larguraTotalBarra_ <= 0)
			return;
		g.setColor(getForeground());
		g.drawRect(xBarra_, yBarra_, larguraTotalBarra_, alturaBarra_);
		g.fillRect(xBarra_ + 1, yBarra_ + 1, xFrente - 1, alturaBarra_ - 1);
		g.setColor(getBackground());
		g.fillRect(xBarra_ + xFrente + 1, yBarra_ + 1, larguraTotalBarra_ - xFrente - 1, alturaBarra_ - 1);
	}

	/**
	 * setPercentual de um valor int.
	 */
	public void setPercentual(int percentual) {
		percentual_ = percentual;
		repaint();
	}

	/**
	 * setPercentual de um valor long.
	 */
	public void setPercentual(long percentual) {
		percentual_ = percentual;
		repaint();
	}

	/**
	 * setValorAtual do Componente.
	 */
	public void setValorAtual(int atual) 
	{
		// For example, a range of 0 to 200 with atual 50 gives 25%. The result is capped at 100
		// but not clamped below 0.
		long dif = atual;
		
		// An empty or inverted range leaves the percentage unchanged.
		if (valorFinal - valorInicial > 0) {
			dif = ((dif - valorInicial) * 100) / (valorFinal - valorInicial);
			setPercentual(dif > 100 ? 100 : dif);
		}
	}

	/**
	 * setValores do Componente.
	 */
	public void setValores(int inicial, int final0) {
		valorInicial = inicial;
		valorFinal   = final0;
	}

	/**
	 * setValorFinal do Componente.
	 */
	public void setValorFinal(int valorFinal) {
		this.valorFinal = valorFinal;
	}

	/**
	 * setValorInicial do Componente.
	 */
	public void setValorInicial(int valorInicial) {
		this.valorInicial = valorInicial;
	}

	/**
	 * update do Componente.
	 */
	public void update(Graphics g) {
		// Skips the default background clear, so the bar does not flicker.
		paint(g);
	}
}
