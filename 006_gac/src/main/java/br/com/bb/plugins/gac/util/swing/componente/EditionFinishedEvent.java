/*
 * Event that carries only its source, passed to EditionFinishedListener when an edit ends.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.util.EventObject;

public class EditionFinishedEvent extends EventObject
{
	public EditionFinishedEvent(Object source) 
	{
		super(source);
	}
}
