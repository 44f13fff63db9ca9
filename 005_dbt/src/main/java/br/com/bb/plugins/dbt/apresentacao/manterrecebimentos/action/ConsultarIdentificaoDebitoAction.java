/*
 * Loads the debit identification list for the agreement and client group chosen in the form, and
 * writes the list back into the form. The facade comes from a lazy getter.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;

/**
 * Ação responsável por carregar a lista de IdentificacaoDebitoTO.
 *
 */
public class ConsultarIdentificaoDebitoAction extends DBTPluginActionAbstrato {
   
    private ManterRecebimentoFacade facade;
    
    public String executar(PluginFormAbstrato form) {
        // This local variable hides the field. It is filled through the getter, so the field still
        // gets set on the first call.
        ManterRecebimentoFacade facade = getManterRecebimentoFacade();
        ManterRecebimentoForm recForm = (ManterRecebimentoForm) form;
        // getConvenioDebitoTO() must not be null here. A null client group is passed on to the
        // facade as it is.
        ConvenioTO convenioTO = recForm.getConvenioDebitoTO().getConvenioTO();
        GrupoClienteRecebimentoTO grupoTO = recForm.getGrupoClienteRecebimentoTO();
        
        // Uses the agreement-plus-group overload, unlike ConsultaIdentificadoresDebitoAction,
        // which searches by person. The form's previous list is replaced.
        recForm.setListaIdentificacaoDebito(facade.consultarListaIdentificacaoDebito(convenioTO, grupoTO));

        return null;
    }
        
    /**
     * Creates the facade once through the DBT factory, then returns the cached instance.
     */
    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if (facade == null) {
            facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        
        return facade;
    }

}
