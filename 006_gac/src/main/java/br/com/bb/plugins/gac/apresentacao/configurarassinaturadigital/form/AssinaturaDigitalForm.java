/*
 * Carries a single digital signature on/off flag between the signature actions; the flag defaults
 * to false, and the class overrides no validation.
 */
package br.com.bb.plugins.gac.apresentacao.configurarassinaturadigital.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class AssinaturaDigitalForm extends PluginFormAbstrato {

    private boolean assinaturaDigital;
    

    public void setAssinaturaDigital(boolean assinaturaDigital) {
        this.assinaturaDigital = assinaturaDigital;
    }
    
    public boolean isAssinaturaDigital() {
        return assinaturaDigital;
    }
    
}
