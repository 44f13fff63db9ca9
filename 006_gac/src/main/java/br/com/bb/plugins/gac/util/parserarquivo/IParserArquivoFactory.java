/*
 * Creates a parser already bound to the given file.
 */
package br.com.bb.plugins.gac.util.parserarquivo;

import java.io.File;

public interface IParserArquivoFactory  {
	
	IParserArquivo novoParserArquivo(File arquivo);

}
