package br.com.bb.plugins.controle.impressao;

import br.com.bb.plugins.negocio.infraestrutura.PaginaImpressao;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.Vector;

/**
 * Área de visualização das páginas de um JobImpressao. Em modo texto as páginas são montadas como
 * o Imprimindo as imprime (duas linhas em branco, cabeçalho, linhas até o limite, quebra de página
 * pedida pela linha, rodapé com traço e número da página); em modo gráfico as páginas são as
 * PaginaImpressao do job. A página atual é desenhada na escala do fator de zoom.
 */
public class CanvasVisualizacao extends Canvas {
	private static final int MARGEM = 20;

	/**
	 * Assigning this field directly keeps the cached pages; setIsGrafico also drops them.
	 */
	public boolean isGrafico = false;
	private JobImpressao jobImpressao;
	private int limiteLinhas = 65;
	private int limiteColunas = 80;
	private Image logoBB;
	private int paginaAtual = 1;
	private double fatorZoom = 1;
	private double multiplicadorFonte = 1;
	private Vector paginas;

	public CanvasVisualizacao() {
		super();
	}

	public CanvasVisualizacao(boolean isGrafico) {
		super();
		this.isGrafico = isGrafico;
	}

	public JobImpressao getJobImpressao() {
		return jobImpressao;
	}

	public void setJobImpressao(JobImpressao jobImpressao) {
		this.jobImpressao = jobImpressao;
		// Cached pages belong to the previous job; they are rebuilt on next access, starting again
		// at page 1.
		paginas = null;
		paginaAtual = 1;
	}

	public int getLimiteLinhas() {
		return limiteLinhas;
	}

	/**
	 * Linhas por página; zero ou menos mantém as 65 do Imprimindo.
	 */
	public void setLimiteLinhas(int limiteLinhas) {
		if (limiteLinhas > 0)
			this.limiteLinhas = limiteLinhas;
		paginas = null;
	}

	public int getLimiteColunas() {
		return limiteColunas;
	}

	public void setLimiteColunas(int limiteColunas) {
		this.limiteColunas = limiteColunas;
		paginas = null;
	}

	public Image getLogoBB() {
		return logoBB;
	}

	public void setLogoBB(Image logoBB) {
		this.logoBB = logoBB;
	}

	public void setIsGrafico(boolean isGrafico) {
		this.isGrafico = isGrafico;
		paginas = null;
	}

	public void setFatorZoom(double fatorZoom) {
		// Zoom only scales the drawing, so the cached pages stay valid.
		this.fatorZoom = fatorZoom;
		repaint();
	}

	public void setMultiplicadorFonte(double multiplicadorFonte) {
		this.multiplicadorFonte = multiplicadorFonte;
		paginas = null;
	}

	public int getPaginaAtual() {
		return paginaAtual;
	}

	public void setPaginaAtual(int paginaAtual) {
		// Not range-checked; paint draws nothing for a page outside 1..getNumeroPaginas().
		this.paginaAtual = paginaAtual;
	}

	public int getNumeroPaginas() {
		return getPaginas().size();
	}

	public boolean isFim() {
		return paginaAtual >= getNumeroPaginas();
	}

	/**
	 * Recalcula as páginas (após mudar o modo) e devolve quantas são.
	 */
	public int numeroPaginasGuia() {
		paginas = null;
		return getNumeroPaginas();
	}

	/**
	 * Nome da imagem da página gráfica atual; em modo texto, o título do job.
	 */
	public String getNomeImagem() {
		if (isGrafico && paginaAtual >= 1 && paginaAtual <= getNumeroPaginas()) {
			String nome = ((PaginaImpressao) getPaginas().elementAt(paginaAtual - 1)).getNomeImagem();
			if (nome != null)
				return nome;
		}
		return jobImpressao == null ? "" : jobImpressao.getTitulo();
	}

