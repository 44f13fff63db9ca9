package br.com.jalvedor.xml;

import br.com.jalvedor.xml.excecao.XmlException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/** W3C DOM reading. */
public final class UtilXmlDOM {

	private UtilXmlDOM() {
	}

	/**
	 * Parses the stream; with {@code validar} the document must match its DTD, without it the DTD
	 * is not even loaded. Any failure (also a null stream) is an XmlException.
	 */
	public static Document getDocumento(InputStream xml, boolean validar) throws XmlException {
		if (xml == null) {
			throw new XmlException("xml.arquivo.inexistente", null);
		}
		try {
			DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
			fabrica.setValidating(validar);
			if (!validar) {
				// A parser without this Xerces feature throws ParserConfigurationException, which
				// is reported as xml.erro.leitura.
				fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			}
			DocumentBuilder construtor = fabrica.newDocumentBuilder();
			// Without a handler, validation errors are only printed; rethrowing them makes the
			// parse fail. Warnings are ignored.
			construtor.setErrorHandler(new ErrorHandler() {
				public void warning(SAXParseException e) {
				}

				public void error(SAXParseException e) throws SAXException {
					throw e;
				}

				public void fatalError(SAXParseException e) throws SAXException {
					throw e;
				}
			});
			return construtor.parse(xml);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new XmlException("xml.erro.leitura", e);
		}
	}

	public static Element getRoot(Document documento) {
		return documento.getDocumentElement();
	}

	/** The direct child elements, in document order. */
	public static Collection getElementos(Element elemento) {
		// Raw collection of Element nodes; text, comments and deeper descendants are left out.
		Collection elementos = new ArrayList();
		for (Node filho = elemento.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
			if (filho.getNodeType() == Node.ELEMENT_NODE) {
				elementos.add(filho);
			}
		}
		return elementos;
	}

	/** Null when the element has no such attribute. */
	public static String getValorDoAtributo(Element elemento, String nome) {
		// getAttribute gives "" for a missing attribute, so hasAttribute separates a missing
		// attribute from an empty value.
		return elemento.hasAttribute(nome) ? elemento.getAttribute(nome) : null;
	}
}
