/*
 * Opens the index.html found in the directory named by the remessa decorator in the default
 * browser, and reports whether that file was found.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.EnviarRemessaGefinTODecorator;
import br.com.bb.plugins.gac.util.UtilAbrirBrowserPadrao;

import java.io.File;

public class ReceberArquivoGefinModel extends PluginModelAbstrato {

	public boolean receberArquivoGefin(EnviarRemessaGefinTODecorator remessaGefinTODecorator) throws BBException {
		boolean isDiretorio = false;		
		boolean isArquivo = false;		
		
		String diretorio = remessaGefinTODecorator.getNomeDiretorio();
		File dir = getArquivoFactory().novoFile(diretorio);
		
		// A missing path or a plain file makes isDiretorio false, so the index.html check and the
		// browser call are skipped and false is returned; true comes back only when both the
		// directory and its index.html file exist.
		isDiretorio = dir.isDirectory() && dir.exists();				
		
		// validar se o arquivo index.html existe
		if (isDiretorio) {			
			File arq = getArquivoFactory().novoFile(diretorio + "/index.html");
			isArquivo = arq.isFile() && arq.exists();
			if (isDiretorio && isArquivo) {
				UtilAbrirBrowserPadrao.abreURL("file:"+ diretorio + "/index.html");
			}
		}
		if (isDiretorio && isArquivo) {
			return true;
		}
		return false;
	}	
}
