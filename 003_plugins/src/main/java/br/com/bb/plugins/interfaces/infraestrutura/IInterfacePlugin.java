/*
 * Defines the contract of a plugin screen bound to an InterfacePlugin and a Roteador: it is filled
 * by popular, shown, activated, deactivated, hidden or closed. It also accepts
 * IInterfacePluginListener registrations, whose callbacks each take an InterfacePluginEvent.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;

public interface IInterfacePlugin
{    
    /**
     * Pairs with getInterfacePlugin; InterfacePluginEvent carries a value of this same
     * InterfacePlugin type to listeners.
     */
    public void setInterfacePlugin(InterfacePlugin newInterfacePlugin);	

	/**
	 * Carrega a interface
	 */
	public abstract void popular();

    /**
     * Carrega a interface de um objeto de domínio 
     */
    public abstract void popular(Object objetoDominio);
	
	/**
	 * Exibe a interface
	 */
	public abstract void exibir();

	/**
	 * ativa a interface
	 */
	public abstract void ativado();

	/**
	 * desativa a interface
	 */
	public abstract void desativado();

    public abstract void fechar();
    public abstract void ocultar();

    public void addInterfacePluginListener(IInterfacePluginListener thisListener);
    public void removeInterfacePluginListener(IInterfacePluginListener thisListener);
    public abstract InterfacePlugin getInterfacePlugin();
    public abstract String getTitle();
    public abstract Roteador getRoteador();
    public abstract void setTitle(String title);
    public abstract void setRoteador(Roteador Roteador1);
    
}
