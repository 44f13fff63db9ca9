package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;

public class ConsultarListaConvenioPessoaConvenenteAction extends PluginActionAbstrato {

    /**
     * Obtém uma Lista de Convenios apartir do convenio do formulário,
     * filtrando por convenente e servico quando todos forem consultados.
     * 
     * @param form
     *            Formulário de domínio
     * @return String vazia
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // Both branches use the same ConvenioTO from the form as their filter.
        ConvenioTO convenioTO = dominioForm.getConvenioTO();
        // The consultarTodos flag picks the query: when set, the list is filtered by convenente
        // and servico, otherwise only by the convenio's convenente.
        if (dominioForm.isConsultarTodos()) {
            dominioForm.setListaConvenio(getDominioFacade(
                ).carregarComFiltroConvenenteServico(convenioTO));
        } else {
            dominioForm.setListaConvenio(getDominioFacade(
                ).consultarListaConvenioConvenete(convenioTO));
        }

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
