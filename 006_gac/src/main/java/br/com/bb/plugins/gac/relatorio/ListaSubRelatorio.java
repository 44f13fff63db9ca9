/*
 * Adapts a collection to the Jasper JRDataSource contract: next() pulls each element from the
 * collection's iterator into proximoObjeto, and getFieldValue hands that same element back, so
 * each row is the element itself.
 */
package br.com.bb.plugins.gac.relatorio;

import br.com.bb.plugins.gac.excecao.BBException;

import java.util.Collection;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Transforma uma coleção de objetos em um objeto que seja compatível com o JRDataSource do Jasper.
 */
public class ListaSubRelatorio<T>
implements JRDataSource
{
    private Iterator<T> iterator;

    private Object proximoObjeto;

    public ListaSubRelatorio(Collection<T> colecao) throws BBException
    {
        setIterator(colecao.iterator());
    }
    
    public Iterator<T> getIterator()
    {
        return iterator;
    }

    private void setIterator(Iterator<T> itAgentes)
    {
        this.iterator = itAgentes;
    }

    public Object getProximoObjeto()
    {
        return proximoObjeto;
    }

    public void setProximoObjeto(Object proximoObjeto)
    {
        this.proximoObjeto = proximoObjeto;
    }

    /**
     * Returns false once the iterator is exhausted, leaving proximoObjeto at the last element; an
     * empty collection yields false on the first call.
     */
    public boolean next()
    {
        boolean retorno = false;
        if (getIterator().hasNext())
        {
            retorno = true;
            setProximoObjeto(getIterator().next());
        } // if (getIterator().hasNext())
        return retorno;
    }

    /**
     * The field name is ignored, so every field gets the whole current element; before the first
     * next() it is null.
     */
    public Object getFieldValue(JRField campo)
    {
        return this.proximoObjeto;
    }

}
