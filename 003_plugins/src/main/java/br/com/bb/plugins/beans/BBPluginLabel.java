/*
 * An AWT Label drawn in the BBCor blue on the BBCor background. Plain Color setters are ignored,
 * and the BBCor overloads apply the current BBCor color.
 */
package br.com.bb.plugins.beans;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

/**
 * Componente label com font Arial 12 pixels.
 */
public class BBPluginLabel extends Label {

	public BBPluginLabel() {
		super();
		setName("BBPluginLabel1");

		 Font myFont   = new Font("Arial", Font.PLAIN, 12);
		 setFont(myFont);

		setText("BBPluginLabel");
		setSize(125, 30);

		initialize();
	}

	/**
	 * Only the no-argument constructor sets the Arial font, text and size; this constructor and
	 * the next keep the default font and set only the colors.
	 */
	public BBPluginLabel(String text) {
		super(text);

		initialize();
	}

	public BBPluginLabel(String text, int alignment) {
		super(text, alignment);

		initialize();
	}

	/**
	 * The colors go through super because this class's setBackground(Color) and
	 * setForeground(Color) do nothing.
	 */
	private void initialize() {
		super.setForeground(BBCor.getCorBBAzul());
		super.setBackground(BBCor.getCorFundo());
	}

	/**
	 * The cor argument is not used; BBCor.getCorAtual() supplies the color.
	 */
	public void setBackground(BBCor cor) throws Throwable {
		super.setBackground(BBCor.getCorAtual());
	}

	public void setBackground(Color color) {

	}

	public void setForeground(BBCor cor) throws Throwable {
		super.setForeground(BBCor.getCorAtual());

	}

	public void setForeground(Color color) {

	}

}
