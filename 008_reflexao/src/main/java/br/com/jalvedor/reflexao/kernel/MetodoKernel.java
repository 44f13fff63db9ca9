/*
 * Looks up the public methods of a class by reflection, leaving out those declared by
 * java.lang.Object, and sorts them into getters and setters by name prefix and parameter count.
 * Lookups by name go through the inherited loopPath with an executor built here. That executor
 * scans getMetodos of the object's type and wraps the first method matching the name and
 * first-parameter type in a MetodoTO. The getMetodoDoPath variants throw ReflexaoException when
 * nothing matches, while the isExiste methods return false instead. The getter prefix is derived
 * from the setter's parameter type, so getter lookups depend on a setter existing.
 */
package br.com.jalvedor.reflexao.kernel;

import br.com.jalvedor.generico.objeto.UtilPrimitivo;
import br.com.jalvedor.generico.validador.UtilValidadorDeStringsIguais;
import br.com.jalvedor.reflexao.constante.Dominio;
import br.com.jalvedor.reflexao.exception.ReflexaoException;
import br.com.jalvedor.reflexao.util.IExecutor;
import br.com.jalvedor.reflexao.util.UtilReflexaoException;
import br.com.jalvedor.reflexao.util.to.MetodoTO;
import br.com.jalvedor.reflexao.util.to.MetodoTOFactory;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

public class MetodoKernel extends KernelAbstrato
{

    // Classes carregadas sob demanda por carregarClasse e guardadas para reuso
    static Class classeObject;

    /**
     * Loaded on first use by getPrefixoDoMetodoGet, so that a setter taking Boolean, and not only
     * one taking boolean, selects the "is" prefix.
     */
    static Class classeBoolean;


    /**
     * Returns the public methods, inherited ones included, whose declaring class is not Object. An
     * override such as toString declared in the class itself is kept, because its declaring class
     * differs. A null class yields an empty list.
     */
    public Collection getMetodos(Class classe)
    {
        Collection colecao = getColecaoFactory().novoArrayList();
        if (isReferencia(classe))
        {
            Method[] metodos = classe.getMethods();
            for (int indice = 0; indice < metodos.length; indice++)
            {
                // The conditional loads Object's class once and stores it in classeObject, so
                // later calls reuse it.
                if (metodos[indice].getDeclaringClass() != (classeObject != null ? classeObject : (classeObject = carregarClasse("java.lang.Object"))))
                {
                    colecao.add(metodos[indice]);
                }
            }
        }
        return colecao;
    }

    /**
     * Only the name prefix is checked here; parameter count and return type are not.
     */
    public Collection getMetodosGet(Class classe)
    {
        Collection res = getColecaoFactory().novoArrayList();
        Method metodo = null;
        for (Iterator metodos = getColecaoFactory().novoIterator(getMetodos(classe)); metodos.hasNext();)
        {
            metodo = (Method) metodos.next();
            if (isMetodoGet(metodo))
            {
                res.add(metodo);
            }
        }
        return res;
    }

    /**
     * Requires both the set prefix and exactly one parameter, so a two-argument method that starts
     * with the prefix is excluded.
     */
    public Collection getMetodosSet(Class classe)
    {
        Collection res = getColecaoFactory().novoArrayList();
        Method metodo = null;
        for (Iterator metodos = getColecaoFactory().novoIterator(getMetodos(classe)); metodos.hasNext();)
        {
            metodo = (Method) metodos.next();
            if (isMetodoSet(metodo))
            {
                res.add(metodo);
            }
        }
        return res;
    }

    /**
     * A null method yields false.
     */
    public boolean isMetodoGet(Method metodo)
    {
        boolean resultado = false;
        if (isReferencia(metodo))
        {
            String nome = metodo.getName();
            String get = Dominio.getPrefixoMetodoGet();
            String is = Dominio.getPrefixoMetodoIs();
            resultado = nome.startsWith(get) || nome.startsWith(is);
        }
        return resultado;
    }

    public boolean isMetodoSet(Method metodo)
    {
        boolean resultado = false;
        if (isReferencia(metodo))
        {
            String nome = metodo.getName();
            String set = Dominio.getPrefixoMetodoSet();
            Class[] parametros = metodo.getParameterTypes();
            resultado = nome.startsWith(set) && parametros.length == 1;
        }
        return resultado;
    }

    /**
     * Never returns null. When loopPath gives no MetodoTO, a ReflexaoException is thrown, worded
     * according to whether a parameter type was given. A null parameter type matches any method
     * with that name (see isParametroDoMetodoIgual).
     */
    public MetodoTO getMetodoDoPath(Object objeto, String metodo, Class tipoDoParametro) throws Exception
    {
        MetodoTO to = null;
        IExecutor executor = novoExecutorDeRetornoDeMetodo();
        to = (MetodoTO) loopPath(objeto, metodo, tipoDoParametro, executor);
        if (!isReferencia(to))
        {
            throw metodoNaoEncontrado(objeto, metodo, tipoDoParametro);
        }
        return to;
    }

