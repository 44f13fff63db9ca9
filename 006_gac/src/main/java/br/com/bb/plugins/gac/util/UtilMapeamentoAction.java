/*
 * Resolves a code for an action class from a map built once from properties files: the main
 * action-code file, overlaid by one file per registered plugin. The first call to any lookup
 * builds and caches the map, so plugins registered afterwards are not reflected.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.arquivo.UtilCarregarMapaDeClasseString;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class UtilMapeamentoAction {
  
  private static UtilMapeamentoAction instancia = new UtilMapeamentoAction();
  private Map arquivos;
  
  private UtilMapeamentoAction() {
    super();
  }
  
  public static UtilMapeamentoAction getInstancia() {
    return instancia;
  }

  public Map carregarMapeamento() {
    return getArquivos();
  }
  
  public String getCodigo(Class action) {
    return (String) getArquivos().get(action);
  }

  public String getCodigo(Object action) {
    return getCodigo(UtilObjeto.getClasse(action));
  }
  
  private Map getArquivos() {
    if (!UtilObjeto.isReferencia(arquivos)) {
      Properties properties = getPropertiesDoArquivoDeMapeamentoDeAcoes();
      
      UtilCarregarMapaDeClasseString util = new UtilCarregarMapaDeClasseString();
      // The converter turns the merged string properties into the map that getCodigo queries with
      // Class keys.
      arquivos = util.getMapa(properties);
    }
    return arquivos;
  }
  
  private Properties getPropertiesDoArquivoDeMapeamentoDeAcoes() {
    String path = getPathDosArquivosSQL();
    Properties properties = UtilArquivo.getProperties(path);
    // Plugins are applied in the order returned by getPlugins, and each put replaces an existing
    // key, so for a key defined in the main file and in two plugins the last plugin's value wins.
    for (Plugin plugin : PluginController.getInstance().getPlugins()) {
      Properties propertiesPlugin = UtilArquivo.getProperties(Arquivo.getPathActionCodigoProperties(plugin.getNome()));
      Set<Object> chaves = propertiesPlugin.keySet();
      for (Object obj : chaves) {
        properties.put(obj, propertiesPlugin.get(obj));
      }
    }
    return properties;
  }
  
  private String getPathDosArquivosSQL() {
    return Arquivo.getPathActionCodigoProperties();
  }
}
