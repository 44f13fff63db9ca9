/*
 * Execute-style button preset with a left-side image, a curved-arrow image, the button text style
 * and fixed sizing values, with one bottom line and centred text.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.swing.menu.BBJBasicButton;

@SuppressWarnings("serial")
public class BBJButtonExecutar extends BBJBasicButton {

	public BBJButtonExecutar(String text) {
		this(text, true);
	}

	public BBJButtonExecutar(String text, boolean abilitar) {
		super(text, "", "/images/btEsqButtonExecutar.gif",
				"/images/imgSetaCurva.gif", BBJEstilos.TEXTOBOTAO, 14, 35,
				true, true);
		setBottomline(1);
		setEnabled(abilitar);
		this.setCentralizartexto(true);
	}
}