    /**
     * Works like the Object overload but starts from a class; the executor treats a Class argument
     * as the type itself.
     */
    public MetodoTO getMetodoDoPath(Class classe, String metodo, Class tipoDoParametro) throws Exception
    {
        MetodoTO to = null;
        IExecutor executor = novoExecutorDeRetornoDeMetodo();
        to = (MetodoTO) loopPath(classe, metodo, tipoDoParametro, executor);
        if (!isReferencia(to))
        {
            throw metodoNaoEncontrado(classe, metodo, tipoDoParametro);
        }
        return to;
    }

    public Method getMetodo(Class classe, String nomeDoMetodo, Class tipoDoParametro) throws Exception
    {
        MetodoTO to = getMetodoDoPath(classe, nomeDoMetodo, tipoDoParametro);
        return to.getMetodo();
    }

    /**
     * The argument may be an instance or a Class; getTipoDoObjeto resolves either one to the type
     * that is searched.
     */
    public Method getMetodo(Object objeto, String nomeDoMetodo, Class tipoDoParametro) throws Exception
    {
        Class tipo = getTipoDoObjeto(objeto);
        return getMetodo(tipo, nomeDoMetodo, tipoDoParametro);
    }

    /**
     * The prefix comes from the setter's parameter type, so a property with no setter makes
     * getMetodoSet throw before the getter is searched. For example, with setAtivo(boolean) the
     * prefix is "is" and that prefix is added to "ativo" to form the name sought. On a dotted path
     * only the last segment gets the prefix.
     */
    public Method getMetodoGet(Class classe, String atributo) throws Exception
    {
        Method res = null;
        String prefixo = getPrefixoDoMetodoGet(classe, atributo);
        atributo = adicionarPrefixo(atributo, prefixo);
        MetodoTO to = getMetodoDoPath(classe, atributo, null);
        res = to.getMetodo();
        return res;
    }

    /**
     * A null parameter type is passed, so when setters are overloaded the first one in getMethods
     * order whose name matches is taken.
     */
    public Method getMetodoSet(Class classe, String atributo) throws Exception
    {
        Method res = null;
        atributo = adicionarPrefixo(atributo, Dominio.getPrefixoMetodoSet());
        MetodoTO to = getMetodoDoPath(classe, atributo, null);
        res = to.getMetodo();
        return res;
    }

    public Class getTipoResultadoMetodoGet(Class classe, String atributo) throws Exception
    {
        Method metodo = getMetodoGet(classe, atributo);
        return metodo.getReturnType();
    }

    /**
     * Returns null when the method found is not a one-argument setter. The search ignores the
     * parameter type, so a same-named method with zero or two parameters can be found.
     * getParameterTypes()[0] is read only after isMetodoSet confirms there is exactly one
     * parameter.
     */
    public Class getTipoParametroMetodoSet(Class classe, String atributo) throws Exception
    {
        Class resultado = null;
        Method metodo = getMetodoSet(classe, atributo);
        if (isMetodoSet(metodo))
        {
            resultado = metodo.getParameterTypes()[0];
        }
        return resultado;
    }

    /**
     * Non-throwing counterpart of getMetodoDoPath with no parameter type. Here atributo is already
     * a method name or path, not a bare property name.
     */
    public boolean isExisteMetodo(Class classe, String atributo) throws Exception
    {
        MetodoTO to = null;
        if (isReferencia(classe) && !isVazio(atributo))
        {
            IExecutor executor = novoExecutorDeRetornoDeMetodo();
            to = (MetodoTO) loopPath(classe, atributo, null, executor);
        }
        return isReferencia(to);
    }

    public boolean isExisteMetodoGet(Class classe, String atributo) throws Exception
    {
        boolean resultado = false;
        // The setter check comes first because getPrefixoDoMetodoGet needs a setter and would
        // otherwise throw. As a result, a getter with no matching setter reports false.
        if (isReferencia(classe) && !isVazio(atributo) && isExisteMetodoSet(classe, atributo))
        {
            String prefixo = getPrefixoDoMetodoGet(classe, atributo);
            atributo = adicionarPrefixo(atributo, prefixo);
            resultado = isExisteMetodo(classe, atributo);
        }
        return resultado;
    }

    public boolean isExisteMetodoSet(Class classe, String atributo) throws Exception
    {
        boolean resultado = false;
        if (isReferencia(classe) && !isVazio(atributo))
        {
            String prefixo = Dominio.getPrefixoMetodoSet();
            atributo = adicionarPrefixo(atributo, prefixo);
            resultado = isExisteMetodo(classe, atributo);
        }
        return resultado;
    }

    private boolean isMetodoIgual(Method metodo, String stringNomeDoMetodo, Class parametro)
    {
        boolean resultado = false;
        if (isReferencia(metodo) && !isVazio(stringNomeDoMetodo))
        {
            resultado = isNomeDoMetodoIgual(metodo, stringNomeDoMetodo) && isParametroDoMetodoIgual(metodo, parametro);
        }
        return resultado;
    }

