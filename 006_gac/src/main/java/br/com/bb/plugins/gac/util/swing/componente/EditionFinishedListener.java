/*
 * Listener contract notified with an EditionFinishedEvent when an edit finishes.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.util.EventListener;

public interface EditionFinishedListener extends EventListener
{
	public void editionFinished(EditionFinishedEvent evt);
}
