/*
 * Eager singleton holding one PluginControladorDeAcesso shared by all callers.
 * novoPluginControladorDeAcesso returns that same object each time, and novoPluginProfile creates
 * a new inner PluginProfile bound to it.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

public final class FabricaDeControladorDeAcesso {

    private static FabricaDeControladorDeAcesso instancia = new FabricaDeControladorDeAcesso();
    /**
     * BBException reads its service code from this shared controller.
     */
    private static PluginControladorDeAcesso instanciaPlugin = new PluginControladorDeAcesso();

    private FabricaDeControladorDeAcesso() {
    }

    public static FabricaDeControladorDeAcesso getInstancia() {
        return instancia;
    }

    public PluginControladorDeAcesso novoPluginControladorDeAcesso() {
        return instanciaPlugin;
    }

    public PluginControladorDeAcesso.PluginProfile novoPluginProfile() {
        return novoPluginControladorDeAcesso().new PluginProfile();
    }
}
