package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a colecao de grupo de usuario.
 */
public class ConsultarListaGrupoUsuarioAction extends PluginActionAbstrato {

    /**
     * Obtém a colecao de grupo de usuario.
     * 
     * @param form
     *            Formulário de domínio
     * @return String vazia
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        // The group collection on the form is replaced by the query result.
        dominioForm.setColecaoGrupoUsuario(getDominioFacade(
                ).consultarGrupoUsuario());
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
