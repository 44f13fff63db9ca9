/*
 * Modal AWT dialog that lets the current user change their password, or in a forced mode sets the
 * admin password without asking for the current one. Every widget is built lazily by a getter;
 * initialize adds them to a grid panel and registers the dialog as listener for its own window,
 * the three text fields and both buttons. Pressing OK, or Enter in any field, runs alterar, which
 * validates the fields and passes the passwords to the router, closing the dialog only on success.
 * Any exception raised along the way is shown as a message through the router set with
 * setRoteador. Closing the window in forced mode with no logged-in user ends the application.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAcesso;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IRoteadorUsuario;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Acts as its own ActionListener, KeyListener and WindowListener, so each handler below first
 * checks the event source before routing it.
 */
public class DialogSenha extends DialogBB
	implements ActionListener, KeyListener, WindowListener {
		
	/**
	 * Each widget field stays null until its getter first runs; code should go through the
	 * getters, never read these fields directly.
	 */
	private BBPluginButton ivjbtnCancel = null;
	private BBPluginButton ivjbtnOk = null;
	private Panel ivjContentsPane = null;
	private BBPluginLabel ivjlblCNovaSenha = null;
	private BBPluginLabel ivjlblNovaSenha = null;
	private BBPluginLabel ivjlblSenhaAtual = null;
	private BBPluginTextField ivjtxtCNovaSenha = null;
	private BBPluginTextField ivjtxtNovaSenha = null;
	private BBPluginTextField ivjtxtSenha = null;
	/**
	 * Must be set through setRoteador before the user can press OK or any error is reported,
	 * because alterar, handleException and showMensagem all dereference it.
	 */
	private IRoteadorUsuario roteador;
	/**
	 * True while the dialog is in forced admin-password mode; alterar clears it after a successful
	 * change, which is what keeps the close handler from ending the application.
	 */
	private boolean forcarSenhaAdmin = false;
	private BBPluginLabel ivjlblChaveUsuario = null;
	private BBPluginLabel ivjlblUsuario = null;


public DialogSenha(Frame parent){
	super(parent);
	initialize();
}


/**
 * The flag is set before initialize because initialize reads it to prefill and disable the
 * current-password field.
 */
public DialogSenha(Frame parent, boolean forcarSenha){
	super(parent);
	setForcarSenhaAdmin(forcarSenha);
	initialize();
}


/**
 * OK runs alterar and Cancel just disposes; both go through wrappers that turn exceptions into
 * on-screen messages.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getbtnOk())
		connEtoM2(e);
		
	if (e.getSource() == getbtnCancel())
		connEtoM1(e);
}


/**
 * Throws an Exception whose message is the text shown to the user; the dialog stays open whenever
 * validation or the router call fails.
 */
public void alterar() throws Exception {
	
	// Blank checks use trim, but the untrimmed text is what gets compared and sent, so " a "
	// passes and is stored with its spaces.
	if (gettxtNovaSenha().getText().trim().length()==0)
		throw new Exception("Por favor, digite sua nova senha.");
	
	if (gettxtCNovaSenha().getText().trim().length()==0)
		throw new Exception("Por favor, digite outra vez sua nova senha no campo Confirmar.");
		
	// The comparison ignores case, so "Abc1" and "aBC1" count as matching.
	if (!gettxtNovaSenha().getText().equalsIgnoreCase(gettxtCNovaSenha().getText()))
		throw new Exception("A Nova Senha e a Confirma\u00e7\u00e3o da nova Senha n\u00e3o coincidem. Digite-as novamente.");
	
	if (isForcarSenhaAdmin()) {
		
		// Forced mode sends the confirmation field's text, so with the case-insensitive match
		// above the confirmation's casing is what is stored; the current-password field is ignored
		// here.
		RoteadorUsuario.forcarSenhaAdmin(gettxtCNovaSenha().getText());
		setForcarSenhaAdmin(false);
		dispose();	
	}
	else {
		// The dialog closes only when the router returns true; a false result leaves it open with
		// the fields as typed.
		if (roteador.getRoteadorUsuario().alterarSenhaUsuarioAtual(gettxtSenha().getText(), gettxtNovaSenha().getText()))
			dispose();	
	}
}


/**
 * Reached from windowClosing; dispose then fires windowClosed, which runs the forced-mode exit
 * check.
 */
private void connEtoC1(WindowEvent e) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Shared path for key presses in the current-password field; connEtoC3 and connEtoC4 do the same
 * for the new and confirmation fields, and only Enter has any effect.
 */
private void connEtoC2(KeyEvent e) {
	try {
		simularOK_click(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC3(KeyEvent e) {
	try {
		simularOK_click(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoC4(KeyEvent e) {
	try {
		simularOK_click(e);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Runs after the window is actually closed, whether by OK, Cancel, fechar or the window's close
 * control.
 */
private void connEtoC5(WindowEvent e) {
	try {
		dialogSenha_WindowClosed();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


private void connEtoM1(ActionEvent e) {
	try {
		dispose();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Validation messages thrown by alterar end up in handleException and are shown to the user.
 */
private void connEtoM2(ActionEvent e) {
	try {
		alterar();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Recentres the dialog through Util, the same step initialize ends with.
 */
public void dialogSenha_Initialize(){
	Util.centralizarJanela(this);
	}


/**
 * Example: forced mode opened at startup with no user, and the user closes the window without
 * saving; the flag is still true and getUsuario is null, so the application ends. After a
 * successful save the flag is false and nothing happens.
 */
public void dialogSenha_WindowClosed(){
		
	if (isForcarSenhaAdmin() && ControleAplicacao.getUsuario()==null)
		ControleAplicacao.encerrar();		
}


/**
 * The dialog is modal, so this call blocks until the dialog is hidden or disposed.
 */
public void exibir(){setVisible(true);}


public void fechar(){dispose();}


private BBPluginButton getbtnCancel() {
	if (ivjbtnCancel == null) {
		try {
			ivjbtnCancel = new BBPluginButton();
			ivjbtnCancel.setName("btnCancel");
			ivjbtnCancel.setToolTipText("Cancela altera\u00e7\u00e3o de senha");
			ivjbtnCancel.setLabel("Cancelar");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnCancel;
}


private BBPluginButton getbtnOk() {
	if (ivjbtnOk == null) {
		try {
			ivjbtnOk = new BBPluginButton();
			ivjbtnOk.setName("btnOk");
			ivjbtnOk.setToolTipText("Confirma altera\u00e7\u00e3o de senha");
			ivjbtnOk.setLabel("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnOk;
}


/**
 * Lays out five rows: user label and key in row 0, current, new and confirmation password in rows
 * 1 to 3, OK and Cancel in row 4.
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			// The field is assigned before the add calls, so the nested getContentsPane calls
			// return this same panel instead of recursing.
			ivjContentsPane = new Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new GridBagLayout());
			ivjContentsPane.setBackground(java.awt.Color.lightGray);
			java.awt.GridBagConstraints constraintslblSenhaAtual = new java.awt.GridBagConstraints();
			constraintslblSenhaAtual.gridx = 0; constraintslblSenhaAtual.gridy = 1;
			constraintslblSenhaAtual.anchor = java.awt.GridBagConstraints.EAST;
			constraintslblSenhaAtual.insets = new java.awt.Insets(7, 57, 0, 0);
			getContentsPane().add(getlblSenhaAtual(), constraintslblSenhaAtual);

			java.awt.GridBagConstraints constraintstxtSenha = new java.awt.GridBagConstraints();
			constraintstxtSenha.gridx = 1; constraintstxtSenha.gridy = 1;
			constraintstxtSenha.anchor = java.awt.GridBagConstraints.WEST;
			constraintstxtSenha.ipadx = 70;
			constraintstxtSenha.insets = new java.awt.Insets(7, 0, 0, 2);
			getContentsPane().add(gettxtSenha(), constraintstxtSenha);

			java.awt.GridBagConstraints constraintslblNovaSenha = new java.awt.GridBagConstraints();
			constraintslblNovaSenha.gridx = 0; constraintslblNovaSenha.gridy = 2;
			constraintslblNovaSenha.anchor = java.awt.GridBagConstraints.EAST;
			constraintslblNovaSenha.insets = new java.awt.Insets(0, 57, 0, 0);
			getContentsPane().add(getlblNovaSenha(), constraintslblNovaSenha);

			java.awt.GridBagConstraints constraintstxtNovaSenha = new java.awt.GridBagConstraints();
			constraintstxtNovaSenha.gridx = 1; constraintstxtNovaSenha.gridy = 2;
			constraintstxtNovaSenha.anchor = java.awt.GridBagConstraints.WEST;
			constraintstxtNovaSenha.ipadx = 70;
			constraintstxtNovaSenha.insets = new java.awt.Insets(0, 0, 0, 2);
			getContentsPane().add(gettxtNovaSenha(), constraintstxtNovaSenha);

			java.awt.GridBagConstraints constraintslblCNovaSenha = new java.awt.GridBagConstraints();
			constraintslblCNovaSenha.gridx = 0; constraintslblCNovaSenha.gridy = 3;
			constraintslblCNovaSenha.anchor = java.awt.GridBagConstraints.EAST;
			constraintslblCNovaSenha.insets = new java.awt.Insets(0, 5, 4, 0);
			getContentsPane().add(getlblCNovaSenha(), constraintslblCNovaSenha);

			java.awt.GridBagConstraints constraintstxtCNovaSenha = new java.awt.GridBagConstraints();
			constraintstxtCNovaSenha.gridx = 1; constraintstxtCNovaSenha.gridy = 3;
			constraintstxtCNovaSenha.anchor = java.awt.GridBagConstraints.WEST;
			constraintstxtCNovaSenha.ipadx = 70;
			constraintstxtCNovaSenha.insets = new java.awt.Insets(0, 0, 4, 2);
			getContentsPane().add(gettxtCNovaSenha(), constraintstxtCNovaSenha);

			java.awt.GridBagConstraints constraintsbtnOk = new java.awt.GridBagConstraints();
			constraintsbtnOk.gridx = 0; constraintsbtnOk.gridy = 4;
			constraintsbtnOk.anchor = java.awt.GridBagConstraints.EAST;
			constraintsbtnOk.ipadx = 41;
			// The negative right inset pulls the OK button toward the Cancel button in the next
			// column.
			constraintsbtnOk.insets = new java.awt.Insets(10, 0, 7, -20);
			getContentsPane().add(getbtnOk(), constraintsbtnOk);

			java.awt.GridBagConstraints constraintsbtnCancel = new java.awt.GridBagConstraints();
			constraintsbtnCancel.gridx = 1; constraintsbtnCancel.gridy = 4;
			constraintsbtnCancel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsbtnCancel.insets = new java.awt.Insets(10, 2, 7, 0);
			getContentsPane().add(getbtnCancel(), constraintsbtnCancel);

			java.awt.GridBagConstraints constraintslblUsuario = new java.awt.GridBagConstraints();
			constraintslblUsuario.gridx = 0; constraintslblUsuario.gridy = 0;
			constraintslblUsuario.anchor = java.awt.GridBagConstraints.EAST;
			constraintslblUsuario.insets = new java.awt.Insets(4, 4, 4, 0);
			getContentsPane().add(getlblUsuario(), constraintslblUsuario);

			java.awt.GridBagConstraints constraintslblChaveUsuario = new java.awt.GridBagConstraints();
			constraintslblChaveUsuario.gridx = 1; constraintslblChaveUsuario.gridy = 0;
			constraintslblChaveUsuario.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintslblChaveUsuario.anchor = java.awt.GridBagConstraints.WEST;
			constraintslblChaveUsuario.insets = new java.awt.Insets(4, 1, 4, 4);
			getContentsPane().add(getlblChaveUsuario(), constraintslblChaveUsuario);
			// Replaces the lightGray set above with the shared background colour.
			getContentsPane().setBackground(BBCor.getCorFundo());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}


private BBPluginLabel getlblChaveUsuario() {
	if (ivjlblChaveUsuario == null) {
		try {
			ivjlblChaveUsuario = new BBPluginLabel();
			ivjlblChaveUsuario.setName("lblChaveUsuario");
			ivjlblChaveUsuario.setFont(new java.awt.Font("dialog", 1, 12));
			// Left empty until popular fills it with the user's key.
			ivjlblChaveUsuario.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlblChaveUsuario;
}


private BBPluginLabel getlblCNovaSenha() {
	if (ivjlblCNovaSenha == null) {
		try {
			ivjlblCNovaSenha = new BBPluginLabel();
			ivjlblCNovaSenha.setName("lblCNovaSenha");
			ivjlblCNovaSenha.setText("Confirmar nova senha");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlblCNovaSenha;
}


private BBPluginLabel getlblNovaSenha() {
	if (ivjlblNovaSenha == null) {
		try {
			ivjlblNovaSenha = new BBPluginLabel();
			ivjlblNovaSenha.setName("lblNovaSenha");
			ivjlblNovaSenha.setText("Nova senha");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlblNovaSenha;
}


private BBPluginLabel getlblSenhaAtual() {
	if (ivjlblSenhaAtual == null) {
		try {
			ivjlblSenhaAtual = new BBPluginLabel();
			ivjlblSenhaAtual.setName("lblSenhaAtual");
			ivjlblSenhaAtual.setText("Senha atual");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlblSenhaAtual;
}


private BBPluginLabel getlblUsuario() {
	if (ivjlblUsuario == null) {
		try {
			ivjlblUsuario = new BBPluginLabel();
			ivjlblUsuario.setName("lblUsuario");
			ivjlblUsuario.setText("Usu\u00e1rio");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjlblUsuario;
}


/**
 * Casts back to Roteador, so the object given to setRoteador has to be both a Roteador and an
 * IRoteadorUsuario.
 */
public Roteador getRoteador(){return (Roteador)roteador;}


private BBPluginTextField gettxtCNovaSenha() {
	if (ivjtxtCNovaSenha == null) {
		try {
			ivjtxtCNovaSenha = new BBPluginTextField();
			ivjtxtCNovaSenha.setName("txtCNovaSenha");
			ivjtxtCNovaSenha.setEchoChar('*');
			ivjtxtCNovaSenha.setToolTipText("Confirme a nova senha");
			// Both new-password fields get a tamanho máximo of 8, while the current-password field
			// gets 11.
			ivjtxtCNovaSenha.setTamanhoMaximo(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtxtCNovaSenha;
}


private BBPluginTextField gettxtNovaSenha() {
	if (ivjtxtNovaSenha == null) {
		try {
			ivjtxtNovaSenha = new BBPluginTextField();
			ivjtxtNovaSenha.setName("txtNovaSenha");
			ivjtxtNovaSenha.setEchoChar('*');
			ivjtxtNovaSenha.setToolTipText("Digite a nova senha");
			ivjtxtNovaSenha.setTamanhoMaximo(8);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtxtNovaSenha;
}


private BBPluginTextField gettxtSenha() {
	if (ivjtxtSenha == null) {
		try {
			ivjtxtSenha = new BBPluginTextField();
			ivjtxtSenha.setName("txtSenha");
			ivjtxtSenha.setEchoChar('*');
			ivjtxtSenha.setToolTipText("Digite a senha atual");
			ivjtxtSenha.setTamanhoMaximo(11);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtxtSenha;
}


/**
 * Shows only the exception's message; an exception whose message is null is passed on as null.
 */
public void handleException(Throwable e){
	getRoteador().exibirMensagem(e.getMessage());}


/**
 * Wires every event source to this dialog; without it neither buttons nor the Enter key do
 * anything.
 */
private void initConnections() throws java.lang.Exception {
	addWindowListener(this);
	gettxtSenha().addKeyListener(this);
	gettxtNovaSenha().addKeyListener(this);
	gettxtCNovaSenha().addKeyListener(this);
	getbtnOk().addActionListener(this);
	getbtnCancel().addActionListener(this);
}


private void initialize() {
	try {
		setName("FrameSenha");
		setLayout(new BorderLayout());
		// Size is set before centralizing further down, so the centring uses these dimensions.
		setSize(295, 191);
		setModal(true);
		setTitle("Alterar Senha");
		add(getContentsPane(), "Center");
		initConnections();
	} catch (Throwable ivjExc) {handleException(ivjExc);}

	Util.centralizarJanela(this);
	
	// In forced mode the current password is not needed, so the field gets placeholder text and is
	// locked; alterar never reads it in that mode.
	if (isForcarSenhaAdmin()){
		gettxtSenha().setText("********");
		gettxtSenha().setEnabled(false);
	}
}


public boolean isForcarSenhaAdmin() {
	return forcarSenhaAdmin;
}


/**
 * Only keyPressed is handled; keyReleased and keyTyped are empty, so Enter triggers alterar once
 * per press.
 */
public void keyPressed(KeyEvent e) {
	if (e.getSource() == gettxtSenha())
		connEtoC2(e);
		
	if (e.getSource() == gettxtNovaSenha())
		connEtoC3(e);
		
	if (e.getSource() == gettxtCNovaSenha())
		connEtoC4(e);
}


public void keyReleased(KeyEvent e) {}


public void keyTyped(KeyEvent e) {}


/**
 * Standalone test entry that opens the dialog on a blank Frame without a router or forced mode.
 */
public static void main(String[] args) {
	try {
		DialogSenha aDialogSenha;
		aDialogSenha = new DialogSenha(new Frame());

		/* Add a window listener for WINDOW_CLOSED event */
		try {
			// Attaches an optional window-closer class by reflection; if it cannot be loaded the
			// failure is swallowed and the dialog still opens.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aDialogSenha };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {
			/* WindowCloser is not available in this VM. */
		}

		aDialogSenha.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Frame");
		exception.printStackTrace(System.out);
	}
}


public void ocultar(){setVisible(false);}


public void popular(){
	
	// Requires ControleAcesso to hold a logged-in user; the key is shown in upper case, so
	// "abc123" becomes "ABC123".
	getlblChaveUsuario().setText(ControleAcesso.getUsuario().getCodigoChave().toUpperCase());
}


public void setForcarSenhaAdmin(boolean newForcarSenhaAdmin) {
	forcarSenhaAdmin = newForcarSenhaAdmin;
}


/**
 * The cast fails with ClassCastException unless the router also implements IRoteadorUsuario.
 */
public void setRoteador(Roteador roteador){
	this.roteador = (IRoteadorUsuario)roteador;}


/**
 * Same display path that handleException uses for errors.
 */
public void showMensagem(String mensagem){
	getRoteador().exibirMensagem(mensagem);
}


/**
 * Any other key is ignored; exceptions from alterar propagate to the connEtoC wrappers, which
 * display them.
 */
public void simularOK_click(KeyEvent e) throws Throwable{

	int keyCode = e.getKeyCode();
	
	if (keyCode == KeyEvent.VK_ENTER)
		alterar();
}


/**
 * Forwards to DialogBB so its own window handling still runs.
 */
public void windowActivated(java.awt.event.WindowEvent e) {
	super.windowActivated(e);
}


/**
 * The parent's handler runs first, then the forced-mode exit check for this dialog only.
 */
public void windowClosed(java.awt.event.WindowEvent e) {
	super.windowClosed(e);
	if (e.getSource() == DialogSenha.this)
		connEtoC5(e);
}


/**
 * The close control disposes the dialog, which leads to windowClosed and its exit check.
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	super.windowClosing(e);
	if (e.getSource() == DialogSenha.this)
		connEtoC1(e);
}


public void windowDeactivated(java.awt.event.WindowEvent e) {
	super.windowDeactivated(e);
}


public void windowDeiconified(java.awt.event.WindowEvent e) {
	super.windowDeiconified(e);
}


public void windowIconified(java.awt.event.WindowEvent e) {
	super.windowIconified(e);
}


public void windowOpened(java.awt.event.WindowEvent e) {
	super.windowOpened(e);
}
}
