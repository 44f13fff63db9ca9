/*
 * Reads from the signature facade whether digital signature is enabled and copies that into an
 * AssinaturaDigitalForm. Validation is turned off first in preExecutar, so loading does not run
 * the form's checks.
 */
package br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form.AssinaturaDigitalForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AssinaturaDigitalFacade;

public class RecuperarAssinaturaDigitalAction extends PluginActionAbstrato {

    @Override
    public void preExecutar(PluginFormAbstrato form) {
        form.setPermitirValidacao(false);
    }

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        // The Boolean is unboxed into the form's boolean setter, so a null from the facade would
        // throw NullPointerException.
        Boolean habilitadaAssinaturaDigital = getAssinaturaDigitalFacade().habilitadaAssinaturaDigital();
        ((AssinaturaDigitalForm)form).setAssinaturaDigital(habilitadaAssinaturaDigital);
        return null;
    }

    private AssinaturaDigitalFacade getAssinaturaDigitalFacade() {
        return this.getFacadeFactory().novoAssinaturaDigitalFacade();
    }

}
