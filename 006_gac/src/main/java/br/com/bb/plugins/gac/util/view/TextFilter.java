package br.com.bb.plugins.gac.util.view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro pra arquivos somente do tipo ".BBT" e diretórios
 */
class TextFilter extends FileFilter {
	@Override
	public boolean accept(File dir) {
		// Directories are always accepted so the user can browse into them; files need the exact
		// ".BBT" suffix, case-sensitive.
		if (((dir.getName().endsWith(".BBT")) && (dir.isFile())) || (dir.isDirectory())) {
			return true;
		}
		return false;
	}
	@Override
	public String getDescription() {
		return ".BBT";
	}
}
