package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a COLECAO de TipoContato.
 *
 */
public class ConsultarListaTipoContatoAction extends PluginActionAbstrato {

    /**
     * Obtém a colecao de TipoContato.
     * @param form
     *            Formulário de domínio
     * @return String vazia
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // The contact type list on the form is replaced on each execution.
        dominioForm.setListaTipoContato(getDominioFacade(
                ).consultarListaTipoContato());
        return "";
    }

    /**
     * getDominioFacade.
     * @return DominioFacade.
     */
    private DominioFacade getDominioFacade() {
      // A fresh facade is obtained per call from the inherited factory.
      return getFacadeFactory().novoDominioFacade();
    }
}
