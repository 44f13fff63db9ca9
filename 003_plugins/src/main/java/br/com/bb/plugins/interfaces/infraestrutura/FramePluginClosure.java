/*
 * Panel that, on each repaint, reads the frame's current convenente and draws its person name in
 * uppercase, 11-point blue SansSerif at (5,13); it draws nothing while there is none.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Panel;

/**
 * Painel que exibe o nome do convenente atual do FramePlugin.
 */

final class FramePluginClosure extends Panel {
	final FramePlugin framePlugin;

FramePluginClosure(FramePlugin framePlugin) throws HeadlessException {
	super();
	this.framePlugin = framePlugin;
}

public void paint(Graphics g) {
	// Only the convenente is null-checked; its person and name must be non-null once it is set.
	if (framePlugin.getConvenenteAtual() != null) {
		g.setFont(new Font("SansSerif", Font.PLAIN, 11));
		g.setColor(BBCor.getCorBBAzul());
		g.drawString(framePlugin.getConvenenteAtual().getPessoa().getNomePessoa().toUpperCase(),5,13); 
	}
}

}
