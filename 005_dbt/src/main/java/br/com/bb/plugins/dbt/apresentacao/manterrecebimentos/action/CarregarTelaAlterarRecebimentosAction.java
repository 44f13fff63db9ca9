/*
 * Sets the receipt form to edit mode and routes to the shared receipt maintenance screen.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * 
 * Action para preparar a tela alterar recebimentos de débito
 *
 */
public class CarregarTelaAlterarRecebimentosAction extends DBTPluginActionAbstrato {

    public String executar(PluginFormAbstrato form) throws BBException {
        ManterRecebimentoForm recebimentoForm = (ManterRecebimentoForm)form;
        // Mode 2 marks the screen as an edit. CarregarTelaIncluirRecebimentosAction sets 1 for the
        // same screen, so this value is the only thing that tells the two apart.
        recebimentoForm.setTipoTela(2);
        return "DBTGERRECEBNOVO";
    }
    
}
