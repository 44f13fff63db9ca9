/*
 * Backs the start-of-use screen. getForm hands out a new IniciarUtilizacaoForm on every call.
 * getBotao builds a single EXECUTAR button wired to an InstalarModuloAction.
 * posExecucaoInstalarModuloAction reports success and ends the process.
 */
package br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.view;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.action.InstalarModuloAction;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.form.IniciarUtilizacaoForm;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.util.HashMap;
import java.util.Map;

public class ViewIniciarUtilizacao
        implements IFormulario {

    private BBJButton botao = null;

    /**
     * Created empty on the first getContext call unless setContext supplied one; a null passed to
     * setContext is replaced by a new map on the next get.
     */
    private Map context;

    public Map getContext() {

        if (context == null)
            context = new HashMap();

        return this.context;
    }

    public void setContext(Map context) {
        this.context = context;
    }

    public PluginFormAbstrato getForm() {
        return novoIniciarUtilizacaoForm();
    }

    public String getTitle() {
        return "Iniciar Utilização";
    }

    private IniciarUtilizacaoForm novoIniciarUtilizacaoForm() {
        return new IniciarUtilizacaoForm();
    }

    public BBJButton getBotao() {

        // Built once; later calls return the same button and the same action.
        if (botao == null) {
            InstalarModuloAction acao = new InstalarModuloAction();
            botao = new BBJButton("EXECUTAR");
            botao.setAcao(acao);
        }
        return botao;
    }

    public void posExecucaoInstalarModuloAction() {
        System.out.println("INSTALOU APLICATIVO");
        BBJPopupMensagem
                .exibirMensagem("A instalação foi realizada com sucesso e o sistema será reiniciado automaticamente.");
        // Status 0 ends the JVM once the popup call returns, so nothing after this runs.
        System.exit(0);
    }
}
