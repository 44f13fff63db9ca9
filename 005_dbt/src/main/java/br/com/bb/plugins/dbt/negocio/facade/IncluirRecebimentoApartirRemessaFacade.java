/*
 * Lets callers list remittances for a given convênio by forwarding the request to an injected
 * IncluirRecebimentoApartirRemessaModel.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.IncluirRecebimentoApartirRemessaModel;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;

import java.util.Collection;

public class IncluirRecebimentoApartirRemessaFacade extends PluginFacadeAbstrato
{

    /**
     * Must be set through setModel before consultarRemessasAction runs, since that method
     * dereferences it without a null check.
     */
    private IncluirRecebimentoApartirRemessaModel model;
    public Collection<RemessaTODecorator> consultarRemessasAction(ConvenioTO convenioTO) {

        return  getModel().consultarRemessasAction(convenioTO);
    }

    public IncluirRecebimentoApartirRemessaModel getModel()
    {
        return model;
    }

    public void setModel(IncluirRecebimentoApartirRemessaModel model)
    {
        this.model = model;
    }
}
