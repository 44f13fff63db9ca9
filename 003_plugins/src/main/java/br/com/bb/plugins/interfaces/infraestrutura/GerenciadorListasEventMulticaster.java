/*
 * Chains list-manager listeners into a binary tree of AWTEventMulticaster nodes, each holding two
 * children a and b. Every event method forwards the call to a and then to b, so listeners added
 * one after another receive events in that order. add returns the lone non-null listener or a new
 * node; remove prunes a listener by identity and collapses a node left with one child.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import com.ibm.webrunner.widget.MultiColumnListbox;

public class GerenciadorListasEventMulticaster extends java.awt.AWTEventMulticaster implements GerenciadorListasListener, GerenciadorListasListenerSimples {
/**
 * @param a java.util.EventListener
 * @param b java.util.EventListener
 */
protected GerenciadorListasEventMulticaster(java.util.EventListener a, java.util.EventListener b) {
	// Stores the two children in the inherited fields a and b that every forwarding method uses.
	super(a, b);
}
	/**
	 * Both children are cast to GerenciadorListasListenerSimples, so every leaf in a chain
	 * receiving this call must implement that interface; nested nodes pass because this class
	 * implements it.
	 */
	public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multicolumn) {
		((GerenciadorListasListenerSimples)a).actionPerformedGerenciadorListas(evento, multicolumn);
		((GerenciadorListasListenerSimples)b).actionPerformedGerenciadorListas(evento, multicolumn);		
	}
/**
 * @param a br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener
 * @param b br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener
 */
public static GerenciadorListasListener add(GerenciadorListasListener a, GerenciadorListasListener b) {
	// Example: add(null, x) returns x itself, add(x, y) returns node(x, y), and add(node(x, y), z)
	// returns node(node(x, y), z), so events reach x, y, z in order.
	return (GerenciadorListasListener)addInternal(a, b);
}
/**
 * @param a br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerNovo
 * @param b br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerNovo
 */
public static GerenciadorListasListenerNovo add(GerenciadorListasListenerNovo a, GerenciadorListasListenerNovo b) {
	return (GerenciadorListasListenerNovo)addInternal(a, b);		
}
/**
 * @param a br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerSimples
 * @param b br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerSimples
 */
public static GerenciadorListasListenerSimples add(GerenciadorListasListenerSimples a, GerenciadorListasListenerSimples b) {
	return (GerenciadorListasListenerSimples)addInternal(a, b);
}
/**
 * @param a java.util.EventListener
 * @param b java.util.EventListener
 */
protected static java.util.EventListener addInternal(java.util.EventListener a, java.util.EventListener b) {
	// No wrapper is built when one side is missing, so a single listener is stored as itself.
	if (a == null)  return b;
	if (b == null)  return a;
	return new GerenciadorListasEventMulticaster(a, b);
}
	/**
	 * Casts both children to GerenciadorListasListener, so leaves must implement it; the same
	 * event object goes to a first, then b, so a change made by a, such as setConsumido, is
	 * visible to b.
	 */
	public void botaoAlterar(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoAlterar(event);
		((GerenciadorListasListener)b).botaoAlterar(event);		
	}
	public void botaoCancelar(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoCancelar(event);
		((GerenciadorListasListener)b).botaoCancelar(event);		
	}
	public void botaoDesmarcar(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoDesmarcar(event);
		((GerenciadorListasListener)b).botaoDesmarcar(event);		
	}
	public void botaoDetalhar(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoDetalhar(event);
		((GerenciadorListasListener)b).botaoDetalhar(event);		
	}
	public void botaoExcluir(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoExcluir(event);
		((GerenciadorListasListener)b).botaoExcluir(event);		
	}
	public void botaoFiltro(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoFiltro(event);
		((GerenciadorListasListener)b).botaoFiltro(event);		
	}
	/**
	 * The same listbox reference is passed to both children.
	 */
	public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {
		((GerenciadorListasListener)a).botaoImprimir(event, multicolumn);
		((GerenciadorListasListener)b).botaoImprimir(event, multicolumn);		
	}
	public void botaoIncluir(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoIncluir(event);
		((GerenciadorListasListener)b).botaoIncluir(event);		
	}
	public void botaoMarcar(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoMarcar(event);
		((GerenciadorListasListener)b).botaoMarcar(event);		
	}
	public void botaoOK(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoOK(event);
		((GerenciadorListasListener)b).botaoOK(event);		
	}
	public void botaoSair(GerenciadorListasEvent event) {
		((GerenciadorListasListener)a).botaoSair(event);
		((GerenciadorListasListener)b).botaoSair(event);		
	}
/**
 * @return java.util.EventListener
 * @param oldl br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener
 */
protected java.util.EventListener remove(GerenciadorListasListener oldl) {
	// Identity comparison, so only the same instance is removed; if it is a direct child, the
	// other child replaces this node, e.g. node(x, y) minus y gives x.
	if (oldl ==  a)  return b;
	if (oldl ==  b)  return a;
	// Otherwise both subtrees are searched, and a node is rebuilt from the pruned results;
	// addInternal drops a side that became null.
	java.util.EventListener a2 = removeInternal(a, oldl);
	java.util.EventListener b2 = removeInternal(b, oldl);
	if (a2 ==  a && b2 ==  b) {
		return this;	// it's not here
	}
	return addInternal(a2, b2);
}
/**
 * @return br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener
 * @param l br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener
 * @param oldl br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener
 */
public static GerenciadorListasListener remove(GerenciadorListasListener l, GerenciadorListasListener oldl) {
	// Removing the only listener, or removing from null, yields null, e.g. remove(x, x) returns
	// null.
	if (l == oldl || l == null) {
		return null;
	}
	// A node searches its own tree; a single listener that is not oldl falls through and is
	// returned as it is.
	if (l instanceof GerenciadorListasEventMulticaster) {
		return (GerenciadorListasListener)((GerenciadorListasEventMulticaster)l).remove(oldl);
	}
	return l;		// it's not here
}
}
