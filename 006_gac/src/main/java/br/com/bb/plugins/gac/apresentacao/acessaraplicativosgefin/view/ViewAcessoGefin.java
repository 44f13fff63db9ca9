/*
 * Configures the Gefin access popup: the open button gets the Gefin access action from the action
 * factory, the central message uses key MA001 and the title is fixed.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;

public class ViewAcessoGefin extends ViewAplicativoExternoPopup {
    
    public ViewAcessoGefin(final Frame owner) {
        super(owner);
    }
    
    @Override
    public PluginActionAbstrato getAcaoBotaoAbrir() {
        return getActionFactory().novoAcessarAplicacoesExternasGefinAction();
    }
    
    @Override
    public String getMensagemCentral() {
        return getMensagem("MA001");
    }
    
    @Override
    public String getTitulo() {
        return "Gerenciador Financeiro";
    }
    
    @Override
    protected String getTituloInterno() {
        // The internal title is the same as the visible one.
        return getTitulo();
    }
    
}
