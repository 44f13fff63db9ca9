/*
 * Loads the list of people linked to a convenente for the client group in the form, and stores it
 * in the form. The search also takes the service identifier from the plugin access controller, so
 * results depend on the service the current session is using.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;

/**
 * Ação responsável por carregar a lista de pessoas do convenente.
 *
 */
public class ConsultarPessoasDebitoAction extends DBTPluginActionAbstrato {
   
    private ManterRecebimentoFacade facade;
    
    public String executar(PluginFormAbstrato form) {
        // This local variable hides the field. The getter still caches the instance in the field.
        ManterRecebimentoFacade facade = getManterRecebimentoFacade();
        ManterRecebimentoForm recForm = (ManterRecebimentoForm) form;
        ConvenenteTO convenenteTO = recForm.getConvenenteTO();
        GrupoClienteRecebimentoTO grupoTO = recForm.getGrupoClienteRecebimentoTO();
        // The service text comes from a new plugin access controller and is read on every call,
        // not cached.
        String textoIdentificadorServico = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico();
        
        // Passes the convenente, the group and the service text. The form's earlier list of people
        // is replaced.
        recForm.setListaPessoasDoConvenente(facade.consultarListaPessoasDoConvenente(convenenteTO, grupoTO, textoIdentificadorServico));

        return null;
    }
        
    /**
     * Creates the facade once through the DBT factory, then reuses it.
     */
    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if (facade == null) {
            facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        
        return facade;
    }

}
