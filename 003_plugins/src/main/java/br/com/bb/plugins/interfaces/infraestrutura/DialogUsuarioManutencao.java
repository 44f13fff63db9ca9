/*
 * AWT dialog that lists users as key and name rows, with buttons to include, alter, delete and
 * close. The buttons never edit the list directly: they ask the user router to open the matching
 * screen, passing, for alter and delete, the key from the selected row's first column. Rows change
 * only through incluido, alterado, excluido and listar, each given Usuario objects. Router
 * permissions enable Incluir in popular, and Alterar and Excluir on each list item event.
 * Components are built lazily by cached getters and wired to this dialog in initialize, and caught
 * errors are shown through the router.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.IRoteadorUsuario;
import br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

public class DialogUsuarioManutencao extends DialogBB implements java.awt.event.ItemListener,java.awt.event.WindowListener,IInterfacePluginManutencao,java.awt.event.ActionListener {
	private br.com.bb.plugins.beans.BBPluginButton ivjbtnAlterar = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjbtnExcluir = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjbtnIncluir = null;
	private java.awt.Panel ivjContentsPane = null;
	private java.awt.BorderLayout ivjContentsPaneBorderLayout = null;
	private java.awt.Panel ivjPanelButton = null;
	private java.awt.Panel ivjPanelCentro = null;
	private java.awt.GridLayout ivjPanelCentroGridLayout = null;
	/**
	 * Holds the user rows; column 0 is the user key, which is also each row's lookup key for
	 * getIndexByKey and selectRowByKey.
	 */
	private com.ibm.webrunner.widget.MultiColumnListbox ivjListUsuario = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjbtnFechar = null;

/**
 * Cria o dialogo e inicializa seus componentes.
 * @param arg1 java.awt.Frame
 */
public DialogUsuarioManutencao(java.awt.Frame arg1) {
	super(arg1);
	initialize();
}
/**
 * Cria o dialogo com titulo, sem inicializar seus componentes.
 * @param arg1 java.awt.Frame
 * @param arg2 java.lang.String
 */
public DialogUsuarioManutencao(java.awt.Frame arg1, String arg2) {
	super(arg1, arg2);
}
/**
 * Compares the source against each cached button; each connEto wrapper catches any Throwable and
 * hands it to handleException, so errors from the actions are reported instead of propagating.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if (e.getSource() == getbtnIncluir()) 
		connEtoM5(e);
	if (e.getSource() == getbtnAlterar()) 
		connEtoM6(e);
	if (e.getSource() == getbtnExcluir()) 
		connEtoM4(e);
	if (e.getSource() == getbtnFechar()) 
		connEtoM1(e);
}
	/**
	 * Updates a row by deleting the row with the object's key and then adding a fresh row with its
	 * key and name, which incluido selects; both steps use the object's current key to find and
	 * key the row.
	 */
	public void alterado(Object objetoNegocio) {
		excluido(objetoNegocio);
		incluido(objetoNegocio);		
	}
