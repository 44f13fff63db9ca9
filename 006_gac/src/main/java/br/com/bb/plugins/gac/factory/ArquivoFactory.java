/*
 * Singleton whose methods each wrap one java.io constructor, returning a new file, stream, reader
 * or writer for the given path, File, or underlying reader or writer.
 */
package br.com.bb.plugins.gac.factory;

import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ArquivoFactory {
	public static ArquivoFactory instancia;

	private ArquivoFactory() {
	}

	public static ArquivoFactory getInstancia() {
		// The instance is created on the first call for which UtilObjeto.isReferencia reports no
		// reference in the public field.
		if (!UtilObjeto.isReferencia(instancia)) {
			instancia = new ArquivoFactory();
		}
		return instancia;
	}
	
	public File novoFile(String caminho){
		return new File(caminho);
	}
	
	public FileOutputStream novoFileOutputStream(final String file)
	throws FileNotFoundException {
		// FileOutputStream and FileWriter open the file for overwrite, truncating existing
		// content; FileReader and FileWriter use the platform default charset.
		return new FileOutputStream(file);
	}

	public FileWriter novoFileWriter(final String path) throws IOException {
		return new FileWriter(path);
	}

	public FileReader novoFileReader(final String path)
			throws FileNotFoundException {
		return new FileReader(path);
	}

	public FileReader novoFileReader(final File file)
			throws FileNotFoundException {
		return new FileReader(file);
	}

	public BufferedReader novoBufferedReader(final FileReader f) {
		return new BufferedReader(f);
	}

	public BufferedWriter novoBufferedWriter(final FileWriter f) {
		return new BufferedWriter(f);
	}	
}
