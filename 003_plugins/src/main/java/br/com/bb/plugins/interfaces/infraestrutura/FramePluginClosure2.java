/*
 * Panel that, on each repaint, reads the frame's current user and draws that user's key in
 * uppercase, 11-point blue SansSerif at (5,13); it draws nothing while there is none.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Panel;

/**
 * Painel que exibe a chave do usuario atual do FramePlugin.
 */

final class FramePluginClosure2 extends Panel {
	final FramePlugin framePlugin;

FramePluginClosure2(FramePlugin framePlugin) throws HeadlessException {
	super();
	this.framePlugin = framePlugin;
}

public void paint(Graphics g) {
	// Only the user is null-checked; its key must be non-null once the user is set.
	if (framePlugin.getUsuarioAtual() != null) {
		g.setFont(new Font("SansSerif", Font.PLAIN, 11));
		g.setColor(BBCor.getCorBBAzul());
		g.drawString(framePlugin.getUsuarioAtual().getCodigoChave().toUpperCase(),5,13);
	}
}

}
