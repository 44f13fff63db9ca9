/*
 * Listener contract registered on IInterfacePlugin, with three callbacks that each receive an
 * InterfacePluginEvent.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

public interface IInterfacePluginListener
{	
	public void exibirInterfacePlugin(InterfacePluginEvent evento);		
	public void fecharInterfacePlugin(final InterfacePluginEvent evento);		
	public void ocultarInterfacePlugin(InterfacePluginEvent evento);
}
