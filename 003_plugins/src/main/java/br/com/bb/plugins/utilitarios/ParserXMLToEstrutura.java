/*
 * Parses XML from a file or an InputStream with a validating SAX parser, and an
 * XmlDocumentBuilder, set as document handler, builds the tree from its events. Every external
 * entity is resolved to empty content. Read and parse errors are printed rather than thrown, so
 * both methods return the builder even after an error, and its tree may then be partial or empty.
 */
package br.com.bb.plugins.utilitarios;

import com.sun.xml.parser.Parser;
import com.sun.xml.parser.Resolver;
import com.sun.xml.parser.ValidatingParser;
import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Esta classe contem métodos que retornam uma árvore de elementos criada a partir de um arquivo ou de um InputStream.
 *  
 */  
public class ParserXMLToEstrutura extends ParserToEstrutura 
{
	/**
	 *  Entidades externas são substituídas por conteúdo vazio.
	 */
	private static EntityResolver resolverSemEntidadesExternas()
	{
		// Ignores publicId and systemId and always hands back an empty reader, so no external file
		// or URL is fetched while parsing.
		return new EntityResolver()
		{
			public InputSource resolveEntity(String publicId, String systemId)
			{
				return new InputSource(new StringReader(""));
			}
		};
	}
	/**
	 *
	 *  Creates a <code>XmlDocumentBuilder</code> from the given file.
	 */
	public static XmlDocumentBuilder getDocumentBuilder( File arquivoXML )
	{
		XmlDocumentBuilder builder = new XmlDocumentBuilder();
		
		try
		{
			InputSource in = Resolver.createInputSource(arquivoXML);
			
			// The resolver and the handler are set before parse, so the builder receives every
			// event from the start of the document.
			ValidatingParser parser = new ValidatingParser();
			((Parser) parser).setEntityResolver(resolverSemEntidadesExternas());
			((Parser) parser).setDocumentHandler(builder);		
			((Parser) parser).parse(in);
		}
		catch(IOException i)
		{
			System.out.println("Erro de Leitura ou Gravacao"+i);
		}
		catch(SAXParseException s)
		{
			// SAXParseException is caught before SAXException because it is a subclass, and it
			// adds the line and column of the error.
			System.out.println("Erro no arquivo "+arquivoXML.getName());
			System.out.println(s.getMessage()+" linha:"+ s.getLineNumber()+" coluna:"+ s.getColumnNumber());
		}
		catch(SAXException sa)
		{
			System.out.println(sa.getMessage());
		}
		// Returned even when parsing failed, so callers must cope with an incomplete document.
		return builder;
	}

	/**
	 *
	 *  Creates a <code>XmlDocumentBuilder</code> from the given stream.
	 */
	public static XmlDocumentBuilder getDocumentBuilder( InputStream arquivoXML )
	{
		XmlDocumentBuilder builder = new XmlDocumentBuilder();
		try
		{
			// The stream is declared as text/xml with charset ISO-8859-1 for decoding its bytes.
			InputSource in = Resolver.createInputSource("text/xml;charset=ISO-8859-1",arquivoXML,false,null);
			
			ValidatingParser parser = new ValidatingParser();
			((Parser) parser).setEntityResolver(resolverSemEntidadesExternas());
			((Parser) parser).setDocumentHandler(builder);		
			((Parser) parser).parse(in);
		}
		catch(IOException i)
		{
			System.out.println("Erro de Leitura ou Gravacao"+i);
		}
		catch(SAXParseException s)
		{
			System.out.println("Erro no arquivo XML");
			System.out.println(s.getMessage()+" linha:"+ s.getLineNumber()+" coluna:"+ s.getColumnNumber());
		}
		catch(SAXException sa)
		{
			System.out.println(sa.getMessage());
		}
		// As with the file version, the builder comes back whether or not the parse succeeded.
		return builder;
	}
}
