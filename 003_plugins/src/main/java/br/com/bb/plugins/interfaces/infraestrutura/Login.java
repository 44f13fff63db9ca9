/*
 * Presents a modal AWT login dialog that collects a user key, a password and a convenente choice.
 * On confirmation it validates the credentials and stores the selected Convenente in
 * ControleAplicacao. initialize lays out the panel through lazy getters, each creating its
 * component once and caching it in a field, and then wires a single IvjEventHandler to the window,
 * the two buttons and the two text fields. Button and key events reach confirmar through the
 * connEtoC methods, which pass any Throwable to handleException. The choice and vConvenentes are
 * filled together from ControleAplicacao.obterListaConvenentes, so a choice index also indexes the
 * vector.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginChoice;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAcesso;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IRoteadorUsuario;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

public class Login extends DialogBB {
	private BBPluginButton ivjbuttonCancelar = null;
	private Panel ivjContentsPane = null;
	/**
	 * One handler instance serves every registered component; it exists from construction and is
	 * attached to the components in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginLabel ivjLabel1 = null;
	private BBPluginLabel ivjLabel2 = null;
	private BBPluginTextField ivjtextFieldSenha = null;
	private BBPluginButton ivjbuttonOK = null;
	private BBPluginTextField ivjtextFieldChave = null;
	/**
	 * Null until setRoteador is called; confirmar dereferences it directly, so the router must be
	 * set before the user can confirm.
	 */
	private IRoteadorUsuario roteador;
	private BBPluginChoice ivjChoiceConvenentes = null;
	private BBPluginLabel ivjLabel11 = null;
	/**
	 * Holds the Convenente objects in the same order as the items added to the choice, so
	 * confirmar can map the selected index back to an object.
	 */
	private Vector vConvenentes = null;

/**
 * Dispatches by comparing the event source against the cached components; this identity check
 * works because each getter returns the same instance after its first call.
 */
class IvjEventHandler implements ActionListener, KeyListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == Login.this.getbuttonCancelar()) 
				connEtoC2(e);
			if (e.getSource() == Login.this.getbuttonOK()) 
				connEtoC3(e);
		};
		public void keyPressed(KeyEvent e) {};
		/**
		 * Keys are handled on release, so Enter confirms once per key press in either text field.
		 */
		public void keyReleased(KeyEvent e) {
			if (e.getSource() == Login.this.gettextFieldChave()) 
				connEtoC4(e);
			if (e.getSource() == Login.this.gettextFieldSenha()) 
				connEtoC5(e);
		};
		public void keyTyped(KeyEvent e) {};
		public void windowActivated(WindowEvent e) {};
		public void windowClosed(WindowEvent e) {};
		/**
		 * Only the closing of this dialog is handled, and it ends the whole process rather than
		 * just hiding the window.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == Login.this) 
				connEtoC1(e);
		};
		public void windowDeactivated(WindowEvent e) {};
		public void windowDeiconified(WindowEvent e) {};
		public void windowIconified(WindowEvent e) {};
		public void windowOpened(WindowEvent e) {};
	};
/**
 * Cria a tela de login e inicializa seus componentes.
 * @param parent java.awt.Frame
 */
public Login(Frame parent) {
	super(parent);
	// Of the four constructors, only this one builds the components and registers the listeners.
	initialize();
}
/**
 * @param parent java.awt.Frame
 * @param title java.lang.String
 */
public Login(Frame parent, String title) {
	super(parent, title);
}
/**
 * @param parent java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public Login(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
}
/**
 * @param parent java.awt.Frame
 * @param modal boolean
 */
public Login(Frame parent, boolean modal) {
	super(parent, modal);
}

/**
 * Encerra a aplicação.
 * @param actionEvent java.awt.event.ActionEvent
 */
