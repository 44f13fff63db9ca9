/*
 * Reads plugin metadata and database structure descriptions from jar files and classpath resources
 * with JDOM. For plugin metadata, GetFileInfo, GetFileInfoGAC and getFileInfoGACParaAtualizacao
 * each find an extension-points XML and hand it to GravaArquivoTemporario, which copies it to
 * tmp.xml under path; setDadosPlugin then parses that file into a PluginInfo and deletes it. For
 * structure, getXMLEstruturaBD builds an ordered map of TabelaBO from <tabela> elements, loads
 * basic-table rows through carregarDadosBasicos, and resolves relationships in a second pass,
 * optionally against a map of GAC tables. The singleton shares one path field, so setPath must run
 * before any temp-file method, and every such method uses the same tmp.xml name.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.business.CampoRelacionamentoBO;
import br.com.bb.plugins.gac.negocio.business.CampoTabelaBO;
import br.com.bb.plugins.gac.negocio.business.IndiceTabelaBO;
import br.com.bb.plugins.gac.negocio.business.RegistroTabelaBasicaBO;
import br.com.bb.plugins.gac.negocio.business.RelacionamentoTabelaBO;
import br.com.bb.plugins.gac.negocio.business.TabelaBO;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class ServicoInfo {
	/**
	 * Single shared instance, so the path set by one caller is seen by all others.
	 */
	private static final ServicoInfo servicoInfo = new ServicoInfo();
    public static ServicoInfo getInstance() {
        return servicoInfo;
    }
	
	/**
	 * Directory that holds tmp.xml; while it is null, string concatenation turns the file name
	 * into "null/tmp.xml".
	 */
	private String path=null;

	/**
	 * Creates a parser that does not resolve external entities.
	 */
	private static SAXBuilder criarSAXBuilder() {
		SAXBuilder sax = new SAXBuilder();
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return sax;
	}
	   
	/**
	 * Returns null when the file does not exist; otherwise the PluginInfo always has its size, and
	 * the other fields are filled only if a matching entry is found.
	 */
	public PluginInfo GetFileInfo(String s_file) throws IOException, JDOMException
	{

		PluginInfo plginfo =null;
		File fileJar = new File(s_file);
		if (!fileJar.exists()) return plginfo;
		plginfo = new PluginInfo();
		plginfo.setTamanho(fileJar.length());
		JarFile jarFile = new JarFile(s_file);
		Enumeration entries = jarFile.entries();
		
		while (entries.hasMoreElements()){
		    	ZipEntry entry = (ZipEntry) entries.nextElement();
		    	String filename = entry.getName(); 
		        // The entry name must contain ".points." after its first character (index greater
		        // than 0), and the break means only the first such entry is read.
		        if (filename.indexOf(".points.")>0)
		        	{
		        	InputStream in =jarFile.getInputStream(jarFile.getEntry(filename));
		        	// The write must come first, because setDadosPlugin reads the tmp.xml this
		        	// call produces.
		        	GravaArquivoTemporario(in);
		        	setDadosPlugin(plginfo);
		        	break;
		        	} //file found
		}
		return plginfo;
	}
	/**
	 * Only the first bean whose id starts with "plugin" is read, and property names are compared
	 * case-insensitively, with unknown names ignored. The temp file is deleted only when parsing
	 * succeeds, because an exception from build leaves this method before the delete.
	 */
	private void setDadosPlugin(PluginInfo plginfo) throws JDOMException, IOException{
		
        
        File filetmp = new File(getPath() + "/tmp.xml");
        SAXBuilder sax = criarSAXBuilder();
        Document doc = sax.build(filetmp); 
        Element tab = doc.getRootElement();
       
        
        List lista = tab.getChildren("bean"); 
        Iterator iter = lista.iterator(); 
        while (iter.hasNext())
        {
        
        	Element element = (Element) iter.next(); 
        	String s_idbean = element.getAttributeValue("id");
        	if (s_idbean !=null && s_idbean.startsWith("plugin"))
        		{
        		
	        		List props = element.getChildren("property"); 
	        		Iterator itprop = props.iterator();
	        		while (itprop.hasNext())
	        		{
	        			Element elProp = (Element) itprop.next();
	        			String s_name = elProp.getAttributeValue("name");
	        			String s_value = elProp.getAttributeValue("value");
	        			if (s_name.equalsIgnoreCase("nome"))
	        			{
	        			plginfo.setSigla(s_value);
	        			}
	        			else if (s_name.equalsIgnoreCase("titulo"))
	        			{
	        			plginfo.setTitulo(s_value);
	        			}
	        			else if (s_name.equalsIgnoreCase("versao"))
	        			{
	        			// versao goes through UtilString.removerCaracteres and then
	        			// completarADireita with "0" and 5, while versaoDB below skips
	        			// removerCaracteres.
	        			plginfo.setVersao( UtilString.completarADireita(UtilString.removerCaracteres(s_value), "0",5));
	        			}
	        			else if (s_name.equalsIgnoreCase("versaoDB"))
	        			{
	        			plginfo.setVersaodb( UtilString.completarADireita(s_value,"0",5));
	        			}
	        			else if (s_name.equalsIgnoreCase("datapacote"))
	        			{
	        			plginfo.setDatapacote(s_value);
	        			}
	        			else if (s_name.equalsIgnoreCase("tiposegmento"))
	        			{
		        			plginfo.setTipoSegmento(Util.parseInt(s_value));
	        			}
	        				
	        		} //while
        			
	        	// Stops at the first plugin bean, so any later bean with a "plugin" id is ignored.
	        	break;
        		} //if
        } //while
        filetmp.delete();
	}

	/**
	 * Passes module "GAC" and a null table map, which is allowed because the GAC map is consulted
	 * only for other modules.
	 */
	public Map<String, TabelaBO> getXMLEstruturaBDGAC() throws IOException, JDOMException, BBException  {
		InputStream inputStream = UtilArquivo.getInputStream("recursos/tabelas_gac.xml");
    	return getXMLEstruturaBD(inputStream,"GAC","",null);
    }
	/**
	 * Reads the entry recursos/<nomeArquivoXML> from the given jar; a missing jar gives a null
	 * stream and therefore an empty map.
	 */
	public Map<String, TabelaBO> getXMLEstruturaBD(String nomeArquivoJAR,String nomeArquivoXML,String nomeModulo,Map<String, TabelaBO> tabelasGAC) throws IOException, JDOMException,BBException {
		InputStream inputStream = getInputXML(nomeArquivoJAR,nomeArquivoXML);
		return getXMLEstruturaBD(inputStream,nomeModulo,nomeArquivoJAR,tabelasGAC);
    }
	/**
	 * Runs two passes over the <tabela> elements. The first builds every table with its columns,
	 * key and indexes, and the second adds relationships, so an origin table may appear later in
	 * the document than the table that refers to it.
	 */
	public Map<String, TabelaBO> getXMLEstruturaBD(InputStream inputStream,String nomeModulo,String nomeArquivoJAR,Map<String, TabelaBO> tabelasGAC) throws IOException, JDOMException,BBException {
		Map<String, TabelaBO> tabelasXML = new LinkedHashMap<String, TabelaBO>();
		
		if (inputStream != null){
	        SAXBuilder sax = criarSAXBuilder();
	        Document doc = sax.build(inputStream);
	        // Get the root element
	        Element tabs = doc.getRootElement();
	        TabelaBO tabelaBO = null;
	        CampoTabelaBO campoTabelaBO = null;
	        IndiceTabelaBO indiceTabelaBO = null;
	        RelacionamentoTabelaBO relacionamentoTabelaBO = null;
	        List tabelas = tabs.getChildren ("tabela");
	        Iterator iter = tabelas.iterator();
	        while (iter.hasNext())
	        {
	           	Element element = (Element)iter.next();
	        	tabelaBO = new TabelaBO(element.getAttributeValue("nome"));
	        	tabelaBO.setVersao(element.getAttributeValue("versao"));
	        	tabelaBO.setBasica(element.getAttributeValue("basica"));
	        	tabelaBO.setSobreescrever(element.getAttributeValue("sobreescrever"));
				List campos = element.getChildren("campo");
				Iterator iterator = campos.iterator();
				while (iterator.hasNext()) {
					Element c = (Element) iterator.next();
					campoTabelaBO = new CampoTabelaBO(c.getAttributeValue("nome"));
					campoTabelaBO.setTipoCampo(c.getAttributeValue("tipo"));
					// tamanho, permitenulo and sequencial are required on each campo, because
					// parseInt or equalsIgnoreCase throws when one of them is absent.
					campoTabelaBO.setTamanho(Integer.parseInt(c.getAttributeValue("tamanho")));
					campoTabelaBO.setPermiteNulo(c.getAttributeValue("permitenulo").equalsIgnoreCase("S"));
					campoTabelaBO.setSequencial(Integer.parseInt(c.getAttributeValue("sequencial")));
	        		tabelaBO.getCampos().put(campoTabelaBO.getNomeCampo(),campoTabelaBO);
				}
				Element chave = element.getChild("chaveprimaria");
				if (chave != null) {
					IndiceTabelaBO chavePri = new IndiceTabelaBO(chave.getAttributeValue("nome"));
					List camposChave = chave.getChildren("campo");
					Iterator itr = camposChave.iterator();
					while (itr.hasNext()) {
						Element el = (Element) itr.next();
						CampoTabelaBO campoTabelaBOPK = new CampoTabelaBO(el.getAttributeValue("nome"));
						campoTabelaBOPK.setSequencial(Util.parseInt(el.getAttributeValue("sequencial")));
						// A key column that is declared as a campo gets its key flag and type
						// copied; one that is not declared is still added to the key, without a
						// type.
						if (tabelaBO.getCampos().get(campoTabelaBOPK.getNomeCampo())!=null){
							tabelaBO.getCampos().get(campoTabelaBOPK.getNomeCampo()).setChave(true);
							campoTabelaBOPK.setTipoCampo(tabelaBO.getCampos().get(campoTabelaBOPK.getNomeCampo()).getTipoCampo());
						}
						chavePri.getCampos().put(campoTabelaBOPK.getNomeCampo(), campoTabelaBOPK);
					}
					tabelaBO.setChavePrimaria(chavePri);
				}
				List indices = element.getChildren("indice");
				Iterator iterator1 = indices.iterator();
				while (iterator1.hasNext()) {
					Element i = (Element)iterator1.next();
					indiceTabelaBO = new IndiceTabelaBO(i.getAttributeValue("nome"));
					List camposind = i.getChildren("campo");
					Iterator iterator11 = camposind.iterator();
					while (iterator11.hasNext()) {
						Element ci = (Element)iterator11.next();
						// Index columns reuse the CampoTabelaBO objects from the table's own
						// column map, so each name listed in an index must match a declared campo.
						indiceTabelaBO.getCampos().put(tabelaBO.getCampos().get(ci.getAttributeValue("nome")).getNomeCampo(),tabelaBO.getCampos().get(ci.getAttributeValue("nome")));
					}
					tabelaBO.getIndices().put(indiceTabelaBO.getNome(), indiceTabelaBO);
				}
				// Tables are keyed by name; a repeated name replaces the earlier table but keeps
				// its original position in the LinkedHashMap.
				tabelasXML.put(tabelaBO.getNome(), tabelaBO);
				// Rows are loaded only when basica is "S", in any letter case.
				if ("S".equalsIgnoreCase(tabelaBO.getBasica())) {
					carregarDadosBasicos(tabelaBO, nomeModulo, nomeArquivoJAR);
				}
	        }
	        // Second pass: every table now exists in tabelasXML, so relationship origins can be
	        // looked up by name.
	        Iterator iter1 = tabelas.iterator();
	        while (iter1.hasNext()) {
	        	Element element = (Element)iter1.next();
	        	// With a repeated table name, relationships attach to the last table that was
	        	// stored under that name.
	        	TabelaBO tabe = tabelasXML.get(element.getAttributeValue("nome"));
				List rels = element.getChildren("relacionamento");
				Iterator it = rels.iterator();
				while (it.hasNext()) {
					Element el = (Element) it.next();
					relacionamentoTabelaBO = new RelacionamentoTabelaBO(el.getAttributeValue("nome"));
					relacionamentoTabelaBO.setTabelaDestino(tabe);
					String nomeTabelaOrigem = el.getAttributeValue("nometabelaorigem"); 
					relacionamentoTabelaBO.setTabelaOrigem(tabelasXML.get(nomeTabelaOrigem));
					// The origin is looked up in this document first, then in the GAC map, but
					// only for modules other than GAC.
					if (relacionamentoTabelaBO.getTabelaOrigem() == null && !"GAC".equalsIgnoreCase(nomeModulo)){
						relacionamentoTabelaBO.setTabelaOrigem(tabelasGAC.get(nomeTabelaOrigem));
					}
					List l = el.getChildren("campo");
					Iterator it2 = l.iterator();
					while (it2.hasNext()) {
						Element cr = (Element)it2.next();
						CampoTabelaBO campoo = relacionamentoTabelaBO.getTabelaOrigem().getCampos().get(cr.getAttributeValue("origem"));
						CampoTabelaBO campod = tabe.getCampos().get(cr.getAttributeValue("destino"));
						// The sequence number becomes the map key after passing through Integer,
						// so "02" is stored as "2".
						Integer i = new Integer(cr.getAttributeValue("sequencial"));
						CampoRelacionamentoBO camporelbo = new CampoRelacionamentoBO(campoo,campod);
						relacionamentoTabelaBO.getCampos().put(""+i,camporelbo);
					}
					tabe.getRelacionamentos().put(relacionamentoTabelaBO.getNome(), relacionamentoTabelaBO);
				}
	        }
		}

        return tabelasXML;
    }
	/**
	 * Each child element named after the table in lower case becomes one row, and each of its
	 * attributes becomes a CampoTabelaBO holding the attribute name and value.
	 */
	private void carregarDadosBasicos(TabelaBO tabelaBO,String nomeModulo,String nomeArquivoJAR) throws BBException, JDOMException, IOException {
		InputStream inputStream = getInputXMLTabelaBasica(tabelaBO.getNome(),nomeModulo,nomeArquivoJAR);
		if (inputStream != null){
	        SAXBuilder sax = criarSAXBuilder();
			Document doc = sax.build(inputStream); 
	        Element tab = doc.getRootElement();
	        // For example, a table named "UF" reads the elements <uf> under the root.
	        List lista = tab.getChildren(tabelaBO.getNome().toLowerCase()); 
	        Iterator iter = lista.iterator(); 
	        while (iter.hasNext()) {
	        	Element element = (Element) iter.next();
	        	List campos = element.getAttributes();
	        	RegistroTabelaBasicaBO registroTabelaBasicaBO = new RegistroTabelaBasicaBO();
				Iterator iterator = campos.iterator();
				while (iterator.hasNext()) {
					Attribute att = (Attribute)iterator.next();
					CampoTabelaBO campoTabelaBO = new CampoTabelaBO(att.getName());
					campoTabelaBO.setValor(att.getValue());
					registroTabelaBasicaBO.getCamposTabela().add(campoTabelaBO);
				}
				tabelaBO.getRegistroTabelaBasica().add(registroTabelaBasicaBO);
	        }
		}
	}
	/**
	 * For GAC the file recursos/tab_<name>.xml comes from the classpath; for other modules the
	 * same name is read from the module's jar under recursos/.
	 */
	private InputStream getInputXMLTabelaBasica(String nomeTabela,String nomeModulo,String nomeArquivoJAR) throws IOException {
		InputStream inputStream = null;
		if ("GAC".equalsIgnoreCase(nomeModulo)) {
			inputStream = UtilArquivo.getInputStream("recursos/tab_" +nomeTabela.toLowerCase() + ".xml");
		} else {
			inputStream = getInputXML(nomeArquivoJAR,"tab_" +nomeTabela.toLowerCase() + ".xml");
		}
		return inputStream;
	}
	/**
	 * Returns null when the jar is missing, and otherwise expects a <versao> child with a vrs
	 * attribute under the root.
	 */
	public String getVersaoXMLBD(String nomeArquivoJAR,String nomeArquivoXML) throws IOException, JDOMException {
		InputStream inputStream = getInputXML(nomeArquivoJAR,nomeArquivoXML);
		if (inputStream != null){
	        SAXBuilder sax = criarSAXBuilder();
			Document doc = sax.build(inputStream);
	        Element tabs = doc.getRootElement();
	        return tabs.getChild("versao").getAttributeValue("vrs");
		}
        return null;
    }
	/**
	 * Returns null when the jar file does not exist; entries are always read from the recursos/
	 * folder inside the jar.
	 */
	private InputStream getInputXML(String nomeArquivoJAR,String nomeArquivoXML) throws IOException {
		File file = new File(nomeArquivoJAR);
		if (!file.exists()) return null;
		JarFile jarFile = new JarFile(nomeArquivoJAR);
		return jarFile.getInputStream(jarFile.getEntry("recursos/" + nomeArquivoXML));
	}
	/**
	 * Returns "" when the classpath resource is absent, unlike getVersaoXMLBD, which returns null.
	 */
	public String getVersaoXMLBDGAC(String dirProg) throws JDOMException, IOException {
		InputStream inputStream = UtilArquivo.getInputStream("recursos/tabelas_gac.xml");
		if (inputStream != null){
	        SAXBuilder sax = criarSAXBuilder();
			Document doc = sax.build(inputStream);
	        Element tabs = doc.getRootElement();
	        return tabs.getChild("versao").getAttributeValue("vrs");
		}
		return "";
	}
	private void GravaArquivoTemporario(InputStream in) throws IOException{
		File filetmp = new File(getPath() + "/tmp.xml");
        // Any previous tmp.xml is replaced rather than appended to.
        if (filetmp.exists()) filetmp.delete();
        filetmp.createNewFile();
        BufferedWriter  out = new BufferedWriter (new FileWriter(filetmp));
        
        InputStreamReader lsInputReader = new InputStreamReader(in);
        BufferedReader   lsBufferedReader = new BufferedReader(lsInputReader);
        String lsInput = null;
        while((lsInput = lsBufferedReader.readLine()) != null)
        {
        	if (lsInput.indexOf("<!DOCTYPE")==-1 
        		&&
        		lsInput.indexOf("www.springframework.org")==-1
        			)
        	{
	        	out.write(lsInput);
        	}
        }
        out.close();
		
	}
	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}
	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}
	 /**
	  * Reads extension-points.xml from the classpath, treats a tipoSegmento of 0 as 1, and prints
	  * the installed versions to standard output.
	  */
	 public PluginInfo GetFileInfoGAC() throws JDOMException, IOException
	    {
		 PluginInfo pluginInfo = new PluginInfo();
		 InputStream inputStream	 = UtilArquivo.getInputStream("META-INF/services/extension-points.xml");
		 GravaArquivoTemporario(inputStream);
		 setDadosPlugin(pluginInfo);
		if (pluginInfo.getTipoSegmento()==0){
			pluginInfo.setTipoSegmento(1);
		}
		System.out.println("Versão GAC Instalado: " + pluginInfo.getVersao() + " Banco: " + pluginInfo.getVersaodb());
		return pluginInfo;
	    }
	 /**
	  * Extracts bbgac.jar from bbgac.zip under path, then extension-points.xml from those bytes,
	  * all in memory; only tmp.xml is written to disk. As in GetFileInfoGAC, a tipoSegmento of 0
	  * becomes 1.
	  */
	 public PluginInfo getFileInfoGACParaAtualizacao() throws JDOMException, IOException, BBException    {
		 PluginInfo pluginInfo = new PluginInfo();
		byte[] bbgacjarBytes=ZipUtils.descompactaBYTE(getPath() + File.separator + "bbgac.zip", "bbgac.jar");
		byte[] extensionPoints=ZipUtils.descompacta(bbgacjarBytes,"META-INF/services/extension-points.xml");
		InputStream in = new BufferedInputStream(new ByteArrayInputStream(extensionPoints));
		GravaArquivoTemporario(in);
		setDadosPlugin(pluginInfo);
		if (pluginInfo.getTipoSegmento()==0){
			pluginInfo.setTipoSegmento(1);
			}
		return pluginInfo;
	    }
}
