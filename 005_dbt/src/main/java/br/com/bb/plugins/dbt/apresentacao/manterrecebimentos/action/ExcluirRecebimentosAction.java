/*
 * Deletes the single receipt selected on the consultation form through the receipt-maintenance
 * facade. The facade is created lazily and reused. getMensagemDeConfirmacao supplies the
 * confirmation text required by IActionDeConfirmacao.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirRecebimentosAction extends DBTPluginActionAbstrato
        implements IActionDeConfirmacao {
    
    private ManterRecebimentoFacade facade;

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {

        ConsultarRecebimentosForm recebimentoForm = (ConsultarRecebimentosForm)form;

        // No failure is caught here, so any exception from the facade propagates to the caller.
        getManterRecebimentoFacade().excluir(recebimentoForm.getRecebimentoSelecionado());
        // Returns an empty string, while the list deletion returns null.
        return "";
    }

    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if (facade == null) {
            facade = getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        return facade;
    }

    @Override
    public String getMensagemDeConfirmacao() {
        return getUtilMensagem().getMensagem("MN074");

    }

}
