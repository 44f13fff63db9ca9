/*
 * Sets the receipt form to insert mode and routes to the shared receipt maintenance screen.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

/**
 * 
 * Action para preparar a tela de inclusão de recebimentos de débito
 *
 */
public class CarregarTelaIncluirRecebimentosAction extends DBTPluginActionAbstrato {
    
    public String executar(PluginFormAbstrato form) {
        ManterRecebimentoForm recebimentoForm = (ManterRecebimentoForm)form;
        // Mode 1 means insert. The edit action sends the same screen name with mode 2.
        recebimentoForm.setTipoTela(1);
        return "DBTGERRECEBNOVO";
    }
    
}
