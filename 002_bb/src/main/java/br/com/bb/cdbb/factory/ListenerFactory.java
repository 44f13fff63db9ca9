/*
 * Holds one eagerly created instance reachable through getInstancia, and nothing else.
 */
package br.com.bb.cdbb.factory;

public final class ListenerFactory {

	private static ListenerFactory instancia = new ListenerFactory();
	
	private ListenerFactory(){}
	
	public static ListenerFactory getInstancia(){
		return instancia;
	}
	
	
	}
