/*
 * A modal AWT dialog for picking one item from a list, either by typing a prefix or by clicking a
 * row. The chosen item's code is stored in the ControleListaSelecao singleton. Rows come from a
 * ready Vector through listar(Vector), or are paged in by a background thread that run drives in
 * batches of 50 from Persistencia, keyed by a list id. Each row holds a visible description and a
 * hidden code column, and every key release in the text field re-runs a prefix search that selects
 * the matching row. The volatile idLista and indCancelarThread fields are shared between the
 * caller and the loader thread to hand off and cancel loads.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.controle.infraestrutura.ControleListaSelecao;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Implements Runnable so that run can be the body of the loader thread that listar(Persistencia,
 * int) starts.
 */
public class ListaSelecao extends DialogBB implements IInterfacePluginManutencao, Runnable {
	/**
	 * One handler instance is registered on every widget by initConnections and dispatches by
	 * event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private Panel ivjPanelButtons = null;
	private BBPluginLabel ivjBBPluginLabelTexto = null;
	private Panel ivjContentsPane = null;
	/**
	 * A value of -1 means no loader is active. listar spins on this value and run resets it at the
	 * end, and volatile lets the spinning thread see that reset.
	 */
	private volatile int idLista = -1;
	private Persistencia persistencia = null;
	/**
	 * Set by OK, Sair and listar, but run only reads it between batches, so up to 50 more rows can
	 * still be added after it is set.
	 */
	private volatile boolean indCancelarThread = false;
	private MultiColumnListbox ivjMultiColumnListboxPessoa = null;
	private BBPluginTextField ivjBBPluginTextFieldSelecao = null;

	/**
	 * Routes each event to a connEtoC method by comparing getSource with the lazily created
	 * widgets. Events from any other source are ignored.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, 
	java.awt.event.KeyListener, java.awt.event.MouseListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ListaSelecao.this.getBBPluginButtonOK()) 
				connEtoC2(e);
			if (e.getSource() == ListaSelecao.this.getBBPluginButtonSair()) 
				connEtoC3(e);
		};
		public void keyPressed(java.awt.event.KeyEvent e) {
			if (e.getSource() == ListaSelecao.this.getMultiColumnListboxPessoa()) 
				connEtoC5(e);
		};
		public void keyReleased(java.awt.event.KeyEvent e) {
			if (e.getSource() == ListaSelecao.this.getBBPluginTextFieldSelecao()) 
				connEtoC6(e);
		};
		public void keyTyped(java.awt.event.KeyEvent e) {};
		public void mouseClicked(java.awt.event.MouseEvent e) {
			if (e.getSource() == ListaSelecao.this.getMultiColumnListboxPessoa()) 
				connEtoC4(e);
		};
		public void mouseEntered(java.awt.event.MouseEvent e) {};
		public void mouseExited(java.awt.event.MouseEvent e) {};
		public void mousePressed(java.awt.event.MouseEvent e) {};
		public void mouseReleased(java.awt.event.MouseEvent e) {};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == ListaSelecao.this) 
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};

	/**
	 * Only this constructor runs initialize, which builds the widgets and wires the listeners.
	 */
	public ListaSelecao(Frame parent) {
		super(parent);
		initialize();
	}
	public ListaSelecao(Frame parent, String title) {
		super(parent, title);
	}
	public ListaSelecao(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}
	public ListaSelecao(Frame parent, boolean modal) {
		super(parent, modal);
	}
	public void alterado(Object objetoNegocio) {
	}
	/**
	 * Stores the selected code first, if any row is selected, then asks the loader to stop before
	 * hiding the dialog.
	 */
	public void bBPluginButtonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		tratarItemSelecionado();
		
