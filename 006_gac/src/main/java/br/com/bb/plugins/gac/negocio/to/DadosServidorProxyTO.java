/*
 * Holds proxy settings (host, port, whether a proxy is used and whether it authenticates) as a
 * Serializable bean with plain setters and getters and no validation.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.io.Serializable;

public class DadosServidorProxyTO implements Serializable {
    
    private String servidorProxy;
    /**
     * Port is kept as text; nothing here parses it or checks its range.
     */
    private String portaServidorProxy;
    /**
     * Boolean objects rather than primitives, so both flags are null until a setter is called.
     */
    private Boolean usaServidorProxy;
    private Boolean autenticaServidorProxy;
    
    
    public void setUsaServidorProxy (Boolean usaServidorProxy_) {
        this.usaServidorProxy = usaServidorProxy_;
    }
    
    public Boolean getUsaServidorProxy () {
        return this.usaServidorProxy;
    }
    
    
    public void setPortaServidorProxy (String servidorPortaProxy) {
        this.portaServidorProxy = servidorPortaProxy;
    }
    
    public String getPortaServidorProxy () {
        return this.portaServidorProxy;
    }
    
    
    public void setServidorProxy (String servidorProxy) {
        this.servidorProxy = servidorProxy;
    }
    
    
    public String getServidorProxy () {
        return this.servidorProxy;
    }
    
    public void setAutenticaServidorProxy (Boolean autenticaServidorProxy_) {
        this.autenticaServidorProxy = autenticaServidorProxy_;
    }
    
    public Boolean getAutenticaServidorProxy() {
        return this.autenticaServidorProxy;
    }
    
}
