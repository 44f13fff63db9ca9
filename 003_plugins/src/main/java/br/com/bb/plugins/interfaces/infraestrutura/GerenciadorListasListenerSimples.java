package br.com.bb.plugins.interfaces.infraestrutura;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.util.EventListener;

/**
 * Interface para o objeto para a classe GerenciadorListasListenerSimples
 * 
 */
public interface GerenciadorListasListenerSimples extends EventListener
{
	/**
	 * Same entry point as the newer listener, without the extra plugin event method.
	 */
	public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multiColumnListbox);
}
