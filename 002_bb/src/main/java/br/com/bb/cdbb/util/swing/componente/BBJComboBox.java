package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.apresentacao.action.PluginActionAbstrato;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box filled from a collection, with an optional leading entry that getCollection leaves
 * out.
 */
public class BBJComboBox extends JComboBox implements KeyListener
{
	private DefaultComboBoxModel model = null;
	private boolean primeiraOpcao = false;
	private PluginActionAbstrato acao;
	
	public BBJComboBox() 
	{
		super();
		setFont( BBJEstilos.TEXTOEDITAVEL.getFont() );
		setForeground( BBJEstilos.TEXTOEDITAVEL.getColor() );
		setBackground( BBJEstilos.TEXTOEDITAVEL.getBackcolor() );
		addKeyListener(this);
		
	}

    /**
     * Only creates or empties the model; the arguments are not used.
     */
    public void populate(Set objects, String codValue, String nameValue) 
    {
        if(model == null){
          model = new DefaultComboBoxModel();
        }else model.removeAllElements();
    }

	/**
	 * Carrega o combo com as informarções presentes no imterável repassado como parâmetro.
	 * @param colecao
	 */
	public void setCollection( Collection colecao ) 
	{
	    setCollection(colecao, "");
	}

	/**
	 * Carrega o combo com as informarções presentes no imterável repassado.
	 * @param colecao
	 * @param primeiraOpcao - String a ser adicionada na primeira posição do combo (Linha em branco)
	 */
	public void setCollection( Collection colecao, String primeiraOpcao ) 
	{
        // The flag and the leading element both follow the trimmed primeiraOpcao, so an all-blank
        // value neither sets the flag nor adds an element.
        if(primeiraOpcao.trim().equals(""))
        	setPrimeiraOpcao(false);
        else
        	setPrimeiraOpcao(true);
        	
		// A new model is built each time, so setCollection replaces any previous contents rather
		// than appending.
		if(model == null){
		  model = new DefaultComboBoxModel();
		}else{ 
			model = null;
			model = new DefaultComboBoxModel();
		}
		if(!primeiraOpcao.trim().equals("")){
			model.addElement(new String(primeiraOpcao));
		}
		Iterator it = colecao.iterator();
		while ( it.hasNext() ) {
			model.addElement( it.next() );
		}
		setModel( model );
		this.validate();
		this.repaint();
	}
	
	public Collection getCollection()
	{
	    if(model == null) return null;
	    ArrayList array = new ArrayList();
	    int pos = 0;
	    if (isPrimeiraOpcao())
	      pos = 1;
	    for(int i = pos; i < model.getSize(); i ++ )
	    {
	      array.add(model.getElementAt(i));
	    }
	    return array;
	}
	
	/**
	 * Retorna o objeto selecionado no combo.
	 * @return Object
	 */
	public Object getObjetoSelecionado() 
	{
		if ( model != null && this.getSelectedIndex() != -1 ) {
			return model.getElementAt( this.getSelectedIndex() );
		}
		
		return null;
	}
	
	/**
	 * Seleciona o objeto informado.
	 * @param object
	 */
	public void setObjeto( Object object ) 
	{
		if ( model != null ) 
        {
			for ( int i = 0; i < model.getSize(); i++ ) 
            {
				// Matches by toString, selecting the first equal entry; a null argument throws.
				// With no match the selection is left as it was.
				if ( model.getElementAt( i ).toString().equals( object.toString() ) ) 
                {
					this.setSelectedIndex( i );
					return;
				}
			}
			return;
		}
	}

	public boolean isPrimeiraOpcao() 
	{
		return primeiraOpcao;
	}

	public void setPrimeiraOpcao( boolean b ) 
	{
		primeiraOpcao = b;
	}

	/**
	 * Creates the model on demand so callers never get null.
	 */
	public DefaultComboBoxModel getModel() 
	{
    if(model == null){
      model = new DefaultComboBoxModel();
    }
		return model;
	}
	
	
	public void Atualiza() {
		this.setModel(model);
		validate();
		repaint();
	}
	
	public PluginActionAbstrato getAcao() {
		return acao;
	}

	public void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
	}

	/**
	 * Any key opens the popup. Up and down move one step; space on no selection or the first entry
	 * jumps to index 1.
	 */
	public void keyPressed(KeyEvent evento) {
		if ( this.isDisplayable() ) {
			this.setPopupVisible( true );
		}
		
		if ( evento.getKeyCode() == KeyEvent.VK_ENTER ) {
			// foi pressionada a tecla ENTER então ir para o próximo campo
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			return;
		}
		
		int selectedIndex = getSelectedIndex();
		
		if ( evento.getKeyCode() == KeyEvent.VK_UP ) {
			// foi pressionada a tecla '^' então posicionar para o item anterior
			selectedIndex--;
		} else if ( evento.getKeyCode() == KeyEvent.VK_DOWN ) {
			// foi pressionada a tecla 'v' então posicionar para o próximo item
			selectedIndex++;
		} else if ( evento.getKeyCode() == KeyEvent.VK_SPACE && selectedIndex <= 0 ) {
			// foi pressionada a tecla espaço e o índice atual é zero
			selectedIndex = 1;
		}
		
		// Index 0 is chosen when the first element exists, otherwise 1. An out-of-range index
		// makes setSelectedIndex throw, and the error is only printed.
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

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent evento) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e) {
	}
	

}
