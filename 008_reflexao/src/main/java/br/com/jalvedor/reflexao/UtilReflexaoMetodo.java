package br.com.jalvedor.reflexao;

import br.com.jalvedor.reflexao.exception.ReflexaoException;
import br.com.jalvedor.reflexao.util.to.MetodoTO;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Fornece métodos para realizar consultas de metodos de um objeto
 */
public final class UtilReflexaoMetodo extends UtilReflexaoAbstrato {

    /**
     * Private constructor; every member is static, so the class is never instantiated.
     */
    private UtilReflexaoMetodo() {
    }

    /**
     * Retorna uma collection de Method de uma classe especificada
     *
     * @param classe objeto Class
     * @return Collection of Method
     */
    public static Collection getMetodos(Class classe) {
        // Every public method follows the same shape: debugInit, one delegation to the method
        // kernel, debugEnd. The debug tag string names the overload so log lines can be told
        // apart.
        debugInit(getClasse(), "getMetodos(classe)");
        Collection res = null;

        // No try/catch here, so anything the kernel throws propagates unchecked and debugEnd is
        // skipped.
        res = getMetodoKernel().getMetodos(classe);

        debugEnd(getClasse(), "getMetodos(classe)");
        return res;
    }

    /**
     * Retorna uma Collection de Method Get dados de uma classe especificada
     *
     * @param classe objeto Class
     * @return collection of Method
     */
    public static Collection getMetodosGet(Class classe) {
        debugInit(getClasse(), "getMetodosGet(classe)");
        Collection res = null;

        res = getMetodoKernel().getMetodosGet(classe);

        debugEnd(getClasse(), "getMetodosGet(classe)");
        return res;
    }

    /**
     * Retorna uma Collection de Method Set de uma classe especificada
     *
     * @param classe objeto Class
     * @return collection of Method
     */
    public static Collection getMetodosSet(Class classe) {
        debugInit(getClasse(), "getMetodosSet(classe)");
        Collection res = null;

        res = getMetodoKernel().getMetodosSet(classe);

        debugEnd(getClasse(), "getMetodosSet(classe)");
        return res;
    }

    /**
     * Verifca se o método especificado é do tipo Get
     *
     * @param metodo objeto Method
     * @return boolean
     */
    public static boolean isMetodoGet(Method metodo) {
        debugInit(getClasse(), "isMetodoGet(metodo)");
        boolean res = false;

        res = getMetodoKernel().isMetodoGet(metodo);

        debugEnd(getClasse(), "isMetodoGet(metodo)");
        return res;
    }

    /**
     * Verifca se o método especificado é do tipo Set
     *
     * @param metodo objeto Method
     * @return boolean
     */
    public static boolean isMetodoSet(Method metodo) {
        debugInit(getClasse(), "isMetodoSet(metodo)");
        boolean res = false;

        res = getMetodoKernel().isMetodoSet(metodo);

        debugEnd(getClasse(), "isMetodoSet(metodo)");
        return res;
    }

    /**
     * Resolves a method from a path on the given object, narrowed by the parameter class; returns
     * the kernel's MetodoTO as is.
     */
    public static MetodoTO getMetodoDoPath(Object objeto, String path, Class parametro) throws ReflexaoException {
        debugInit(getClasse(), "getMetodoDoPath(objeto, path, parametro)");
        MetodoTO res = null;

        // Any Throwable, including Errors, is converted by erro into a ReflexaoException, so
        // callers only need to handle that checked type.
        try {
            res = getMetodoKernel().getMetodoDoPath(objeto, path, parametro);
        } catch (Throwable e) {
            throw erro(e);
        }

        // debugEnd runs only on success; a thrown exception leaves an unmatched debugInit in the
        // log.
        debugEnd(getClasse(), "getMetodoDoPath(objeto, path, parametro)");
        return res;
    }

