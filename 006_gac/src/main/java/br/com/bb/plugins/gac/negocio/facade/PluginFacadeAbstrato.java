package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.factory.ModelFactory;

/**
 * Facade abstrato, que tem como objetivo centralizar alguns metodos que são comuns entre os facades do gac.
 * 
 */
public abstract class PluginFacadeAbstrato { 
	
	/**
	 * Retorna a instancia da fabrica de models.
	 * 
	 * @return Retorna uma instancia de {@link ModelFactory}
	 */
	protected ModelFactory getFabricaDeModel(){
		// Always returns the shared factory instance from ModelFactory.getInstancia, never
		// creating one per facade.
		return ModelFactory.getInstancia();
	}
}
