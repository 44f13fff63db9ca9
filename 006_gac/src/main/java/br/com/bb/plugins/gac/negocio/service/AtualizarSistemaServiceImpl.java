/*
 * Builds three table lists for plugin management by comparing the plugins PluginController reports
 * as installed with a catalog read from aplicativos.xml in the configured temp directory.
 * LerConfiguracoes fills pluginsCatalogo and must run first: until it does, the update and install
 * lists come back empty, while the installed list never reads the catalog. The update list pairs
 * each installed plugin with the catalog entry that ExisteAtualizacao and EProximaAtualizacao pick
 * as its next package. The install list keeps the catalog entries whose name matches no installed
 * plugin.
 */
package br.com.bb.plugins.gac.negocio.service;

import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.controller.servico.AbstractService;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Implementacao Interface para Update dos aplicativos gerenciados 
 * pelo plugin
 */
public class AtualizarSistemaServiceImpl extends AbstractService implements AtualizarSistemaService{
	
	/**
	 * Catalog entries parsed from the XML; written only by LerConfiguracoes and read by the update
	 * and install lists.
	 */
	private List<Plugin> pluginsCatalogo = new ArrayList<Plugin>();

	@SuppressWarnings("unchecked")
	public void LerConfiguracoes()
	{
		 ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		    	
		 File fileapp = new File(config.getDirTemp() + "/aplicativos.xml");
		 
		  SAXBuilder sax = new SAXBuilder();
		  // nao resolve entidades externas do XML
		  sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		  sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        // Clearing before the parse makes a repeated call replace the catalog instead of
	        // appending to it, and a file that fails to build leaves the catalog empty.
	        pluginsCatalogo.clear();
	        try {
	            Document doc = sax.build(fileapp);
	            Element tab = doc.getRootElement();
	            // Only direct children named aplicativo become entries, and each field is copied
	            // as text; getChildText gives null for a missing child, so absent fields are
	            // stored as null.
	            List lista = tab.getChildren("aplicativo");
	            Iterator iter = lista.iterator();
	            while (iter.hasNext())
	            { 
	            	Element element = (Element) iter.next();
	            	Plugin plugin = new Plugin();
	            	plugin.setNome( element.getChildText("sigla"));
	            	plugin.setTitulo(element.getChildText("titulo"));
	            	plugin.setVersao(element.getChildText("versao"));
	            	plugin.setVersaoDB(element.getChildText("versaodb"));
	            	plugin.setDatapacote(element.getChildText("datapacote"));
	            	plugin.setNomejar(element.getChildText("nomejar"));
	            	plugin.setVersaominimagac(element.getChildText("versaominimagac"));
	            	System.out.println("Versao minima gac: " +element.getChildText("versaominimagac"));
	            	plugin.setTamanho(Util.parseLong(element.getChildText("tamanho")));
	            	
	            	pluginsCatalogo.add(plugin);
	            } 
	            
	        } catch (JDOMException e) {
	            // Parse and read errors are printed and not rethrown, so a caller cannot tell a
	            // failed load from an empty catalog.
	            System.out.println("Ocorreu o erro: " + e.getMessage());
	        e.printStackTrace();
	    } catch (IOException e) {
	            System.out.println("Ocorreu o erro: " + e.getMessage());
	        e.printStackTrace();
	        }
	}
	
	 /**
	  * The first row is a fixed entry built from constants, then one row per Plugin in
	  * PluginController's list, in its iteration order; objects of other types are skipped.
	  */
	 public Vector<AplicativoInstaladoBO> BuscaAplicativosInstalados() {
		 
		 Vector<AplicativoInstaladoBO> apps = new Vector<AplicativoInstaladoBO>();
		 
		 Iterator iter = PluginController.getInstance().getPlugins().iterator();
		 
		 AplicativoInstaladoBO appgacinst = new AplicativoInstaladoBO("GAC", "GAC", "1.0", "19/11/2007", "22/11/2007", "ADMINISTRADOR");
		 
		 apps.add(appgacinst);
		 
		 while (iter.hasNext())
		 {
			 Object o = iter.next();
				      			
				if (o instanceof Plugin) {
					
					Plugin plg = (Plugin)o; 
			          
					AplicativoInstaladoBO appinst = new AplicativoInstaladoBO(plg.getNome(), plg.getTitulo(), plg.getVersao(), plg.getDatapacote(), "22/11/2007", "ADMINISTRADOR");
					 
					apps.add(appinst);
				}
			}

		   return apps;
	 	}  
	 
