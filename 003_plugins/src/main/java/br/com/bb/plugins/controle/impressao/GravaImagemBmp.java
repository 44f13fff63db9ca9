/*
 * Scales an AWT image to the given width and height on a new RGB buffer, then writes that buffer
 * to the named file as a BMP.
 */
package br.com.bb.plugins.controle.impressao;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Grava uma imagem (página da visualização) em arquivo BMP de 24 bits.
 */
public class GravaImagemBmp {

	public void salvarBitmap(String nomeArquivo, Image imagem, int largura, int altura) throws IOException {
		// The buffer has no alpha channel and starts black, so any transparent parts of the image
		// come out black.
		BufferedImage bmp = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB);
		bmp.getGraphics().drawImage(imagem, 0, 0, largura, altura, null);
		ImageIO.write(bmp, "bmp", new File(nomeArquivo));
	}
}
