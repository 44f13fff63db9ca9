/*
 * A Checkbox painted in the BBCor background and blue colors, which registers with BBToolTip when
 * given non-empty tooltip text. Its Color setters are empty, so outside color changes are dropped,
 * and initialize applies colors through super.
 */
package br.com.bb.plugins.beans;

import java.awt.Checkbox;
import java.awt.Color;

public class BBPluginCheckBox extends Checkbox implements ToolTipText { //interface
																   // de
																   // tooltip
	private String toolTipText;


	public BBPluginCheckBox() {
		super();
		initialize();
	}

	public String getToolTipText() {
		return toolTipText;
	}

	private void initConnections() {
	}

	private void initialize() {
		super.setBackground(BBCor.getCorFundo());
		super.setForeground(BBCor.getCorBBAzul());
		setName("BBPluginCheckbox1");
		initConnections();
	}

	/**
	 * The BBCor argument is not used; the color applied is always BBCor.getCorAtual().
	 */
	public void setBackground(BBCor cor) throws Throwable {
		super.setBackground(BBCor.getCorAtual());
	}

	/**
	 * This overload is empty, so passing a Color to setBackground changes nothing.
	 */
	public void setBackground(Color color) {
	}

	public void setForeground(BBCor cor) throws Throwable {
		super.setForeground(BBCor.getCorAtual());
	}

	public void setForeground(Color color) {
	}

	public void setToolTipText(String newToolTipText) {
		toolTipText = newToolTipText;

		if (toolTipText != null && toolTipText.length() > 0) {
			BBToolTip.addBBToolTip(this);
		}
	}

}