public void alterar() {	
	try {
		
		// Column 0 of the selected row holds the user key set by listar or incluido; any exception
		// from reading the selection or from the router is caught and shown via handleException.
		String i = (String) getListUsuario().getSelectedRow()[0];	
		getRoteadorUsuario().abrirAlteracaoUsuario(i, getParent());
	
		} 
	catch (Exception e) {
		handleException(e);
	}
}
/**
 * connEtoC1:  (FrameGerenciaUsuario.window.windowClosing(java.awt.event.WindowEvent) --> FrameGerenciaUsuario.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) {
	try {
		// Reached from windowClosing only when the close request comes from this dialog itself.
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (btnFechar.action.actionPerformed(java.awt.event.ActionEvent) --> FrameGerenciaUsuario.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM2:  (ListUsuario.item.itemStateChanged(java.awt.event.ItemEvent) --> btnAlterar.setEnabled(Z)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM2(java.awt.event.ItemEvent arg1) {
	try {
		// Runs on every item event from the list, selection or deselection alike, and enables
		// Alterar only when the router grants "UsuarioAlt"; until the first such event the button
		// stays disabled as created.
		getbtnAlterar().setEnabled(getRoteadorUsuario().obterPermissao("UsuarioAlt"));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM3:  (ListUsuario.item.itemStateChanged(java.awt.event.ItemEvent) --> btnExcluir.setEnabled(Z)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoM3(java.awt.event.ItemEvent arg1) {
	try {
		// Same rule for Excluir with the "UsuarioExc" permission; itemStateChanged runs both
		// checks for each list event.
		getbtnExcluir().setEnabled(getRoteadorUsuario().obterPermissao("UsuarioExc"));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM4:  (btnExcluir.action.actionPerformed(java.awt.event.ActionEvent) --> FrameGerenciaUsuario.excluir()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM4(java.awt.event.ActionEvent arg1) {
	try {
		this.excluir();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM5:  (btnIncluir.action.actionPerformed(java.awt.event.ActionEvent) --> FrameGerenciaUsuario.incluir()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM5(java.awt.event.ActionEvent arg1) {
	try {
		this.incluir();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM6:  (btnAlterar.action.actionPerformed(java.awt.event.ActionEvent) --> FrameGerenciaUsuario.alterar()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM6(java.awt.event.ActionEvent arg1) {
	try {
		this.alterar();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
	public void excluido(Object objetoNegocio) {
		Usuario u = (Usuario) objetoNegocio;
		// Finds the row by the key it was added with, codigoChave, and removes it; the object must
		// be a Usuario or the cast throws ClassCastException.
		int i = getListUsuario().getIndexByKey(u.getCodigoChave());
		getListUsuario().removeRow(i);		
	}
public void excluir() {
	try {
		// Same selection rule as alterar, but catches any Throwable and asks the router for the
		// delete screen.
		String i = (String) getListUsuario().getSelectedRow()[0];
			
		getRoteadorUsuario().abrirExclusaoUsuario(i, getParent());
	} catch (Throwable ex) {
		handleException(ex);
	}
}
/**
 * Return the btnAlterar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getbtnAlterar() {
	if (ivjbtnAlterar == null) {
		try {
			ivjbtnAlterar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjbtnAlterar.setName("btnAlterar");
			ivjbtnAlterar.setToolTipText("Altera dados do usuário selecionado");
			// Starts disabled; connEtoM2 enables it on a list event when the permission is
			// granted.
			ivjbtnAlterar.setEnabled(false);
			ivjbtnAlterar.setLabel("Alterar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnAlterar;
}
/**
 * Return the btnExcluir property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getbtnExcluir() {
	if (ivjbtnExcluir == null) {
		try {
			ivjbtnExcluir = new br.com.bb.plugins.beans.BBPluginButton();
			ivjbtnExcluir.setName("btnExcluir");
			ivjbtnExcluir.setToolTipText("Exclui usuario selecionado");
			// Starts disabled until connEtoM3 grants it on a list event.
			ivjbtnExcluir.setEnabled(false);
			ivjbtnExcluir.setLabel("Excluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnExcluir;
}
/**
 * Return the btnFechar property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getbtnFechar() {
	if (ivjbtnFechar == null) {
		try {
			ivjbtnFechar = new br.com.bb.plugins.beans.BBPluginButton();
			ivjbtnFechar.setName("btnFechar");
			ivjbtnFechar.setToolTipText("Fecha janela");
			// Left enabled from the start, with no permission check.
			ivjbtnFechar.setLabel("Fechar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnFechar;
}
/**
 * Return the btnIncluir property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private br.com.bb.plugins.beans.BBPluginButton getbtnIncluir() {
	if (ivjbtnIncluir == null) {
		try {
			ivjbtnIncluir = new br.com.bb.plugins.beans.BBPluginButton();
			ivjbtnIncluir.setName("btnIncluir");
			ivjbtnIncluir.setToolTipText("Inclui novo usuário");
			// Enabled at creation; popular may then disable it by permission.
			ivjbtnIncluir.setLabel("Incluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjbtnIncluir;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(getContentsPaneBorderLayout());
			ivjContentsPane.setBackground(java.awt.Color.lightGray);
			// The field is already assigned, so these nested getContentsPane calls return it
			// instead of recursing; buttons go East and the list fills Center.
			getContentsPane().add(getPanelButton(), "East");
			getContentsPane().add(getListUsuario(), "Center");
			// Replaces the light gray set above with the shared background color; initialize sets
			// it once more after wiring.
			getContentsPane().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the ContentsPaneBorderLayout property value.
 * @return java.awt.BorderLayout
 */
