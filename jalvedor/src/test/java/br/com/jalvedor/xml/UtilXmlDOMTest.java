package br.com.jalvedor.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.jalvedor.xml.excecao.XmlException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.junit.Test;
import org.w3c.dom.Element;

public class UtilXmlDOMTest {

	private static ByteArrayInputStream xml(String texto) {
		return new ByteArrayInputStream(texto.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void leOsFilhosDiretosSemCarregarODtd() throws Exception {
		Element raiz = UtilXmlDOM.getRoot(UtilXmlDOM.getDocumento(xml("<!DOCTYPE dominios SYSTEM \"nao-existe.dtd\">"
				+ "<dominios><dominio id=\"uf\"><opcao valor=\"1\">A</opcao></dominio> texto <dominio id=\"x\"/></dominios>"), false));
		Collection dominios = UtilXmlDOM.getElementos(raiz);
		assertEquals(2, dominios.size());
		Element primeiro = (Element) dominios.iterator().next();
		assertEquals("uf", UtilXmlDOM.getValorDoAtributo(primeiro, "id"));
		assertNull(UtilXmlDOM.getValorDoAtributo(primeiro, "modelo"));
	}

	@Test(expected = XmlException.class)
	public void xmlMalFormado() throws Exception {
		UtilXmlDOM.getDocumento(xml("<a><b></a>"), false);
	}
}
