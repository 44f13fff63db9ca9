/*
 * Factory that lives in the Spring context. getInstancia asks the context for the bean named after
 * this class's simple name, and getDAO turns the requested DAO type into a bean name through
 * mapaDeDAO before asking the context again.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.integracao.dao.DAO;
import br.com.bb.plugins.gac.util.controller.view.ApplicationContextFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Map;

import org.springframework.context.ApplicationContext;

/**
 * Fabrica de <code>DAO</code>
 */
public final class DAOFactory {

    private Map<String, String> mapaDeDAO;

    private DAOFactory() {
    }

    /**
     * Retorna uma instância
     * 
     * @return {@link DAOFactory}
     */
    public static DAOFactory getInstancia() {
        final String nome = UtilObjeto.getNomeSemPacote(DAOFactory.class);
        return (DAOFactory) getApplicationContext().getBean(nome);
    }

    /**
     * @return Map<String, String>
     */
    public Map<String, String> getMapaDeDAO() {
        return mapaDeDAO;
    }

    public void setMapaDeDAO(final Map mapaDeDAO) {
        this.mapaDeDAO = mapaDeDAO;
    }

    private static ApplicationContext getApplicationContext() {
        return getApplicationContextFactory().getApplicationContext();
    }

    private static ApplicationContextFactory getApplicationContextFactory() {
        return ApplicationContextFactory.getInstance();
    }

    public <T extends DAO> T getDAO(final T... t) {
        // The empty varargs array carries T; for a type whose simple name is ContaDAO, the lookup
        // key is "ContaDAO", and the map's value for that key is the bean name fetched.
        String nome = getNome(t.getClass().getComponentType());
        nome = getMapaDeDAO().get(nome);
        return (T) getApplicationContext().getBean(nome);
    }

    private String getNome(final Class classe) {
        return UtilObjeto.getNomeSemPacote(classe);
    }
}
