/*
 * Looks up the debit agreement for the agreement already chosen on the group-receipt form and
 * stores it back on that form. preExecutar turns validation off so the lookup can run before the
 * form is complete.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.form.IncluirRecebimentoDebitoPorGrupoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;

public class ConsultarListaConvenioDebitoAction extends DBTPluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato formAbstrato) {
        IncluirRecebimentoDebitoPorGrupoForm form = (IncluirRecebimentoDebitoPorGrupoForm) formAbstrato;
        ManterConvenioFacade manterConvenioFacade = getDBTFacadeFactory().novoManterConvenioFacade();
        // The facade receives the form's ConvenioTO as is; whatever it returns, including null,
        // replaces the form's debit agreement.
        ConvenioDebitoTO convenioDebitoTO = manterConvenioFacade.obtemConvenioDebitoPor(form.getConvenioTO());
        form.setConvenioDebitoTO(convenioDebitoTO);
        // Returns null; the result reaches the caller only through the form.
        return null;
    }

    @Override
    public void preExecutar(PluginFormAbstrato formAbstrato) {
        // Validation is disabled because this lookup fills data the form needs, rather than
        // submitting it.
        formAbstrato.setPermitirValidacao(false);
    }

}
