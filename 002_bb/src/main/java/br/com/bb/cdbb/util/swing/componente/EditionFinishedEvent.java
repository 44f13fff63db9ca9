/*
 * Event object carrying only its source; it is the type passed to
 * EditionFinishedListener.editionFinished.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.util.EventObject;

public class EditionFinishedEvent extends EventObject  {

    public EditionFinishedEvent(Object source) {
        super(source);
    }
    
}
