/*
 * Loads agencies for the financial institution TO held on the domain form and writes the result
 * back onto that same form; the caller must set the TO before invoking executar.
 */
package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

public class ConsultarListaAgenciaAction extends PluginActionAbstrato {

    /**
     * Obtém uma Lista de Agências apartir da instituicao financeira
     * 
     * @param form
     *            Formulário de domínio
     * @return null
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // The facade result is stored through setListaInstituicaoFinanceira, so readers of the
        // form find it under that property.
        dominioForm.setListaInstituicaoFinanceira(getDominioFacade(
                ).consultarListaAgencia(dominioForm.getInstituicaoFinanceiraTO()));
        return null;
    }

    /**
     * getDominioFacade.
     * 
     * @return DominioFacade.
     */
    private DominioFacade getDominioFacade() {
        return getFacadeFactory().novoDominioFacade();
    }
}
