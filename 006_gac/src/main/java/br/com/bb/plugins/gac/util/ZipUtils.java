/*
 * Builds and reads ZIP archives, in memory as byte arrays and on disk. compacta stores a byte
 * array as the single unnamed entry of an archive, and descompacta(byte[]) reads back the first
 * entry; the other descompacta variants, unzip and descompactaBYTE extract entries from a file or
 * from bytes. Every on-disk target path is built by arquivoDestino, which refuses entry names that
 * resolve outside the base directory. copyInputStream does the byte copying and closes both
 * streams. Most failures are rethrown through UtilBBException.getErroDeSistema; zip throws a fixed
 * BBException, and unzip prints the error and returns.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
	/**
	 * Chunk size, in bytes, for reading source files in zip().
	 */
	private static final int BUFFER = 2048;

	public static byte[] compacta(byte[] dados) throws BBException {

		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ZipOutputStream zout = new ZipOutputStream(bos);
			// create a new zip entry
			ZipEntry zipentry = new ZipEntry("");
			// The size is declared before writing the data; the output is a whole archive with one
			// entry named "", not raw deflate data.
			zipentry.setSize(dados.length);
			zipentry.setTime(new Date().getTime());
			// add the zip entry to the output stream
			zout.putNextEntry(zipentry);
			// write the data to the stream
			zout.write(dados);
			// close the zip entry to write to the zip file
			zout.closeEntry();

			// close resources
			zout.close();

			// zout.close() must come first, because it writes the central directory that makes the
			// bytes a readable archive.
			return bos.toByteArray();
		} catch (Exception e) {
			throw UtilBBException.getErroDeSistema(e);
		}
	}
	
	/**
	 * Only the files listed directly in dirOrigem are added, with no recursion into
	 * subdirectories. Any failure, including a dirOrigem that is not a directory (listFiles
	 * returns null), becomes BBException("Acesso negado!").
	 */
	public static void zip(String dirOrigem, String destino, FilenameFilter filtro) throws BBException{
		try {
			BufferedInputStream origin = null;
			FileOutputStream dest = new FileOutputStream(destino);
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
					dest));
			byte data[] = new byte[BUFFER];
			// get a list of files from
			// directory
			File[] files;
			if (filtro != null) {
				files = new File(dirOrigem).listFiles(filtro);
			} else {
				files = new File(dirOrigem).listFiles();
			}
			for (File file : files) {
				FileInputStream fi = new FileInputStream(file);
				origin = new BufferedInputStream(fi, BUFFER);

				// The entry name is the path with the dirOrigem prefix removed: with dirOrigem
				// "/tmp/a", the file "/tmp/a/x.txt" becomes "/x.txt", and with "/tmp/a/" it
				// becomes "x.txt".
				ZipEntry entry = new ZipEntry(file.getPath().substring(
						dirOrigem.length()));
				out.putNextEntry(entry);
				int count;

				while ((count = origin.read(data, 0, BUFFER)) != -1) {
					out.write(data, 0, count);
				}
				origin.close();
			}

			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new BBException("Acesso negado!");
		}
	}

	/*pega um zip e coloca o conteudo exatamente como ele está no caminho destino */
	public static void unzip(String zipFilePath, String destino)
	{
		try
		{
			new File(destino).mkdirs();
			// The trailing separator matters because arquivoDestino joins base and name by plain
			// concatenation.
			if(!destino.endsWith(File.separator))
				destino += File.separator;

			ZipFile zipFile = new ZipFile(zipFilePath);

			Enumeration<? extends ZipEntry> entries =
					zipFile.entries();

			while(entries.hasMoreElements())
			{

				ZipEntry entry = (ZipEntry)entries.nextElement();

				String destFile = arquivoDestino(destino, entry.getName()).getPath();
				if (entry.isDirectory())
				{
					new File(destFile).mkdir();
					continue;
				}
				// Parent directories are created first, since archives may list a file before the
				// entry for its folder.
				new File(destFile).getParentFile().mkdirs();
				copyInputStream(zipFile.getInputStream(entry),new BufferedOutputStream(new FileOutputStream(destFile)));
			}

			zipFile.close();
		}
		catch (IOException ioe)
		{
			// The failure is only printed, so files already extracted stay on disk and the caller
			// cannot tell that extraction stopped.
			ioe.printStackTrace();
			return;
		}
	}

	public static byte[] descompacta(byte[] dados) throws BBException {
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(dados);
			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(bis));
			// Only the first entry is read; if the archive has no entries, read returns -1 at once
			// and the result is empty.
			zis.getNextEntry();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte rgb[] = new byte[1000];

			int n;
			while ((n = zis.read(rgb)) > -1) {
				bos.write(rgb, 0, n);
			}

			zis.closeEntry();
			zis.close();
			return bos.toByteArray();
		} catch (Exception e) {
			throw UtilBBException.getErroDeSistema(e);
		}
	}

	public static void descompacta(String zipFile, String pathToUnzip) throws BBException{
		try
		{
			ZipFile zip = new ZipFile(zipFile);

			Enumeration entries = zip.entries();
			while(entries.hasMoreElements())
			{

				ZipEntry entry = (ZipEntry)entries.nextElement();

				// With "docs/a.txt" the parts are ["docs","a.txt"]; a directory entry "docs/"
				// gives ["docs"], since split drops trailing empty strings.
				String[] nome = entry.getName().split("/");

				// entry inside a folder: creates the folder and also extracts the entry by its second name part
				if(nome.length > 1) {
					// For "docs/a.txt" this creates pathToUnzip+"docs", writes
					// pathToUnzip+"a.txt", and then, below, writes pathToUnzip+"docs/a.txt" as
					// well; any parts after the second are ignored. pathToUnzip needs a trailing
					// separator for the files to land inside it.
					File file = arquivoDestino(pathToUnzip, nome[0]);
					if(!file.exists())
						file.mkdir();
					copyInputStream(zip.getInputStream(entry),
							new BufferedOutputStream(new FileOutputStream(arquivoDestino(pathToUnzip, nome[1]))));
				}

				if (entry.isDirectory()) {
					File file = arquivoDestino(pathToUnzip, entry.getName());
					file.mkdir();
					continue;
				}
				copyInputStream(zip.getInputStream(entry),
						new BufferedOutputStream(new FileOutputStream(arquivoDestino(pathToUnzip, entry.getName()))));
			}

			zip.close();
		}
		catch (IOException ioe)
		{
			throw UtilBBException.getErroDeSistema(ioe);
		}
	}

	public static void descompacta(String nameZipFile, String nameFileToUnzip, String pathToUnizp) throws BBException{
		try
		{
			ZipFile zipFile = new ZipFile(nameZipFile);
			ZipEntry entry = zipFile.getEntry (nameFileToUnzip);
			if (entry.isDirectory()) {
				// The directory is created relative to the working directory (base ""), and the
				// copy below still runs for that entry.
				File file = arquivoDestino("", entry.getName());
				file.mkdir();
			}
			copyInputStream(zipFile.getInputStream(entry),new BufferedOutputStream(new FileOutputStream(arquivoDestino(pathToUnizp, entry.getName()))));
			zipFile.close();
		}
		catch (IOException ioe)
		{
			throw UtilBBException.getErroDeSistema(ioe);
		}
	}

	private static File arquivoDestino(String base, String nome) throws IOException {
		// The base directory is the canonical parent of base+"x". With "/data/out/", "../etc/p"
		// resolves to "/data/etc/p" and is rejected; with "/data/out" the base is "/data/", so
		// "a.txt" becomes "/data/outa.txt" and is accepted.
		String raiz = new File(base + "x").getAbsoluteFile().getParentFile().getCanonicalPath();
		if (!raiz.endsWith(File.separator))
			raiz += File.separator;
		File destino = new File(base + nome);
		if (!destino.getCanonicalPath().startsWith(raiz))
			throw new IOException("Entrada fora do diretório de destino: " + nome);
		return destino;
	}

	public static final void copyInputStream(InputStream in, OutputStream out)
			throws IOException
	{
		// Both streams are closed only after a normal end of input; when read or write throws,
		// they are left open.
		byte[] buffer = new byte[1024];
		int len;

		while((len = in.read(buffer)) != -1)
			out.write(buffer, 0, len);

		in.close();
		out.close();
	}

	public static byte[] descompacta(byte[] zipBytes, String fileToUnZip) throws BBException {
		ByteArrayOutputStream baos = null;
		try {
			ZipEntry zipEntry = null;
			baos = new ByteArrayOutputStream();
			ByteArrayInputStream bais = new ByteArrayInputStream(zipBytes);
			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(bais));
			// advance to the requested entry
			while ((zipEntry = zis.getNextEntry()) != null){
				// Names are compared ignoring case, and the first match wins. With no match, the
				// loop ends with no current entry, read returns -1, and an empty array is
				// returned.
				if (fileToUnZip.equalsIgnoreCase(zipEntry.getName())) {
					break;
				}
			}
			int len = 0;
			byte fileBytes[] = new byte[2048];
			BufferedOutputStream bos = new BufferedOutputStream(baos, fileBytes.length);
			while((len = zis.read(fileBytes, 0, fileBytes.length)) != -1) {
				bos.write(fileBytes, 0, len);
			}
			// The flush pushes the buffered bytes into baos before toByteArray reads it.
			bos.flush();
			bos.close();
			zis.close();
		} catch (IOException ioe) {
			throw UtilBBException.getErroDeSistema(ioe);
		}
		return baos.toByteArray();
	}

	public static void descompactaPara(byte[] ajudaDBTZipBytes, String pathAjuda){

	}

	public static void main(String[] args) {

	}

	public static byte[] descompactaBYTE(String nameZIPFile,
			String nameFileToUnZIP) throws BBException {
		ByteArrayOutputStream baos;
		try {
			ZipFile zipFile = new ZipFile(nameZIPFile);
			ZipEntry zipEntry = zipFile.getEntry (nameFileToUnZIP);

			baos = new ByteArrayOutputStream();

			// Closing the BufferedOutputStream inside copyInputStream flushes it into baos. A
			// missing name makes getEntry return null, and the resulting exception is wrapped by
			// the catch-all.
			copyInputStream(zipFile.getInputStream(zipEntry), new BufferedOutputStream(baos));
			zipFile.close();
		} catch (Exception ioe) {
			throw UtilBBException.getErroDeSistema(ioe);
		}
		return baos.toByteArray();
	}

}
