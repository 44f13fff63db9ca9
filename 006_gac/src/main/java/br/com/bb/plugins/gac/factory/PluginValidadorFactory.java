/*
 * Eagerly created singleton that hands out validators for the correspondence-address requirement
 * and for int values. Each call builds a new object, so no validator instance is shared between
 * calls.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.validadores.ValidadorDeInt;
import br.com.bb.plugins.gac.util.validadores.ValidadorObrigatoriedadeEnderecoCorrespondencia;

public final class PluginValidadorFactory {
	
	private static PluginValidadorFactory instancia = new PluginValidadorFactory();
	
	/**
	 * The private constructor leaves the static field as the only instance.
	 */
	private PluginValidadorFactory(){}
	
	public static PluginValidadorFactory getInstancia(){
		return PluginValidadorFactory.instancia;
	}
	
	public ValidadorObrigatoriedadeEnderecoCorrespondencia novoValidadorObrigatoriedadeEnderecoCorrespondencia(){
		return new ValidadorObrigatoriedadeEnderecoCorrespondencia();
	}
	
	public ValidadorDeInt novoValidadorDeInt(){
		return new ValidadorDeInt();
	}
}
