/*
 * Static helpers for copying files and streams and for creating directories. Each copy reads in
 * chunks until read returns -1, but the methods close different things: copiar(InputStream,
 * OutputStream) closes only its input, copyInputStream closes both, and copiar(File, File) closes
 * its output itself. One copyFile overload copies on a background thread and returns at once, so
 * the file may still be incomplete when control returns to the caller.
 */
package br.com.bb.cdbb.util;

import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.jalvedor.infra.util.UtilLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *  Classe responsavel por manipular os diretorios do sistema
 *
 */
public class FileUtils {

    public static void copiar(File fArqEntrada, File fArqSaida) throws IOException {
        // Creates the output's directories first, and closes out afterwards because the stream
        // overload closes only the input.
        garantirPath(fArqSaida);
        InputStream in = new FileInputStream(fArqEntrada);
        OutputStream out = new FileOutputStream(fArqSaida);
        copiar(in, out);
        out.close();
    }

    /**
     * Cria os diretorios pai do arquivo informado
     */
    public static void garantirPath(File arq) throws IOException {
        String pai = arq.getParent();
        // A bare file name has no parent, so nothing needs creating; the mkdirs result is not
        // checked.
        if( pai == null || pai.length() == 0) return;
        new File(pai).mkdirs();
    }

    /**
     * Copia o conteudo da entrada para a saida e fecha somente a entrada
     */
    public static void copiar(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int lidos;
        while( (lidos = in.read(buffer)) != -1 ) {
            out.write(buffer,0,lidos);
        }
        in.close();
    }


   /**
     * Copia um arquivo
     * @param origem Path do arquivo de origem
     * @param destino Path do arquivo de destino
     * @throws Throwable Exc
     */
	public static void copyFile(String origem,String destino) throws Throwable {
		OutputStream fw = null;
		InputStream fr = null;
		InputStream br1 = null;
		OutputStream bw = null;
		File source = null;

	    try {
	      fr = new FileInputStream(origem);
          fw = new FileOutputStream(destino);
          br1 = new BufferedInputStream(fr);
          bw = new BufferedOutputStream(fw);
	      source = new File(origem);
	      int fileLength = (int) source.length();
	      // The buffer matches the file size so a file is usually read in one pass; Math.max keeps
	      // at least one byte, since a zero-length read returns 0 rather than -1 and the loop
	      // would never end on an empty file.
	      byte [] charBuff=new byte[Math.max(fileLength, 1)];
	      int lidos;
	      while ((lidos = br1.read(charBuff, 0, charBuff.length)) != -1) {
	    	  bw.write(charBuff, 0, lidos);
	      }

	    } catch(FileNotFoundException fnfe) {
	      // Callers receive only a plain Exception with this text.
	      throw new Exception(origem+" nao existe!");
	    } catch (IOException ioe) {
	      throw new Exception("Copia de arquivo - Erro de i/o");
	    } finally {
	      try {
	    	// Closing the buffered wrappers also closes the file streams under them, and closing
	    	// bw flushes its pending bytes.
	    	if (br1 != null)br1.close();
	    	if (bw != null)bw.close();
		  }
	      catch(IOException ioe) {
	        UtilLog.getLog().debug(ioe);
	      }
	    }
	  }

	public static void copyFile(final String origem,final String destino, final BBJProgressBar barraProgresso) throws Throwable {
		// Both files are opened on the calling thread, so a missing source or an unwritable
		// destination fails here before any thread starts.
		OutputStream fw = new FileOutputStream(destino);
	    InputStream fr = new FileInputStream(origem);
	    final InputStream br1 = new BufferedInputStream(fr);
	    final OutputStream bw = new BufferedOutputStream(fw);
	    File source = new File(origem);

	    final int fileLength = (int) source.length();

	    // A copia roda em outra thread, que fecha os arquivos ao terminar
	    Thread td = new Thread() {

	    	  public void run() {
		    	  byte [] charBuff=new byte[Math.max(fileLength, 1)];
	    		  try {
	    			int lidos;
					while ((lidos = br1.read(charBuff, 0, charBuff.length)) != -1) {

		    		    bw.write(charBuff, 0, lidos);
		  	          	// The bar advances one step per chunk read, and each chunk waits 100 ms;
		  	          	// with a buffer as large as the file that is usually a single step.
		  	          	barraProgresso.setValoratual(barraProgresso.getValoratual()+1);
		  	            barraProgresso.updateUI();
		  	            try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
	    		  	}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
				    	br1.close();
				    	bw.close();
					}
			      catch(IOException ioe) {
			        UtilLog.getLog().debug(ioe);
			      }
				}

	    	  }
	    };

	    td.start();
	  }

    /**
     * Cria o diretorio
     * @param diretorio Path do diretorio a ser criado
     * @return true se criou o diretorio ou ja existe.
     * @throws Throwable Exc
     */
	public static boolean criarDiretorio(String diretorio) throws Throwable {
		try {
			File nomeDir = new File(diretorio);
			// An existing directory counts as success; false means mkdirs could not create it, for
			// instance when a file already has that path.
			if (nomeDir.isDirectory()) return true;
			if (!nomeDir.mkdirs()) return false;
			return true;
		}
		catch (Throwable e) {
			throw new Throwable(e.getMessage());
		}
	}

	/**
	 * Copies in 1024-byte chunks and closes both streams, unlike copiar, which leaves the output
	 * open.
	 */
	public static final void copyInputStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int len;

		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		in.close();
		out.close();
	}

}
