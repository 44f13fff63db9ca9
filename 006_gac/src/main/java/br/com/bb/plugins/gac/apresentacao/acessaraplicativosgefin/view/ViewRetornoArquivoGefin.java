/*
 * Binds the Gefin retorno popup to the retorno action from the action factory. It shares central
 * message key MA001 and its title with the Gefin access and remessa popups.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.view;

import br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action.RetornoGefinAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;

/**
 * Janela popup do retorno de arquivo da Gefin.
 */
public class ViewRetornoArquivoGefin extends ViewAplicativoExternoPopup {

    public ViewRetornoArquivoGefin(final Frame owner) {
        super(owner);
    }

    @Override
    public PluginActionAbstrato getAcaoBotaoAbrir() {
        // The action is looked up anew on each call, and no field in this class holds it.
        return getActionFactory().novoRetornoGefinAction();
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
