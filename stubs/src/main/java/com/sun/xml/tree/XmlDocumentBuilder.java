// Stand-in for com.sun.xml.tree.XmlDocumentBuilder (Sun "Project X" XML parser): a SAX1
// DocumentHandler that builds a DOM Document (JDK DOM) from the parser's events. Text that is only
// whitespace between elements is dropped, so an element holding only elements has only element
// children.
package com.sun.xml.tree;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

public class XmlDocumentBuilder extends HandlerBase {
	private Document documento;
	private Node atual;
	private final StringBuilder texto = new StringBuilder();

	public Document getDocument() {
		return documento;
	}

	public void startDocument() throws SAXException {
		try {
			documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		atual = documento;
	}

	public void startElement(String nome, AttributeList atributos) throws SAXException {
		gravarTexto();
		Element e = documento.createElement(nome);
		for (int i = 0; atributos != null && i < atributos.getLength(); i++)
			e.setAttribute(atributos.getName(i), atributos.getValue(i));
		atual.appendChild(e);
		atual = e;
	}

	public void endElement(String nome) throws SAXException {
		gravarTexto();
		atual = atual.getParentNode();
	}

	public void characters(char[] ch, int inicio, int tamanho) {
		texto.append(ch, inicio, tamanho);
	}

	public void processingInstruction(String alvo, String dados) {
		gravarTexto();
		atual.appendChild(documento.createProcessingInstruction(alvo, dados));
	}

	private void gravarTexto() {
		if (texto.length() > 0 && texto.toString().trim().length() > 0 && atual != documento)
			atual.appendChild(documento.createTextNode(texto.toString()));
		texto.setLength(0);
	}
}
