/*
 * Opens a help HTML page from the classpath in a scrollable pane inside a 600 by 800 frame that
 * ends the program when closed; abrirAjuda does nothing.
 */
package br.com.bb.plugins.gac.ajuda;

import br.com.bb.plugins.gac.util.swing.componente.BBJScrollEditPane;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class UtilAjuda {

	public void abrirAjuda() {
	}
		
	public static void main(String args[])
	{

		String ustr = "/recursos/ajuda/GAC_Copia_Seguranca_Recuperar.html";
		JFrame frame = new JFrame ();
		frame.setDefaultCloseOperation (WindowConstants.EXIT_ON_CLOSE);
		Container con = frame.getContentPane ();
		BBJScrollEditPane ajuda = new BBJScrollEditPane (ustr);
		con.add (ajuda);
		frame.setBounds (50, 50, 600, 800);
		frame.setVisible (true);
	}

}
