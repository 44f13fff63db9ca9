/*
 * Extends JComboBox with its own keyboard behaviour, in one of two modes chosen when it is built.
 * In non-editable mode the combo listens to its own key events. A press opens the popup, steps the
 * selection with the arrow keys, moves focus with Enter and closes the popup with Escape, and a
 * key release jumps to the next item starting with the typed character. In editable mode a
 * listener from ListenerFactory, built from maxChars and this combo, is attached to the editor
 * component instead. actionPerformed steps the selection for the "SETA_ACIMA" and "SETA_ABAIXO"
 * commands while its action listeners are detached.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.factory.ListenerFactory;
import br.com.bb.plugins.gac.util.swing.IAcao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventListener;

import javax.swing.JComboBox;

public class BBJComboBoxImpl extends JComboBox implements IAcao, KeyListener, ActionListener {

	/**
	 * The initializer value is always replaced in the constructor; the no-argument constructor
	 * ends up with 0.
	 */
	private int maxChars = 50;
	/**
	 * Width 0 and height 19, so layouts fix the height and take the width from the container.
	 */
	private final static Dimension PREFERREDSIZE = new Dimension(0, 19);
	
	private PluginActionAbstrato acao;
	
	private boolean editavel = false;
	
	public BBJComboBoxImpl() {
		this(0);		
	}
	
	public BBJComboBoxImpl(int maxChars){
		this(maxChars, false);
	}

	public BBJComboBoxImpl(int maxChars, boolean editavel){
		super();
		// Must be set before the isEditavel check below, which chooses the listener setup. This
		// flag is separate from JComboBox's own editable property, which requestFocus and
		// actionPerformed check through isEditable.
		this.editavel = editavel;
		// Stores the maxChars argument before the editable listener is built.
		setMaxChars(maxChars);
		this.setBackground(Color.red);
        this.setPreferredSize(PREFERREDSIZE);
        this.setFocusTraversalKeysEnabled(true);
        if (isEditavel()){
        	this.setFocusable(false);
        	// The single object from the factory is cast to KeyListener, ItemListener and
        	// FocusListener, so it must implement all three or construction throws
        	// ClassCastException.
        	EventListener listener = novoComboBoxListener();
			this.getEditor().getEditorComponent().addKeyListener((KeyListener) listener);
			this.addItemListener((ItemListener) listener);
            this.getEditor().getEditorComponent().addFocusListener( (FocusListener) listener);
        } else {
            this.setFocusable(true);
        	// Calls super directly so the override below does not also attach this combo to its
        	// editor component.
        	super.addKeyListener(this);
        }
		
	}
	
	/**
	 * Registers the listener on both the combo and its editor component, so key events arrive
	 * whether focus sits on the combo itself or in the editor's text field.
	 */
	public void addKeyListener(KeyListener lsn){
		super.addKeyListener(lsn);
		if (this.getEditor().getEditorComponent() != null){
			this.getEditor().getEditorComponent().addKeyListener(lsn);
		}
	}
	
	public void requestFocus(){
		// Uses Swing's editable property, not the editavel flag, to decide where focus goes.
		if (isEditable()){
			this.getEditor().getEditorComponent().requestFocus();
		} else {
			super.requestFocus();
		}
	}
	
	private EventListener novoComboBoxListener(){
		return getListenerFactory().novoComboBoxListener(this.maxChars, this);
	}
	
	private ListenerFactory getListenerFactory(){
		return ListenerFactory.getInstancia();
	}	
	
    // Sets the item directly on the model
    public void setSelectedItem(Object anObject) {
    	getModel().setSelectedItem(anObject);
    }
    
	/** 
     * @return Returns the acao.
     */
    public PluginActionAbstrato getAcao() {
        return acao;
    }
    
    /** 
     * @param acao The acao to set.
     */
    public void setAcao(PluginActionAbstrato acao) {
        this.acao = acao;
    }

	/** 
	 * @return Returns the maxChars.
	 */
	public int getMaxChars() {
		return maxChars;
	}

	/** 
	 * @param maxChars The maxChars to set.
	 */
	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}

	/** 
	 * @return Returns the editavel.
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/** 
	 * @param editavel The editavel to set.
	 */
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	/** 
	 * @param e 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		
		
		int selectedIndex = getSelectedIndex();
		
		if ("SETA_ACIMA".equalsIgnoreCase(e.getActionCommand())){
			selectedIndex--;
		} else if ("SETA_ABAIXO".equalsIgnoreCase(e.getActionCommand())) {
			selectedIndex++;
		} else if ("ATUALIZANDO".equalsIgnoreCase(e.getActionCommand()) || "SELECTED".equalsIgnoreCase(e.getActionCommand())){
			super.actionPerformed(e);
			return;
		} else {
			return;
		}
			
		// The lowest index this method selects is 1, so index 0 is never reached. For example,
		// "SETA_ACIMA" at index 1 gives 0, which is raised back to 1. The upper clamp applies only
		// to editable combos: in a non-editable combo of 5 items, "SETA_ABAIXO" at index 4 asks
		// for index 5, setSelectedIndex throws, and the catch below prints the message.
		if (selectedIndex <= 0){
			selectedIndex = 1;
		} else if (selectedIndex >= getModel().getSize() && isEditable()){
			selectedIndex = getModel().getSize()-1;
		}
			
		try {
			// Listeners are detached while the index changes so they are not notified
			ActionListener[] listeners = this.getActionListeners();
			while (this.getActionListeners().length>0){
				this.removeActionListener(this.getActionListeners()[0]);
			}	
	
			try {
				setSelectedIndex(selectedIndex);
			} finally {
			
				// Done in finally so the listeners come back even when setSelectedIndex throws.
				for (int icnt=0; icnt < listeners.length; icnt++)
					this.addActionListener(listeners[icnt]);
			}
		
		} catch (RuntimeException re){
			System.out.println(re.getMessage());
		}
			
	}

	/** 
	 * @param evento 
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent evento) {
		
		// Every key press, including Enter and Escape, first opens the popup if the combo is on
		// screen.
		if (this.isDisplayable()){
			this.setPopupVisible(true);
		}
		
		// Enter moves focus to the next component without changing the selection.
		if (evento.getKeyCode() == KeyEvent.VK_ENTER){
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			return;
		}

		int selectedIndex = getSelectedIndex();
		
		if (evento.getKeyCode() == KeyEvent.VK_UP){
			selectedIndex--;			
		} else if (evento.getKeyCode() == KeyEvent.VK_DOWN){
			selectedIndex++;			
		} else if (evento.getKeyCode() == KeyEvent.VK_SPACE){
			// Space keeps the current index unless it is 0 or nothing is selected, in which case
			// it selects index 1.
			if (selectedIndex <= 0){
				selectedIndex = 1;
			}
		} else if (evento.getKeyCode() == KeyEvent.VK_ESCAPE){
			this.setPopupVisible(false);
			return;
		}
		
		// Index 0 is kept only when item 0 has text. For example, UP at index 0 gives -1, which
		// becomes 1 if item 0 or its toString is null, and 0 otherwise. Keys other than the ones
		// handled above re-select the current index unchanged.
		if (selectedIndex <= 0){
            if((this.getModel().getElementAt(0) == null) || (this.getModel().getElementAt(0).toString() == null)){
                selectedIndex = 1;
            } else {
                selectedIndex = 0;
            }
        }
		
		// Consuming the event keeps the combo's default key handling from acting on the same key a
		// second time.
		evento.consume();
		
		// DOWN on the last item asks for an index past the end; the resulting exception is printed
		// and the selection stays where it was.
		try {
			this.setSelectedIndex(selectedIndex);
            validate();
		} catch (RuntimeException re){
			System.out.println(re.getMessage());
		}

	}

	/** 
	 * @param evento 
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent evento) {
        
        this.procuraPorLetraInicial(evento);		
	}

    /** 
     * Selects the next item whose text starts with the typed letter, wrapping around to the start.
     * @param evento 
     */
    private void procuraPorLetraInicial(final KeyEvent evento) {
        boolean encontrou = false;
        // The search starts at the current item itself, so if it already begins with the typed
        // character the selection does not move.
        final int posicINI = this.getSelectedIndex();
        char letra = evento.getKeyChar();
        // Matching ignores case and skips null items. For example, with items [null, "Alfa",
        // "Beta", "Bravo"] and "Bravo" selected, typing "a" finds nothing from index 3 onward,
        // then wraps around and selects "Alfa" at index 1.
        for(int contador=posicINI; contador<this.getModel().getSize(); contador++){
            Object objeto = this.getModel().getElementAt(contador);
            if((objeto != null) && (objeto.toString() != null) && objeto.toString().toLowerCase().startsWith(String.valueOf(letra).toLowerCase())){
                this.setSelectedIndex(contador);
                encontrou = true;
                break;
            }
        }
        if(!encontrou){
            for(int contador=0; contador<posicINI; contador++){
                Object objeto = this.getModel().getElementAt(contador);
                if((objeto != null) && (objeto.toString() != null) && objeto.toString().toLowerCase().startsWith(String.valueOf(letra).toLowerCase())){
                    this.setSelectedIndex(contador);
                    break;
                }
            }
        }
    }

    /**
     * Required by KeyListener; characters are handled on key release instead.
     */
    public void keyTyped(KeyEvent e) {
		
	}	
	
}
