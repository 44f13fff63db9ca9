package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a colecao de nacionalidade.
 *
 */
public class ConsultarListaNacionalidadeAction extends PluginActionAbstrato {

  /**
   * Obtém a colecao de nacionalidade.
   * @param form
   *            Formulário de domínio
   * @return String vazia
   */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // The nationality list on the form is replaced on each execution.
        dominioForm.setListaNacionalidade(getDominioFacade(
                ).consultarListaNacionalidade());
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
