/*
 * Builds the list of a plugin's interfaces of one type from the plugin's Interface XML file, which
 * XmlBD.obter supplies. Top-level Import elements are followed by recursion, using their Arquivo
 * attribute as the plugin code, and their results are appended in document order. Interface
 * elements inside a TipoInterface whose Codigo matches the requested type become InterfacePlugin
 * objects. A file that cannot be loaded yields an empty vector.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;

import com.sun.xml.tree.XmlDocumentBuilder;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InterfaceBD {
	/**
	 * 
	 * Retorna as interfaces do tipo informado, lidas do arquivo xml de
	 * interfaces do plugin, incluindo as dos arquivos importados.

	 * @param pCodigoPlugin
	 * @param pCodigoTipoInterface
	 * @return
	 */
	public Vector obterInterfaces(String pCodigoPlugin, String pCodigoTipoInterface) {
    	Vector listaInterfacesPlugin = new Vector();
    	// The file name derives from the plugin code; code abc gives Interface_abc.xml.
    	XmlDocumentBuilder builder = XmlBD.obter(pCodigoPlugin, new StringBuffer("Interface_").append(pCodigoPlugin).append(".xml").toString());
        if (builder == null)
        	return listaInterfacesPlugin;
        Element elemento = builder.getDocument().getDocumentElement();
        if (elemento != null) {
        	NodeList list = elemento.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
            	Node n = list.item(i);
                String nome = n.getNodeName();
                // Only direct children of the root are examined; text and other nodes match
                // neither branch and are skipped.
                if (nome.equalsIgnoreCase("Import") )
                {
                	// The Arquivo value is treated as a plugin code, so Arquivo="xyz" reads
                	// Interface_xyz.xml, filtered by the same interface type.
                	Vector vetor2 = obterInterfaces( ((Element)n).getAttribute("Arquivo"), pCodigoTipoInterface );
        			for (int k=0; k < vetor2.size(); k++)
                	{
        				listaInterfacesPlugin.addElement(vetor2.elementAt(k));                		
                	}
                }
                else if (nome.equalsIgnoreCase("TipoInterface") && ((Element)n).getAttribute("Codigo").trim().equalsIgnoreCase(pCodigoTipoInterface)) 
                {
                	// The type code is trimmed and compared without case; only the matching
                	// element's direct Interface children are collected.
                	NodeList nosI = n.getChildNodes();
	            	for (int j = 0; j < nosI.getLength(); j++) {
	            		// DOM getAttribute returns an empty string for an absent attribute, so
	            		// missing attributes become empty strings, not null.
	            		if ( (nosI.item(j).getNodeName()).equalsIgnoreCase("Interface")) {
	            			InterfacePlugin interf = new InterfacePlugin();
					    	interf.setCodigoInterface(((Element)nosI.item(j)).getAttribute("Codigo"));
		                	interf.setNomeComponenteInterface(((Element)nosI.item(j)).getAttribute("NomeComponente") );
		                	interf.setTipoComponenteInterface(((Element)nosI.item(j)).getAttribute("TipoComponente"));
		                	interf.setDescricao(((Element)nosI.item(j)).getAttribute("Descricao"));
		                	listaInterfacesPlugin.addElement(interf);
		                	
	            		}
	                }
                }
           }
        	// Both branches return the same vector, which may be empty but never null.
        	return listaInterfacesPlugin;
        }
        else 
        	return listaInterfacesPlugin;
	}
}
