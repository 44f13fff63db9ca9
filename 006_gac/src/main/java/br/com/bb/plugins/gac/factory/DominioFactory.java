/*
 * Domain-helper factory taken from the Spring context under its simple class name. getBean fetches
 * any other bean by name, and novoUtilDominioConfigurarFuncionalidade uses it with a fixed bean
 * name rather than the mapaDeDominio map.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.bb.plugins.gac.util.dominio.UtilDominioConfigurarFuncionalidade;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

import org.springframework.context.ApplicationContext;

public class DominioFactory {

    private Map<String, String> mapaDeDominio;

    /**
     * Because the constructor is protected, subclasses can extend the factory; getInstancia still
     * returns the context's bean named "DominioFactory", whatever its class.
     */
    protected DominioFactory() {
    }

    /**
     * @return Map<String,String>
     */
    public Map<String, String> getMapaDeDominio() {
        return mapaDeDominio;
    }

    public void setMapaDeDominio(final Map<String, String> mapaDeDominio) {
        this.mapaDeDominio = mapaDeDominio;
    }

    /**
     * Retorna uma instância
     * 
     * @return {@link DominioFactory}
     */
    public static DominioFactory getInstancia() {
        String nome;
        nome = UtilObjeto.getNomeSemPacote(DominioFactory.class);
        return (DominioFactory) getApplicationContext().getBean(nome);
    }

    private static ApplicationContext getApplicationContext() {
        return getApplicationContextFactory().getApplicationContext();
    }

    private static ApplicationContextFactory getApplicationContextFactory() {
        return ApplicationContextFactory.getInstance();
    }

    protected Object getBean(final String nome) {
        return getApplicationContext().getBean(nome);
    }

    public UtilDominioConfigurarFuncionalidade novoUtilDominioConfigurarFuncionalidade() {
        // The cast fails with ClassCastException if the context's bean of this name has another
        // type.
        return (UtilDominioConfigurarFuncionalidade) getBean("UtilDominioConfigurarFuncionalidade");
    }
}
