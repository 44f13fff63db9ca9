/*
 * Puts two collaborators behind one object: a directory-mapping facade that answers whether a file
 * was found, and a model that reads and stores whether digital signature is enabled. Neither
 * collaborator is created here, so both setters must run before the methods that use them are
 * called. Every call only forwards, and any BBException passes through unchanged.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.AssinaturaDigitalModel;

public class AssinaturaDigitalFacade extends PluginFacadeAbstrato {
      private MapearDiretorioFacade mapearDiretorioFacade;
      
      private AssinaturaDigitalModel assinaturaDigitalModel;
      
      public void setMapearDiretorioFacade(
              MapearDiretorioFacade mapearDiretorioFacade) {
          this.mapearDiretorioFacade = mapearDiretorioFacade;
      }
  
      public MapearDiretorioFacade getMapearDiretorioFacade() {
          return mapearDiretorioFacade;
      }
  
      /**
       * Answers from the mapping facade, not from the signature model, so it works even when only
       * the mapping facade has been set.
       */
      public boolean arquivoEncontradoNormal() throws BBException  {
          return getMapearDiretorioFacade().arquivoEncontradoNormal();
      }
      
      
      public void setAssinaturaDigitalModel(
              AssinaturaDigitalModel assinaturaDigitalModel) {
          this.assinaturaDigitalModel = assinaturaDigitalModel;
      }
  
      public AssinaturaDigitalModel getAssinaturaDigitalModel() {
          return assinaturaDigitalModel;
      }
  
      /**
       * Returns the boxed Boolean exactly as the model gives it, so a null result is not turned
       * into false here.
       */
      public Boolean habilitadaAssinaturaDigital() throws BBException  {
          return getAssinaturaDigitalModel().habilitadaAssinaturaDigital();
      }
      
      /**
       * The argument is passed on as given, null included.
       */
      public void salvarAssinaturaDigital(Boolean assinaturaDigital) throws BBException  {
    	  getAssinaturaDigitalModel().salvarAssinaturaDigital(assinaturaDigital);
      }
      		
}