		setIndCancelarThread(true);
		ocultar();
		
	}
	/**
	 * Clears the stored code to null so that a code stored earlier is not left in the controller.
	 */
	public void bBPluginButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		ControleListaSelecao.getControleListaSelecao().setCodigoSelecionado(null);
		
		setIndCancelarThread(true);
		ocultar();
	}
	/**
	 * The search still runs after the Enter branch, because it runs on every key release, so each
	 * keystroke re-selects the first row matching the typed text.
	 */
	public void bBPluginTextField1_KeyReleased(java.awt.event.KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			tratarItemSelecionado();
			fechar();
		}
		
		pesquisarDigitacao();
	}
	/**
	 * Each connEtoC wrapper sends any Throwable to handleException so that it is shown rather than
	 * thrown out of the listener. Closing the window only disposes the dialog; it leaves the
	 * stored code and the cancel flag untouched.
	 */
	private void connEtoC1(WindowEvent evento) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC2(ActionEvent evento) {
		try {
			this.bBPluginButtonOK_ActionPerformed(evento);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(ActionEvent evento) {
		try {
			this.bBPluginButtonSair_ActionPerformed(evento);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(MouseEvent evento) {
		try {
			this.multiColumnListboxBeneficiario_MouseClicked(evento);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC5(KeyEvent evento) {
		try {
			this.multiColumnListboxBeneficiario_KeyPressed(evento);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC6(KeyEvent evento) {
		try {
			this.bBPluginTextField1_KeyReleased(evento);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	public void excluido(Object objetoNegocio) {
	}
	/**
	 * Applies Util's special-character replacement, then upper-cases the result.
	 */
	private String formatarTextField(String texto) throws Throwable {
		texto = Util.substituirCaracteresEspeciais(texto);
		texto = texto.toUpperCase();
		return texto;
	}
	/**
	 * Each widget getter creates its widget once, on first call. If creation fails, the error is
	 * shown and the field stays null, so the next call tries again.
	 */
	private BBPluginButton getBBPluginButtonOK() {
		if (ivjBBPluginButtonOK == null) {
			try {
				ivjBBPluginButtonOK = new BBPluginButton();
				ivjBBPluginButtonOK.setName("BBPluginButtonOK");
				ivjBBPluginButtonOK.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			} 
		}
		return ivjBBPluginButtonOK;
	}
	private BBPluginButton getBBPluginButtonSair() {
		if (ivjBBPluginButtonSair == null) {
			try {
				ivjBBPluginButtonSair = new BBPluginButton();
				ivjBBPluginButtonSair.setName("BBPluginButtonSair");
				ivjBBPluginButtonSair.setLabel("Sair");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			} 
		}
		return ivjBBPluginButtonSair;
	}
	private BBPluginLabel getBBPluginLabelTexto() {
		if (ivjBBPluginLabelTexto == null) {
			try {
				ivjBBPluginLabelTexto = new BBPluginLabel();
				ivjBBPluginLabelTexto.setName("BBPluginLabelTexto");
				ivjBBPluginLabelTexto.setText("Texto a pesquisar (pode ser parcial):");
				ivjBBPluginLabelTexto.setBounds(18, 22, 211, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			} 
		}
		return ivjBBPluginLabelTexto;
	}
	private BBPluginTextField getBBPluginTextFieldSelecao() {
		if (ivjBBPluginTextFieldSelecao == null) {
			try {
				ivjBBPluginTextFieldSelecao = new BBPluginTextField();
				ivjBBPluginTextFieldSelecao.setName("BBPluginTextFieldSelecao");
				ivjBBPluginTextFieldSelecao.setBounds(17, 43, 488, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			} 
		}
		return ivjBBPluginTextFieldSelecao;
	}
	/**
	 * A null layout places each child at the bounds set in its own getter. The nested
	 * getContentsPane calls return the field, which is already assigned by that point.
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(null);
				getContentsPane().add(getBBPluginLabelTexto(), getBBPluginLabelTexto().getName());
				getContentsPane().add(getBBPluginTextFieldSelecao(), getBBPluginTextFieldSelecao().getName());
				getContentsPane().add(getMultiColumnListboxPessoa(), ((Component)getMultiColumnListboxPessoa()).getName());
				getContentsPane().add(getPanelButtons(), getPanelButtons().getName());
				getContentsPane().setBackground(BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			} 
		}
		return ivjContentsPane;
	}
	private int getIdLista() {
		return idLista;
	}
	/**
	 * Column 0 holds the visible, sortable description and column 1 holds the hidden code. run,
	 * popularVector and tratarItemSelecionado all rely on this index order.
	 */
	private MultiColumnListbox getMultiColumnListboxPessoa() {
		if (ivjMultiColumnListboxPessoa == null) {
			try {
				ivjMultiColumnListboxPessoa = new MultiColumnListbox();
				ivjMultiColumnListboxPessoa.setName("MultiColumnListboxPessoa");
				ivjMultiColumnListboxPessoa.setSelectionForeground(java.awt.Color.white);
				ivjMultiColumnListboxPessoa.setCaptionBarBackground(java.awt.Color.lightGray);
				ivjMultiColumnListboxPessoa.setBackground(java.awt.Color.white);
				ivjMultiColumnListboxPessoa.setBounds(17, 74, 488, 210);
				ivjMultiColumnListboxPessoa.setSelectionBackground(new java.awt.Color(0,64,128));
				ivjMultiColumnListboxPessoa.addColumn("Descrição");
				ListboxColumn coluna;
				coluna = ivjMultiColumnListboxPessoa.getColumnInfo(0);
		        coluna.setWidth(470);
		        coluna.setSorter(new SelectionSorter());

		        // coluna oculta com o código do item
		        ivjMultiColumnListboxPessoa.addColumn("Código");
		        coluna = ivjMultiColumnListboxPessoa.getColumnInfo(1);
		        coluna.setWidth(0);
		        coluna.setVisible(false);
		        
		     	// These theme colors run after the earlier color setters and so replace them.
		     	ivjMultiColumnListboxPessoa.setBackground(BBCor.getCorFundoComponenteEntrada());
		     	ivjMultiColumnListboxPessoa.setForeground(BBCor.getCorTextoComponenteEntrada());
		        ivjMultiColumnListboxPessoa.setSelectionBackground(BBCor.getCorBBAzul());
		    	ivjMultiColumnListboxPessoa.setSelectionForeground(BBCor.getCorFundoComponenteEntrada());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMultiColumnListboxPessoa;
	}
	/**
	 * GridLayout with no arguments gives a single row, so OK and Sair split the 127-pixel width
	 * equally.
	 */
	private Panel getPanelButtons() {
		if (ivjPanelButtons == null) {
			try {
				ivjPanelButtons = new Panel();
				ivjPanelButtons.setName("PanelButtons");
				ivjPanelButtons.setLayout(new java.awt.GridLayout());
				ivjPanelButtons.setBounds(378, 287, 127, 20);
				getPanelButtons().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
				getPanelButtons().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelButtons;
	}
	private Persistencia getPersistencia() {
		return persistencia;
	}
	private void handleException(Throwable exception) {
		Util.exibirMensagemErro(exception);
	}
	public void incluido(Object objetoNegocio) {
	}
	private void initConnections() throws Exception {
		this.addWindowListener(ivjEventHandler);
		getBBPluginButtonOK().addActionListener(ivjEventHandler);
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		getMultiColumnListboxPessoa().addMouseListener(ivjEventHandler);
		getMultiColumnListboxPessoa().addKeyListener(ivjEventHandler);
		getBBPluginTextFieldSelecao().addKeyListener(ivjEventHandler);

	}
	/**
	 * centralizarJanela sits outside the try, so the dialog is centered even when building its
	 * contents failed.
	 */
	private void initialize() {
		try {
			setName("BeneficiarioPesquisarNomeParcial");
			setResizable(false);
			setLayout(new BorderLayout());
			setSize(523, 348);
			setModal(true);
			setTitle("");
			add(getContentsPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}		
        Util.centralizarJanela(this);
	}
	private boolean isIndCancelarThread() {
		return indCancelarThread;
	}
	
	/**
	 * Keeps raising the cancel flag until the previous loader's run sets idLista back to -1.
	 */
	public void listar(Persistencia persistencia, int idlista) {
        this.setTitle(ControleListaSelecao.getControleListaSelecao().getTituloDialog());

		// aguarda o término da carga anterior, pedindo o seu cancelamento
		while (idLista != -1) {
			indCancelarThread = true;
		}
		
		// The flag is cleared only after the old loader has finished; otherwise the new loader
		// would stop after its first batch.
		indCancelarThread = false;
		
		this.persistencia = persistencia;
		this.idLista = idlista;
		
		// A new thread is started on each call, and it reads the persistencia and idLista values
		// set just above.
		Thread t = new Thread(this);
		t.start();
	}
	/**
	 * Fills the list on the caller's thread, with no loader thread involved.
	 */
	public void listar(Vector listaObjetos) {
        this.setTitle(ControleListaSelecao.getControleListaSelecao().getTituloDialog());

		popularVector(listaObjetos);
	}
	/**
	 * Opens the dialog standalone, with no rows, and exits the JVM when the window closes.
	 */
	public static void main(java.lang.String[] args) {
		try {
			ListaSelecao aListaSelecao;
			aListaSelecao = new ListaSelecao(new Frame());
			aListaSelecao.setModal(true);
			aListaSelecao.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aListaSelecao.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Escape closes without storing a code, while Enter stores the selected code and then closes.
	 */
	public void multiColumnListboxBeneficiario_KeyPressed(java.awt.event.KeyEvent keyEvent) {
		
		if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
			fechar();
		}
		
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			
			tratarItemSelecionado();
			fechar();
		}
	}
	/**
	 * Only a double click picks an item; a single click is left to the listbox's own selection.
	 */
	public void multiColumnListboxBeneficiario_MouseClicked(MouseEvent m) {
		
		if (m.getClickCount() == 2) {
			
			tratarItemSelecionado();
			fechar();
		}
	}

    /**
     * First tries getIndexByKey with the raw text, which matches rows added with their description
     * as key. Failing that, it binary-searches the range [inicio, fim), comparing each row's
     * description prefix, upper-cased, with the trimmed, upper-cased typed text, and treats the
     * rows as sorted in that order.
     */
    public void pesquisarDigitacao() {    
		if (getMultiColumnListboxPessoa().getRowCount() > 0) {
			
            int i = getMultiColumnListboxPessoa().getIndexByKey(getBBPluginTextFieldSelecao().getText());
            
            if (i == -1) {
				boolean encontrou = false;
				boolean jaPesquisou = false;

				int inicio = 0;
				int fim = getMultiColumnListboxPessoa().getRowCount();
				int localizacao = 0;
				
				String digitado = getBBPluginTextFieldSelecao().getText().trim().toUpperCase();
				
				// busca binária pelo prefixo digitado na lista ordenada
				while (!encontrou) {
					
					// The midpoint is inicio + (fim - inicio) / 2. For example, with inicio 0 and
					// fim 10 it reads row 5, and if row 5 compares greater, fim becomes 5 and the
					// next read is row 2.
					String elementoLista = (String) getMultiColumnListboxPessoa().getRow(((fim - inicio) / 2) + inicio)[0];
					
					// The prefix length is clamped to the row's length so that substring cannot
					// fail on short rows. For example, typed "ABC" against row "AB" compares "AB"
					// with "ABC", which is negative, so the search moves right.
					if (elementoLista.substring(0, digitado.length() > elementoLista.length() ? elementoLista.length() : digitado.length()).toUpperCase().compareTo(digitado) > 0) {
						fim = ((fim - inicio) / 2) + inicio;
					} else {
						if (elementoLista.substring(0, digitado.length() > elementoLista.length() ? elementoLista.length() : digitado.length()).toUpperCase().compareTo(digitado) == 0) {
							localizacao = (((fim - inicio) / 2) + inicio);
							encontrou = true; 
							break;
						} else {
							// inicio moves onto the midpoint, not past it, so the range never
							// drops below 1 on this side; the jaPesquisou check below is what ends
							// that case.
							inicio += (((fim - inicio) / 2));
						}
					}
					// Stops when the range is empty, or on the second pass with a range of 1. For
					// example, with inicio 4 and fim 5 and row 4 smaller, the first pass only sets
					// jaPesquisou, and the next pass stops at 4, which may not be a match.
					if ((((fim - inicio) == 0) || (((fim - inicio) == 1) && jaPesquisou))) {
						encontrou = true; 
						localizacao = (((fim - inicio) / 2) + inicio);
						break;
					}
					if ((fim - inicio) == 1) {
						jaPesquisou = true;
					}
					
				}
				// volta até a primeira linha que começa com o texto digitado
				for ( ; localizacao > -1; localizacao--) {
					String elementoLista = (String) getMultiColumnListboxPessoa().getRow(localizacao)[0];
					if (!elementoLista.substring(0, digitado.length() > elementoLista.length() ? elementoLista.length() : digitado.length()).toUpperCase().equals(digitado)) {
						localizacao++;
						break;
					}
				}
				// When every row from 0 upward matches, the loop ends at -1, so selection starts
				// at row 0.
				if (localizacao == -1) {
					localizacao++;
				}
				// Clamps a position one past the end, reached from the no-match step above, to the
				// last row.
				if (localizacao == getMultiColumnListboxPessoa().getRowCount()) {
					localizacao--;
				}
				
                getMultiColumnListboxPessoa().selectRow(localizacao);
                getMultiColumnListboxPessoa().makeRowVisible(localizacao);
            } else {
				// An exact key match clears any other selection first, which the prefix branch
				// does not do.
				getMultiColumnListboxPessoa().deselectAllRows();
				getMultiColumnListboxPessoa().selectRow(i);
            }
		}
		
		// Focus goes back to the text field, even when the list is empty, so typing can continue.
		getBBPluginTextFieldSelecao().requestFocus();
	}
	/**
	 * An IOpcaoLista element becomes a description-and-code row keyed by its description. Any
	 * other element is cast to String[] and added as-is, without a key. An element of neither type
	 * throws; the rows already added stay, and the error is shown.
	 */
	public void popularVector(Vector listaDados) {
        getMultiColumnListboxPessoa().removeAllRows();
		try {
	        if (listaDados != null) {
	        	for (int i = 0; i < listaDados.size(); i++) {
					if (listaDados.elementAt(i) instanceof IOpcaoLista) {
			        	Object[] o = new Object[2];
						o[0] = ((IOpcaoLista)listaDados.elementAt(i)).getDescricaoChoice();
						o[1] = ((IOpcaoLista)listaDados.elementAt(i)).getCodigoChoice();
		                getMultiColumnListboxPessoa().addRow(o, o[0]);
					} else {
						getMultiColumnListboxPessoa().addRow((String[])listaDados.elementAt(i));
					}
	        	}
	        }
		} catch (Throwable t) {
			handleException(t);
		}
		pesquisarDigitacao();
	}
	/**
	 * Pulls batches of 50 until a batch is null or empty, or until the cancel flag is seen. For
	 * String[] rows, the visible column index comes from the controller and the code is element 0.
	 */
	public void run() {
        getMultiColumnListboxPessoa().removeAllRows();
		try {
	        Vector listaDados = persistencia.obterProximosLista(idLista, 50);
	        
	        while (listaDados != null && listaDados.size() > 0) {
	        	for (int i = 0; i < listaDados.size(); i++) {
		        	Object[] o = new Object[2];
		        	if (listaDados.elementAt(i) instanceof IOpcaoLista) {
				     	o[0] = ((IOpcaoLista)listaDados.elementAt(i)).getDescricaoChoice();
				     	o[1] = ((IOpcaoLista)listaDados.elementAt(i)).getCodigoChoice();
		        	} else {
			         	o[0] = ((String[])listaDados.elementAt(i))[ControleListaSelecao.getControleListaSelecao().getColunaVisivelArrayString()];
						o[1] = ((String[])listaDados.elementAt(i))[0];	        		
		        	}
		     		
		            getMultiColumnListboxPessoa().addRow(o, o[0]);
		        }
	        	
	    		// Cancellation is checked only after a whole batch has been added.
	    		if (isIndCancelarThread()) {
	    			break;
	    		}
	    		
	        	listaDados = persistencia.obterProximosLista(idLista, 50);
	        }
		} catch (Throwable t) {
			handleException(t);
		}
        
        // Runs even after an error, so the list is always closed. fecharLista needs idLista before
        // it is reset, and idLista is set to -1 last so that a waiting listar cannot assign new
        // values that this thread would then clear.
        persistencia.fecharLista(idLista);
		persistencia = null;
		idLista = -1;
		
		pesquisarDigitacao();
	}
	/**
	 * Non-String input is ignored. setText fires no key events, so no search runs until the next
	 * key release or load.
	 */
	public void selecionar(Object objetoNegocio) {
		if (objetoNegocio instanceof String) {		
			getBBPluginTextFieldSelecao().setText((String) objetoNegocio);			
		}		
	}
	private void setIdLista(int newIdLista) {
		idLista = newIdLista;
	}
	private void setIndCancelarThread(boolean newIndCancelarThread) {
		indCancelarThread = newIndCancelarThread;
	}
	private void setPersistencia(Persistencia newPersistencia) {
		persistencia = newPersistencia;
	}
	/**
	 * With no selected row, it returns and leaves any code stored earlier unchanged. The code is
	 * read from element 1 of the row and cast to String.
	 */
	private void tratarItemSelecionado() {
		try {
			if (getMultiColumnListboxPessoa().getSelectedIndex() < 0) {
				return;
			}
			
			ControleListaSelecao.getControleListaSelecao().setCodigoSelecionado((String)getMultiColumnListboxPessoa().getSelectedRow()[1]);
			
		} catch (Throwable t) {
			handleException(t);
		}
	}
}
