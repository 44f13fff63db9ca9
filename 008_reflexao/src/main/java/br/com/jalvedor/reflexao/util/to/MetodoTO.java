package br.com.jalvedor.reflexao.util.to;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Transfer Object que associa um objeto a um método.
 * 
 */
public class MetodoTO implements Serializable {

    /**
     * Both fields start null and the setters accept null, so readers must handle an unset pair.
     */
    private Object objeto;

    /**
     * Nothing checks that this method is declared by the class of objeto; any object and method
     * can be paired.
     */
    private Method metodo;

    /**
     * Acessa o valor da propriedade metodo.
     * 
     * @return O valor corrente da propriedade metodo.
     */
    public Method getMetodo() {

        return metodo;
    }

    /**
     * Muda o valor de <code>metodo</code> pelo valor do argumento <code>metodo</code>.
     * 
     * @param metodo
     *            O novo valor para <code>metodo</code>.
     */
    public void setMetodo(final Method metodo) {

        this.metodo = metodo;
    }

    /**
     * Acessa o valor da propriedade objeto.
     * 
     * @return O valor corrente da propriedade objeto.
     */
    public Object getObjeto() {

        return objeto;
    }

    /**
     * Muda o valor de <code>objeto</code> pelo valor do argumento <code>objeto</code>.
     * 
     * @param objeto
     *            O novo valor para <code>objeto</code>.
     */
    public void setObjeto(final Object objeto) {

        this.objeto = objeto;
    }

}
