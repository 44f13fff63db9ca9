package br.com.jalvedor.generico.arquivo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Files are looked up on the file system first, then on the classpath ("\\" is read as "/", a
 * leading "/" is optional there). Failures other than absence surface unchecked.
 */
public final class UtilArquivo {

	private UtilArquivo() {
	}

	/** Null when neither the file system nor the classpath has the file. */
	public static InputStream getInputStream(String caminho) {
		if (caminho == null) {
			return null;
		}
		// Backslashes become slashes before both lookups, because classpath resource names use "/"
		// only.
		String path = caminho.replace('\\', '/');
		File arquivo = new File(path);
		// isFile is false for a directory or a missing path; both fall through to the classpath.
		if (arquivo.isFile()) {
			try {
				return new FileInputStream(arquivo);
			} catch (FileNotFoundException e) {
				// Reached only when the file cannot be opened after passing the isFile check.
				throw new UncheckedIOException(e);
			}
		}
		// Resource names take no leading "/", so "/conf/a.properties" is looked up as
		// "conf/a.properties".
		String recurso = path.startsWith("/") ? path.substring(1) : path;
		ClassLoader contexto = Thread.currentThread().getContextClassLoader();
		InputStream in = contexto == null ? null : contexto.getResourceAsStream(recurso);
		// Falls back to this library's own loader when there is no context loader or it lacks the
		// resource.
		return in != null ? in : UtilArquivo.class.getClassLoader().getResourceAsStream(recurso);
	}

	/** Empty when the file is absent. */
	public static Properties getProperties(String caminho) {
		Properties propriedades = new Properties();
		// try-with-resources closes the stream here, and a null stream is allowed.
		try (InputStream in = getInputStream(caminho)) {
			if (in != null) {
				// Properties.load(InputStream) reads the bytes as ISO-8859-1.
				propriedades.load(in);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return propriedades;
	}

	public static BufferedReader getBufferedReader(File arquivo) {
		try {
			// FileReader decodes with the platform charset. The caller closes the reader.
			return new BufferedReader(new FileReader(arquivo));
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Whole text of the file in the platform charset; null when it is absent. */
	public static String getTextoDoArquivo(String caminho) {
		try (InputStream in = getInputStream(caminho)) {
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream texto = new ByteArrayOutputStream();
			in.transferTo(texto);
			// toString decodes the bytes with the platform charset.
			return texto.toString();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The caller must close the stream.
	 */
	public static FileInputStream getFileInputStream(File arquivo) throws FileNotFoundException {
		return new FileInputStream(arquivo);
	}
}
