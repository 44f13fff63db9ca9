// Stand-in for com.sun.xml.tree.XmlDocumentBuilder (Sun "Project X" XML parser): a SAX1
// DocumentHandler that builds a DOM Document (JDK DOM) from the parser's events. Text that is only
// whitespace between elements is dropped, so an element holding only elements has only element
// children. As in the old parser's tree, a text node's toString() is its text (the JDK's prints
// "[#text: ...]"): getDocument() hands out the nodes through a thin view that does that.
package com.sun.xml.tree;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXException;

public class XmlDocumentBuilder extends HandlerBase {
	private Document documento;
	private Node atual;
	private final StringBuilder texto = new StringBuilder();

	public Document getDocument() {
		return documento == null ? null : (Document) visao(documento);
	}

	/** The node (or node list) seen through a proxy that wraps what it returns. */
	private static Object visao(Object real) {
		if (real == null || Proxy.isProxyClass(real.getClass()))
			return real;
		Set<Class<?>> tipos = new LinkedHashSet<Class<?>>();
		interfacesDom(real.getClass(), tipos);
		if (tipos.isEmpty())
			return real;
		return Proxy.newProxyInstance(XmlDocumentBuilder.class.getClassLoader(), tipos.toArray(new Class<?>[0]),
				new Visao(real));
	}

	private static void interfacesDom(Class<?> c, Set<Class<?>> tipos) {
		for (; c != null; c = c.getSuperclass())
			for (Class<?> i : c.getInterfaces()) {
				if (i.getName().startsWith("org.w3c.dom.") && (Node.class.isAssignableFrom(i) || i == NodeList.class))
					tipos.add(i);
				interfacesDom(i, tipos);
			}
	}

	private static final class Visao implements InvocationHandler {
		private final Object real;

		Visao(Object real) {
			this.real = real;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			if (m.getName().equals("toString") && args == null)
				return real instanceof Text ? ((Text) real).getData() : real.toString();
			if (m.getName().equals("equals") && args != null && args.length == 1)
				return Boolean.valueOf(real.equals(original(args[0])));
			if (args != null)
				for (int i = 0; i < args.length; i++)
					args[i] = original(args[i]);
			Object r;
			try {
				r = m.invoke(real, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			// Every call wraps anew, so one node read twice gives two objects: compare with
			// equals, not ==, unlike a plain DOM.
			return (r instanceof Node || r instanceof NodeList) ? visao(r) : r;
		}

		private static Object original(Object o) {
			if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof Visao)
				return ((Visao) Proxy.getInvocationHandler(o)).real;
			return o;
		}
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
