/*
 * Keeps a single shared factory that creates a new ParserArquivo for each call and binds it to the
 * given file, so parsers never share a cache.
 */
package br.com.bb.plugins.gac.util.parserarquivo;

import java.io.File;

public class ParserArquivoFactory implements IParserArquivoFactory {
	
	private static IParserArquivoFactory instancia = new ParserArquivoFactory();;
	
	public static IParserArquivoFactory getInstancia() {
		return instancia;
	}
	
	public IParserArquivo novoParserArquivo(File arquivo) {
		IParserArquivo parserArquivo = novoParserArquivo();
		parserArquivo.setArquivo(arquivo);
		return parserArquivo;
	}
	
	private IParserArquivo novoParserArquivo() {
		return new ParserArquivo();
	}

}
