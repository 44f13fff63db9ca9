/*
 * Writes an AWT image to a named file with Jimi.putImage; any Exception is printed and not passed
 * to the caller.
 */
package br.com.bb.plugins.controle.impressao;

import com.sun.jimi.core.Jimi;

public class GravaImagemJpeg extends java.awt.Component {
	
	/**
	 * Grava imagem em Jpeg...
	 *
	 */
	public void salvarJPeg(String nomeArquivo, java.awt.Image imagem) throws Throwable
	{
		try
		{
			Jimi.putImage(imagem,nomeArquivo);
		}
		catch (Exception saveEx) 
		{
			saveEx.printStackTrace();
		}
	}
}
