/*
 * A Panel that carries a texto property alongside its children; setting the text only stores it,
 * and nothing in this class draws it.
 */
package br.com.bb.plugins.beans;

import java.awt.LayoutManager;
import java.awt.Panel;

public class BBPluginLabelML extends Panel {

	private String texto = null;

	public BBPluginLabelML() {
		super();
	}

	public BBPluginLabelML(LayoutManager layout) {
		super(layout);
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String newTexto) {
		texto = newTexto;
	}

}
