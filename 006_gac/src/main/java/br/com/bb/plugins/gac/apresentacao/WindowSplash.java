package br.com.bb.plugins.gac.apresentacao;

import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelLogo;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Janela de abertura exibida enquanto a aplicação é inicializada (Iniciar.main
 * a centraliza, exibe e descarta depois de abrir a tela principal).
 */
public class WindowSplash extends JWindow {

	private static final long serialVersionUID = 1L;

	public WindowSplash() {
		// The content pane is replaced whole: the logo fills the center and the message sits below
		// it.
		JPanel painel = new JPanel(new BorderLayout());
		painel.setBackground(Color.WHITE);
		painel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		painel.add(new BBJPanelLogo(), BorderLayout.CENTER);
		BBJLabel mensagem = new BBJLabel("Iniciando a aplicação. Aguarde...");
		mensagem.setHorizontalAlignment(SwingConstants.CENTER);
		painel.add(mensagem, BorderLayout.SOUTH);
		this.setContentPane(painel);
		// A fixed 360 by 110 size is set instead of pack(), so the logo gets whatever height the
		// label leaves.
		this.setSize(360, 110);
	}
}
