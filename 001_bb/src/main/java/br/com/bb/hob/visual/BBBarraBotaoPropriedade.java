/*
 * A bean-style AWT panel that keeps two parallel arrays, button labels (nomes) and action strings
 * (eventos), plus a default action. Each setter fires a PropertyChangeEvent through a
 * PropertyChangeSupport created on first use. BBBarraBotao listens to these events: criarBotoes
 * rebuilds a given panel with one BBBotao per label, paired with its action by index, and
 * eventoDefault makes the first action the default.
 */
package br.com.bb.hob.visual;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class BBBarraBotaoPropriedade extends Panel 
{
/**
 * Starts as a one-element array holding null, so calling criarBotoes before setNomes passes a null
 * label to a single BBBotao.
 */
private String[] fieldNomes = new String[ 1];
private String[] fieldEventos = new String[ 1];
private String fieldEventoDefault = new String();
/**
 * Transient, so it is not serialized; getPropertyChange recreates it when it is null.
 */
protected transient PropertyChangeSupport propertyChange;

	/**
	 * Construtores.
	 */
	public BBBarraBotaoPropriedade() 
	{
	}
	
	
	/**
	 * Construtores.
	 * 
	 * @param layout LayoutManager
	 */
	public BBBarraBotaoPropriedade(LayoutManager layout) 
	{
		super( layout);
	}
	
	
	/**
	 * Adiciona PropertyChangeListener.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener ) 
	{
		getPropertyChange().addPropertyChangeListener( listener);
	}
	
	
	/**
	 * Método criarBotoes.
	 */
	public void criarBotoes(Panel oPanelBotao) 
	{
		
		oPanelBotao.removeAll();
		
		String[] todosBotoesAux = getNomes();
				
		String[] todosEventosAux = getEventos();		
		
		// The label count drives the loop, so the eventos array must be at least as long or the
		// loop throws ArrayIndexOutOfBoundsException.
		int quantBotoes = todosBotoesAux.length;
	
		oPanelBotao.setLayout( new GridBagLayout() );
		GridBagConstraints gbc;
	
		BBBotao[] botoesAux = new BBBotao[ quantBotoes];
	
		gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 1;
		// One constraints object serves every button, since GridBagLayout copies constraints on
		// add; the default relative gridx places each button to the right of the last, and weightx
		// 1 shares spare width equally.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0,2,0,2);
		gbc.ipady = 0;
	
		for ( int i = 0; i<= quantBotoes-1; i++ )
		{
			botoesAux[ i] = new BBBotao( todosBotoesAux[ i]);				
			oPanelBotao.add( botoesAux[ i], gbc );
			botoesAux[ i].setAcao(todosEventosAux[i]);
		}
	
	}
	
	
	public void eventoDefault(String[] listaEventos) {
		// An empty array throws ArrayIndexOutOfBoundsException here.
		setEventoDefault( listaEventos[0]);
	}
	
	
	/**
	 * firePropertyChange de metódo.
	 */
	public void firePropertyChange( String propertyName, Object oldValue, Object newValue ) 
	{
		getPropertyChange().firePropertyChange( propertyName, oldValue, newValue);
	}
	
	
	/**
	 * Get de String.
	 */
	public String getEventoDefault() 
	{
		return fieldEventoDefault;
	}
	
	
	/**
	 * getEventos de String[].
	 */
	public String[] getEventos() 
	{
		return this.fieldEventos;
	}
	
	
	/**
	 * getNomes de String[].
	 */
	public String[] getNomes() 
	{
		return this.fieldNomes;
	}
	
	
	/**
	 * getPropertyChange de PropertyChangeSupport.
	 */
	protected PropertyChangeSupport getPropertyChange() 
	{
		if( propertyChange == null)
		{
			propertyChange = new PropertyChangeSupport( this);
		}
		
		return propertyChange;
	}
	
	
	/**
	 * removePropertyChangeListener de java.beans.PropertyChangeListener.
	 */
	public synchronized void removePropertyChangeListener( PropertyChangeListener listener ) 
	{
		getPropertyChange().removePropertyChangeListener( listener);
	}
	
	
	/**
	 * setEventoDefault de String.
	 */
	 public void setEventoDefault( String empty ) 
	 {
		String oldEventoDefault = fieldEventoDefault;
		
		fieldEventoDefault = empty;
		
		firePropertyChange( "eventoDefault", oldEventoDefault, empty );
	}
	
	
	/**
	 * Set de String [].
	 */
	 public void setEventos( String[] eventos ) 
	 {
		String[] oldEventos = fieldEventos;
		fieldEventos = eventos;
		// PropertyChangeSupport fires nothing when old and new values are equal and non-null, and
		// arrays compare by identity; changing the same array in place and setting it again sends
		// no event, which is why addBotao builds new arrays.
		firePropertyChange( "eventos", oldEventos, eventos );
	}
	
	
	/**
	 * setNomes de String[].
	 */
	public void setNomes( String[] Nomes ) 
	{
		String[] oldNomes = fieldNomes;
		
		fieldNomes = Nomes;
		
		// addBotao sets eventos before nomes, so when this event makes the listener rebuild the
		// buttons, the new actions are already in place.
		firePropertyChange( "nomes", oldNomes, Nomes );
	}
}
