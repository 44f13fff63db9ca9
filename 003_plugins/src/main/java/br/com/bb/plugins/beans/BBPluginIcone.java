/*
 * Loads an image by name from ImagemBD, blocks until it has fully loaded, sizes the canvas to it
 * and paints it at the origin.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.persistencia.infraestrutura.ImagemBD;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * Ícone (imagem do arquivo de imagens do plugin) desenhado no seu tamanho; sem a imagem, nada é
 * desenhado.
 */
public class BBPluginIcone extends Canvas {

	private Image imagem;

	public BBPluginIcone(String nomeImagem) {
		// The code handles a null result, and then the canvas keeps its default size.
		imagem = ImagemBD.obter(nomeImagem);
		if (imagem != null) {
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(imagem, 0);
			try {
				// Waiting for the load means getWidth and getHeight return real sizes instead of
				// -1.
				tracker.waitForID(0);
			} catch (InterruptedException e) {
				// The interrupt flag is set again for callers, and the image may still not be
				// fully loaded.
				Thread.currentThread().interrupt();
			}
			setSize(imagem.getWidth(this), imagem.getHeight(this));
		}
	}

	public Dimension getPreferredSize() {
		// Reports zero size without an image, so layouts give it no space.
		return imagem == null ? new Dimension(0, 0) : new Dimension(imagem.getWidth(this), imagem.getHeight(this));
	}

	public void paint(Graphics g) {
		if (imagem != null)
			g.drawImage(imagem, 0, 0, this);
	}
}
