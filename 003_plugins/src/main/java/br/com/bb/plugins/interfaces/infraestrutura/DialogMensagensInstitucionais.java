/*
 * Builds a dialog that shows a message in a scrolling text area, with an OK button and a "Não
 * reapresentar esta mensagem" checkbox. The constructor runs initialize, which creates each
 * component on first use through its getter, lays them out and registers one EventHandler for the
 * window, the checkbox and the button. Each toggle of the checkbox copies its state into
 * indicadorDeletar. OK or closing the window disposes the dialog. Callers fill the text with
 * setMensagem before showing it and read isIndicadorDeletar afterwards.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Diálogo que exibe mensagens institucionais
 * 
 */
public class DialogMensagensInstitucionais extends Dialog {
	private BBPluginButton botaoOk = null;
	private BBPluginCheckBox checkNaoReapresentar = null;
	private Panel painelConteudo = null;
	/**
	 * One listener shared by the window, checkbox and button. It tells events apart by comparing
	 * the source with the getter results, which works because each getter returns the same cached
	 * component after the first call.
	 */
	EventHandler eventHandler = new EventHandler();
	private TextArea areaTexto = null;
	/**
	 * Tracks the checkbox. It starts false and is rewritten on every toggle, so unticking sets it
	 * back to false.
	 */
	private boolean indicadorDeletar=false;

