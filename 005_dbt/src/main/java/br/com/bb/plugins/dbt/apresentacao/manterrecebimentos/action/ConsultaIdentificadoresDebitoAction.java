/*
 * Loads the debit identification list for the person and agreement held in the form and stores it
 * back in the form. The facade is created on first use and then cached.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class ConsultaIdentificadoresDebitoAction extends DBTPluginActionAbstrato {

    /**
     * Stays null until getManterRecebimentoFacade fills it.
     */
    private ManterRecebimentoFacade facade;
	
	public String executar(PluginFormAbstrato form) {
        
        ManterRecebimentoForm recebimentoForm = (ManterRecebimentoForm) form;
        // Uses the person-plus-agreement form of consultarListaIdentificacaoDebito.
        // getConvenioDebitoTO() must not be null, because getConvenioTO() is called on its result.
        // Any list already in the form is replaced.
        recebimentoForm.setListaIdentificacaoDebito(this.getManterRecebimentoFacade().consultarListaIdentificacaoDebito(recebimentoForm.getPessoaTO(),recebimentoForm.getConvenioDebitoTO().getConvenioTO()));

        return null;
		
    }

    /**
     * Creates the facade once through the DBT factory, then reuses it.
     */
    public ManterRecebimentoFacade getManterRecebimentoFacade() {
        if(this.facade == null) {
            this.facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
        }
        return this.facade;
    }

}
