/*
 * A modal input box that shows a message, a masked text field preloaded with a default value, and
 * OK and Cancel buttons laid out on a GridBagLayout panel. Each component is built lazily by its
 * getter on first call, so the constructor can set text before initialize places those same
 * instances on the panel. One shared handler routes button clicks and the window-closed event to
 * the OK or Cancel logic, which stores or clears textoRetorno and then calls ocultar. Callers show
 * the dialog, which blocks while modal, and read getTexto afterwards.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.InputDirection;
import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.SystemColor;

public class DialogCaixaEntrada extends DialogBB {

	private BBPluginButton ivjbuttonCancelar = null;
	private BBPluginButton ivjbuttonOK = null;
	private Panel ivjcontentsPane = null;
	/**
	 * Single listener instance, registered in initConnections on the dialog and on both buttons;
	 * it tells events apart by their source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginLabel ivjlabelMensagem = null;
	private BBPluginMaskedTextField ivjtextFieldInput = null;
	
	/**
	 * Holds the field text captured on OK; stays null until OK is pressed and is reset to null by
	 * Cancel or by the window-closed event.
	 */
	private String textoRetorno;
	
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogCaixaEntrada.this.getbuttonOK()) 
				connEtoC3(e);
			if (e.getSource() == DialogCaixaEntrada.this.getbuttonCancelar()) 
				connEtoC2(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		/**
		 * Closing the dialog window runs the same path as Cancel, so a closed dialog reports null
		 * from getTexto.
		 */
		public void windowClosed(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogCaixaEntrada.this) 
				connEtoC1(e);
		};
		public void windowClosing(java.awt.event.WindowEvent e) {};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
	
	
	public DialogCaixaEntrada(Frame parent) {
		super(parent);
		initialize();
	}
	
	/**
	 * Setting the field and label text before initialize works because the getters create the
	 * components on demand; initialize then adds those already-configured instances rather than
	 * new ones.
	 */
	public DialogCaixaEntrada(Frame parent, String titulo, String mensagem, String valorPadrao){
		super(parent);

		((MaskedTextField)gettextFieldInput()).setText(valorPadrao);
		getlabelMensagem().setText(mensagem);
		setTitle(titulo);

		initialize();
	}
	
	/**
	 * The event argument is not read, which lets connEtoC1 pass null when a window event stands in
	 * for a click. The field is emptied so a reused dialog does not show the previous entry.
	 */
	public void buttonCancelar_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		textoRetorno = null;
		((MaskedTextField)gettextFieldInput()).setText("");
		ocultar();
	}
	
	public void buttonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		textoRetorno = ((MaskedTextField)gettextFieldInput()).getText();
		ocultar();
	}
	
	/**
	 * Adapts the window-closed event to the Cancel handler; any Throwable goes to handleException
	 * instead of propagating to the AWT event thread.
	 */
	private void connEtoC1(java.awt.event.WindowEvent evento) {
		try {
			buttonCancelar_ActionPerformed(null);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void connEtoC2(java.awt.event.ActionEvent evento) {
		try {
			buttonCancelar_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void connEtoC3(java.awt.event.ActionEvent evento) {
		try {
			buttonOK_ActionPerformed(evento);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private BBPluginButton getbuttonCancelar() {
		if (ivjbuttonCancelar == null) {
			try {
				ivjbuttonCancelar = new BBPluginButton();
				ivjbuttonCancelar.setName("buttonCancelar");
				ivjbuttonCancelar.setLabel("Cancelar");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbuttonCancelar;
	}
	
	private BBPluginButton getbuttonOK() {
		if (ivjbuttonOK == null) {
			try {
				ivjbuttonOK = new BBPluginButton();
				ivjbuttonOK.setName("buttonOK");
				ivjbuttonOK.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbuttonOK;
	}
	
	/**
	 * Rows are label (row 0), field (row 1, stretched horizontally) and buttons (row 2); the label
	 * and field span both columns, and the 261-pixel left inset on OK pushes both buttons toward
	 * the right edge.
	 */
	private Panel getcontentsPane() {
		if (ivjcontentsPane == null) {
			try {
				ivjcontentsPane = new java.awt.Panel();
				ivjcontentsPane.setName("contentsPane");
				ivjcontentsPane.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintslabelMensagem = new java.awt.GridBagConstraints();
				constraintslabelMensagem.gridx = 0; constraintslabelMensagem.gridy = 0;
				constraintslabelMensagem.gridwidth = 2;
				constraintslabelMensagem.ipadx = 335;
				constraintslabelMensagem.insets = new java.awt.Insets(15, 15, 4, 23);
				// The recursive getcontentsPane calls return the panel being built, because
				// ivjcontentsPane was assigned before any of them run.
				getcontentsPane().add(getlabelMensagem(), constraintslabelMensagem);
				java.awt.GridBagConstraints constraintstextFieldInput = new java.awt.GridBagConstraints();
				constraintstextFieldInput.gridx = 0; constraintstextFieldInput.gridy = 1;
				constraintstextFieldInput.gridwidth = 2;
				constraintstextFieldInput.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintstextFieldInput.weightx = 1.0;
				constraintstextFieldInput.ipadx = 371;
				constraintstextFieldInput.insets = new java.awt.Insets(5, 15, 10, 15);
				getcontentsPane().add(gettextFieldInput(), constraintstextFieldInput);
				java.awt.GridBagConstraints constraintsbuttonOK = new java.awt.GridBagConstraints();
				constraintsbuttonOK.gridx = 0; constraintsbuttonOK.gridy = 2;
				constraintsbuttonOK.ipadx = 39;
				constraintsbuttonOK.insets = new java.awt.Insets(10, 261, 18, 4);
				getcontentsPane().add(getbuttonOK(), constraintsbuttonOK);
				java.awt.GridBagConstraints constraintsbuttonCancelar = new java.awt.GridBagConstraints();
				constraintsbuttonCancelar.gridx = 1; constraintsbuttonCancelar.gridy = 2;
				constraintsbuttonCancelar.ipadx = 6;
				constraintsbuttonCancelar.insets = new java.awt.Insets(10, 5, 18, 15);
				getcontentsPane().add(getbuttonCancelar(), constraintsbuttonCancelar);
			} catch (Throwable ivjExc) {
				// Runs only when building the panel fails, giving the partial panel the standard
				// background anyway.
				getcontentsPane().setBackground(BBCor.getCorFundo());
				handleException(ivjExc);
			}
		}
		return ivjcontentsPane;
	}
	
	private BBPluginLabel getlabelMensagem() {
		if (ivjlabelMensagem == null) {
			try {
				ivjlabelMensagem = new BBPluginLabel();
				ivjlabelMensagem.setName("labelMensagem");
				ivjlabelMensagem.setText("Label1");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlabelMensagem;
	}
	
	private BBPluginMaskedTextField gettextFieldInput() {
		if (ivjtextFieldInput == null) {
			try {
				ivjtextFieldInput = new BBPluginMaskedTextField();
				ivjtextFieldInput.setName("textFieldInput");
				ivjtextFieldInput.setBackground(SystemColor.textHighlightText);
				// Caps input at 200 characters; returning literals means getText includes any
				// fixed mask characters.
				ivjtextFieldInput.setTamanhoMaximo(200);
				((MaskedTextField) ivjtextFieldInput).setReturnLiterals(true);
				((MaskedTextField) ivjtextFieldInput).setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				ivjtextFieldInput.setTransferirFocoPorEnter(true);
				((MaskedTextField) ivjtextFieldInput).setBlankChar(' ');
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjtextFieldInput;
	}
	
	/**
	 * Returns the value set by the last OK or Cancel; meaningful once the modal setVisible call
	 * has returned.
	 */
	public String getTexto(){
		return textoRetorno;
	}
	
	/**
	 * Has no body, so every exception routed here from the getters and connEtoC wrappers is
	 * dropped and execution continues.
	 */
	private void handleException(Throwable exception) {
	}
	
	private void initConnections() throws Exception {
		this.addWindowListener(ivjEventHandler);
		getbuttonOK().addActionListener(ivjEventHandler);
		getbuttonCancelar().addActionListener(ivjEventHandler);
	}
	
	/**
	 * Size is fixed at 425 by 131 and the dialog is modal and not resizable. Centering and
	 * background colouring sit outside the try, so they run even when setup throws.
	 */
	private void initialize() {
		try {
			setName("DialogInputBox");
			setLayout(new java.awt.BorderLayout());
			setSize(425, 131);
			setModal(true);
			setResizable(false);
				add(getcontentsPane(), "Center");
			initConnections();
		} catch (Throwable ivjExc) {
		handleException(ivjExc);
		}

		Util.centralizarJanela(this);
		getcontentsPane().setBackground(BBCor.getCorFundo());	
	}
	
	/**
	 * Standalone demo: because the dialog is modal, setVisible blocks until it is dismissed, and
	 * the added windowClosing listener ends the JVM.
	 */
	public static void main(String[] args) {
		try {
			DialogCaixaEntrada aDialogInputBox;
			aDialogInputBox = new DialogCaixaEntrada(new java.awt.Frame(), "Teste", "Digite o valor do teste", "Este é o valor padrão");
			aDialogInputBox.setModal(true);
			aDialogInputBox.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogInputBox.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Replaces the default mask and limits length to the mask's length, for example a mask of 8
	 * characters allows 8. Literals are then left out of getText, while empty positions are
	 * returned as spaces.
	 */
	public void setMascaraEntrada(String mascara){
		gettextFieldInput().setTamanhoMaximo(mascara.length());
		((MaskedTextField)gettextFieldInput()).setReturnLiterals(false);
		((MaskedTextField)gettextFieldInput()).setMask(mascara);
		((MaskedTextField)gettextFieldInput()).setReturnBlanks(true);
		((MaskedTextField)gettextFieldInput()).setBlankChar(' ');
	}
	
	/**
	 * Forwards the cursor-movement flag straight to the text field.
	 */
	public void setMoverCursor(boolean b){
		((MaskedTextField)gettextFieldInput()).setMoveCursor(b);
	}
	
	/**
	 * Forwards the typing direction straight to the text field.
	 */
	public void setOrientacaoDigitacao(InputDirection orientacao){
		((MaskedTextField)gettextFieldInput()).setInputDirection(orientacao);
	}
}