    /**
     * Name, title and current version come from the installed plugin, while the new version,
     * package date, jar name and size come from the catalog entry ExisteAtualizacao returns.
     */
    public  Vector<AplicativoDisponivelAtualizacaoBO> BuscaAplicativosDisponiveisAtualizacao() {
         
        Vector<AplicativoDisponivelAtualizacaoBO> apps = new Vector<AplicativoDisponivelAtualizacaoBO>();
        
        Iterator iter = PluginController.getInstance().getPlugins().iterator();
        
        while (iter.hasNext())
        {
      	  Object o = iter.next();
      			      			
      		if (o instanceof Plugin) {
      			
      			Plugin plg = (Plugin)o; 
      			
      			Plugin plgretorno = ExisteAtualizacao(plg);
      			
      			if ( plgretorno != null )
      			{
      				AplicativoDisponivelAtualizacaoBO appinst = new AplicativoDisponivelAtualizacaoBO(plg.getNome(), plg.getTitulo(), plg.getVersao(),
      						plgretorno.getVersao(), plgretorno.getDatapacote(), "", plgretorno.getNomejar(), plgretorno.getTamanho(), "2.0");
      				
      				apps.add(appinst);
      			}
      		}
      	}
         
         return apps;
    }
    
    /**
     * Keeps the last catalog entry of the same name that EProximaAtualizacao accepts, which is the
     * earliest package later than the installed one, or null. Example with Util.getDiasDaData
     * values: installed 100, catalog 130, 110, 120 in that order; 130 is taken, then 110 replaces
     * it (130 > 110), then 120 is rejected (110 > 120 fails), so 110 is returned.
     */
    private Plugin ExisteAtualizacao(Plugin plg) {
    		
    	Iterator iter = pluginsCatalogo.iterator();
    	
    	Plugin plgretorno = null;
    	
    	while (iter.hasNext())
        {
      	  Object o = iter.next();
      			      			
      		if (o instanceof Plugin) {
      			
      			Plugin plugin = (Plugin)o; 
      			
      			if ( plg.getNome().equals( plugin.getNome() ) )
      			{
      							
      				if ( EProximaAtualizacao(plg, plgretorno, plugin))
      					plgretorno = plugin;	
      			}      			 
      		}
      	}
    	return plgretorno;
    }


	/**
	 * Both comparisons are strict: an entry whose value equals the installed one is never an
	 * update, and a tie with the current candidate keeps the one found first.
	 */
	private boolean EProximaAtualizacao(Plugin plg, Plugin plgretorno, Plugin plugin) {
		boolean result  = false ;
		
		if ( plgretorno == null ) {
   	       result =  Util.getDiasDaData(plg.getDatapacote()) < Util.getDiasDaData(plugin.getDatapacote());
		}
		else 
			result = Util.getDiasDaData(plg.getDatapacote()) < Util.getDiasDaData(plugin.getDatapacote())
					&& Util.getDiasDaData(plgretorno.getDatapacote()) > Util.getDiasDaData(plugin.getDatapacote());
		
		return result;
	}
	
	/**
	 * Matching is by name only, so a plugin installed in any version is left out, and repeated
	 * uninstalled names in the catalog each yield a row.
	 */
	public Vector<AplicativoDisponivelInstalacaoBO> BuscaAplicativosDisponiveisInstalacao() {
         
        Vector<AplicativoDisponivelInstalacaoBO> apps = new Vector<AplicativoDisponivelInstalacaoBO>();
        
        Iterator iter = pluginsCatalogo.iterator();
        
        while (iter.hasNext())
        {
      	  Object o = iter.next();
      			      			
      		if (o instanceof Plugin) {
      			
      			Plugin plg = (Plugin)o; 
      			
      			if ( ! PluginInstalado(plg) )
      			{
      				
      				AplicativoDisponivelInstalacaoBO appinst = new AplicativoDisponivelInstalacaoBO( plg.getNome(), plg.getTitulo(), plg.getVersao(),
      						plg.getDatapacote(), "",  plg.getNomejar(), plg.getTamanho() , "2.0");
      				
      				apps.add(appinst);
      			}
      		}
      	}
         
         return apps;
    }

	/**
	 * Returns true at the first installed Plugin whose name equals the catalog entry's name.
	 */
	private boolean PluginInstalado(Plugin plg) {
		
		Iterator iter = PluginController.getInstance().getPlugins().iterator();
		
		while (iter.hasNext())
		{
		    Object o = iter.next();
		    
		    if ( o instanceof Plugin ) {
				Plugin plugin = (Plugin)o;
				if ( plugin.getNome().equals(plg.getNome())) return true; 
			}
		}
		return false;
	}
}
