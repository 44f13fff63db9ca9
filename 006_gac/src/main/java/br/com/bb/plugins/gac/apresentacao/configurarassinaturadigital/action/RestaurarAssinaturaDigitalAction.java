/*
 * Resets the digital signature flag on an AssinaturaDigitalForm to false without calling the
 * facade, so nothing is stored by this step. Validation is switched off in preExecutar, so form
 * checks cannot block the reset.
 */
package br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form.AssinaturaDigitalForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AssinaturaDigitalFacade;

public class RestaurarAssinaturaDigitalAction extends PluginActionAbstrato {

    @Override
    public void preExecutar(PluginFormAbstrato form) {
        form.setPermitirValidacao(false);
    }

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ((AssinaturaDigitalForm)form).setAssinaturaDigital(false);
        return null;
    }

    private AssinaturaDigitalFacade getAssinaturaDigitalFacade() {
        return this.getFacadeFactory().novoAssinaturaDigitalFacade();
    }

}
