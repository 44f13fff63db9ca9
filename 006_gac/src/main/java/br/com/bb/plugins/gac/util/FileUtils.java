package br.com.bb.plugins.gac.util;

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
import java.util.Arrays;

/**
 * Static file helpers: copying by stream or by file name, creating directories, reading whole
 * streams or files into byte arrays, and counting lines.
 */
public class FileUtils {
	public static void copiar(File origem, File destino) throws IOException {
		// Parent directories of the target are created first, because FileOutputStream cannot
		// create missing folders.
		garantirPath(destino);
		InputStream in = new FileInputStream(origem);
		OutputStream out = new FileOutputStream(destino);
		// The two-stream copy closes only the input stream, so the output stream is closed here.
		copiar(in, out);
		out.close();
	}
	public static void garantirPath(File arq) throws IOException {
		String pai = arq.getParent();
		// A bare file name has no parent, and then nothing needs to be created.
		if (pai == null || pai.length() == 0) {			
			return;
		}
		new File(pai).mkdirs();
	}
	/**
	 * Copies until end of stream in 4096-byte chunks and closes the input stream; the caller keeps
	 * ownership of the output stream.
	 */
	public static void copiar(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		int lidos;
		while ((lidos = in.read(buffer)) != -1) {
			out.write(buffer, 0, lidos);
		}
		in.close();
	}
	/**
	 * M?todo que copia um arquivo de origem para destino
	 *
	 */
	public static void copyFile(String origem, String destino) throws Throwable {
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
			// The buffer is sized from the file's byte count, so a file that has bytes has a
			// buffer at least one byte long.
			int fileLength = (int) source.length();
			byte[] charBuff = new byte[fileLength];
			int lidos;

			// read returns -1 at end of input, which also ends the loop because the test is > 0.
			while ((lidos = br1.read(charBuff, 0, fileLength)) > 0)
				bw.write(charBuff, 0, lidos);

		} catch (FileNotFoundException fnfe) {
			throw new Exception(origem + " nao existe!");
		} catch (IOException ioe) {
			throw new Exception("Copia de arquivo - Erro de i/o");

		} finally {

			try {
				if (br1 != null) {
					br1.close();
				}

				if (bw != null) {
					bw.close();
				}

			} catch (IOException ioe) {
				UtilLog.getLog().debug(ioe);
			}
		}
	}
	/**
	 * M?todo que copia um arquivo de origem para destino demonstrando a evolu??o da c?pia.
	 *
	 */
	public static void copyFile(final String origem, final String destino, final BBJProgressBar barraProgresso) throws Throwable {
		// The streams are opened before the try, so an open failure is thrown straight to the
		// caller and nothing is closed.
		final OutputStream fw = new FileOutputStream(destino);
		final InputStream fr = new FileInputStream(origem);
		final InputStream br1 = new BufferedInputStream(fr);
		final OutputStream bw = new BufferedOutputStream(fw);
		final File source = new File(origem);
		boolean iniciado = false;
		try {
			final int fileLength = (int) source.length();
			// The copy runs on its own thread and advances the progress bar by one step for each
			// chunk, with a 100 ms pause after each chunk.
			Thread td= new Thread() {public void run() {
				byte[] charBuff = new byte[fileLength];
				int lidos;
				
				try {
						while ((lidos = br1.read(charBuff, 0, fileLength)) > 0) {
							bw.write(charBuff, 0, lidos);
							barraProgresso.setValoratual(barraProgresso.getValoratual() + 1);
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
							} catch (IOException ioe) {
								UtilLog.getLog().debug(ioe);
							}
						}

		}   };

			// start() returns at once; the thread closes the reader and writer when it ends, and
			// the finally block below closes them only if the thread was not started.
			td.start();
			iniciado = true;
		} finally {
			try {
				if (br1 != null && !iniciado) {
					br1.close();
				}
				if (bw != null && !iniciado) {
					bw.close();
				}

			} catch (IOException ioe) {
				UtilLog.getLog().debug(ioe);
			}
		}
	}
	/**
	 * M?todo que cria um diret?rio, se ainda n?o existir
	 *
	 */
	public static boolean criarDiretorio(String Diretorio) throws Throwable {
		try {
			File nomeDir = new File(Diretorio);
			// Returns true when the directory already exists or has just been created.
			if (nomeDir.isDirectory())
				return true;
			else if (nomeDir.mkdirs() == false)
				return false;
			else
				return true;

		} catch (Throwable e) {
			throw new Throwable(e.getMessage());
		}

	}
	/**
	 * M?todo que transforma um InputStream em um vetor de bytes.
	 *
	 */
	public static byte[] byteDeInputStream(InputStream in) {

		byte buffy[] = new byte[2048];
		// Writing begins at offset 0.
		int off = 0;

		int totalRead = 0;
		int bytesRead = 0;
		try {
				while ((bytesRead = in.read(buffy, off, buffy.length - off)) > -1) {
					totalRead += bytesRead;
					// When the buffer is full, its size doubles. For example, it grows from 2048
					// to 4096 bytes once 2048 bytes have been read.
					if ((off += bytesRead) == buffy.length) {
						byte[] buffy2 = new byte[buffy.length * 2];
						System.arraycopy(buffy, 0, buffy2, 0, buffy.length);
						buffy = buffy2;
					}
				}

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only the bytes read are returned, so the length is the number of bytes read.
		return Arrays.copyOf(buffy, off);
	}
	/**
	 * M?todo que transforma um file um vetor de bytes.
	 *
	 */
	public static byte[] bytesDeFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);

		// pega o Byte size dos arquivos

		long length = file.length();

		// O Tamanho n?o deve ser maior que 2147483647
		if (length > Integer.MAX_VALUE) {
			// O Arquivo ? muito grande
			throw new IOException("Tamanho do arquivo muito grande " + file.getName());
		}

		// Cria o array de bytes
		byte[] bytes = new byte[(int) length];

		// Ler todos os bytes
		int offset = 0;
		int numRead = 0;
		// A single read may return fewer bytes than asked for, so reading repeats until the array
		// is full or the stream ends.
		while ((offset < bytes.length) && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)) {
			offset += numRead;
		}

		// Certificar-se de que todos os bytes foram lidos
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file " + file.getName());
		}

		// Fecharo InputStream
		is.close();
		return bytes;
	}
	public static int contarLinhas(String file) throws IOException {
		InputStream is = new BufferedInputStream(new FileInputStream(file));
		try {
			byte[] c = new byte[1024];
			int count = 0;
			int readChars = 0;
			boolean empty = true;
			while ((readChars = is.read(c)) != -1) {
				empty = false;
				for (int i = 0; i < readChars; ++i) {
					if (c[i] == '\n') {
						++count;
					}
				}
			}
			// Counts '\n' bytes. A non-empty file with no newline counts as one line, and an empty
			// file counts as zero.
			return (count == 0 && !empty) ? 1 : count;
		} finally {
			is.close();
		}
	}
}
