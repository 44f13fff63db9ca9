/*
 * Builds Transacao objects from the elements of a transaction XML document, in two shapes.
 * obterLista gets the document through XmlBD.obter, and lerNodeListTransacao walks it into one
 * flat Vector. obterListaHierarquica parses a file at a fixed path itself, and
 * lerNodeListTransacaoHierarquica nests each element's children as its subtransactions. Both
 * walkers read the same three attributes (Codigo, NomeComponente and TipoComponente) and start
 * from the children of the root element.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.Transacao;

import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.File;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TransacaoBD {
	/**
	 * The recursion appends into the caller's Vector, so descendants land in the list before their
	 * parent: a parent A with a child B gives B, A. TipoComponente "1" sets the access-control
	 * flag; any other value, or an absent attribute (an empty string in DOM), leaves it false.
	 */
	public void lerNodeListTransacao(NodeList nosI, Vector listaTransacoes) {
		for(int j = 0; j < nosI.getLength(); j++) {
			Transacao transacao = new Transacao();
			transacao.setCodigoTransacao(((Element)nosI.item(j)).getAttribute("Codigo"));
			transacao.setDescricaoTransacao(((Element)nosI.item(j)).getAttribute("NomeComponente"));
			transacao.setIndicadorControleAcesso(((Element)nosI.item(j)).getAttribute("TipoComponente").equals("1"));

			NodeList nos = ((Element)nosI.item(j)).getChildNodes();

			// Any node with children descends, so the flat list mixes all depths and keeps no
			// record of which element was nested where.
			if(nos.getLength() > 0) {
				lerNodeListTransacao(nos, listaTransacoes);
			}

			listaTransacoes.addElement(transacao);
		}
	}
	
	/**
	 * Same mapping as lerNodeListTransacao, but each level builds its own Vector, which is
	 * returned and stored as the parent's subtransactions; a node without children gets no
	 * setSubtransacoes call.
	 */
	public Vector lerNodeListTransacaoHierarquica(NodeList nosI) {
		Vector listaTransacoes = new Vector();
		for (int j = 0; j < nosI.getLength(); j++) {
			Transacao transacao = new Transacao();
			transacao.setCodigoTransacao(((Element)nosI.item(j)).getAttribute("Codigo"));
			transacao.setDescricaoTransacao(((Element)nosI.item(j)).getAttribute("NomeComponente"));
			transacao.setIndicadorControleAcesso(((Element)nosI.item(j)).getAttribute("TipoComponente").equals("1"));
			
			NodeList nos = ((Element)nosI.item(j)).getChildNodes();

			if(nos.getLength() > 0) {
				transacao.setSubtransacoes(lerNodeListTransacaoHierarquica(nos));
			}

			listaTransacoes.addElement(transacao);
		}
		return listaTransacoes;
	}
	
	/**
	 * Método para teste
	 */
	public static void main(String[] args) {
		// Test driver: loads the list for plugin PLG and prints each code.
		TransacaoBD t = new TransacaoBD();
		Vector v = t.obterLista("PLG");

		for(int i = 0; i < v.size(); i++) {
			System.out.println(((Transacao)v.elementAt(i)).getCodigoTransacao());
		}
	}	 

	public Vector obterLista(String plugin) {
		Vector listaTransacoes = new Vector();
		// For plugin PLG the entry sought is Transacao_PLG.xml, looked up in xmlplg.bbz, with
		// xmlinfra.bbz as the fallback inside XmlBD.
		XmlDocumentBuilder builder = XmlBD.obter(plugin, new StringBuffer("Transacao_").append(plugin).append(".xml").toString());
		// XmlBD.obter returns null on any failure, and that case gives an empty list.
		if(builder == null) {
			return listaTransacoes;
		}
		Element elemento = builder.getDocument().getDocumentElement();
		
		if(elemento != null) {
			NodeList list = elemento.getChildNodes();
			lerNodeListTransacao(list, listaTransacoes);	
		}

		return listaTransacoes;
	}
	
	/**
	 * @param plugin
	 * @return Uma lista de transações hierâquica, ou seja, transações que são submenus possuem suas subtransações nas mesmas.
	 */
	public Vector obterListaHierarquica(String plugin) {
		Vector listaTransacoes = new Vector();
		// On a Unix-like system with plugin PLG this is
		// /bancobrasil/aplicativos/classes/transacao_PLG.xml. It is read straight from disk rather
		// than through XmlBD, and its prefix is a lower-case transacao_.
		File arquivoXML = new File(new StringBuffer(String.valueOf(System.getProperty("file.separator"))).
				append("bancobrasil").append(System.getProperty("file.separator")).
					append("aplicativos").append(System.getProperty("file.separator")).
						append("classes").append(System.getProperty("file.separator")).
							append("transacao_").append(plugin).append(".xml").toString());
		XmlDocumentBuilder builder = new XmlDocumentBuilder();
		// Parse errors are only printed; the method then goes on to read whatever document the
		// builder holds.
		try {
			InputSource in = com.sun.xml.parser.Resolver.createInputSource(arquivoXML);
			com.sun.xml.parser.ValidatingParser parser = new com.sun.xml.parser.ValidatingParser();
			parser.setDocumentHandler(builder);
			parser.parse(in);
		} catch (java.io.IOException i) {
			System.out.println(new StringBuffer("Erro de Leitura ou Gravacao").append(i).toString());		
		} catch (org.xml.sax.SAXParseException s) {
			System.out.println(new StringBuffer("Erro no arquivo ").append(arquivoXML.getName()).toString());
			System.out.println(new StringBuffer(String.valueOf(s.getMessage())).append(" linha:").append(s.getLineNumber()).append(" coluna:").append(s.getColumnNumber()).toString());
		} catch (org.xml.sax.SAXException sa) {
			System.out.println(sa.getMessage());
		}
		
		Element elemento = builder.getDocument().getDocumentElement();
		if (elemento != null) {
			NodeList list = elemento.getChildNodes();
			// Replaces the empty Vector made at the start; a root with no children still yields an
			// empty list.
			listaTransacoes = lerNodeListTransacaoHierarquica(list);	
		}

		return listaTransacoes;
	}
}
