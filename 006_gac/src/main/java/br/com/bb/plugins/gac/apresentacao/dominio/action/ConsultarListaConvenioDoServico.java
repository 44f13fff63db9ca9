/*
 * Queries the domain facade for the agreements linked to a service and stores them on the domain
 * form. The ConvenioTO already placed on the form is the filter, so the caller populates it first.
 * Results travel back only through the form, and executar returns null.
 */
package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;

import java.util.Collection;

public class ConsultarListaConvenioDoServico extends PluginActionAbstrato {

    /**
     * Obtem uma lista de convenios do servico
     * 
     * @param form
     *            Formulário de domínio
     * @return null
     * @throws BBException Exceção da consulta.
     */
    @Override
    public String executar(final PluginFormAbstrato form)
            throws BBException {
        DominioForm dominioForm = (DominioForm) form;
        // The query may throw BBException, which propagates out of executar before the form is
        // touched.
        Collection<ConvenioTO> colecao = getDominioFacade().consultarListaConvenioPorServico(
                dominioForm.getConvenioTO());

        dominioForm.setListaConvenio(colecao);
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
