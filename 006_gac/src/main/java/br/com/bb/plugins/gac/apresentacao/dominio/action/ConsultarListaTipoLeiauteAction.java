package br.com.bb.plugins.gac.apresentacao.dominio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.dominio.form.DominioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.DominioFacade;

/**
 * Obtém a colecao tipo de leiaute.
 *
 */
public class ConsultarListaTipoLeiauteAction extends PluginActionAbstrato {

    /**
     * Obtém a colecao tipo de leiaute.
     * @param form
     *            Formulário de domínio
     * @return null
     */
    @Override
    public String executar(final PluginFormAbstrato form) {
        DominioForm dominioForm = (DominioForm) form;
        
        // The layout type list on the form is replaced; this action returns null instead of an
        // empty string.
        dominioForm.setListaTipoLeiaute(getDominioFacade(
                ).consultarListaTipoLeiaute());
        
        return null;
    }

    /**
     * getDominioFacade.
     * 
     * @return DominioFacade
     */
    private DominioFacade getDominioFacade() {
        // A fresh facade is obtained per call from the inherited factory.
        return getFacadeFactory().novoDominioFacade();
    }
}
