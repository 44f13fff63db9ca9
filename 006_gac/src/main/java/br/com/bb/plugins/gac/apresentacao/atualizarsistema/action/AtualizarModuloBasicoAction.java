/*
 * Runs the basic-module update through the view named GACBAIXARAPLICATIVOS and restarts the
 * application when it ends well. The form's list of modules to update goes into a raw map, along
 * with an empty install list and two false flags. The view is opened with that map. Afterwards the
 * flags are read back from the same map to decide on the success message and the restart.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.util.AtualizacaoModuloBasico;
import br.com.bb.plugins.gac.util.ReinicializadorDeAplicacao;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtualizarModuloBasicoAction extends PluginActionAbstrato {

    private IniciarUtilizacaoFacade iniciarUtilizacaoFacade;

    @SuppressWarnings("unchecked")
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {

        AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;

        /* Executa a atualizacao do modulo basico e reinicia a aplicacao se concluida */
        List<AplicativoDisponivelAtualizacaoBO> listaModuloBasicoParaAtualizar = atualizarSistemaForm
        		.getListaModuloBasicoParaAtualizar();

        // The map is shared with the view, so any value the view writes under INCOMPLETO or
        // INCOMPATIVEL decides whether the restart happens.
        Map context = new HashMap();
        context.put("LISTAATUALIZAR", listaModuloBasicoParaAtualizar);
        context.put("LISTAINSTALAR", (new ArrayList(0)));
        // Both flags start false, so if nothing changes them the success-and-restart path is
        // taken.
        context.put("INCOMPLETO", false);
        context.put("INCOMPATIVEL", false);
        ControlableView ctv = ViewController.getInstance().goToView("GACBAIXARAPLICATIVOS", context, false);
        // doShow is called with the context only when the returned view is a BasicDialog; other
        // view types are not shown here.
        if (ctv instanceof BasicDialog) {
		    ctv.doShow(context);
        }
        // The casts expect both keys to still hold Boolean values; a null under either key would
        // fail on unboxing.
        if (!(Boolean)context.get("INCOMPLETO") && !(Boolean)context.get("INCOMPATIVEL")) {
			BBJPopupMensagem.exibirMensagem("A instalação foi realizada com sucesso e o sistema será reinciado automaticamente.");
			ReinicializadorDeAplicacao.reiniciaAplicacao(AtualizacaoModuloBasico.getInstance());
		}

        return null;
    }
}
