/*
 * A white panel (its gradient runs from white to white) that lays its children out left to right
 * after a leading 130-pixel strut.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.cdbb.util.swing.menu.BBJPanelGradient;
import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class BBJBarraSegmento extends BBJPanelGradient {

	public BBJBarraSegmento() {
		super(new Color(255, 255, 255), new Color(255, 255, 255));
		setBackground(Color.WHITE);
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		final int iMIDPOINT = 130;
		add(Box.createHorizontalStrut(iMIDPOINT), 0);
	}
}
