/*
 * Base of the TOs: makes them Serializable and gives subclasses short protected access to the
 * shared TOFactory, ColecaoFactory and NumeroFactory instances and to UtilObjeto's reference
 * check.
 */
package br.com.bb.plugins.gac.negocio.to;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.fabrica.NumeroFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.io.Serializable;
import java.util.List;

/**
 * Abstrai TOFactory e outros métodos necessários para descrição das TOs.
 */
public class PluginTOAbstrato implements Serializable {

    private static final long serialVersionUID = 1L;

    protected TOFactory getTOFactory() {
        return TOFactory.getInstancia();
    }

    /**
     * Subclasses call this before building a default object; RecursoDeAuditoriaTO creates a new
     * AuditoriaTO when it returns false.
     */
    protected boolean isReferencia(Object objeto) {
        return UtilObjeto.isReferencia(objeto);
    }

    /**
     * Returns a raw List, so callers get no element type checking.
     */
    protected List novoArrayList() {
        return getColecaoFactory().novoArrayList();
    }

    protected ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }

    protected NumeroFactory getNumeroFactory() {
        return NumeroFactory.getInstance();
    }
}
