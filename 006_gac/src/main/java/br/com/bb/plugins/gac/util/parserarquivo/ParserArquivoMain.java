/*
 * Parses one file at a fixed path and prints four header fields. It then walks every record by
 * index and prints four typed fields from each record named F. Loading happens on the first read,
 * so any BBException from loading or reading ends main.
 */
package br.com.bb.plugins.gac.util.parserarquivo;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ArquivoFactory;

import java.io.File;

public class ParserArquivoMain {

	public static void main(String[] args) throws BBException {
		File arquivo = ArquivoFactory.getInstancia().novoFile("C:\\temp\\arquivos-plugins\\DBT92700.RET");
		IParserArquivoFactory factory = ParserArquivoFactory.getInstancia();
		
		IParserArquivo parser = factory.novoParserArquivo(arquivo);
		
	
		System.out.println(parser.getValorDoCabecalhoString("NomeBanco"));
		System.out.println(parser.getValorDoCabecalhoInteger("LayoutArq"));
		System.out.println(parser.getValorDoCabecalhoString("Filler"));
	
		System.out.println(parser.getValorDoCabecalho("DataArq"));
		
		
		
		int total = parser.getTotalDeRegistros();
		
		for (int indice = 0; indice < total; indice++) {
			
			// Records whose name is not F are skipped and print nothing.
			if (parser.getNomeDoRegistro(indice).equals("F")) {
				System.out.println(parser.getValorDoRegistroString
						(indice, "NumConta"));
				
				System.out.println(parser.getValorDoRegistroDate
						(indice, "DataOpcao"));
				
				System.out.println(parser.getValorDoRegistroDouble
						(indice, "ValorDBT"));
				
				System.out.println(parser.getValorDoRegistroInteger
						(indice, "CodMovimento"));		
			}			
		}
	}
}
