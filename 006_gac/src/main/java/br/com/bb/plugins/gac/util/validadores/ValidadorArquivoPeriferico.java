package br.com.bb.plugins.gac.util.validadores;

import java.io.File;

/**
 * 
 * Classe que valida se existe arquivo periferico.
 *
 */
public class ValidadorArquivoPeriferico extends PluginValidadorAbstrato {

	/**
	 * Método que verifica se o arquivo periferico existe
	 * 
	 * @param objeto
	 *            Objeto a ser validado
	 * @return boolean Retorna verdadeiro se o arquivo peiferico existir
	 */
	@Override
	public boolean isValido(Object objeto) {

		boolean retorno = true;
		// The relative path is resolved against the process working directory. A directory with
		// this name does not count as a match.
		File arquivoPeriferico = new File("Periferico.ini");

		if (!arquivoPeriferico.isFile()) {
			retorno = false;
		}
		return retorno;
	}
}
