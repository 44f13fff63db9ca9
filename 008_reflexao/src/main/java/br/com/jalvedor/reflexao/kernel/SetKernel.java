/*
 * Assigns a value through an attribute path. set hands the path and value to the inherited
 * loopPath with an executor that finds the setter on each object it receives and invokes it with
 * the value. A null root object leaves everything unchanged.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.reflexao.UtilReflexaoInvocarMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.exception.ReflexaoException;
import br.com.jalvedor.reflexao.util.IExecutor;

import java.lang.reflect.Method;

public class SetKernel extends KernelAbstrato
{
    public void set(Object objeto, String caminhoDoAtributo, Object objetoDoAtributo) throws Exception
    {
        if (isReferencia(objeto))
        {
            IExecutor executor = novoExecutor();
            loopPath(objeto, caminhoDoAtributo, objetoDoAtributo, executor);
        }
    }
    
    private IExecutor novoExecutor()
    {
        return new IExecutor()
        {
            public Object getObjeto(
                Object objeto, String nomeDoAtributo, Object objetoDoAtributo)
                    throws Exception
            {
                // The executor always returns null. The setter is resolved through
                // UtilReflexaoMetodo.getMetodoSet by attribute name.
                Method metodo = getMetodoSetDoAtributo(objeto, nomeDoAtributo);
                UtilReflexaoInvocarMetodo.invocar(objeto, metodo, objetoDoAtributo);
                return null;
            }
        };
    }
    
    private Method getMetodoSetDoAtributo(Object objeto, String atributo) throws ReflexaoException
    {
        // Uses the runtime class, so a setter declared in a subclass is found; objeto must not be
        // null at this point.
        Class classe = objeto.getClass();

        return UtilReflexaoMetodo.getMetodoSet(classe, atributo);
    }
}
