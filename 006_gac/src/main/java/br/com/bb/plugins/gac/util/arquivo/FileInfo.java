package br.com.bb.plugins.gac.util.arquivo;

import java.io.File;
import java.util.Date;

/**
 * Facts about a file on disk.
 */
public class FileInfo {

	private final File arquivo;

	public FileInfo(File arquivo) {
		this.arquivo = arquivo;
	}

	/**
	 * Date of the last change; the epoch (1970) when the file does not exist.
	 */
	public Date getLastModified() {
		// File.lastModified also returns 0 on an I/O error, giving the same epoch date.
		return new Date(arquivo.lastModified());
	}
}
