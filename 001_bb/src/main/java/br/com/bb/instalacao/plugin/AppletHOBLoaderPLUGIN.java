/*
 * Configures AppletLoader for the plugin runtime: it supplies a PLUGINClassLoader, the entry class
 * to load, and product and subdirectory names that switch on whether getNomeCliente() equals
 * "governo".
 */
package br.com.bb.instalacao.plugin;

import br.com.bb.instalacao.AppletLoader;

/**
 * Versão do AppletLoader que utiliza o classLoader do plugin (PLUGINClassLoader).
 * @see ClassLoader
 * @see AppletLoader
 */
public class AppletHOBLoaderPLUGIN extends AppletLoader {
   
	private static final long serialVersionUID = -1458963468097209500L;

	protected ClassLoader getClassLoader() {
      return new PLUGINClassLoader();
   }

   public String getNomeClasse() {
      return "br.com.bb.hob.controle.ControleAmbiente";
   }

   protected String getNomeProduto() {
      // Any client name other than "governo" falls back to the office variant.
      if (getNomeCliente().equals("governo"))
         return "governoAppletPLUGIN";
      else
         return "officeAppletPLUGIN";
   }

   public String getSubDir() {
      if (getNomeCliente().equals("governo"))
         return "governoPLUGIN";
      else
         return "officePLUGIN";
   }

}