    /**
     * Only the first parameter is compared. A null parametro accepts any method that has
     * parameters, and a method without parameters matches only when parametro is null. A primitive
     * first parameter is retried as its wrapper: setIdade(int) checked against Integer.class fails
     * the identity test, int is then mapped to Integer, and the match succeeds.
     */
    private boolean isParametroDoMetodoIgual(Method metodo, Class parametro)
    {
        boolean resposta = false;
        Class[] parametros = metodo.getParameterTypes();
        if (parametros.length > 0)
        {
            Class param = parametros[0];
            resposta = !isReferencia(parametro) || param == parametro;
            if (resposta == false && UtilPrimitivo.isPrimitivo(param))
            {
                param = UtilPrimitivo.getClasseWrapperDoPrimitivo(param);
                resposta = param == parametro;
            }
        }
        else
        {
            resposta = parametros.length == 0 && isReferencia(parametro) == false;
        }
        return resposta;
    }

    private boolean isNomeDoMetodoIgual(Method metodo, String stringNomeDoMetodo)
    {
        return UtilValidadorDeStringsIguais.validar(metodo.getName(), stringNomeDoMetodo);
    }

    /**
     * A Class argument is returned as it is, not turned into Class.class. A null argument falls
     * through to the cast and yields null.
     */
    private Class getTipoDoObjeto(Object objeto)
    {
        Class tipo = null;
        if (isReferencia(objeto) && !(objeto instanceof Class))
        {
            tipo = objeto.getClass();
        }
        else
        {
            tipo = (Class) objeto;
        }
        return tipo;
    }

    /**
     * Picks the message form with or without the parameter type, so a null type is never passed
     * on.
     */
    private ReflexaoException metodoNaoEncontrado(Object objeto, String nome, Class tipo)
    {
        ReflexaoException e = null;
        if (isReferencia(tipo))
        {
            e = UtilReflexaoException.metodoNaoEncontrado(objeto, nome, tipo);
        }
        else
        {
            e = UtilReflexaoException.metodoNaoEncontrado(objeto, nome);
        }
        return e;
    }

    /**
     * Returns null for a null class or an empty attribute. Otherwise the setter's parameter type
     * chooses between the "is" and "get" prefixes, and getTipoParametroMetodoSet throws if no
     * setter exists.
     */
    private String getPrefixoDoMetodoGet(Class classe, String atributo) throws Exception
    {
        String prefixo = null;
        if (isReferencia(classe) && !isVazio(atributo))
        {
            Class tipo = getTipoParametroMetodoSet(classe, atributo);
            if (isReferencia(tipo) && (tipo == boolean.class || tipo == (classeBoolean != null ? classeBoolean
                                                                                              : (classeBoolean = carregarClasse("java.lang.Boolean")))))
            {
                prefixo = Dominio.getPrefixoMetodoIs();
            }
            else
            {
                prefixo = Dominio.getPrefixoMetodoGet();
            }
        }
        return prefixo;
    }

    private IExecutor novoExecutorDeRetornoDeMetodo()
    {
        return new IExecutor() 
        {
            // Returns null rather than throwing when the object is null, the name is empty or no
            // method matches.
            public Object getObjeto(Object objeto, String metodo, Object parametro) throws Exception
            {
                MetodoTO res = null;
                if (isReferencia(objeto) && !isVazio(metodo))
                {
                    Class classe = null;
                    Method metodoEscolhido = null;
                    classe = getTipoDoObjeto(objeto);
                    // This cast throws ClassCastException if a parameter that is not a Class is
                    // passed.
                    parametro = (Class) parametro;
                    // The loop condition stops at the first match, so the order from getMethods
                    // decides between candidates.
                    for (Iterator metodos = novoIterator(getMetodos(classe)); metodos.hasNext() && !isReferencia(res);)
                    {
                        metodoEscolhido = (Method) metodos.next();
                        
                        if (isMetodoIgual(metodoEscolhido, metodo, (Class) parametro))
                        {
                            // The MetodoTO keeps the object it was given, which may be an instance
                            // or a Class.
                            res = novoMetodoTO(objeto, metodoEscolhido);
                        }
                    }
                }
                return res;
            }
        };
    }
    
    private MetodoTO novoMetodoTO(Object objeto, Method metodo)
    {
        return getMetodoTOFactory().novoMetodoTO(objeto, metodo);
    }
    
    private MetodoTOFactory getMetodoTOFactory()
    {
        return MetodoTOFactory.getInstancia();
    }

    private Iterator novoIterator(Collection colecao)
    {
        return getColecaoFactory().novoIterator(colecao);
    }
    
    /**
     * Turns the checked ClassNotFoundException into an error, so the loader can be used inside the
     * field-caching expressions without a throws clause.
     */
    static Class carregarClasse(String nome)
    {
        try
        {
            return Class.forName(nome);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