private java.awt.BorderLayout getContentsPaneBorderLayout() {
	java.awt.BorderLayout ivjContentsPaneBorderLayout = null;
	try {
		// Builds a new BorderLayout with 5-pixel gaps on each call; getContentsPane calls it once,
		// when the pane is first created.
		ivjContentsPaneBorderLayout = new java.awt.BorderLayout();
		ivjContentsPaneBorderLayout.setVgap(5);
		ivjContentsPaneBorderLayout.setHgap(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjContentsPaneBorderLayout;
}
/**
 * Return the ListUsuario property value.
 * @return com.ibm.webrunner.widget.MultiColumnListbox
 */
private com.ibm.webrunner.widget.MultiColumnListbox getListUsuario() {
	if (ivjListUsuario == null) {
		try {
			ivjListUsuario = new com.ibm.webrunner.widget.MultiColumnListbox();
			ivjListUsuario.setName("ListUsuario");
			// Single selection, so getSelectedRow in alterar and excluir refers to one user.
			ivjListUsuario.setMultipleSelections(false);
			ivjListUsuario.setBackground(java.awt.Color.white);
			ivjListUsuario.setContinuousDrag(true);
			ivjListUsuario.addColumn("Chave");
			ivjListUsuario.addColumn("Nome");
			com.ibm.webrunner.widget.ListboxColumn column2 = ivjListUsuario.getColumnInfo(0);
			column2.setWidth(80);
			// Only the key column gets a sorter; the name column is just relabeled and widened.
			column2.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column2 = ivjListUsuario.getColumnInfo(1);
			column2.setLabel("Nome");
			column2.setWidth(260);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjListUsuario;
}
/**
 * Return the PanelButton property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanelButton() {
	if (ivjPanelButton == null) {
		try {
			ivjPanelButton = new java.awt.Panel();
			ivjPanelButton.setName("PanelButton");
			// FlowLayout keeps the button grid at its preferred size instead of letting the East
			// region stretch it to full height.
			ivjPanelButton.setLayout(new java.awt.FlowLayout());
			ivjPanelButton.add(getPanelCentro());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelButton;
}
/**
 * Return the PanelCentro property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getPanelCentro() {
	if (ivjPanelCentro == null) {
		try {
			ivjPanelCentro = new java.awt.Panel();
			ivjPanelCentro.setName("PanelCentro");
			ivjPanelCentro.setLayout(getPanelCentroGridLayout());
			// GridLayout(4,1) stacks them top to bottom in add order: Incluir, Alterar, Excluir,
			// Fechar; the name argument does not change placement.
			getPanelCentro().add(getbtnIncluir(), getbtnIncluir().getName());
			getPanelCentro().add(getbtnAlterar(), getbtnAlterar().getName());
			getPanelCentro().add(getbtnExcluir(), getbtnExcluir().getName());
			getPanelCentro().add(getbtnFechar(), getbtnFechar().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelCentro;
}
/**
 * Return the PanelCentroGridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanelCentroGridLayout() {
	java.awt.GridLayout ivjPanelCentroGridLayout = null;
	try {
		// Four rows and one column, one cell per button, with 5-pixel gaps.
		ivjPanelCentroGridLayout = new java.awt.GridLayout(4,1);
		ivjPanelCentroGridLayout.setVgap(5);
		ivjPanelCentroGridLayout.setHgap(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanelCentroGridLayout;
}
/**
 * 
 * @return br.com.bb.plugins.controle.infraestrutura.RoteadorUsuario
 */
public RoteadorUsuario getRoteadorUsuario() {
	// Every action and permission check goes through here; the router from getRoteador must
	// implement IRoteadorUsuario or the cast throws ClassCastException.
	return ((IRoteadorUsuario) getRoteador()).getRoteadorUsuario();
}
private void handleException(Throwable exception) {
	// All caught errors in this dialog end here and are shown by the router's error message
	// instead of being thrown.
	getRoteador().exibirMensagemErro(exception);
}
	public void incluido(Object objetoNegocio) {
		Usuario u = (Usuario) objetoNegocio;
		// Cells follow the list's columns, key then name; the key is also the row's lookup key,
		// and the new row is selected at once.
		String[] s = new String[2];
		s[0] = u.getCodigoChave();
		s[1] = u.getNomeUsuario();
		getListUsuario().addRow(s, u.getCodigoChave());
		getListUsuario().selectRowByKey(u.getCodigoChave());
		
	}
public void incluir() {
	// No try block here; when called from the Incluir button, connEtoM5 catches and reports any
	// error.
	getRoteadorUsuario().abrirInclusaoUsuario(getParent());
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// The dialog is its own listener; these registrations are what connect actionPerformed,
	// itemStateChanged and windowClosing to the components.
	this.addWindowListener(this);
	getbtnIncluir().addActionListener(this);
	getListUsuario().addItemListener(this);
	getbtnAlterar().addActionListener(this);
	getbtnExcluir().addActionListener(this);
	getbtnFechar().addActionListener(this);
}
/**
 * Initialize the frame.
 */
private void initialize() {
	try {
		setName("FrameGerenciaUsuario");
		setLayout(new java.awt.BorderLayout());
		setSize(426, 240);
		setTitle("Usuários");
		add(getContentsPane(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so the background and centering are applied even if building or wiring
	// failed.
	getContentsPane().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
	br.com.bb.plugins.utilitarios.Util.centralizarJanela(this);
}
public void itemStateChanged(java.awt.event.ItemEvent e) {
	// Both tests check the same source, so every list item event reevaluates the Alterar and then
	// the Excluir permission.
	if (e.getSource() == getListUsuario()) 
		connEtoM2(e);
	if (e.getSource() == getListUsuario()) 
		connEtoM3(e);
}
	/**
	 * This overload leaves the list unchanged.
	 */
	public void listar(Persistencia persistencia, int idlista) {		    
	}
	public void listar(Vector listaObjetos) {
		// Clears first, so a null vector leaves the list empty; otherwise one row per Usuario in
		// vector order, e.g. three users give three rows keyed by their codigoChave.
		getListUsuario().removeAllRows();
		Vector usuarios_ = listaObjetos;	
		if (usuarios_ != null) {
			int tam = usuarios_.size();
			String[][] s = new String[tam][2];
			Usuario u;
			for (int i = 0; i < tam; i++) {
				u = (Usuario)usuarios_.elementAt(i);
				s[i][0] = u.getCodigoChave();
				s[i][1] = u.getNomeUsuario();
				getListUsuario().addRow(s[i], u.getCodigoChave());
			}	
		}
	}
	public void popular() {
		// Example: if the router denies "UsuarioInc", the Incluir button, enabled at creation,
		// becomes disabled.
		getbtnIncluir().setEnabled(getRoteadorUsuario().obterPermissao("UsuarioInc"));
	}
	public void selecionar(Object objetoNegocio) {
		Usuario u = (Usuario) objetoNegocio;
		// Selects by the same codigoChave key used when the rows were added.
		getListUsuario().selectRowByKey(u.getCodigoChave());		
	}
	public void windowActivated(java.awt.event.WindowEvent e) {}
	public void windowClosed(java.awt.event.WindowEvent e) {}
public void windowClosing(java.awt.event.WindowEvent e) {
	// Closes only when the event comes from this dialog; the other window callbacks do nothing.
	if (e.getSource() == this) 
		connEtoC1(e);
}
	public void windowDeactivated(java.awt.event.WindowEvent e) {}
	public void windowDeiconified(java.awt.event.WindowEvent e) {}
	public void windowIconified(java.awt.event.WindowEvent e) {}
	public void windowOpened(java.awt.event.WindowEvent e) {}

}
