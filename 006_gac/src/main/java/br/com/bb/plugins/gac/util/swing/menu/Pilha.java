package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.swing.componente.BBJHyperLink;

/**
 * <p><b>Title:</b> Pilha</p>
 * <p><b>Description:</b> Interface da Pilha de menus.
 * </p>
 * 
 */
public interface Pilha {
	/**
	 * <p><b>Description:</b>Calcula o tamanho da pilha</p>
	 * 
     * @return int
     */
	public abstract int Tamanho();

	/**
     * <p><b>Description:</b>Método de verificação de pilha vazia.</p>
     * 
     * @return boolean
     */
	public abstract boolean EstaVazia();

	/**
     * <p><b>Description:</b>Método para pegar o topo da pilha.</p>
     * 
     * @return BBJHyperLink - topo da pilha
     * @throws Exception
     */
	public abstract BBJHyperLink Topo() throws Exception;

    /**
     * <p><b>Description:</b>Método para adicionar um elemento na pilha.</p>
     * @param elemento BBJHyperLink.
     * 
     * @throws Exception
     */
	public abstract void Colocar(BBJHyperLink elemento) throws Exception;

    /**
     * <p><b>Description:</b>Método para remover o elemento do topo da pilha.</p>
     * 
     * @return BBJHyperLink
     * @throws Exception
     */
	public abstract BBJHyperLink Retirar() throws Exception;
}
