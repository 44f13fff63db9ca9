/*
 * Button preset with the text Ok and the classpath icon /images/ok.gif; construction fails when
 * that resource is missing.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJTPButtom extends JButton{

	public BBJTPButtom() {
		super();
		initialize();
	}

	private void initialize() {
		setText("Ok");
		setIcon(new ImageIcon(getClass().getResource("/images/ok.gif")));
	}
}
