/*
 * Button with the text "Ajuda" and an icon loaded from the classpath resource /images/ajuda.gif.
 * The two focus methods do nothing.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.event.FocusEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJHelpButton extends JButton {

	public BBJHelpButton() {
		super();
		initialize();
	}

	private void initialize() {
		setIcon(new ImageIcon(getClass().getResource(
				"/images/ajuda.gif")));
		this.setText("Ajuda");
		this.setFocusable(true);
	}
	
	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
	}

}
