/*
 * Extends java.awt.Event to carry the IInterfacePlugin that raised it and its InterfacePlugin,
 * held in typed fields so getters need no casts.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;

import java.awt.Event;

public class InterfacePluginEvent extends Event
{
    private IInterfacePlugin source;
    private InterfacePlugin interfacePlugin;

    public InterfacePluginEvent(
        IInterfacePlugin origem, 
        InterfacePlugin interfacePlugin)
    {
        // Hands the AWT Event the source as target, id 0 and the InterfacePlugin as arg.
        super(origem, 0, interfacePlugin);
        this.setSource(origem);
        setInterfacePlugin(interfacePlugin);
    }
    public InterfacePlugin getInterfacePlugin() {
        return this.interfacePlugin;
    }
    public IInterfacePlugin getSource() {
        return this.source;
    }
    /**
     * Setters change only the typed fields; the AWT target and arg keep their constructor values.
     */
    public void setInterfacePlugin(InterfacePlugin newInterfacePlugin) {
        this.interfacePlugin = newInterfacePlugin;
    }
    public void setSource(IInterfacePlugin newSource) {
        this.source = newSource;
    }
}