public void buttonCancelar_ActionPerformed(ActionEvent actionEvent) {
	System.exit(0);
}
/**
 * Valida o acesso do usuário e define o convenente selecionado.
 * Se já havia um convenente definido e o acesso é válido, fecha todas as interfaces abertas.
 */
public void confirmar() {
	try {
 		// On a repeat login, when a convenente is already set, the open interfaces are closed
 		// before the new choice replaces it, but only if ControleAcesso accepts the typed key and
 		// password.
 		if (ControleAplicacao.getConvenente() != null) {
  			if (ControleAcesso.validarAcesso(gettextFieldChave().getText(), gettextFieldSenha().getText())) {
				getRoteador().getFramePlugin().fecharTodasInterfaces();
  			}
		}
		// Its return value is ignored; only an exception from it stops the login, and that
		// exception's message is what the catch block shows.
		roteador.validarAcesso(gettextFieldChave().getText(), gettextFieldSenha().getText());
		// The selected index is used directly on vConvenentes; with an empty choice the index is
		// -1, elementAt throws, and the catch below shows that message instead of closing.
		ControleAplicacao.setConvenente((Convenente)getVConvenentes().elementAt(getChoiceConvenentes().getSelectedIndex()));

		// Reached only when both validations and the assignment raised nothing.
		fechar();
	} catch (java.lang.Throwable e) {
		getRoteador().exibirMensagem(e.getMessage());
		requestFocus();
		// The exact message text picks the field to refocus: an unregistered user sends focus back
		// to the key field, and any other failure sends it to the password field.
		if ("Usuário não cadastrado!".equals(e.getMessage())) {
			gettextFieldChave().requestFocus();
		} else {
			gettextFieldSenha().requestFocus();
		}
	}
}
/**
 * connEtoC1:  (TelaLogin.window.windowClosing(java.awt.event.WindowEvent) --> TelaLogin.dispose()V)
 * @param evento java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent evento) {
	try {
		// The dialog is disposed before the process exits.
		this.dispose();
		System.exit(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (buttonCancelar.action.actionPerformed(java.awt.event.ActionEvent) --> TelaLogin.sair()V)
 * @param evento java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent evento) {
	try {
		sair();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (buttonOK.action.actionPerformed(java.awt.event.ActionEvent) --> TelaLogin.confirmar()V)
 * @param evento java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent evento) {
	try {
		confirmar();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (textFieldChave.key.keyReleased(java.awt.event.KeyEvent) --> TelaLogin.textFieldChave_KeyRelesead(Ljava.awt.event.KeyEvent;)V)
 * @param evento java.awt.event.KeyEvent
 */