	/**
	 * Trata os eventos do botão, da caixa de seleção e da janela
	 * 
	 */
	class EventHandler
		implements ActionListener, ItemListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			// Both OK and the window close button end in dispose; neither touches
			// indicadorDeletar, so the value from the last toggle is kept.
			if (e.getSource() == DialogMensagensInstitucionais.this.getBotaoOk())
				DialogMensagensInstitucionais.this.fecharAoClicarOk(e);
		}
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == DialogMensagensInstitucionais.this.getCheckNaoReapresentar())
				DialogMensagensInstitucionais.this.verificarDeleteMsg(e);
		}
		public void windowActivated(WindowEvent e) {
		}
		public void windowClosed(WindowEvent e) {
		}
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == DialogMensagensInstitucionais.this)
				DialogMensagensInstitucionais.this.fecharAoFechar(e);
		}
		public void windowDeactivated(WindowEvent e) {
		}
		public void windowDeiconified(WindowEvent e) {
		}
		public void windowIconified(WindowEvent e) {
		}
		public void windowOpened(WindowEvent e) {
		}
	}

	/**
	 * Dialog(Frame) builds a non-modal dialog, so showing it does not block the caller until the
	 * user answers.
	 */
	public DialogMensagensInstitucionais(Frame parent) {
		super(parent);
		initialize();
	}

	private void fecharAoFechar(WindowEvent evento) {
		try {
			this.dispose();
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void verificarDeleteMsg(ItemEvent evento) {
		try {
			verSeDeletaMsg();
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void fecharAoClicarOk(ActionEvent evento) {
		try {
			this.dispose();
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}
	/**
	 * Return the BBPluginButton1 property value.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBotaoOk() {
		if (botaoOk == null) {
			try {
				botaoOk = new BBPluginButton();
				botaoOk.setName("BBPluginButton1");
				botaoOk.setLabel("Ok");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return botaoOk;
	}
	/**
	 * Return the BBPluginCheckBox1 property value.
	 * 
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getCheckNaoReapresentar() {
		if (checkNaoReapresentar == null) {
			try {
				checkNaoReapresentar = new BBPluginCheckBox();
				checkNaoReapresentar.setName("BBPluginCheckBox1");

				checkNaoReapresentar.setForeground(new Color(0, 64, 128));
				checkNaoReapresentar.setLabel("Não reapresentar esta mensagem");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return checkNaoReapresentar;
	}
	/**
	 * Return the ContentsPane property value.
	 * 
	 * @return Panel
	 */
	private Panel getContentsPane() {
		if (painelConteudo == null) {
			try {
				painelConteudo = new Panel();
				painelConteudo.setName("ContentsPane");
				// A grid of two columns and two rows: the text area spans the top row, with the
				// checkbox at column 1 and OK at column 2 below it.
				painelConteudo.setLayout(new GridBagLayout());

				GridBagConstraints constraintsBotaoOk = new GridBagConstraints();
				constraintsBotaoOk.gridx = 2;
				constraintsBotaoOk.gridy = 2;
				constraintsBotaoOk.ipadx = 48;
				constraintsBotaoOk.ipady = 2;
				constraintsBotaoOk.insets = new Insets(7, 21, 24, 23);
				// The field is already assigned above, so this nested getContentsPane call returns
				// the same panel instead of building a new one.
				this.getContentsPane().add(this.getBotaoOk(), constraintsBotaoOk);

				GridBagConstraints constraintsCheckNaoReapresentar =
					new GridBagConstraints();
				constraintsCheckNaoReapresentar.gridx = 1;
				constraintsCheckNaoReapresentar.gridy = 2;
				constraintsCheckNaoReapresentar.ipadx = 25;
				constraintsCheckNaoReapresentar.insets = new Insets(7, 21, 26, 20);
				this.getContentsPane().add(
					this.getCheckNaoReapresentar(),
					constraintsCheckNaoReapresentar);

				GridBagConstraints constraintsAreaTexto = new GridBagConstraints();
				constraintsAreaTexto.gridx = 1;
				constraintsAreaTexto.gridy = 1;
				constraintsAreaTexto.gridwidth = 2;
				// Only the text area has weights and BOTH fill, so it takes all extra space when
				// the dialog is resized while the bottom row keeps its preferred size.
				constraintsAreaTexto.fill = GridBagConstraints.BOTH;
				constraintsAreaTexto.weightx = 1.0;
				constraintsAreaTexto.weighty = 1.0;
				// Negative internal padding shrinks the text area below its preferred size, by 81
				// pixels in width and 18 in height.
				constraintsAreaTexto.ipadx = -81;
				constraintsAreaTexto.ipady = -18;
				constraintsAreaTexto.insets = new Insets(20, 20, 6, 23);
				this.getContentsPane().add(this.getAreaTexto(), constraintsAreaTexto);
				
				this.getContentsPane().setBackground(BBCor.getCorFundo());
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return painelConteudo;
	}
	/**
	 * Return the TextArea1 property value.
	 * 
	 * @return TextArea
	 */
	private TextArea getAreaTexto() {
		if (areaTexto == null) {
			try {
				// The text starts empty, so the first setMensagem call gives the whole message.
				// Zero rows and columns leave the size to the layout.
				areaTexto = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
				areaTexto.setName("TextArea1");

			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return areaTexto;
	}

	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws Exception {
		this.addWindowListener(this.eventHandler);
		this.getCheckNaoReapresentar().addItemListener(this.eventHandler);
		this.getBotaoOk().addActionListener(this.eventHandler);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			this.setName("DialogMensagensInstitucionais");
			this.setLayout(new BorderLayout());
			this.setSize(408, 238);
			this.setTitle("Banco do Brasil");
			this.add(this.getContentsPane(), "Center");
			initConnections();
		} catch (Throwable excecao) {
			handleException(excecao);
		}
		// This runs outside the try, so the background is set and the window centred even if
		// building the components threw.
		setBackground(BBCor.getCorFundo());
		Util.centralizarJanela(this);
	}
	/**
	 * @return boolean
	 */
	public boolean isIndicadorDeletar() {
		return indicadorDeletar;
	}

	/**
	 * Sets the indicadorDeletar.
	 * @param newIndicadorDeletar The indicadorDeletar to set
	 */
	public void setIndicadorDeletar(boolean newIndicadorDeletar) {
		this.indicadorDeletar = newIndicadorDeletar;
	}

	public void setMensagem(String mensagem) {
		// This appends rather than replaces, so calling setMensagem("A") and then setMensagem("B")
		// shows "AB" with no separator.
		this.getAreaTexto().append(mensagem);
	}

	public void verSeDeletaMsg() {
		// This reads the checkbox's current state, so it stays correct however many times the box
		// is toggled.
		this.setIndicadorDeletar(this.getCheckNaoReapresentar().getState());
	}
}
