/*
 * Declares an EventListener with eleven callbacks, each given a GerenciadorListasEvent;
 * IInterfaceGerenciadorListas takes implementations through addGerenciadorListasListener and drops
 * them through removeGerenciadorListasListener.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.util.EventListener;

/**
 * Interface para o objeto para a classe GerenciadorListasListener
 * 
 */
public interface GerenciadorListasListener extends EventListener
{
	public void botaoAlterar(GerenciadorListasEvent evento);
	public void botaoCancelar(GerenciadorListasEvent evento);
	public void botaoDesmarcar(GerenciadorListasEvent evento);
	public void botaoDetalhar(GerenciadorListasEvent evento);
	public void botaoExcluir(GerenciadorListasEvent evento);
	public void botaoFiltro(GerenciadorListasEvent evento);
	/**
	 * Only this callback also receives the MultiColumnListbox, so the handler gets the list widget
	 * itself alongside the event.
	 */
	public void botaoImprimir(GerenciadorListasEvent evento, MultiColumnListbox multiColumnListbox);
	public void botaoIncluir(GerenciadorListasEvent evento);
	public void botaoMarcar(GerenciadorListasEvent evento);
	public void botaoOK(GerenciadorListasEvent evento);
	public void botaoSair(GerenciadorListasEvent evento);	
}
