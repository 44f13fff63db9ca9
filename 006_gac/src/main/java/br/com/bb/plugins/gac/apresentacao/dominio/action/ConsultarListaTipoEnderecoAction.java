package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a COLECAO de Endereco.
 *
 */
public class ConsultarListaTipoEnderecoAction extends PluginActionAbstrato {

    /**
     * Obtém a colecao de Endereco.
     * @param form
     *            Formulário de domínio
     * @return String vazia
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // The address type list on the form is replaced on each execution.
        dominioForm.setListaTipoEndereco(getDominioFacade(
                ).consultarListaTipoEndereco());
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
