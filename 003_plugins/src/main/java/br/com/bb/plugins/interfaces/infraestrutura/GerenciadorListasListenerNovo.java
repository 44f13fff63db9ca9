/*
 * Declares an EventListener whose two callbacks each receive the MultiColumnListbox with the
 * event.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Interface para o objeto para a classe GerenciadorListasListenerNovo
 * 
 */
public interface GerenciadorListasListenerNovo extends EventListener
{
	public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multiColumnListbox);
	/**
	 * Takes any EventObject, not only a GerenciadorListasEvent.
	 */
	public void tratarEventoPlugin(EventObject evento, MultiColumnListbox multiColumnListbox);
}
