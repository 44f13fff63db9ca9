/*
 * Swing file-chooser filter that shows directories and files whose lowercased names end in ".bbd"
 * or ".bbk", under a fixed description.
 */
package br.com.bb.plugins.gac.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FiltroArquivosBBD extends FileFilter {
	public boolean accept(File file) {
		String filename = file.getName();
		
		 
		// Both flags are true for any directory, so directories always pass and stay browsable.
		boolean tipoPDF = file.isDirectory() || filename.toLowerCase().endsWith(".bbd");
		boolean tipoTXT = file.isDirectory() || filename.toLowerCase().endsWith(".bbk");
		
		// so deixa ler arquivos .bbd e .bbk
		if (!tipoPDF && !tipoTXT) {
			return false;
		}
		return true;
	}

	public String getDescription() {
		return "Arquivo (BBK)";
	}
}
