package br.com.bb.plugins.beans;

import java.awt.Choice;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Choice simples.
 */
public class BBPluginChoice extends Choice implements KeyListener, ToolTipText { //interface
																			// de
																			// tooltip

	private String toolTipText;

	public BBPluginChoice() {
		super();
		initialize();
	}

	public void bBPluginChoice1_KeyTyped(java.awt.event.KeyEvent keyEvent) {
	}

	/**
	 * Any Throwable thrown by the handler is caught here, so it never propagates back into AWT key
	 * dispatch.
	 */
	private void connEtoC1(java.awt.event.KeyEvent evento) {
		try {
			bBPluginChoice1_KeyTyped(evento);
		} catch (java.lang.Throwable excecao) {
			handleException(excecao);
		}
	}

	public String getToolTipText() {
		return toolTipText;
	}

	private void handleException(java.lang.Throwable exception) {
	}

	private void initConnections() {
		// The component registers itself as its own KeyListener so that keyTyped receives its key
		// events.
		this.addKeyListener(this);
	}

	private void initialize() {
		setName("BBPluginChoice1");
		setSize(125, 30);
		initConnections();
		
		// The colors are set through super because this class's own setBackground(Color) and
		// setForeground(Color) are empty.
		super.setBackground(BBCor.getCorFundoComponenteEntrada());
		super.setForeground(BBCor.getCorTextoComponenteEntrada());
	}

	

	public void keyPressed(java.awt.event.KeyEvent e) {
	}

	public void keyReleased(java.awt.event.KeyEvent e) {
	}

	public void keyTyped(java.awt.event.KeyEvent e) {
		// Only events whose source is this choice are forwarded to the typed-key handler.
		if (e.getSource() == this)
			connEtoC1(e);
	}

	/**
	 * The cor argument is not used; the current color always comes from BBCor.getCorAtual().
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

	public void setToolTipText(String newToolTipText) {
		toolTipText = newToolTipText;

		if (toolTipText != null && toolTipText.length() > 0) {
			BBToolTip.addBBToolTip(this);
		}
	}

}
