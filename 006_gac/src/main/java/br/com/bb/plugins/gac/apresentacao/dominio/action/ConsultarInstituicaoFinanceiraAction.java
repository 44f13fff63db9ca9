package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a lista de instituicoes financeiras.
 */
public class ConsultarInstituicaoFinanceiraAction extends PluginActionAbstrato {

    /**
     * Obtém a lista de instituicoes financeiras.
     * 
     * @param form
     *            Formulário de domínio
     * @return String vazia
     * @throws BBException Exceção da consulta.
     */
    @Override
    public String executar(final PluginFormAbstrato form) throws BBException {
        // The cast assumes the framework always hands this action a DominioForm; any other form
        // type fails here with a ClassCastException.
        DominioForm dominioForm = (DominioForm) form;
        dominioForm.setListaInstituicaoFinanceira(getDominioFacade(
                ).consultarListaInstituicaoFinanceira());
        return "";
    }

    /**
     * getDominioFacade.
     * 
     * @return DominioFacade.
     */
    private DominioFacade getDominioFacade() {
        // A new facade is requested from the factory on every call, so no facade state is kept
        // between executions.
        return getFacadeFactory().novoDominioFacade();
    }
}
