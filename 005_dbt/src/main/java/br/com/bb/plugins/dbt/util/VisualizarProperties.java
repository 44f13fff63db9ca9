package br.com.bb.plugins.dbt.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

/**
 * Classe responsável por realizar operações com arquivos .properties(carregar de um arquivo, salvar em um arquivo)
 */
public class VisualizarProperties {
	public static void main(String[] args) {
		
	}
	
	/**
	 * Carrega o conteúdo de um arquivo de propriedades
	 * @param nomeProps Caminho completo do arquivo onde as propriedades se encontram.
	 * @return Propriedades carregadas. Tratar valores null.
	 */
	public static Properties obterArqProps(String nomeProps){
		// Returns null when the file does not exist or cannot be opened, so callers must check for
		// null before reading keys.
		File arqProps = new File(nomeProps);
		FileInputStream fis = null;
		Properties props = null;
		
		if(arqProps.exists()){
			try {
				fis = new FileInputStream(arqProps);
				props = new Properties();
				try {
					// If load fails with an IOException, the stack trace is printed and the
					// Properties object is still returned, holding whatever keys were read before
					// the failure.
					props.load(fis);
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
		} else {
			props = null;
		}
		return props;
	}
	
	/**
	 * Carrega o conteúdo de um arquivo de propriedades.
	 * @param url URL onde as propriedades estão.
	 * @return Propriedades carregadas.
	 */
	public static Properties obterArqProps(final URL url) {
		// Unlike the path-based overload, this one never returns null. Every failure is reported
		// by throwing instead.
		final Properties props = new Properties();
		try {
			// Any exception from opening or reading the URL is wrapped in a RuntimeException. That
			// includes a null url, which fails here with a NullPointerException.
			props.load(url.openStream());
		} catch (final Exception ioExc) {
    		final String strErr = "Erro lendo arquivo de configuração. Verifique.";    		
    		throw new RuntimeException(strErr, ioExc);
    	}
		return props;
	}
	
	/**
	 * Salva as propriedades no disco.
	 * @param props propriedades a ser salvas.
	 * @param nomeProps nome dado ao arquivo de propriedades.
	 */
	public static void salvarArqProps(Properties props, String nomeProps){
		try {
			
			// FileOutputStream replaces any existing file with the same name. Properties.store
			// writes the empty comment as a line starting with "#", followed by a timestamp
			// comment line.
			FileOutputStream fos = new FileOutputStream(nomeProps);
			try {
				props.store(fos,"");
			} finally {
				fos.close();
			}
			
		} catch (FileNotFoundException e) {
			// Failures are handed on to the caller, as in obterArqProps(URL), so a file not written is not taken as saved.
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} 
	}
}
