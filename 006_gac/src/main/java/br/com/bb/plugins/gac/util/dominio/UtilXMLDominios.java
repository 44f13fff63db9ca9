/*
 * Reads the domain XML file at the path given by Arquivo, parses it into a DOM and turns each
 * child of the root into one map entry. The key is that element's "id" attribute and the value is
 * a list of DominioTO, one per child option, built from the option's "valor" and optional "modelo"
 * attributes and its direct text. getDominios rereads and reparses the file on every call; nothing
 * is cached here.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.numerico.UtilNumero;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.xml.UtilXmlDOM;
import br.com.jalvedor.xml.excecao.XmlException;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class UtilXMLDominios {

	private UtilXMLDominios() {
		super();
	}

	/**
	 * Runs parse, root lookup, child listing and map building in that order; an XmlException from
	 * parsing propagates to the caller.
	 */
	public static Map getDominios() throws XmlException {
		Document document = parserXml();
		Element root = getRoot(document);
		Collection dominios = getDominios(root);
		return getMapaDeDominios(dominios.iterator());
	}

	private static Document parserXml() throws XmlException {
		String pathXml = getPathDoXML();
		InputStream xml = UtilArquivo.getInputStream(pathXml);
		return UtilXmlDOM.getDocumento(xml, false);
	}

	private static Element getRoot(Document document) {
		return UtilXmlDOM.getRoot(document);
	}

	private static Collection getDominios(Element root) {
		return UtilXmlDOM.getElementos(root);
	}

	/**
	 * Builds the map from domain id to the list of options parsed from that domain element.
	 */
	private static Map getMapaDeDominios(Iterator iterator) {
		Map mapa = getColecaoFactory().novoHashMap();
		while (iterator.hasNext()) {
			Element dominio = (Element) iterator.next();
			String id = UtilXmlDOM.getValorDoAtributo(dominio, "id");
			Collection valores = getValoresDoDominio(dominio);
			// A later domain element with the same id replaces the earlier list, since the map
			// keeps one value per key.
			mapa.put(id, valores);
		}
		return mapa;
	}

	private static Collection getValoresDoDominio(Element dominio) {
		Collection resultado = getColecaoFactory().novoArrayList();
		Collection colecao = UtilXmlDOM.getElementos(dominio);
		Iterator opcoes = colecao.iterator();
		while (opcoes.hasNext()) {
			Element opcao = (Element) opcoes.next();
			String valor = UtilXmlDOM.getValorDoAtributo(opcao, "valor");
			String modelo = UtilXmlDOM.getValorDoAtributo(opcao, "modelo");
			String descricao = getTexto(opcao);
			// Only an option with a non-null modelo gets a model set; without one, the
			// two-argument builder is used.
			if (modelo == null) {
				resultado.add(novoDominioTO(valor, descricao));
			} else {
				resultado.add(novoDominioTO(valor, descricao, modelo));
			}
		}
		return resultado;
	}

	/**
	 * A valor that UtilNumero accepts as an integer, such as "12", yields a TO with the numeric
	 * code 12; any other valor, such as "A", is kept as a string code. The model is then set on
	 * either kind.
	 */
	private static DominioTO novoDominioTO(String valor, String descricao, String modelo) {
		DominioTO to = null;
		if (UtilNumero.isInteiro(valor)) {
			int codigo = UtilConversorDeInteger.converterParaPrimitivo(valor);
			to = getTOFactory().novoDominioTO(codigo, descricao);
		} else {
			to = getTOFactory().novoDominioTO(valor, descricao);
		}
		to.setModelo(modelo);
		return to;
	}

	/**
	 * Same choice between numeric and string code as the three-argument builder, but leaves the
	 * model unset.
	 */
	private static DominioTO novoDominioTO(String valor, String descricao) {
		DominioTO to = null;
		if (UtilNumero.isInteiro(valor)) {
			int codigo = UtilConversorDeInteger.converterParaPrimitivo(valor);
			to = getTOFactory().novoDominioTO(codigo, descricao);
		} else {
			to = getTOFactory().novoDominioTO(valor, descricao);
		}
		return to;
	}

	private static String getPathDoXML() {
		return Arquivo.getPathDominio();
	}

	/**
	 * Joins only the option's direct Text children, so for an option holding "Ab", a child element
	 * with "x", then "cd", the result is "Abcd". An option with no text gives "".
	 */
	private static String getTexto(Element opcao) {
		StringBuffer resultado = new StringBuffer();
		NodeList lista = opcao.getChildNodes();
		if (UtilObjeto.isReferencia(lista)) {
			for (int indice = 0; indice < lista.getLength(); indice++) {
				Node node = lista.item(indice);
				if (UtilObjeto.isObjetoDoTipo(node, Text.class)) {
					resultado.append(((Text) node).getNodeValue());
				}
			}
		}
		return resultado.toString();
	}

	/**
	 * Shared TO factory used to create every DominioTO built here.
	 */
	private static TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}
	
	private static ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

}