	public void paint(Graphics g) {
		if (jobImpressao == null || paginaAtual < 1 || paginaAtual > getNumeroPaginas())
			return;
		// Work on a copy so the scale and translate do not leak into the caller's Graphics.
		Graphics g2 = g.create();
		// o Graphics de java.awt.PrintJob não é um Graphics2D: lá o zoom é sempre 1
		if (g2 instanceof Graphics2D)
			((Graphics2D) g2).scale(fatorZoom, fatorZoom);
		if (logoBB != null)
			g2.drawImage(logoBB, MARGEM, MARGEM, this);
		if (!isGrafico) {
			// Text starts below the logo when there is one.
			g2.translate(MARGEM, MARGEM + (logoBB != null ? logoBB.getHeight(this) : 0));
			((PaginaTexto) getPaginas().elementAt(paginaAtual - 1)).desenhar(g2);
		}
		g2.dispose();
	}

	private Vector getPaginas() {
		if (paginas == null)
			paginas = isGrafico ? paginasGraficas() : paginasTexto();
		return paginas;
	}

	private Vector paginasGraficas() {
		Vector v = jobImpressao == null ? null : jobImpressao.getPaginasImpressao();
		return v == null ? new Vector() : v;
	}

	private Vector paginasTexto() {
		Vector resultado = new Vector();
		if (jobImpressao == null)
			return resultado;
		Vector linhas = jobImpressao.getVLinhas() == null ? new Vector() : jobImpressao.getVLinhas();
		int numeroPagina = 1;
		int i = 0;
		// do-while, so a job without lines still yields one page with header and footer.
		do {
			PaginaTexto pagina = new PaginaTexto(multiplicadorFonte);
			pagina.println("");
			pagina.println("");
			int contador = 0;
			Vector cabecalho = jobImpressao.getVLinhasCabecalho();
			if (jobImpressao.isCabecalhoPadrao() && cabecalho != null)
				for (int c = 0; c < cabecalho.size(); c++)
					if (escrever(pagina, (Linha) cabecalho.elementAt(c)))
						contador++;
			int inicio = i;
			for (; i < linhas.size(); i++) {
				Linha linha = (Linha) linhas.elementAt(i);
				// A page break on the first line of a page is written, not obeyed; otherwise i
				// would not advance and the loop would never end.
				if (linha.isNovaPagina() && i != inicio) {
					if (linha.getNumeroPaginaAtual() != 0)
						numeroPagina = linha.getNumeroPaginaAtual();
					break;
				}
				if (escrever(pagina, linha))
					contador++;
				// Break once the counted lines exceed limiteLinhas - 2. With 65, a full page ends
				// at 64 counted lines and a shorter page is padded to 63. Both get two blank lines
				// above and two footer lines below.
				if (contador > limiteLinhas - 2) {
					i++;
					break;
				}
			}
			while (contador < limiteLinhas - 2) {
				pagina.println("");
				contador++;
			}
			pagina.setFont(new Font("monospaced", Font.BOLD, 11));
			// Footer: an underline limiteColunas wide and the page number right-aligned under its
			// end, both indented five spaces.
			pagina.println("     " + repetir('_', limiteColunas));
			String numero = String.valueOf(numeroPagina);
			pagina.println("     " + repetir(' ', limiteColunas - numero.length()) + numero);
			resultado.addElement(pagina);
			numeroPagina++;
		} while (i < linhas.size());
		return resultado;
	}

	/**
	 * Escreve a linha como o Imprimindo; verdadeiro se ela termina uma linha impressa.
	 */
	private static boolean escrever(PaginaTexto pagina, Linha linha) {
		// The font is set even for a line that does not end, so the next print continues in it.
		pagina.setFont(linha.getFonte());
		if (linha.getTab() > 0)
			pagina.tab(linha.getTab());
		if (linha.isSalto()) {
			pagina.println(linha.getTexto());
			return true;
		}
		pagina.print(linha.getTexto());
		return false;
	}

	private static String repetir(char c, int n) {
		StringBuffer sb = new StringBuffer();
		// n of zero or less gives an empty string.
		for (int i = 0; i < n; i++)
			sb.append(c);
		return sb.toString();
	}
}
