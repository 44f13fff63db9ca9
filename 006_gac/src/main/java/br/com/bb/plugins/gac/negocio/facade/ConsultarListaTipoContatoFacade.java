/*
 * Gets a contact-type list model from the inherited model factory on every call and caches
 * nothing.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.ConsultarListaTipoContatoModel;

public class ConsultarListaTipoContatoFacade extends PluginFacadeAbstrato {

    /**
     * Protected, so only subclasses and code in the same package can call it.
     */
    protected ConsultarListaTipoContatoModel getConsultarListaTipoContatoModel() {
        return getFabricaDeModel().novoConsultarListaTipoContatoModel();
    }

}
