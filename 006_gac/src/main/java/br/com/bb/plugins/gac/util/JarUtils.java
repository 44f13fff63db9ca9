/*
 * Extracts one named entry from a JAR, either into a file under a destination prefix or into a
 * byte array. Any exception, including the NullPointerException raised when the entry name is
 * absent, is rethrown as the BBException from UtilBBException.getErroDeSistema.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarUtils {

	public static void descompacta(String nameJarFile, String nameFileToUnJar,
			String pathToUnJar) throws BBException {
		try {
			JarFile jarFile = new JarFile(nameJarFile);
			JarEntry jarEntry = jarFile.getJarEntry(nameFileToUnJar);
			if (jarEntry.isDirectory()) {
				new File(jarEntry.getName()).mkdir();
			}
			// The destination is the plain concatenation of pathToUnJar and the entry name, so the
			// prefix must end with a separator: "C:/tmp/" with "lib/a.txt" gives
			// "C:/tmp/lib/a.txt".
			ZipUtils.copyInputStream(
					jarFile.getInputStream(jarEntry),
					new BufferedOutputStream(new FileOutputStream(pathToUnJar
							+ jarEntry.getName())));
			jarFile.close();
		} catch (Exception ioe) {
			throw UtilBBException.getErroDeSistema(ioe);
		}

	}

	/**
	 * Same lookup as the file variant, but the entry's content is returned in memory.
	 */
	public static byte[] descompacta(String nameJarFile, String nameFileToUnJar)
			throws BBException {
		try {
			JarFile jarFile = new JarFile(nameJarFile);
			JarEntry jarEntry = jarFile.getJarEntry(nameFileToUnJar);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipUtils.copyInputStream(jarFile.getInputStream(jarEntry),
					new BufferedOutputStream(baos));
			jarFile.close();
			return baos.toByteArray();
		} catch (Exception ioe) {
			throw UtilBBException.getErroDeSistema(ioe);
		}

	}

}
