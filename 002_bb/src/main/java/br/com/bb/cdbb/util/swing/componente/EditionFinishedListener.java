/*
 * Listener interface with one callback that receives an EditionFinishedEvent.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.util.EventListener;

public interface EditionFinishedListener extends EventListener  {
    public void editionFinished(EditionFinishedEvent evento);
}
