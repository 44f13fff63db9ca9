/*
 * Eagerly created singleton with fifteen no-argument creation methods, one for each validator
 * class it imports. Each method builds a new validator on every call, so callers never share an
 * instance obtained here. No other state is held, so methods may be called in any order. The
 * correspondence-address validator can also be obtained from PluginValidadorFactory, which builds
 * it the same way.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.validadores.ValidadorAgencia;
import br.com.bb.plugins.gac.util.validadores.ValidadorCEI;
import br.com.bb.plugins.gac.util.validadores.ValidadorCEP;
import br.com.bb.plugins.gac.util.validadores.ValidadorCNPJ;
import br.com.bb.plugins.gac.util.validadores.ValidadorCPF;
import br.com.bb.plugins.gac.util.validadores.ValidadorConta;
import br.com.bb.plugins.gac.util.validadores.ValidadorContato;
import br.com.bb.plugins.gac.util.validadores.ValidadorDEBCAD;
import br.com.bb.plugins.gac.util.validadores.ValidadorNB;
import br.com.bb.plugins.gac.util.validadores.ValidadorNIT;
import br.com.bb.plugins.gac.util.validadores.ValidadorObrigatoriedadeEnderecoCorrespondencia;
import br.com.bb.plugins.gac.util.validadores.ValidadorPASEP;
import br.com.bb.plugins.gac.util.validadores.ValidadorPIS;
import br.com.bb.plugins.gac.util.validadores.ValidadorReferencia;
import br.com.bb.plugins.gac.util.validadores.ValidadorTituloCobranca;

public final class ValidadorFactory {
	
	private static ValidadorFactory instancia = new ValidadorFactory();
	
	/**
	 * The private constructor keeps instancia as the only ValidadorFactory.
	 */
	private ValidadorFactory(){}
	
	public static ValidadorFactory getInstancia(){
		return ValidadorFactory.instancia;
	}
	
	public ValidadorAgencia novoValidadorAgencia(){
		return new ValidadorAgencia();
	}
	
	public ValidadorCEI novoValidadorCEI(){
		return new ValidadorCEI();
	}
	
	public ValidadorCEP novoValidadorCEP(){
		return new ValidadorCEP();
	}
	
	public ValidadorCNPJ novoValidadorCNPJ(){
		return new ValidadorCNPJ();
	}
	
	public ValidadorConta novoValidadorConta(){
		return new ValidadorConta();
	}

	/**
	 * This is the only creator that passes a constructor argument. ValidadorContato receives null
	 * here, so any behaviour in that class that depends on the argument sees null.
	 */
	public ValidadorContato novoValidadorContato(){
		return new ValidadorContato(null);
	}
	
	public ValidadorCPF novoValidadorCPF(){
		return new ValidadorCPF();
	}
	
	public ValidadorDEBCAD novoValidadorDEBCAD() {
		return new ValidadorDEBCAD();
	}
	
	public ValidadorNB novoValidadorNB() {
		return new ValidadorNB();
	}
	
	public ValidadorNIT novoValidadorNIT() {
		return new ValidadorNIT();
	}
	
	/**
	 * Same construction as the method of the same name in PluginValidadorFactory. Both factories
	 * return an equal fresh validator built with the no-argument constructor.
	 */
	public ValidadorObrigatoriedadeEnderecoCorrespondencia 
		novoValidadorObrigatoriedadeEnderecoCorrespondencia(){
		
		return new ValidadorObrigatoriedadeEnderecoCorrespondencia();
	}
	
	public ValidadorPASEP novoValidadorPASEP(){
		return new ValidadorPASEP();
	}
	
	public ValidadorPIS novoValidadorPIS(){
		return new ValidadorPIS();
	}
	
	public ValidadorReferencia novoValidadorReferencia(){
		return new ValidadorReferencia();
	}
	
	public ValidadorTituloCobranca novoValidadorTituloCobranca(){
		return new ValidadorTituloCobranca();
	}
}
