package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.apresentacao.action.PluginActionAbstrato;
import br.com.bb.cdbb.factory.ListenerFactory;
import br.com.bb.cdbb.util.swing.IAcao;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;

/**
 * COMBO BOX PADRONIZAD0
 *
 */
public class BBJComboBoxImpl extends JComboBox implements IAcao, KeyListener, ActionListener 
{ 

	/**
	 * Stored for callers; nothing in this class enforces the limit.
	 */
	private int maxChars = 50;
	private static final Dimension PREFERREDSIZE = new Dimension( 0, 19 );
	private PluginActionAbstrato acao;
	private boolean editavel = false;

	
	/**
	 * Listeners also go to the editor component so keys typed while editable reach them.
	 */
	public void addKeyListener( KeyListener lsn ) {
		super.addKeyListener( lsn );
		if ( this.getEditor().getEditorComponent() != null ) {
			this.getEditor().getEditorComponent().addKeyListener( lsn );
		}
	}
	
	public void requestFocus() {
		if ( this.isEditable() ) {
			this.getEditor().getEditorComponent().requestFocus();
		} else {
			super.requestFocus();
		}
	}

	private ListenerFactory getListenerFactory() {
		return ListenerFactory.getInstancia();
	}

	/**
	 * @param anObject
	 * @see javax.swing.JComboBox#setSelectedItem(java.lang.Object)
	 */
	public void setSelectedItem( Object anObject ) {
		
		this.getModel().setSelectedItem( anObject );

	}
	
	public PluginActionAbstrato getAcao() {
		return acao;
	}

	public void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
	}

	public int getMaxChars() {
		return maxChars;
	}

	public void setMaxChars(int i) {
		maxChars = i;
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean b) {
		editavel = b;
	}

	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent e ) {
		int selectedIndex = this.getSelectedIndex();
		// sendo a seta para cima, o índice deve ser decrementado
		if ( "SETA_ACIMA".equalsIgnoreCase( e.getActionCommand() ) ) {
			selectedIndex--; 
		// sendo a seta para baixo, o índice deve ser incrementado
		} else if ( "SETA_ABAIXO".equalsIgnoreCase( e.getActionCommand() ) ) {
			selectedIndex++;
		} 
		// sendo a ação recebida a de atualização, então executar a ação do listener original
		else if ( "ATUALIZANDO".equalsIgnoreCase( e.getActionCommand() ) ||
				  "SELECTED".equalsIgnoreCase( e.getActionCommand() ) ) {
			super.actionPerformed( e );
			return;
		} else {
			return;
		}
		
		// Arrow commands never land on index 0; index 1 is the lowest they reach.
		if ( selectedIndex <= 0 ) {
			selectedIndex = 1;
		} else if ( selectedIndex >= this.getModel().getSize() ) {
			selectedIndex = this.getModel().getSize() - 1;
		}
		try{
		
			/*
			 * Esta implementação foi feita para não acontecer chamada ao método actionPerformed
			 * ao ser executado o método setSelectedIndex.
			 */
			
			ActionListener[] listeners = this.getActionListeners(); 
			// Listeners are removed before changing the selection and restored afterwards, so
			// setSelectedIndex does not re-enter actionPerformed. Restoring keeps their original
			// order.
			while ( this.getActionListeners().length > 0 ) {
				this.removeActionListener( this.getActionListeners()[ 0 ] );
			}
			
			try {
				this.setSelectedIndex( selectedIndex );
			} finally {
				for ( int icnt = 0; icnt < listeners.length; icnt++ ) {
					this.addActionListener( listeners[icnt] );
				}
			}
			
			return;
		}catch (RuntimeException ex) {
			System.out.println(ex.getMessage());
		}
	}
	
	public void keyPressed( KeyEvent evento ) {
		if ( this.isDisplayable() ) {
			this.setPopupVisible( true );
		}
		
		if ( evento.getKeyCode() == KeyEvent.VK_ENTER ) {
			// foi pressionada a tecla ENTER então ir para o próximo campo
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			return;
		}
		
		int selectedIndex = this.getSelectedIndex();
		
		if ( evento.getKeyCode() == KeyEvent.VK_UP ) {
			// foi pressionada a tecla '^' então posicionar para o item anterior
			selectedIndex--;
		} else if ( evento.getKeyCode() == KeyEvent.VK_DOWN ) {
			// foi pressionada a tecla 'v' então posicionar para o próximo item
			selectedIndex++;
		} else if ( evento.getKeyCode() == KeyEvent.VK_SPACE ) {
			// foi pressionada a tecla espaço e o índice atual é zero
			if ( selectedIndex <= 0 )
				selectedIndex = 1;
		} else if ( evento.getKeyCode() == KeyEvent.VK_ESCAPE ) {
			// foi pressionada a tecla ESC, o popup é fechado
			this.setPopupVisible( false );
			return;
		}
		
		if ( selectedIndex <= 0 ) {
			if ( this.getModel().getElementAt( 0 ) != null && 
				 this.getModel().getElementAt( 0 ).toString() != null ) {
				// existe a primeira opção, então ir para ela
				selectedIndex = 0;
			} else {
				// não existe a primeira opção
				selectedIndex = 1;
			}
		}
		
		// esta linha, se não existir, faz refletir o comportamento
		// em mais de um combobox ao mesmo tempo
		evento.consume();
		try{
			setSelectedIndex( selectedIndex );
			validate();

		}catch (RuntimeException e) {
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Jumps to the next entry starting with the typed letter, searching from the current index to
	 * the end and then wrapping from the start, ignoring case. Because the search starts at the
	 * current item, that item can match and the selection stays.
	 */
	public void keyReleased( KeyEvent evento ) {

			boolean encontrou = false;
			int posicINI = this.getSelectedIndex();
			char letra = evento.getKeyChar();

			for ( int contador = posicINI ; contador < this.getModel().getSize() ; contador++ ) {
		
				Object objeto = this.getModel().getElementAt( contador );

				if ( objeto != null && objeto.toString() != null && objeto.toString().toLowerCase().startsWith( String.valueOf( letra ).toLowerCase() ) ) {
					this.setSelectedIndex ( contador );
					encontrou = true;
					break;
				}
		
			}

			if ( ! encontrou ) {
			
				for ( int contador = 0 ; contador < posicINI ; contador++ ) {
				
					Object objeto = this.getModel().getElementAt( contador );

					if ( objeto != null && objeto.toString() != null && objeto.toString().toLowerCase().startsWith( String.valueOf( letra ).toLowerCase() ) ) {
						this.setSelectedIndex( contador );
						break;
					}		
				}
			}
		  
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) { }

}
