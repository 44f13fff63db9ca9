/*
 * Stores the digital signature flag from an AssinaturaDigitalForm through the signature facade,
 * but only after the facade reports its file found normally. Validation is disabled in
 * preExecutar.
 */
package br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form.AssinaturaDigitalForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AssinaturaDigitalFacade;

public class SalvarAssinaturaDigitalAction extends PluginActionAbstrato {

    @Override
    public void preExecutar(PluginFormAbstrato form) {
        form.setPermitirValidacao(false);
    }

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        
        // Throws BBException MI055 before any write, so nothing is saved when this check returns
        // false; each call asks the factory for a facade again.
        if (!getAssinaturaDigitalFacade().arquivoEncontradoNormal()) {
            throw new BBException("MI055");
        }
        
        getAssinaturaDigitalFacade().salvarAssinaturaDigital(((AssinaturaDigitalForm)form).isAssinaturaDigital());
        return null;
    }

    private AssinaturaDigitalFacade getAssinaturaDigitalFacade() {
        return this.getFacadeFactory().novoAssinaturaDigitalFacade();
    }

}
