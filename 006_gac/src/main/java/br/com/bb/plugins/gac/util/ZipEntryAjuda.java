package br.com.bb.plugins.gac.util;

import java.io.File;
import java.util.zip.ZipEntry;

public abstract class ZipEntryAjuda extends ZipEntry implements Comparable<ZipEntry>{

	public ZipEntryAjuda(String nome) {
		super(nome);
	}
	
	/**
	 * Directory entries always sort first; a non-directory entry sorts after a directory entry and
	 * otherwise by name.
	 */
	public int compareTo(ZipEntry outra) {
		final int BEFORE = -1; // Estou antes do outroObjeto
		final int EQUAL = 0; // Sou igual a outroObjeto
		final int AFTER = 1; // Estou depois de outroObjeto

		// The directory test runs against the local file system using the entry name, not against
		// the zip entry itself.
		File o1 = new File(toString());
		
		if(o1.isDirectory())
			return -1;
		if (this == outra)
			return EQUAL;
		if (new File(outra.toString()).isDirectory())
			return AFTER;

		return toString().compareTo(outra.toString());
	}

}
