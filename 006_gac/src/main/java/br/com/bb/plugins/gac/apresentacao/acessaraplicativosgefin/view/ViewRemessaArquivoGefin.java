/*
 * Binds the Gefin remessa popup to the remessa action from the action factory. It uses central
 * message key MA001 and the same title as the other Gefin access popups, so the title alone does
 * not tell them apart.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.view;

import br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action.RemessaGefinAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;

/**
 * Janela popup da remessa de arquivo para a Gefin.
 */
public class ViewRemessaArquivoGefin extends ViewAplicativoExternoPopup {

    public ViewRemessaArquivoGefin(final Frame owner) {
        super(owner);
    }

    @Override
    public PluginActionAbstrato getAcaoBotaoAbrir() {
        // Returns whatever the factory supplies on each call; nothing is cached in this class.
        return getActionFactory().novoRemessaGefinAction();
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
        return getTitulo();
    }
    
}
