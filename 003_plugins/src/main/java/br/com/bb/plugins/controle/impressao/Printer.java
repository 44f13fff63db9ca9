package br.com.bb.plugins.controle.impressao;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;

/**
 * Impressão de texto por página sobre java.awt.PrintJob: print/println/tab/setFont montam a página
 * e newPage a envia à impressora. O trabalho de impressão (com a escolha da impressora) é aberto no
 * primeiro newPage.
 */
public class Printer {
	private static final int MARGEM = 36;

	private Frame frame;
	private PrintJob job;
	private PaginaTexto pagina = new PaginaTexto();
	private Font fonte;

	public Printer(Frame frame) {
		this.frame = frame;
	}

	public void setFont(Font fonte) {
		this.fonte = fonte;
		pagina.setFont(fonte);
	}

	public void print(String texto) {
		pagina.print(texto);
	}

	public void println(String texto) {
		pagina.println(texto);
	}

	public void tab(int colunas) {
		pagina.tab(colunas);
	}

	/**
	 * Imprime a página montada e começa outra. Falso se o usuário cancelou a impressão ou a
	 * impressora não deu página.
	 */
	public boolean newPage() {
		if (job == null) {
			// A null job means the user cancelled the dialog; the next newPage asks again.
			job = frame.getToolkit().getPrintJob(frame, frame.getTitle(), null);
			if (job == null)
				return false;
		}
		Graphics g = job.getGraphics();
		if (g == null)
			return false;
		g.translate(MARGEM, MARGEM);
		pagina.desenhar(g);
		g.dispose();
		// A new PaginaTexto starts in plain monospaced 11, so reapply the last font set.
		pagina = new PaginaTexto();
		if (fonte != null)
			pagina.setFont(fonte);
		return true;
	}

	public void endJob() {
		if (job != null)
			job.end();
		// Cleared so the next newPage opens a new job.
		job = null;
	}
}