    /**
     * Same as the three-argument form with a null parameter class, leaving the choice of overload
     * to the kernel.
     */
    public static MetodoTO getMetodoDoPath(Object objeto, String path) throws ReflexaoException {
        debugInit(getClasse(), "getMetodoDoPath(objeto, path)");
        MetodoTO res = null;

        try {
            res = getMetodoKernel().getMetodoDoPath(objeto, path, null);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodoDoPath(objeto, path)");
        return res;
    }

    /**
     * Retorna um objeto Method referente a propriedade de um objeto Class
     * especificado
     *
     * @param classe objeto Class
     * @param nomeDoMetodo String que representa o nome de um atributo do objeto
     * @return objeto Method
     * @throws ReflexaoException
     */
    public static Method getMetodo(Class classe, String nomeDoMetodo) throws ReflexaoException {
        debugInit(getClasse(), "getMetodo(classe, nomeDoMetodo)");
        Method res = null;

        try {
            // A null parameter class is passed through; how the kernel matches the method in that
            // case is decided there.
            res = getMetodoKernel().getMetodo(classe, nomeDoMetodo, null);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodo(classe, nomeDoMetodo)");
        return res;
    }

    /**
     * Retorna um objeto Method referente a propriedade de um objeto Class
     * especificado
     *
     * @param classe objeto Class
     * @param nomeDoMetodo String que representa o nome do atributo do objeto
     * @param parametro Classe do parametro que o método especificado recebe
     * @return Method
     * @throws ReflexaoException
     */
    public static Method getMetodo(Class classe, String nomeDoMetodo, Class parametro) throws ReflexaoException {
        debugInit(getClasse(), "getMetodo(classe, nomeDoMetodo, parametro)");
        Method res = null;

        try {
            // The parameter class narrows the lookup when several methods share the name.
            res = getMetodoKernel().getMetodo(classe, nomeDoMetodo, parametro);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodo(classe, nomeDoMetodo, parametro)");
        return res;
    }

    /**
     * Retorna um método referente a propriedade de um objeto especificado
     *
     * @param objeto Object
     * @param nomeDoMetodo String que representa o nome do atributo do objeto
     * @return objeto
     * @throws ReflexaoException
     */
    public static Method getMetodo(Object objeto, String nomeDoMetodo) throws ReflexaoException {
        debugInit(getClasse(), "getMetodo(objeto, nomeDoMetodo)");
        Method res = null;

        try {
            // Resolves from the object rather than a Class; the kernel receives the instance
            // itself.
            res = getMetodoKernel().getMetodo(objeto, nomeDoMetodo, null);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodo(objeto, nomeDoMetodo)");
        return res;
    }

    /**
     * Retorna um método referente a propriedade de um objeto especificado
     *
     * @param objeto Object
     * @param nomeDoMetodo String que representa o nome do atributo do objeto
     * @return Method
     * @throws ReflexaoException
     */
    public static Method getMetodo(Object objeto, String nomeDoMetodo, Class tipoDoParametro) throws ReflexaoException {
        debugInit(getClasse(), "getMetodo(objeto, nomeDoMetodo, tipoDoParametro)");
        Method res = null;

        try {
            res = getMetodoKernel().getMetodo(objeto, nomeDoMetodo, tipoDoParametro);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodo(objeto, nomeDoMetodo, tipoDoParametro)");
        return res;
    }

    /**
     * Retorna o método Get referente a propriedade de um objeto Class
     * especificado
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo do objeto
     * @return Method
     * @throws ReflexaoException
     */
    public static Method getMetodoGet(Class classe, String atributos) throws ReflexaoException {
        debugInit(getClasse(), "getMetodoGet(classe, atributos)");
        Method res = null;

        try {
            res = getMetodoKernel().getMetodoGet(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodoGet(classe, atributos)");
        return res;
    }

    /**
     * Retorna o método Set referente a propriedade de um objeto Class
     * especificado
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo do objeto
     * @return Method
     * @throws ReflexaoException
     */
    public static Method getMetodoSet(Class classe, String atributos) throws ReflexaoException {
        debugInit(getClasse(), "getMetodoSet(classe, atributos)");
        Method res = null;

        try {
            res = getMetodoKernel().getMetodoSet(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getMetodoSet(classe, atributos)");
        return res;
    }

    /**
     * Retorna o tipo Class do resultado de um método Get de uma dada classe
     * especificada
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo do objeto
     * @return Class
     * @throws ReflexaoException
     */
    public static Class getTipoResultadoMetodoGet(Class classe, String atributos) throws ReflexaoException {
        debugInit(getClasse(), "getTipoResultadoMetodoGet(classe, atributos)");
        Class res = null;

        try {
            res = getMetodoKernel().getTipoResultadoMetodoGet(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getTipoResultadoMetodoGet(classe, atributos)");
        return res;
    }

    /**
     * Retorna o tipo Class do parametro de um método Set de uma dada classe
     * especificada
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo do objeto
     * @return Class
     * @throws ReflexaoException
     */
    public static Class getTipoParametroMetodoSet(Class classe, String atributos) throws ReflexaoException {
        debugInit(getClasse(), "getTipoParametroMetodoSet(classe, atributos)");
        Class res = null;

        try {
            res = getMetodoKernel().getTipoParametroMetodoSet(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        debugEnd(getClasse(), "getTipoParametroMetodoSet(classe, atributos)");
        return res;
    }

    /**
     * Informa se existe um Property (Get e Set) numa classe especificada a
     * partir do nome da propriedade
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo a ser
     * consultado
     * @return boolean
     * @throws ReflexaoException
     */
    public static boolean isExisteMetodo(Class classe, String atributos) throws ReflexaoException {
        // Unlike the methods above, the isExiste family logs no debugInit/debugEnd pair.
        boolean res = false;

        try {
            // Per the Javadoc this checks for a property with both Get and Set, whereas the two
            // methods below check one side each.
            res = getMetodoKernel().isExisteMetodo(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        return res;
    }

    /**
     * Informa se existe um método Get numa classe especificada a partir do nome
     * da propriedade
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo a ser
     * consultado
     * @return boolean
     * @throws ReflexaoException
     */
    public static boolean isExisteMetodoGet(Class classe, String atributos) throws ReflexaoException {
        boolean res = false;

        try {
            res = getMetodoKernel().isExisteMetodoGet(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        return res;
    }

    /**
     * Informa se existe um método Set numa classe especificada a partir do nome
     * da propriedade
     *
     * @param classe objeto Class
     * @param atributos String que representa o nome do atributo a ser
     * consultado
     * @return boolean
     * @throws ReflexaoException
     */
    public static boolean isExisteMetodoSet(Class classe, String atributos) throws ReflexaoException {
        boolean res = false;

        try {
            res = getMetodoKernel().isExisteMetodoSet(classe, atributos);
        } catch (Throwable e) {
            throw erro(e);
        }

        return res;
    }
    
    // ----------- //
    // GET/SET/IS  //
    // ----------- //
    static Class classeUtilReflexaoMetodo;

    /**
     * Lazily caches the Class used as the logging tag. The check-then-assign is unsynchronized, so
     * two threads may both load it, which only repeats an idempotent Class.forName.
     */
    private static Class getClasse() {
        return classeUtilReflexaoMetodo == null
                ? classeUtilReflexaoMetodo = carregarClasse("br.com.jalvedor.reflexao.UtilReflexaoMetodo")
                : classeUtilReflexaoMetodo;
    }

    /**
     * Loads by fully qualified name; the name must match this class's package and name or every
     * method fails on the first log call.
     */
    static Class carregarClasse(String nomeClasse) {
        try {
            return Class.forName(nomeClasse);

        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error, not a checked exception, so it escapes the
            // public methods' throws clauses.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}//fim da class
