// Stand-in for com.sun.jimi.core.Jimi (Sun's Jimi image library): putImage writes an AWT Image to a
// file through ImageIO, in the format named by the file's extension (jpg when there is none).
package com.sun.jimi.core;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Jimi {
	public static void putImage(Image imagem, String arquivo) throws IOException {
		BufferedImage bi = new BufferedImage(imagem.getWidth(null), imagem.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.drawImage(imagem, 0, 0, null);
		g.dispose();
		int ponto = arquivo.lastIndexOf('.');
		String formato = ponto < 0 ? "jpg" : arquivo.substring(ponto + 1).toLowerCase();
		if (!ImageIO.write(bi, formato, new File(arquivo)))
			throw new IOException("Formato de imagem sem escritor: " + formato);
	}
}
