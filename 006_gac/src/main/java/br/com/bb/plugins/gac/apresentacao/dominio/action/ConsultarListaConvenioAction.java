package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

public class ConsultarListaConvenioAction extends PluginActionAbstrato {

    /**
     * Obtém uma Lista de Convenios apartir do convenio do formulário
     * 
     * @param form
     *            Formulário de domínio
     * @return String vazia
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // The convenio on the form acts as the filter, so it should be filled in before this
        // action runs.
        dominioForm.setListaConvenio(getDominioFacade(
                ).consultarListaConvenioConvenete(dominioForm.getConvenioTO()));
        return "";
    }

    /**
     * getDominioFacade.
     * 
     * @return DominioFacade.
     */
    private DominioFacade getDominioFacade() {
        // A fresh facade is obtained per call from the inherited factory.
        return getFacadeFactory().novoDominioFacade();
    }
}
