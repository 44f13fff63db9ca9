/*
 * Builds a Client for the given address, set to exit the JVM on close, and runs it from the
 * constructor.
 */
package br.com.bb.plugins.gac.util;

import javax.swing.JFrame;

public class IniciarClienteCBR 
{	
	private static String ip = "";
    	
	public IniciarClienteCBR(String ipEncontrado)
	{		
		ip = ipEncontrado;
		Client application = new Client(ip);
		application.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		application.runClient();		
	}
	
}
