/*
 * Swing file-chooser filter that accepts directories, so browsing still works, and files whose
 * name ends in .BBT in any letter case.
 */
package br.com.bb.plugins.gac.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class TextFilter extends FileFilter {

	@Override
	public boolean accept(File dir) {
		if (dir.getName().toUpperCase().endsWith(".BBT") && dir.isFile()
			|| dir.isDirectory()) {
			return true;
		}
		return false;
	}

	@Override
	public String getDescription() {
		return ".BBT";
	}

}
