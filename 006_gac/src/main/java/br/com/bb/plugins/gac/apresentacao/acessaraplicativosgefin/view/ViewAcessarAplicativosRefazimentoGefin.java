/*
 * Configures the Gefin refazimento popup: the open button gets its action from the factory, the
 * central text uses message key MA001 as the other Gefin popups do, and the title is fixed.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.view;

import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.AcessarAplicativosRefazimentoGefinAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;

public class ViewAcessarAplicativosRefazimentoGefin extends ViewAplicativoExternoPopup {
    
    public ViewAcessarAplicativosRefazimentoGefin(final Frame owner) {
        super(owner);
    }
    
    @Override
    public PluginActionAbstrato getAcaoBotaoAbrir() {
        // The local variable's type requires the factory to return this concrete action class,
        // imported from the AASP action package. It is then returned widened to the base action
        // type.
        AcessarAplicativosRefazimentoGefinAction acao = 
            getActionFactory().novoAcessarAplicativoRefazimentoGefinAction();
        return acao;
    }
    
    @Override
    public String getMensagemCentral() {
        return getMensagem("MA001");
    }
    
    @Override
    public String getTitulo() {
        return "Refazimento Arquivos Empresa Retorno";
    }
    
    @Override
    protected String getTituloInterno() {
        return getTitulo();
    }
    
}