private void connEtoC4(KeyEvent evento) {
	try {
		this.textFieldChave_KeyRelesead(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (textFieldSenha.key.keyReleased(java.awt.event.KeyEvent) --> TelaLogin.textFieldSenha_KeyReleased(Ljava.awt.event.KeyEvent;)V)
 * @param evento java.awt.event.KeyEvent
 */
private void connEtoC5(KeyEvent evento) {
	try {
		this.textFieldSenha_KeyReleased(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

}
/**
 * Confirma o login ao pressionar Enter.
 */
public void contentsPane_KeyPressed(KeyEvent keyEvent) {
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {	
		confirmar();
	}
}
/**
 * Return the buttonCancelar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getbuttonCancelar() {
	// Creates the button on the first call and caches it; later calls, including the source checks
	// in IvjEventHandler, return the same object.
	if (ivjbuttonCancelar == null) {
		try {
			ivjbuttonCancelar = new BBPluginButton();
			ivjbuttonCancelar.setName("buttonCancelar");
			ivjbuttonCancelar.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbuttonCancelar;
}
/**
 * Return the buttonOK property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getbuttonOK() {
	if (ivjbuttonOK == null) {
		try {
			ivjbuttonOK = new BBPluginButton();
			ivjbuttonOK.setName("buttonOK");
			ivjbuttonOK.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbuttonOK;
}
/**
 * Return the ChoiceConvenentes property value.
 * @return br.com.bb.plugins.beans.BBPluginChoice
 */
private BBPluginChoice getChoiceConvenentes() {
	if (ivjChoiceConvenentes == null) {
		try {
			ivjChoiceConvenentes = new BBPluginChoice();
			ivjChoiceConvenentes.setName("ChoiceConvenentes");
			ivjChoiceConvenentes.setFont(new Font("dialog", 0, 12));
			// The field is assigned before inicializarConvenente runs, so its nested calls to
			// getChoiceConvenentes return this instance instead of starting another creation.
			inicializarConvenente();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoiceConvenentes;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			// The field is set first for the same reason: the add calls below go back through
			// getContentsPane and must receive this panel.
			ivjContentsPane = new Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new GridBagLayout());

			// Rows are: key label 0, key field 1, password label 2, password field 3, convenente
			// label 4, choice 5, and both buttons 6. The row comes from gridy, so the convenente
			// label, though added last, still appears above the choice.
			GridBagConstraints constraintsLabel1 = new GridBagConstraints();
			constraintsLabel1.gridx = 0; constraintsLabel1.gridy = 0;
			constraintsLabel1.ipadx = -6;
			constraintsLabel1.ipady = -3;
			constraintsLabel1.insets = new Insets(12, 21, 0, 35);
			getContentsPane().add(getLabel1(), constraintsLabel1);

			GridBagConstraints constraintstextFieldChave = new GridBagConstraints();
			constraintstextFieldChave.gridx = 0; constraintstextFieldChave.gridy = 1;
			constraintstextFieldChave.gridwidth = 2;
			constraintstextFieldChave.fill = GridBagConstraints.HORIZONTAL;
			constraintstextFieldChave.weightx = 1.0;
			constraintstextFieldChave.ipadx = 110;
			constraintstextFieldChave.insets = new Insets(0, 22, 0, 60);
			getContentsPane().add(gettextFieldChave(), constraintstextFieldChave);

			GridBagConstraints constraintsLabel2 = new GridBagConstraints();
			constraintsLabel2.gridx = 0; constraintsLabel2.gridy = 2;
			constraintsLabel2.ipadx = 2;
			constraintsLabel2.ipady = -3;
			constraintsLabel2.insets = new Insets(2, 21, 0, 35);
			getContentsPane().add(getLabel2(), constraintsLabel2);

			GridBagConstraints constraintstextFieldSenha = new GridBagConstraints();
			constraintstextFieldSenha.gridx = 0; constraintstextFieldSenha.gridy = 3;
			constraintstextFieldSenha.gridwidth = 2;
			constraintstextFieldSenha.fill = GridBagConstraints.HORIZONTAL;
			constraintstextFieldSenha.weightx = 1.0;
			constraintstextFieldSenha.ipadx = 110;
			constraintstextFieldSenha.insets = new Insets(0, 22, 0, 60);
			getContentsPane().add(gettextFieldSenha(), constraintstextFieldSenha);

			GridBagConstraints constraintsChoiceConvenentes = new GridBagConstraints();
			constraintsChoiceConvenentes.gridx = 0; constraintsChoiceConvenentes.gridy = 5;
			// Spanning three columns lets the choice cover the width above both buttons, which sit
			// in columns 1 and 2.
			constraintsChoiceConvenentes.gridwidth = 3;
			constraintsChoiceConvenentes.fill = GridBagConstraints.HORIZONTAL;
			constraintsChoiceConvenentes.insets = new Insets(2, 22, 9, 15);
			getContentsPane().add(getChoiceConvenentes(), constraintsChoiceConvenentes);
			
			GridBagConstraints constraintsbuttonOK = new GridBagConstraints();
			constraintsbuttonOK.gridx = 1; constraintsbuttonOK.gridy = 6;
			constraintsbuttonOK.ipadx = 30;
			constraintsbuttonOK.insets = new Insets(0, 30, 12, 0);
			getContentsPane().add(getbuttonOK(), constraintsbuttonOK);
			
			GridBagConstraints constraintsbuttonCancelar = new GridBagConstraints();
			constraintsbuttonCancelar.gridx = 2; constraintsbuttonCancelar.gridy = 6;
			constraintsbuttonCancelar.ipadx = 25;
			constraintsbuttonCancelar.insets = new Insets(0,1, 12, 15);
			getContentsPane().add(getbuttonCancelar(), constraintsbuttonCancelar);
			
			GridBagConstraints constraintsLabel11 = new GridBagConstraints();
			constraintsLabel11.gridx = 0; constraintsLabel11.gridy = 4;
			constraintsLabel11.ipadx = -7;
			constraintsLabel11.insets = new Insets(2, 21, 0, 29);
			getContentsPane().add(getLabel11(), constraintsLabel11);
			
			getContentsPane().setBackground(BBCor.getCorFundo());
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the Label1 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new BBPluginLabel();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("Usuário");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label11 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getLabel11() {
	if (ivjLabel11 == null) {
		try {
			ivjLabel11 = new BBPluginLabel();
			ivjLabel11.setName("Label11");
			ivjLabel11.setText("Convenente");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel11;
}
/**
 * Return the Label2 property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new BBPluginLabel();
			ivjLabel2.setName("Label2");
			ivjLabel2.setText("Senha");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Método para buscar o roteador.
 */
public Roteador getRoteador() {
	// Casts the stored IRoteadorUsuario back to Roteador; confirmar uses getFramePlugin and
	// exibirMensagem through it.
	return (Roteador)roteador;
}
/**
 * Return the textFieldChave property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField gettextFieldChave() {
	if (ivjtextFieldChave == null) {
		try {
			ivjtextFieldChave = new BBPluginTextField();
			ivjtextFieldChave.setName("textFieldChave");
			ivjtextFieldChave.setBackground(SystemColor.activeCaptionText);
			ivjtextFieldChave.setTamanhoMaximo(8);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtextFieldChave;
}
/**
 * Return the textFieldSenha property value.
 * @return br.com.bb.plugins.beans.BBPluginTextField
 */
private BBPluginTextField gettextFieldSenha() {
	if (ivjtextFieldSenha == null) {
		try {
			ivjtextFieldSenha = new BBPluginTextField();
			ivjtextFieldSenha.setName("textFieldSenha");
			ivjtextFieldSenha.setEchoChar('*');
			ivjtextFieldSenha.setBackground(SystemColor.activeCaptionText);
			ivjtextFieldSenha.setTamanhoMaximo(11);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjtextFieldSenha;
}
/**
 * Return the vConvenentes property value.
 * @return Vector
 */
public Vector getVConvenentes() {
	if (vConvenentes == null) {
		// Created lazily so callers get an empty vector rather than null before a list is loaded.
		vConvenentes = new Vector();
	}
	return vConvenentes;
}
/**
 * Exibe uma mensagem de erro para o usuário indicando qual foi o erro ocorrido
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
    Util.exibirMensagemErro(exception);
}
/**
 * Carrega a lista de convenentes e seleciona o convenente atual, se houver.
 */
public void inicializarConvenente() {
	
	try {		
		// setVConvenentes also decides whether the choice is enabled. A null list fails on its
		// size call and is reported through handleException, leaving the choice empty.
		setVConvenentes(ControleAplicacao.obterListaConvenentes());
		
		// Items are appended in vector order, which keeps each choice index equal to its vector
		// index.
		for (int i = 0; i < vConvenentes.size(); i++) {
			getChoiceConvenentes().addItem(
				((Convenente)vConvenentes.elementAt(i)).getDescricaoChoice());
		}
		
		// Preselects the current convenente by its description, so a repeat login starts with the
		// earlier choice; this step is skipped when no convenente or description is set.
		if (ControleAplicacao.getConvenente() != null &&
			ControleAplicacao.getConvenente().getDescricaoChoice() != null) {
			getChoiceConvenentes().select(ControleAplicacao.getConvenente().getDescricaoChoice());
		}
		
	} catch (Exception ex) {
		handleException(ex);
	}
}
/**
 * Registra os listeners dos componentes.
 */
private void initConnections() throws java.lang.Exception {
	// Runs last in initialize, after getContentsPane has created every component these lines
	// attach to.
	this.addWindowListener(ivjEventHandler);
	getbuttonCancelar().addActionListener(ivjEventHandler);
	getbuttonOK().addActionListener(ivjEventHandler);
	this.gettextFieldChave().addKeyListener(ivjEventHandler);
	this.gettextFieldSenha().addKeyListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize()  {
	try {
		setName("TelaLogin");
		setTitle("Acesso ao aplicativo");		
		setLayout(new BorderLayout());
		setSize(316, 227);
		setModal(true);
		setResizable(true);
		// Building the contents pane creates all components, and it loads the convenente list as a
		// side effect of getChoiceConvenentes.
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// This line sits outside the try and relies on getContentsPane having already created the key
	// field.
	ivjtextFieldChave.requestFocus();
	
	Util.centralizarJanela(this);
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		Login aLogin;
		// A fresh Frame serves only as the dialog's owner.
		aLogin = new Login(new Frame());
		aLogin.setModal(true);
		// Adds a second closing listener; the handler registered in initConnections already
		// disposes the dialog and exits.
		aLogin.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		// For a modal dialog, setVisible blocks until the dialog is hidden or disposed.
		aLogin.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do java.awt.Dialog");
		// The trace goes to standard output while the message above goes to standard error.
		exception.printStackTrace(System.out);
	}
}
/**
 * Encerra a aplicação.
 */
public void sair() {
	System.exit(0);
}
/**
 * Método para definir o roteador.
 */
public void setRoteador(Roteador roteador) {
	// Stores the router under its IRoteadorUsuario type; getRoteador casts it back.
	this.roteador = (IRoteadorUsuario)roteador;
}
/**
 * Define a lista de convenentes; a escolha só fica habilitada com mais de um convenente.
 */
public void setVConvenentes(Vector newVConvenentes) {
	vConvenentes = newVConvenentes;
	
	// Example: a list of three enables the choice, while a list of one or zero leaves it disabled,
	// so the user cannot change the selection.
	if (vConvenentes.size() > 1) {
		getChoiceConvenentes().setEnabled(true);
	} else {
		getChoiceConvenentes().setEnabled(false);
	}
}
/**
 * Confirma o login ao soltar Enter.
 * @param keyEvent java.awt.event.KeyEvent
 */
public void textFieldChave_KeyReleade(KeyEvent keyEvent) {
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {	
		// The Enter release is consumed before confirmar runs, so no later listener acts on the
		// same key.
		keyEvent.consume();
		confirmar();
	}
}
/**
 * Confirma o login ao soltar Enter.
 */
public void textFieldChave_KeyReleased(KeyEvent keyEvent) {
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {	
		keyEvent.consume();
		confirmar();
	}
}
/**
 * Confirma o login ao soltar Enter no campo de usuário.
 */
public void textFieldChave_KeyRelesead(KeyEvent keyEvent) {
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {	
		keyEvent.consume();
		confirmar();
	}
}
/**
 * Confirma o login ao soltar Enter.
 */
public void textFieldChave_KeyUp(KeyEvent keyEvent) {
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {	
		keyEvent.consume();
		confirmar();
	}
}
/**
 * Confirma o login ao soltar Enter no campo de senha.
 */
public void textFieldSenha_KeyReleased(KeyEvent keyEvent) {
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {	
		keyEvent.consume();
		confirmar();
	}
}
}
