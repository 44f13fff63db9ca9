package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a lista de convenentes.
 */
public class ConsultarListaConvenenteAction extends PluginActionAbstrato {

    /**
     * Obtém a lista de convenentes.
     * 
     * @param form
     *            Formulário de domínio
     * @return null
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        // The cast assumes a DominioForm; another form type throws ClassCastException.
        DominioForm dominioForm = (DominioForm) form;
        // Whatever convenente list the form held is replaced by the query result.
        dominioForm.setListaConvenente(getDominioFacade(
                ).consultarListaConvenente());
        return null;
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
