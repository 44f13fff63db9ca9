/*
 * Singleton created on the first getInstancia call for which UtilObjeto.isReferencia sees no
 * instance; novoServiceLocator returns a new ServiceLocator on every call.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.ServiceLocator;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class FabricaDeServiceLocator {
	private static FabricaDeServiceLocator instancia;

	private FabricaDeServiceLocator() {

	}

	public static FabricaDeServiceLocator getInstancia() {
		if(!UtilObjeto.isReferencia(instancia)){
			instancia = new FabricaDeServiceLocator();
		}
		return instancia;
	}
	
	public ServiceLocator novoServiceLocator(){
		return new ServiceLocator();
	}
	
}
