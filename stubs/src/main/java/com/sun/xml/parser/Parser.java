// Stand-in for com.sun.xml.parser.Parser (Sun "Project X" XML parser): parses an InputSource with
// the JDK's SAX parser (not namespace aware) and hands the events to a SAX1 DocumentHandler, with
// the given EntityResolver for external entities.
package com.sun.xml.parser;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Parser {
	private DocumentHandler documentHandler;
	private EntityResolver entityResolver;

	public void setDocumentHandler(DocumentHandler handler) {
		documentHandler = handler;
	}

	public void setEntityResolver(EntityResolver resolver) {
		entityResolver = resolver;
	}

	public void parse(InputSource in) throws SAXException, IOException {
		org.xml.sax.Parser sax;
		try {
			sax = SAXParserFactory.newInstance().newSAXParser().getParser();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		if (entityResolver != null)
			sax.setEntityResolver(entityResolver);
		if (documentHandler != null)
			sax.setDocumentHandler(documentHandler);
		sax.parse(in);
	}
}
