/*
 * Parses a small menu document from ISO-8859-1 bytes and walks the resulting DOM the way the menu
 * readers do. It checks that no whitespace text nodes remain between elements, that a self-closing
 * Menu has no children, and that attributes with accented text are read intact.
 */
package br.com.bb.plugins.utilitarios;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The menu and transaction readers walk the tree expecting elements only (whitespace between
 * them dropped) and take a Menu without children as a leaf item.
 */
public class ParserXMLToEstruturaTest {

	@Test
	public void menuLidoSemTextoEntreElementos() throws Exception {
		// The CRLF line breaks and indentation between elements are there on purpose; if they
		// became text nodes, the child counts asserted below would be higher.
		String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\r\n<!DOCTYPE Menus SYSTEM \"menu.dtd\">\r\n"
				+ "<Menus>\r\n  <Menu Nome=\"Cadastro\" Item=\"_Cadastro\">\r\n"
				+ "    <Menu Nome=\"Cliente\" Item=\"Cl_iente\" MetodoRoteador=\"abrirClienteCadastro\" Descricao=\"Inclus\u00e3o\"/>\r\n"
				+ "    <Separador/>\r\n  </Menu>\r\n</Menus>\r\n";
		// The bytes are encoded in the same charset the prolog declares, so "ã" in Descricao
		// survives the round trip.
		Element raiz = ParserXMLToEstrutura
				.getDocumentBuilder(new ByteArrayInputStream(xml.getBytes("ISO-8859-1")))
				.getDocument().getDocumentElement();
		NodeList menus = raiz.getChildNodes();
		assertEquals(1, menus.getLength());
		Element cadastro = (Element) menus.item(0);
		// There are two children, the Cliente menu and the Separador, and no text nodes between
		// them.
		assertEquals(2, cadastro.getChildNodes().getLength());
		Element cliente = (Element) cadastro.getChildNodes().item(0);
		assertEquals(0, cliente.getChildNodes().getLength());
		assertEquals("abrirClienteCadastro", cliente.getAttribute("MetodoRoteador"));
		assertEquals("Inclus\u00e3o", cliente.getAttribute("Descricao"));
		assertEquals("Separador", cadastro.getChildNodes().item(1).getNodeName());
	}
}
