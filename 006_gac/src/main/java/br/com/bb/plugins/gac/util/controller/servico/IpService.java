/*
 * Declares a public class with no fields, constructors or methods beyond the default ones.
 */
package br.com.bb.plugins.gac.util.controller.servico;

public class IpService {

	
	
}
